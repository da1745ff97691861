/*
 * Integer style codes for receipt text, covering emphasis, double width and height, underline, two
 * fonts, alignment, a line feed, fed lines and a dotted line. parsePrinterType maps a numbered
 * receipt line type to the style codes a printer applies to that line.
 */
package com.quanoto.automini.merchant.print.printermanager.status;

import java.util.ArrayList;
import java.util.List;

public class ReceiptType {

	/** 加粗 */
	public static final int EMPHASIZED = 0;

	/** 宽度放大 */
	public static final int DOUBLE_WIDTH = 1;

	/** 高度放大 */
	public static final int DOUBLE_HEIGHT = 2;

	/** 下划线 */
	public static final int UNDERLINE = 3;

	/** 小字体 */
	public static final int FONT_A = 4;

	/** 大字体 */
	public static final int FONT_B = 5;

	/** 居中显示 */
	public static final int CENTER = 6;

	/** 左边显示 */
	public static final int LEFT = 7;

	/** 右边显示 */
	public static final int RIGHT = 8;
	/** 换行 */
	public static final int LINEFEED = 9;
	/** 送点几行 */
	public static final int FEEDLINES = 10;
	/** 虚线 */
	public static final int DOTTED_LINE = 11;

	/**
	 * Returns a new list on each call, with codes in the order they were added. For example, type
	 * 2 gives FONT_B, CENTER, DOUBLE_WIDTH, DOUBLE_HEIGHT, which is 5, 6, 1, 2. Any type outside 1
	 * to 14, including 0 and negatives, gives an empty list.
	 */
	public static List<Integer> parsePrinterType(int receiptType) {

		List<Integer> receipt = new ArrayList<>();

		// Some types share identical lists: 5, 8 and 11 all give FONT_B then LEFT, and 6 and 12
		// both add DOUBLE_HEIGHT after those. Type 1 puts LEFT before FONT_B.
		switch (receiptType) {
		case 1:
			receipt.add(LEFT);
			receipt.add(FONT_B);
			break;
		case 2:
			receipt.add(FONT_B);
			receipt.add(CENTER);
			receipt.add(DOUBLE_WIDTH);
			receipt.add(DOUBLE_HEIGHT);
			break;
		case 3:
		    receipt.add(FONT_B);
			receipt.add(CENTER);
			break;
		case 4:
			receipt.add(FONT_B);
			receipt.add(LEFT);
			receipt.add(EMPHASIZED);
			receipt.add(DOUBLE_WIDTH);
			receipt.add(DOUBLE_HEIGHT);
			break;
		case 5:
			receipt.add(FONT_B);
			receipt.add(LEFT);
			break;
		case 6:
			receipt.add(FONT_B);
			receipt.add(LEFT);
			receipt.add(DOUBLE_HEIGHT);
			break;
		case 7:
			receipt.add(FONT_B);
			receipt.add(RIGHT);
			break;

		case 8:
			receipt.add(FONT_B);
			receipt.add(LEFT);
			break;
        case 9:
			receipt.add(FONT_B);
			receipt.add(RIGHT);
			receipt.add(DOUBLE_HEIGHT);
			break;
		case 10:
			receipt.add(FONT_B);
			receipt.add(LEFT);
			receipt.add(DOUBLE_WIDTH);
			receipt.add(DOUBLE_HEIGHT);
			break;
		case 11:
			receipt.add(FONT_B);
			receipt.add(LEFT);
			break;
		case 12:
			receipt.add(FONT_B);
			receipt.add(LEFT);
			receipt.add(DOUBLE_HEIGHT);
			break;
		case 13:
			receipt.add(FONT_B);
			receipt.add(CENTER);
			receipt.add(DOTTED_LINE);
			break;
		// Type 14 is the only case without FONT_B; it carries just LINEFEED.
		case 14:
			receipt.add(LINEFEED);
			break;
		}

		return receipt;
	}

}
