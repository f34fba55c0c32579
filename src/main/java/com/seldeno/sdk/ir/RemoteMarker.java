/*
 * Declares an empty interface that has no methods.
 */
package com.seldeno.sdk.ir;

public interface RemoteMarker {
}
