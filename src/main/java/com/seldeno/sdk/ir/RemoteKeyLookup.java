/*
 * Declares a paged query and a single-row query over an IrDatabase, both returning RemoteCode2
 * objects for a caller-supplied where clause.
 */
package com.seldeno.sdk.ir;

public interface RemoteKeyLookup {
    
    public RemoteCode2[] query(IrDatabase db, String where,
                        Object whereArgs, String orderBy,
                        int start, int limit) throws Exception;

    public RemoteCode2 queryOne(IrDatabase db, String where) throws Exception;

}
