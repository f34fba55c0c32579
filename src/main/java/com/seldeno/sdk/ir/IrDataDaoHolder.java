package com.seldeno.sdk.ir;

public class IrDataDaoHolder {

	/**
	 * Public and mutable, so it can be replaced after static initialization.
	 */
	public static IrDataDao irDataDao;

	static {
		irDataDao = new RemoteKeyDao();
	}

	public static IrDataDao getIrDataDao() {
		return irDataDao;
	}
}
