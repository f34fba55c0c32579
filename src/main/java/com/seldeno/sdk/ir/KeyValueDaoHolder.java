package com.seldeno.sdk.ir;

public class KeyValueDaoHolder {

	/**
	 * Public and mutable, so it can be replaced after the static initializer runs.
	 */
	public static KeyValueDao keyValueDao;

	static {
		keyValueDao = new ProvinceDao();
	}

	public static KeyValueDao getKeyValueDao() {
		return keyValueDao;
	}
}
