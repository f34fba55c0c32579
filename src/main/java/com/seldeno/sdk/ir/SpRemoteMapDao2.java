package com.seldeno.sdk.ir;

public interface SpRemoteMapDao2 {
    /**
     * Same contract as the other DAO query methods: where is raw SQL, matchObj is one value or an
     * array, and count <= 0 means no limit.
     */
    SpRemoteMapRecord[] query(IrDatabase db, String where, Object matchObj, String orderBy, int start, int count) throws Exception;
}
