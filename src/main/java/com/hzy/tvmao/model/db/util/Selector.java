/*
 * Builds a SELECT * query for one entity class from chained calls: expr adds AND conditions, where
 * replaces the whole WhereBuilder, and orderBy appends a sort clause. For example,
 * from(A.class).expr("age", ">", "3").orderBy("id", true), for a class whose table is a, gives
 * SELECT * FROM a WHERE age>? ORDER BY id DESC with argument "3".
 */
package com.hzy.tvmao.model.db.util;

import java.util.List;

/**
 * 查询选择器
 * select * from tablename where a > b order by c
 */
public class Selector<T> {

    private Class<T> clazz;
    private WhereBuilder wb = new WhereBuilder();

    private StringBuilder orderBy = new StringBuilder();

    private Selector(Class<T> clazz) {
        this.clazz = clazz;
    }

    public static <T> Selector<T> from(Class<T> clazz) {
        return new Selector<>(clazz);
    }

    /**
     * key and op go straight into the SQL text; only value is bound.
     */
    public Selector<T> expr(String key, String op, String value) {
        wb.and(key, op, value);
        return this;
    }

    public Selector<T> orderBy(String key, boolean desc) {
        orderBy.append(" ORDER BY ").append(key).append(" ").append(desc ? "DESC" : "ASC");
        return this;
    }

    /**
     * Drops any conditions added earlier through expr.
     */
    public Selector<T> where(WhereBuilder wb) {
        this.wb = wb;
        return this;
    }

    public String getBindSql(AnnoUtil tableUtil) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM ").append(tableUtil.getTableName(clazz));
        sb.append(wb.getBindSql()).append(orderBy.toString());
        return sb.toString();
    }

    public String[] getBindArgs() {
        List<Object> list = wb.getBindArgList();
        int size = list.size();
        String[] ret = new String[size];
        for (int i = 0; i < size; i++) {
            ret[i] = list.get(i).toString();
        }
        return ret;
    }

    public Class<T> getSelClass() {
        return clazz;
    }
}
