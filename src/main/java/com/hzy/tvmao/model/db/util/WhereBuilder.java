/*
 * Collects AND-joined conditions as SQL text with ? placeholders and keeps the bound values in the
 * same order.
 */
package com.hzy.tvmao.model.db.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建where语句
 */
public class WhereBuilder {

    private StringBuilder body = new StringBuilder();

    private List<Object> objs = new ArrayList<>();

    public static WhereBuilder b(String columnName, String sp, Object value) {
        return new WhereBuilder().and(columnName, sp, value);
    }

    /**
     * The first condition opens with WHERE and later ones with AND. For example, b("id", "=",
     * 5).and("name", "=", "x") gives " WHERE id=? AND name=?" with [5, "x"]. An empty builder
     * yields an empty string.
     */
    public WhereBuilder and(String columnName, String sp, Object value) {
        if (body.length() != 0)
            body.append(" AND ");
        else
            body.append(" WHERE ");

        body.append(columnName).append(sp).append("?");
        objs.add(value);
        return this;
    }

    /**
     * 返回当前的sql体
     */
    public String getBindSql() {
        return body.toString();
    }

    public Object[] getBindArgs() {
        return objs.toArray(new Object[0]);
    }

    /**
     * Returns the live list itself, which DbUtils.update and Selector read directly.
     */
    public List<Object> getBindArgList() {
        return objs;
    }

}
