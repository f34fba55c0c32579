/*
 * Pairs an INSERT statement from DbUtils.genSaveSql with its bind values in placeholder order;
 * getBindArgs gives the array form that execSQL takes.
 */
package com.hzy.tvmao.model.db.util;

import java.util.List;

public class SqlBuilder {
    public final String sql;
    public final List<Object> bindArgs;

    public SqlBuilder(String sql, List<Object> bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    public Object[] getBindArgs() {
        return bindArgs.toArray(new Object[0]);
    }

    @Override
    public String toString() {
        return "SqlBuilder{" +
                "sql='" + sql + '\'' +
                ", bindArgs=" + bindArgs +
                '}';
    }
}
