/*
 * Serializable record pairing a name with an int image and a device type.
 */
package com.hzy.tvmao.model.db.bean;

import java.io.Serializable;

public class TypeBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public int image;
	public int devicetype;

}
