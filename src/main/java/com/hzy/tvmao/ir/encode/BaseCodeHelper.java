/*
 * Wraps a native infrared encoder behind one remote handle per instance, and runs Lua scripts over
 * the encoded bytes. initRemote stores the handle that encProxy passes to the encoder, and release
 * clears it. These three methods synchronize on the instance, so the handle cannot change while an
 * encode is running. executeScript stands apart: it builds a fresh Lua state on each call, loads
 * the current air-conditioner settings into it as globals, and returns the bytes the script leaves
 * behind.
 */
package com.hzy.tvmao.ir.encode;

import android.util.Log;
import android.util.SparseIntArray;

import com.seldeno.sdk.ir.SdkLog;

public class BaseCodeHelper {

    /**
     * Process-wide switch read on every encodeProxy call: when true, encoding goes through enc2
     * instead of enc.
     */
    public static boolean enableSyncAcPoweroffState = false;

    /**
     * Zero means no remote is open; it is set only by a successful initRemote and reset by
     * release.
     */
    private long remoteHandle = 0;

    /**
     * Uses whatever remoteHandle holds at call time, so initRemote should have succeeded first.
     */
    public synchronized byte[][] encProxy(int power, int mode, int tem, int windSpeed, int udWindMode,
                                          int lrWindMode, int functionId, int key, byte[] power_bytes, String script) {
        if (enableSyncAcPoweroffState) {
            return CodeHelper.enc2(power, remoteHandle, mode, tem, windSpeed, udWindMode, lrWindMode,
                    functionId, key, power_bytes, script);
        } else {
            return CodeHelper.enc(power, remoteHandle, mode, tem, windSpeed, udWindMode, lrWindMode,
                    functionId, key, power_bytes, script);
        }
    }

    /**
     * Falls back to returning the input array untouched when the script is null or empty, returns
     * something other than "OK", or throws.
     */
    public byte[] executeScript(byte[] bytes, String script, String protocolId, int power, int mode, int tem, int windSpeed, int udWindMode, int lrWindMode, SparseIntArray exts,
                                double nmt /* ignored when not above -100 */,
                                int nms /* negative is ignored */) {
        if (script != null && script.length() > 0) {
            // Starts at 0 so the finally block has a value to pass even if createLuaState itself
            // throws.
            long L = 0;
            try {
                L = CodeHelper.createLuaState();
                CodeHelper.setLuaGlobalArrayBufferVariable(L, "bytes", bytes);
                CodeHelper.setLuaGlobalNumberVariable(L, "power", power);
                CodeHelper.setLuaGlobalNumberVariable(L, "mode", mode);
                CodeHelper.setLuaGlobalNumberVariable(L, "temperature", tem);
                CodeHelper.setLuaGlobalNumberVariable(L, "windSpeed", windSpeed);
                CodeHelper.setLuaGlobalNumberVariable(L, "udWindMode", udWindMode);
                CodeHelper.setLuaGlobalNumberVariable(L, "functionId", lrWindMode);

                // -100 itself counts as "not set", so only values strictly greater reach the
                // script.
                if (nmt > -100) {
                    CodeHelper.setLuaGlobalNumberVariable(L, "nmt", nmt);
                }
                if (nms >= 0) {
                    CodeHelper.setLuaGlobalNumberVariable(L, "nms", nms);
                }

                // The sparse map is flattened into two parallel arrays in the map's index order,
                // which SparseIntArray keeps in ascending key order.
                if (exts != null && exts.size() > 0) {
                    double[] keys = new double[exts.size()];
                    double[] values = new double[exts.size()];
                    for (int i = 0; i < exts.size(); i++) {
                        keys[i] = exts.keyAt(i);
                        values[i] = exts.get(exts.keyAt(i));
                    }

                    CodeHelper.setLuaGlobalNumberMapVariable(L, "exts", keys, values);
                }


                // The script reports success only by returning exactly "OK", and hands its result
                // back by overwriting the "bytes" global.
                String ret = CodeHelper.runLuaScript(L, script);
                if ("OK".equals(ret)) {
                    return CodeHelper.getLuaGlobalArrayBufferVariable(L, "bytes");
                } else {
                    Log.e("BaseCodeHelper", "evaluate script return error:" + ret);
                }
            } catch (Exception e) {
                Log.e("BaseCodeHelper", "evaluate script failed", e);
            } finally {
                // Runs on every path, including the successful return, so each state created here
                // is released once.
                CodeHelper.releaseLuaState(L);
            }
        }
        return bytes;
    }

    /**
     * Refuses a second open while a handle is held, so release must come between two inits; the
     * native call fills the one-element array as an out-parameter.
     */
    public synchronized int initRemote(int id, int protocol, String[] tvmao) {
        if (remoteHandle != 0) {
            throw new IllegalStateException("BaseCodeHelper.initRemote np 不为0");
        }

        long[] handle = new long[]{0};
        int np = CodeHelper.initRemote2(id, protocol, tvmao, handle);

        // A nonzero code is logged and returned, and remoteHandle stays 0.
        if (np != 0) {
            SdkLog.logDebug("init remote " + id + " failed,code=" + np);
        } else {
            remoteHandle = handle[0];
        }
        return np;
    }

    /**
     * Does nothing when no handle is open, so calling it twice is harmless.
     */
    public synchronized void release(int np) {
        if (remoteHandle != 0) {
            CodeHelper.release2(np, remoteHandle);
            remoteHandle = 0;
        }
    }
}
