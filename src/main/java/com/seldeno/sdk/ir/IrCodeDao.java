/*
 * Declares a lookup of remote codes by condition, args, grouping and paging.
 */
package com.seldeno.sdk.ir;

public interface IrCodeDao {

    RemoteCode[] findCodes(IrDatabase db, String cond, Object args, String groupBy, int offset, int limit) throws Exception;
}
