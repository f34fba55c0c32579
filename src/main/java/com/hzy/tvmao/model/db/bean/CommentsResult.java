/*
 * Pairs a numeric result code with a message string in public fields.
 */
package com.hzy.tvmao.model.db.bean;

public class CommentsResult {
	public int code;
	public String mes;
}
