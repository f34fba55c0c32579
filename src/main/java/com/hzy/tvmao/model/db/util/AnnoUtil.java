/*
 * Reads the @Table, @Id and @Column annotations of an entity class and turns its fields into
 * TableField entries. DbUtils uses these entries to build its SQL and to map cursor rows back to
 * objects. Only fields declared on the class itself are scanned, and fields that carry neither
 * annotation are skipped.
 */
package com.hzy.tvmao.model.db.util;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 注解辅助工具类
 */
public class AnnoUtil {
    public String getTableName(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        if (table != null) {
            return table.name();
        }
        return null;
    }

    private TableField buildTableField(Field field, String column, boolean isid) {
        String tName = columnOrFieldName(column, field);
        return new TableField(tName, field, isid);
    }

    public List<TableField> getTableFields(Object who) {
        return getTableFields(who.getClass(), who);
    }

    public List<TableField> getTableFields(Class<?> clazz) {
        return getTableFields(clazz, null);
    }

    private List<TableField> getTableFields(Class clazz, Object who) {
        List<TableField> list = new ArrayList<TableField>();
        TableField tf;
        Field[] fields = clazz.getDeclaredFields();
        Id id;
        Column column;
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // Makes private fields readable and writable so that TableField and DbUtils can get
            // and set them.
            field.setAccessible(true);
            id = field.getAnnotation(Id.class);
            if ((id != null)) {
                tf = buildTableField(field, id.column(), true);
                // The id goes to the front because DbUtils.createTableIfNotExist treats the first
                // entry as the possible primary key; a field with both annotations counts only as
                // the id.
                list.add(0, tf);
                continue;
            }
            column = field.getAnnotation(Column.class);
            if (column != null) {
                tf = buildTableField(field, column.column(), false);
                list.add(tf);
            }
        }
        return list;
    }

    private String columnOrFieldName(String column, Field field) {
        if (TextUtils.isEmpty(column)) {
            return field.getName();
        }
        return column;
    }
}
