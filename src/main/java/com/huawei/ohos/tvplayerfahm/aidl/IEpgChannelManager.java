/*
 * Binder contract in the shape aidl emits for IEpgChannelManager.aidl.
 */
package com.huawei.ohos.tvplayerfahm.aidl;

public interface IEpgChannelManager extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.huawei.ohos.tvplayerfahm.aidl.IEpgChannelManager {
        private static final java.lang.String DESCRIPTOR = "com.huawei.ohos.tvplayerfahm.aidl.IEpgChannelManager";

        static final int TRANSACTION_getEpgChannelInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IEpgChannelManager interface,
         * generating a proxy if needed.
         */
        public static com.huawei.ohos.tvplayerfahm.aidl.IEpgChannelManager asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.huawei.ohos.tvplayerfahm.aidl.IEpgChannelManager))) {
                return ((com.huawei.ohos.tvplayerfahm.aidl.IEpgChannelManager) iin);
            }
            return new com.huawei.ohos.tvplayerfahm.aidl.IEpgChannelManager.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getEpgChannelInfo: {
                    data.enforceInterface(descriptor);
                    java.lang.String _result = this.getEpgChannelInfo();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.huawei.ohos.tvplayerfahm.aidl.IEpgChannelManager {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public java.lang.String getEpgChannelInfo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getEpgChannelInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    public java.lang.String getEpgChannelInfo() throws android.os.RemoteException;
}
