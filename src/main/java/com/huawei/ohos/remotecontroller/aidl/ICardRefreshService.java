/*
 * Binder contract in the shape aidl emits for ICardRefreshService.aidl.
 */
package com.huawei.ohos.remotecontroller.aidl;

public interface ICardRefreshService extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.huawei.ohos.remotecontroller.aidl.ICardRefreshService {
        private static final java.lang.String DESCRIPTOR = "com.huawei.ohos.remotecontroller.aidl.ICardRefreshService";

        static final int TRANSACTION_refreshCard = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_refreshCardByClone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_refreshFormInfoByClone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICardRefreshService interface,
         * generating a proxy if needed.
         */
        public static com.huawei.ohos.remotecontroller.aidl.ICardRefreshService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.huawei.ohos.remotecontroller.aidl.ICardRefreshService))) {
                return ((com.huawei.ohos.remotecontroller.aidl.ICardRefreshService) iin);
            }
            return new com.huawei.ohos.remotecontroller.aidl.ICardRefreshService.Stub.Proxy(obj);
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
                case TRANSACTION_refreshCard: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    long _arg1;
                    _arg1 = data.readLong();
                    this.refreshCard(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_refreshCardByClone: {
                    data.enforceInterface(descriptor);
                    java.util.List<java.lang.String> _arg0;
                    _arg0 = data.createStringArrayList();
                    java.util.List<java.lang.String> _arg1;
                    _arg1 = data.createStringArrayList();
                    this.refreshCardByClone(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_refreshFormInfoByClone: {
                    data.enforceInterface(descriptor);
                    java.util.List<java.lang.String> _arg0;
                    _arg0 = data.createStringArrayList();
                    java.util.List<java.lang.String> _arg1;
                    _arg1 = data.createStringArrayList();
                    this.refreshFormInfoByClone(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.huawei.ohos.remotecontroller.aidl.ICardRefreshService {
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
            public void refreshCard(java.lang.String remoteDataJson, long formId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(remoteDataJson);
                    _data.writeLong(formId);
                    mRemote.transact(Stub.TRANSACTION_refreshCard, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void refreshCardByClone(java.util.List<java.lang.String> deviceFromIds,
                    java.util.List<java.lang.String> newDevices) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(deviceFromIds);
                    _data.writeStringList(newDevices);
                    mRemote.transact(Stub.TRANSACTION_refreshCardByClone, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void refreshFormInfoByClone(java.util.List<java.lang.String> formIds,
                    java.util.List<java.lang.String> formInfos) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(formIds);
                    _data.writeStringList(formInfos);
                    mRemote.transact(Stub.TRANSACTION_refreshFormInfoByClone, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    public void refreshCard(java.lang.String remoteDataJson, long formId) throws android.os.RemoteException;

    public void refreshCardByClone(java.util.List<java.lang.String> deviceFromIds,
            java.util.List<java.lang.String> newDevices) throws android.os.RemoteException;

    public void refreshFormInfoByClone(java.util.List<java.lang.String> formIds,
            java.util.List<java.lang.String> formInfos) throws android.os.RemoteException;
}
