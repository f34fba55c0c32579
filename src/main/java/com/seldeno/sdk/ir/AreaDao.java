/*
 * Declares a paged, filtered query over an IrDatabase that returns area rows as ControlInfo
 * objects.
 */
package com.seldeno.sdk.ir;

public interface AreaDao {
    ControlInfo[] query(IrDatabase db, String where,
                        Object whereArgs, String orderBy,
                        int start, int limit) throws Exception;
}
