/*
 * Declares a paged query over an IrDatabase that returns RemoteKeyInfo rows for a where clause and
 * its arguments.
 */
package com.seldeno.sdk.ir;

public interface RemoteKeyQuery2 {

    public RemoteKeyInfo[] query(IrDatabase db, String where,
                                 Object whereArgs, String orderBy,
                                 int start, int limit) throws Exception;
}
