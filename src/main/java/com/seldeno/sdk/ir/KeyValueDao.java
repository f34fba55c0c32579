package com.seldeno.sdk.ir;

/**
 * Same parameter meaning as the other DAOs: SQL where clause, bind value or array, orderBy, then
 * offset and limit.
 */
public interface KeyValueDao {

	EncryptedKeyValue[] queryKeyValues(IrDatabase db, String where, Object whereParam, 
            String orderBy,
            int offset, int limit) throws Exception;

}
