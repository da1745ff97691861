/* Stand-in for the Gprinter SDK (com.gprinter.command.EscCommand): builds ESC/POS receipt
 * commands, text in GBK. */
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {

    public enum ENABLE {
        OFF, ON
    }

    /** FONTA 12x24, FONTB 9x17. */
    public enum FONT {
        FONTA, FONTB
    }

    public enum JUSTIFICATION {
        LEFT, CENTER, RIGHT
    }

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;

    private final Vector<Byte> command = new Vector<>();

    private void add(byte... bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    /** ESC @: clears the buffer and resets all modes. */
    public void addInitializePrinter() {
        add(ESC, (byte) '@');
    }

    /** ESC ! n: font (bit 0), emphasized (bit 3), double height (bit 4), double width (bit 5), underline (bit 7). */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth,
                                    ENABLE underline) {
        int n = 0;
        if (font == FONT.FONTB) {
            n |= 0x01;
        }
        if (emphasized == ENABLE.ON) {
            n |= 0x08;
        }
        if (doubleHeight == ENABLE.ON) {
            n |= 0x10;
        }
        if (doubleWidth == ENABLE.ON) {
            n |= 0x20;
        }
        if (underline == ENABLE.ON) {
            n |= 0x80;
        }
        add(ESC, (byte) '!', (byte) n);
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(ESC, (byte) 'a', (byte) justification.ordinal());
    }

    /** LF: prints the buffer and feeds one line. */
    public void addPrintAndLineFeed() {
        add(LF);
    }

    /** ESC d n: prints the buffer and feeds n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(ESC, (byte) 'd', n);
    }

    /** The text in GBK. */
    public void addText(String text) {
        if (text != null) {
            add(text.getBytes(Charset.forName("GBK")));
        }
    }

    /** GS r 1: the printer answers with its paper status once everything before it is printed. */
    public void addQueryPrinterStatus() {
        add(GS, (byte) 'r', (byte) 1);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
