/*
 * The form the AIDL compiler gives to IPlFeatureService.aidl:
 *   interface IPlFeatureService { void getData(int method, IPlFeatureCallback callback); }
 */
package remote;

public interface IPlFeatureService extends android.os.IInterface {

    void getData(int method, IPlFeatureCallback callback) throws android.os.RemoteException;

    /**
     * Takes getData calls from other processes; a subclass supplies getData, and the result goes
     * back through the callback, since the reply parcel only carries success or an exception.
     */
    abstract class Stub extends android.os.Binder implements IPlFeatureService {
        private static final String DESCRIPTOR = "remote.IPlFeatureService";
        static final int TRANSACTION_getData = android.os.IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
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
            if (code == TRANSACTION_getData) {
                data.enforceInterface(DESCRIPTOR);
                int method = data.readInt();
                // Turns the callback binder into an IPlFeatureCallback: a binder from another
                // process becomes a Proxy, so calling onResult on it sends a call back to the
                // caller, and a null binder gives a null callback.
                IPlFeatureCallback callback = IPlFeatureCallback.Stub.asInterface(data.readStrongBinder());
                getData(method, callback);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

    }
}
