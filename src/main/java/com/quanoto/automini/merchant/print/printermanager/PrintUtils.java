/*
 * Formats receipt rows for a 32-column printer by measuring text in GBK bytes, padding the columns
 * apart with spaces and wrapping overlong left text onto the following lines. Every gap is a byte
 * count scaled by MULTIPLE, so a gap of n bytes becomes ceil(n x 1.3) spaces, and the dotted line
 * is built the same way. Two-column rows split the left text only when both sides together reach
 * 30 bytes; three-column rows always cut the left text at 8 characters.
 */
package com.quanoto.automini.merchant.print.printermanager;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;

import java.nio.charset.Charset;

public class PrintUtils {
    /**
     * 打印机可打印的内容长度
     */
    private static final int LINE_BYTE_SIZE = 32;

    /**
     * Byte column where the middle text of a three-column row starts, counted before scaling.
     */
    private static final int LEFT_LENGTH = 18;

    private static final int RIGHT_LENGTH = 14;

    /**
     * Counted in characters, not bytes: the amount of left text kept per line in three-column
     * rows.
     */
    private static final int LEFT_TEXT_MAX_LENGTH = 8;

    private static final double MULTIPLE = 1.3;

    @SuppressLint("NewApi")
    private static int getBytesLength(String msg) {
        return msg.getBytes(Charset.forName("GBK")).length;
    }

    /**
     * 2列打印
     *
     * @param leftText  左侧文字
     * @param rightText 右侧文字
     * @return 最终结果
     */
    @SuppressLint("NewApi")
    public static String printTwoData(String leftText, String rightText) {
        StringBuilder sb = new StringBuilder();
        int leftTextLength = getBytesLength(leftText);
        int rightTextLength = getBytesLength(rightText);

        // 计算两侧文字中间的空格
        if (leftTextLength + rightTextLength >= LINE_BYTE_SIZE - 2) {

            // Left text per line, in characters, is half of what the right text leaves, minus 2,
            // and at least 1. For a 5-byte right text this is (32 - 5) / 2 - 2 = 11.
            int maxLeftSize = Math.min(leftText.length(), Math.max(1, (LINE_BYTE_SIZE - rightTextLength)/2 - 2));
            String tmpText = leftText.substring(0, maxLeftSize);
            String leftTextLeft = leftText.substring(maxLeftSize);
            // This gap is measured in bytes, unlike the chunk size, so a chunk of Chinese
            // characters takes twice the width; a negative gap adds no spaces.
            int marginBetweenMiddleAndRight = LINE_BYTE_SIZE - getBytesLength(tmpText) - rightTextLength;
            sb.append(tmpText);
            for (int j = 0; j < marginBetweenMiddleAndRight * MULTIPLE; j++) {
                sb.append(" ");
            }
            sb.append(rightText);
            // The body runs at least once, so even an empty remainder adds a line break; each
            // later line holds up to maxLeftSize characters and no right text.
            do {
                if(leftTextLeft.length() > maxLeftSize){
                    String text1 = leftTextLeft.substring(0, maxLeftSize);
                    sb.append("\n"+ text1);
                    leftTextLeft = leftTextLeft.substring(maxLeftSize);
                }else {
                    sb.append("\n" + leftTextLeft);
                    leftTextLeft = null;
                }
            } while (!TextUtils.isEmpty(leftTextLeft));
        } else {
            // For "Total" and "12.00", 5 bytes each, the gap is 22 and the loop adds 29 spaces,
            // because i runs while it is below 28.6.
            int marginBetweenLeftAndRight = LINE_BYTE_SIZE - leftTextLength - rightTextLength;
            sb.append(leftText);
            for (int i = 0; i < marginBetweenLeftAndRight * MULTIPLE; i++) {
                sb.append(" ");
            }
            sb.append(rightText);
        }
        return sb.toString();
    }

    /**
     * 3列打印
     *
     * @param leftText   左侧文字
     * @param middleText 中间文字
     * @param rightText  右侧文字
     * @return 最终结果
     */
    @SuppressLint("NewApi")
    public static String printThreeData(String leftText, String middleText, String rightText) {
        StringBuilder sb = new StringBuilder();
        //处理左侧文字
        String tmpLeftText = null;
        // Cut in characters; the rest moves to tmpLeftText and is printed below the row in lines
        // of 8 characters.
        if (leftText.length() > LEFT_TEXT_MAX_LENGTH) {
            String text = leftText.substring(0, LEFT_TEXT_MAX_LENGTH);
            tmpLeftText = leftText.substring(LEFT_TEXT_MAX_LENGTH);
            leftText = text;
        }
        //获取左侧，中间，右侧 文字长度
        int leftTextLength = getBytesLength(leftText);
        int middleTextLength = getBytesLength(middleText);
        int rightTextLength = getBytesLength(rightText);

        sb.append(leftText);
        // 计算左侧文字和中间文字的空格长度
        int marginBetweenLeftAndMiddle = LEFT_LENGTH - leftTextLength;

        for (int i = 0; i < marginBetweenLeftAndMiddle * MULTIPLE; i++) {
            sb.append(" ");
        }
        sb.append(middleText);

        // 计算右侧文字和中间文字的空格长度
        int marginBetweenMiddleAndRight = LINE_BYTE_SIZE
                - marginBetweenLeftAndMiddle - leftTextLength - middleTextLength
                - rightTextLength;
        for (int i = 0; i < marginBetweenMiddleAndRight * MULTIPLE; i++) {
            sb.append(" ");
        }
        // Removes the last space appended so far. When the gap is zero or negative no spaces
        // were added, so nothing is removed.
        if (marginBetweenMiddleAndRight > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append(rightText);
        if (!TextUtils.isEmpty(tmpLeftText)) {
            do {
                if (tmpLeftText.length() > LEFT_TEXT_MAX_LENGTH) {
                    String text1 = tmpLeftText.substring(0, LEFT_TEXT_MAX_LENGTH);
                    sb.append("\n" + text1);
                    tmpLeftText = tmpLeftText.substring(LEFT_TEXT_MAX_LENGTH);
                } else {
                    sb.append("\n" + tmpLeftText);
                    tmpLeftText = null;
                }
            } while (!TextUtils.isEmpty(tmpLeftText));
        }
        // Logs every formatted row at error level before returning it.
        LogUtils.e(sb.toString());
        return sb.toString();
    }

    /**
     * 打印虚线
     *
     * @return
     */
    public static String printDottedLine() {
        StringBuilder sb = new StringBuilder();
        // 32 x 1.3 = 41.6, so the loop adds 42 dashes.
        for (int i = 0; i < LINE_BYTE_SIZE * MULTIPLE; i++) {
            sb.append("-");
        }
        return sb.toString();
    }
}
