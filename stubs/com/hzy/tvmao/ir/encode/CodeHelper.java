// Stand-in for the SDK's native IR encoder (Lua runner and AC whole-state encoder): every call reports failure.
package com.hzy.tvmao.ir.encode;

public class CodeHelper {
    public static byte[][] enc(int power, long handle, int mode, int tem, int windSpeed, int ud, int lr,
                               int functionId, int key, byte[] powerBytes, String script) {
        return null;
    }

    public static byte[][] enc2(int power, long handle, int mode, int tem, int windSpeed, int ud, int lr,
                                int functionId, int key, byte[] powerBytes, String script) {
        return null;
    }

    public static long createLuaState() {
        return 0;
    }

    public static void setLuaGlobalArrayBufferVariable(long luaState, String name, byte[] value) {
    }

    public static void setLuaGlobalNumberVariable(long luaState, String name, double value) {
    }

    public static void setLuaGlobalNumberMapVariable(long luaState, String name, double[] keys, double[] values) {
    }

    /** Not "OK": the caller keeps its input bytes. */
    public static String runLuaScript(long luaState, String script) {
        return "unsupported";
    }

    public static byte[] getLuaGlobalArrayBufferVariable(long luaState, String name) {
        return null;
    }

    public static void releaseLuaState(long luaState) {
    }

    /** -1: no remote; the handle stays 0. */
    public static int initRemote2(int id, int protocol, String[] tvmao, long[] handleOut) {
        return -1;
    }

    public static void release2(int np, long handle) {
    }
}
