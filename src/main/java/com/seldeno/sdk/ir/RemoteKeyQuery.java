/*
 * Defines a query for KeyCode2 rows with filter, order, offset and limit.
 */
package com.seldeno.sdk.ir;

public interface RemoteKeyQuery {
	KeyCode2[] queryKeys(IrDatabase s, String where, Object param,
			String orderBy, int offset, int limit) throws Exception;
}
