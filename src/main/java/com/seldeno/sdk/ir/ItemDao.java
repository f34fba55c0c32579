/*
 * Contract for paged RemoteMeta queries by where clause, arguments, ordering, offset and size.
 */
package com.seldeno.sdk.ir;

public interface ItemDao {
    RemoteMeta[] queryItems(IrDatabase db, String whereClause, Object whereArgs, String orderBy, int pageOffset, int pageSize) throws Exception;
}
