/*
 * Serializable message record: the outer bean carries an id, a type and a data string, while the
 * nested MessageItem holds the fields of one item.
 */
package com.hzy.tvmao.model.db.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {

	/**
	 * Fixed at 1L so Java serialization uses this id instead of deriving one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	public int messageid;
	public String data;
	public int type;

	public static class MessageItem implements Serializable {

		private static final long serialVersionUID = 1L;

		public int messageid;
		public int type;
		public int ccid;
		public int my_agree;
		public long my_time;
		public String my_name;
		public String my_thumb;
		public String my_content;
		public int tyid;
		public String resid;
		public long other_time;
		public String other_name;
		public String other_thumb;
		public String other_content;
		public String resTitle;
	}
}
