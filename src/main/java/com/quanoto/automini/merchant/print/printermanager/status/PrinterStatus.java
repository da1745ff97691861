package com.quanoto.automini.merchant.print.printermanager.status;

/** 
1. STATE_NO_ERR    = 0       //  指打印机处于正常工作状态。 
2. STATE_OFFLINE   = 1       //  处于脱机状态
3. STATE_PAPER_ERR = 2       //  缺纸或者出错。
4. STATE_COVER_OPEN= 4       //  打印机机盖被打开
5. STATE_ERR_OCCURS= 8       //  指发生了不可恢复的错误
6. STATE_TIMES_OUT = 16      //  指发生了超时错误 
 */
public class PrinterStatus {
	/**
	 * STATE_NO_ERR is 0 and the rest are distinct powers of two, so they can be ORed into one
	 * mask: paper error with cover open is 2|4 = 6.
	 */
	public static final int STATE_NO_ERR = 0;
	public static final int STATE_OFFLINE = 1;
	public static final int STATE_PAPER_ERR = 2;
	public static final int STATE_COVER_OPEN = 4;
	public static final int STATE_ERR_OCCURS = 8;
	public static final int STATE_TIMES_OUT = 16;
}
