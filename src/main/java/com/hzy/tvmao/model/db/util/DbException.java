/*
 * Checked exception type that DbUtils methods declare in their throws clauses.
 */
package com.hzy.tvmao.model.db.util;

public class DbException extends Exception {

}
