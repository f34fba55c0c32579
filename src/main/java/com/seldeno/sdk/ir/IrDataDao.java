package com.seldeno.sdk.ir;

/**
 * offset and limit apply only when limit > 0 in the DAOs shown.
 */
public interface IrDataDao {

	IrCodeRecord[] queryIrData(IrDatabase db, String where, Object whereParam, String orderBy, int offset, int limit) throws Exception;
}
