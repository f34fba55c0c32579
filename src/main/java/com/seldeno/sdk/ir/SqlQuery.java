package com.seldeno.sdk.ir;

import java.util.ArrayList;

/**
 * Holds SQL text and its bind arguments. All arguments are turned into strings.
 */
public class SqlQuery {

	private String sql;
	private String cachedSql;
	private ArrayList<String> args;

	public SqlQuery() {
		this.args = new ArrayList<String>();
	}

	public void addArgs(Object... arg) {
		if (arg == null) {
			return;
		}

		// Resets cachedSql, which nothing in this class reads.
		cachedSql = null;

		int size = arg.length;
		for (int i = 0; i < size; i++) {
			// ""+x turns null into the text "null", not an SQL NULL.
			args.add(""+arg[i]);
		}
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
		this.cachedSql = null;
	}

	public String[] getArgs() {
		return args.toArray(new String[0]);
	}

}
