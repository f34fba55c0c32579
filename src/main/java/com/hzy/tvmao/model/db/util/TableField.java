/*
 * Pairs a reflected entity field with its column name, its SQLite column type and whether it is
 * the id. All four are fixed when the object is built, and getFValue reads the field's current
 * value from an entity.
 */
package com.hzy.tvmao.model.db.util;

import java.lang.reflect.Field;

/**
 * 表字段类
 */

public class TableField {
    public final Field field;
    public final String tname;
    public final String ttype;
    public final boolean isId;

    public TableField(String name, Field field, boolean isId) {
        this.field = field;
        this.tname = name;
        this.ttype = getTableType(getFtype());
        this.isId = isId;
    }

    public String getFname() {
        return field.getName();
    }

    public String getFtype() {
        return field.getType().getSimpleName();
    }

    public Object getFValue(Object who) {
        try {
            return field.get(who);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps by simple type name: String to TEXT, int and short to INTEGER, byte[] to BLOB. Any
     * other type, such as long or Integer, throws, so an annotated field of that type fails as
     * soon as AnnoUtil scans it.
     */
    private String getTableType(String filedType) {
        switch (filedType) {
            case "String":
                return "TEXT";
            case "int":
            case "short":
                return "INTEGER";
            case "byte[]":
                return "BLOB";
        }
        throw new IllegalArgumentException("未处理的类型");
    }

    @Override
    public String toString() {
        return "TableField{" +
                "name='" + tname + '\'' +
                ", valueType='" + ttype + '\'' +
                ", isId=" + isId +
                '}';
    }

}
