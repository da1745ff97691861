/*
 * Turns one receipt line's list of format codes into ESC commands on a shared builder and tells
 * the caller whether that line's text should be printed. Codes are matched by presence in the
 * list, so order and duplicates in the list have no effect.
 */
package com.quanoto.automini.merchant.print.printermanager.gprinter;

import com.gprinter.command.EscCommand;
import com.gprinter.command.EscCommand.ENABLE;
import com.gprinter.command.EscCommand.FONT;
import com.gprinter.command.EscCommand.JUSTIFICATION;
import com.quanoto.automini.merchant.print.printermanager.PrintUtils;

import java.util.List;

class GprinterEscType {

	 /**
	  * For example, codes [0, 6] select bold, non-underlined FONTB text, centered, and return true
	  * so the caller adds the text.
	  */
	 static   boolean settingEscCommand(EscCommand esc, List<Integer> receipts) {
		// Code 4 picks FONTA; without it the line uses FONTB.
		FONT font = containsType(receipts, 4) ? FONT.FONTA : FONT.FONTB;
		ENABLE emphasized = containsType(receipts, 0) ? ENABLE.ON : ENABLE.OFF;//加粗
		ENABLE doubleHeight = containsType(receipts, 2) ? ENABLE.ON : ENABLE.OFF;//倍高
		ENABLE doubleWidth = containsType(receipts, 1) ? ENABLE.ON : ENABLE.OFF;//倍宽
		ENABLE underLine = containsType(receipts, 3) ? ENABLE.ON : ENABLE.OFF;//下划线
		esc.addSelectPrintModes(font, emphasized, doubleHeight, doubleWidth, underLine);

		JUSTIFICATION justification;
		boolean showData = true;
		// Center (6) is checked before right (8), so a list holding both prints centered.
		if (containsType(receipts, 6)) {
			justification = JUSTIFICATION.CENTER;
		} else if (containsType(receipts, 8)) {
			justification = JUSTIFICATION.RIGHT;
		} else {
			justification = JUSTIFICATION.LEFT;
		}
		esc.addSelectJustification(justification);

		// Codes 9, 10 and 11 are exclusive in this order; each replaces the line's value, so false
		// tells the caller not to add it.
		if (containsType(receipts, 9)) {
			esc.addPrintAndLineFeed();
			showData = false;
		} else if (containsType(receipts, 10)) {
			esc.addPrintAndFeedLines((byte) 1);
			showData = false;
		} else if (containsType(receipts, 11)) {
			// Resets every mode chosen above so the dotted line prints plain in FONTB.
			esc.addSelectPrintModes(FONT.FONTB, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF);
			esc.addText(PrintUtils.printDottedLine());
			showData = false;
		}
		return showData;
	}

	private static boolean containsType(List<Integer> receipts, int val) {
		return receipts.contains(val);
	}
}
