/*
 * Declares remote lookups: a filtered, sorted, index-ranged array, or one remote by its id.
 */
package com.seldeno.sdk.ir;

public interface RemoteDao2 {

    RemoteInfo[] findRemotes(IrDatabase db, String query, Object args, String sort, int startIndex, int endIndex) throws Exception;

    RemoteInfo findRemote(IrDatabase db, String rid) throws Exception;
}
