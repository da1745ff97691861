/* Stand-in for the Gprinter SDK (com.gprinter.command.GpCom): the result codes of the print
 * service (an int result is an ordinal of ERROR_CODE) and their texts. */
package com.gprinter.command;

public class GpCom {

    public enum ERROR_CODE {
        SUCCESS, FAILED, DEVICE_ALREADY_OPEN, PORT_IS_NOT_OPEN
    }

    public static String getErrorText(ERROR_CODE code) {
        switch (code) {
            case SUCCESS:
                return "Success";
            case DEVICE_ALREADY_OPEN:
                return "Device already open";
            case PORT_IS_NOT_OPEN:
                return "Port is not open";
            default:
                return "Failed";
        }
    }
}
