/*
 * Binder interface with one call, sendClientId(clientId, type), in Stub and Proxy form. The
 * receiving side subclasses Stub and implements the call. A caller turns the IBinder it gets into
 * an IpcService with Stub.asInterface. Within the same process that returns the Stub itself.
 * Otherwise it wraps the binder in a Proxy, which parcels the token and both strings and transacts
 * synchronously with flag 0. Stub.onTransact unpacks them in the same order.
 */
package manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The push IPC interface (in the form aidl generates): other processes send their push client id
 * to the main process.
 */
public interface IpcService extends IInterface {
    void sendClientId(String clientId, String type) throws RemoteException;

    abstract class Stub extends Binder implements IpcService {
        /**
         * Written by writeInterfaceToken and checked by enforceInterface, so both sides must hold
         * the same value or the call is refused.
         */
        private static final String DESCRIPTOR = "manager.IpcService";
        static final int TRANSACTION_sendClientId = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IpcService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IpcService) {
                return (IpcService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_sendClientId) {
                data.enforceInterface(DESCRIPTOR);
                // Read in the order the Proxy writes them, clientId then type; changing the order
                // on one side only swaps the two values.
                sendClientId(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IpcService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendClientId(String clientId, String type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(clientId);
                    data.writeString(type);
                    remote.transact(TRANSACTION_sendClientId, data, reply, 0);
                    // Rethrows an exception the remote side reported in the reply. The finally
                    // block recycles both Parcels even when transact throws.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
