package com.seldeno.sdk.ir;

/**
 * Looks up remote records by id in the IR database.
 */
public interface RemoteDao {

    /**
     * Finds a remote by the id of the remote
     */
    RemoteRecord findRemote(IrDatabase db, String remoteId) throws Exception;
}
