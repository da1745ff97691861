/* Stand-in for the Gprinter SDK (com.gprinter.service.GpPrintService): the print service, bound
 * by the app, in front of a fake receipt printer. It opens a port to the address it is given,
 * keeps every command sent to it (decoded from Base64; getSentCommands), and sends the broadcasts
 * of the real service: connection status, real-time status answers and, when a command ends with
 * the status query (GS r 1), the receipt response. The printer's status bits can be set
 * (setPrinterStatus); a printer that is not ready prints nothing and gives no receipt response. */
package com.gprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GpPrintService extends Service {

    private static final String ACTION_CONNECT_STATUS = "action.connect.status";
    private static final String EXTRA_CONNECT_STATUS = "connect.status";
    private static final String ACTION_DEVICE_REAL_STATUS = "action.device.real.status";
    private static final String EXTRA_PRINTER_REQUEST_CODE = "printer.request_code";
    private static final String EXTRA_PRINTER_REAL_STATUS = "action.printer.real.status";
    private static final String ACTION_RECEIPT_RESPONSE = "action.device.receipt.response";

    private static final int STATE_NONE = 0;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;

    private static final List<byte[]> sentCommands = Collections.synchronizedList(new ArrayList<byte[]>());
    private static volatile int printerStatus;

    /** Open ports: printer id to the address opened. */
    private final Map<Integer, String> openPorts = new HashMap<>();

    /** Every command sent to a printer (its ESC/POS bytes), oldest first. */
    public static List<byte[]> getSentCommands() {
        return sentCommands;
    }

    /**
     * The printer's real-time status bits: 0 ready, 1 offline, 2 paper out, 4 cover open, 8 error.
     */
    public static void setPrinterStatus(int status) {
        printerStatus = status;
    }

    private final GpService.Stub binder = new GpService.Stub() {

        @Override
        public int openPort(int printerId, int portType, String address, int portNumber) {
            synchronized (openPorts) {
                if (openPorts.containsKey(printerId)) {
                    return GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN.ordinal();
                }
                openPorts.put(printerId, address);
            }
            sendConnectStatus(STATE_CONNECTING);
            sendConnectStatus(STATE_CONNECTED);
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public void closePort(int printerId) {
            boolean wasOpen;
            synchronized (openPorts) {
                wasOpen = openPorts.remove(printerId) != null;
            }
            if (wasOpen) {
                sendConnectStatus(STATE_NONE);
            }
        }

        @Override
        public int getPrinterConnectStatus(int printerId) {
            return isOpen(printerId) ? STATE_CONNECTED : STATE_NONE;
        }

        @Override
        public int getPrinterCommandType(int printerId) {
            return 0;
        }

        @Override
        public int queryPrinterStatus(int printerId, int timeout, int requestCode) {
            if (!isOpen(printerId)) {
                return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
            }
            Intent intent = new Intent(ACTION_DEVICE_REAL_STATUS);
            intent.putExtra(EXTRA_PRINTER_REQUEST_CODE, requestCode);
            intent.putExtra(EXTRA_PRINTER_REAL_STATUS, printerStatus);
            send(intent);
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public int sendEscCommand(int printerId, String base64) {
            if (!isOpen(printerId)) {
                return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
            }
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            sentCommands.add(bytes);
            int n = bytes.length;
            if (printerStatus == 0 && n >= 3 && bytes[n - 3] == 0x1D && bytes[n - 2] == 'r' && bytes[n - 1] == 1) {
                send(new Intent(ACTION_RECEIPT_RESPONSE));
            }
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }
    };

    private boolean isOpen(int printerId) {
        synchronized (openPorts) {
            return openPorts.containsKey(printerId);
        }
    }

    private void sendConnectStatus(int state) {
        Intent intent = new Intent(ACTION_CONNECT_STATUS);
        intent.putExtra(EXTRA_CONNECT_STATUS, state);
        send(intent);
    }

    private void send(Intent intent) {
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
