/*
 * The form the AIDL compiler gives to IPlFeatureCallback.aidl:
 *   interface IPlFeatureCallback { void onResult(String result); }
 */
package remote;

public interface IPlFeatureCallback extends android.os.IInterface {

    void onResult(String result) throws android.os.RemoteException;

    /**
     * Runs in the process that receives the result: an incoming TRANSACTION_onResult call ends in
     * this object's onResult, on a Binder thread of that process rather than on the caller's
     * thread.
     */
    abstract class Stub extends android.os.Binder implements IPlFeatureCallback {
        /**
         * The Proxy writes this string as its token and the Stub checks it, so renaming it on one
         * side only makes every onResult call fail enforceInterface.
         */
        private static final String DESCRIPTOR = "remote.IPlFeatureCallback";
        static final int TRANSACTION_onResult = android.os.IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object itself when the binder lives in this process, so onResult
         * becomes a plain method call; a binder from another process is wrapped in a Proxy; null
         * stays null.
         */
        public static IPlFeatureCallback asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPlFeatureCallback) {
                return (IPlFeatureCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Reads the parcel in the order the Proxy wrote it, the token and then the result
            // string, which may be null.
            if (code == TRANSACTION_onResult) {
                data.enforceInterface(DESCRIPTOR);
                onResult(data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPlFeatureCallback {
            private final android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(String result) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(result);
                    // Flag 0 makes this a two-way call, so the caller waits until onResult has
                    // returned on the other side, and readException rethrows any exception sent
                    // back.
                    remote.transact(TRANSACTION_onResult, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
