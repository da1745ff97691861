/*
 * Integer codes for a printer connection's state: -1 while the service has not started, then
 * disconnected 0, listening 1, connecting 2 and connected 3. The codes 4 and 5 mark a printer
 * found invalid or valid.
 */
package com.quanoto.automini.merchant.print.printermanager.status;

/**	
 * 
1. STATE_SERVICE_NOT_START  =  -1   //  服务没有开启，需要初始化，为初始状态。
2. STATE_DISCONNECTED             //  处于未连接状态，指创建app和断开连接时，除此之外有其他情况则回到2状态。
3. STATE_VALID_PRINTER           //  合法打印机，
4. STATE_INVALID_PRINTER          //  非法打印，

5. STATE_LISTEN                //  处于指监听状态，接下来可以进行连接。
6. STATE_CONNECTING            //  处于指连接中的状态，即开始连接的时候。
7. STATE_CONNECTED             //  处于连接中的状态，即当已经连接上一台设备的时候。
 */
public class PrinterDeviceStatus {
    public static final int STATE_SERVICE_NOT_START = -1;
    public static final int STATE_DISCONNECTED = 0;  
    public static final int STATE_LISTEN = 1;  
    public static final int STATE_CONNECTING = 2;  
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_INVALID_PRINTER = 4;
    public static final int STATE_VALID_PRINTER = 5;
}
