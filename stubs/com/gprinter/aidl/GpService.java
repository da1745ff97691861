/* Stand-in for the Gprinter SDK (com.gprinter.aidl.GpService): the AIDL interface of the print
 * service, with its Stub. Ports are numbered by printer id; results are GpCom.ERROR_CODE
 * ordinals. */
package com.gprinter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface GpService extends IInterface {

    /** portType 4 = Bluetooth (address = the device's MAC). */
    int openPort(int printerId, int portType, String address, int portNumber) throws RemoteException;

    void closePort(int printerId) throws RemoteException;

    /** 0 none, 1 listening, 2 connecting, 3 connected, 4 invalid printer, 5 valid printer. */
    int getPrinterConnectStatus(int printerId) throws RemoteException;

    /** 0 = ESC/POS (receipts), 1 = TSC (labels). */
    int getPrinterCommandType(int printerId) throws RemoteException;

    /** The answer comes as the "action.device.real.status" broadcast carrying requestCode. */
    int queryPrinterStatus(int printerId, int timeout, int requestCode) throws RemoteException;

    /** base64: the ESC/POS bytes, Base64-encoded. */
    int sendEscCommand(int printerId, String base64) throws RemoteException;

    public static abstract class Stub extends Binder implements GpService {

        private static final String DESCRIPTOR = "com.gprinter.aidl.GpService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service runs in the app's own process, so its binder is the Stub itself. */
        public static GpService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            return (GpService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
