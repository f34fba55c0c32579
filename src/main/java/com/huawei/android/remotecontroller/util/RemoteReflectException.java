package com.huawei.android.remotecontroller.util;

/**
 * <p> this class mainly use for invalidate Remote Reflect parameter
 *
 */
public class RemoteReflectException extends Exception {
    /**
     * This fixed id keeps serialized instances compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = 121871724086170348L;

    /**
     * RemoteReflectException
     *
     * @param msg msg
     *
     */
    public RemoteReflectException(String msg) {
        // The message is the only state this exception carries.
        super(msg);
    }
}
