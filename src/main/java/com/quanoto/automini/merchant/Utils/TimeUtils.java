/*
 * Formats timestamps, durations and numbers into display strings, reads the clock, and checks or
 * parses simple numeric and time text. The fixed-pattern formatters each store a new
 * SimpleDateFormat in the shared static sdf field and use it at once. All date work uses the
 * default locale and time zone, except getHs2MMss.
 */
package com.quanoto.automini.merchant.Utils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {

    private static SimpleDateFormat sdf;

    public static String getTimeMMddHHmm(long time) {
        sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(time);
    }

    public static String getTimeYYDDRRHHmm(long time) {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(time);
    }

    public static String getTimeHHmmss(long time) {
        sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(time);
    }

    public static String getHs2MMss(long time) {
        sdf = new SimpleDateFormat("mm:ss");
        // With the zone fixed to GMT, a millisecond count formats as elapsed time: 125000 gives
        // "02:05". Hours are dropped, so 3725000 also gives "02:05".
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(time);
    }

    public static String getMumber2(int number) {
        DecimalFormat df2 = (DecimalFormat) DecimalFormat.getInstance();
        // Always shows two decimals, e.g. 5 gives "5.00" and 3.14159 gives "3.14". The separator
        // follows the default locale because the instance comes from getInstance().
        df2.applyPattern("0.00");
        return df2.format(number);
    }

    public static String getDateStrByFormat(Date date,String format){
        DateFormat dateFormat =  new SimpleDateFormat(format);
        return dateFormat.format(date);
    }

    public static String getMumber2(double number) {
        DecimalFormat df2 = (DecimalFormat) DecimalFormat.getInstance();
        df2.applyPattern("0.00");
        return df2.format(number);
    }

    public static void textToFile(String strBuffer) {
        // 创建新的输出流
        try (FileOutputStream output = new FileOutputStream("D://ddd.txt")) {

            // 讲字符串转成字节数组
            byte[] buff = strBuffer.getBytes();
            // 写入文件
            output.write(buff, 0, buff.length);

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }

    }

    public static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
    public static final String HOURS_MINS = "HH:mm";
    public static final String YEAR_MONTH_DAY_HOURS_MINS = "yyyy-MM-dd HH:mm";
    public static final String HOURS_MINS_SEC = "HH:mm:ss";

    /**
     * 判断是否为数字（整数或小数）
     *
     * @param n
     * @return
     */
    public static boolean isNumber(String n) {
        // Accepts ASCII digits, optionally followed by a dot and more digits: "12" and "12.5"
        // pass, while "-1", ".5", "12." and "" fail.
        Boolean strResult = n.matches("^[0-9]+(\\.[0-9]+)?$");
        return strResult; } 
    /**
     * 根据时间 转换 今天昨天，或是 日期
     *
     * @param d
     * @return
     */
    public static  String long2Exact(Date d) {
        String todaySDF = "今天 HH:mm";
        String yesterdaySDF = "昨天 HH:mm";
        String yesterdayBeforeSDF = "前天 HH:mm";
        String otherSDF = "M月d日 HH:mm";
        SimpleDateFormat sfd = null;
        String time = "";
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(d);

        Date now = new Date();
        // The hour, minute, second and millisecond are cleared, so the "today" boundary falls at
        // midnight.
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(now);
        targetCalendar.set(Calendar.HOUR_OF_DAY, 0);
        targetCalendar.set(Calendar.MINUTE, 0);
        targetCalendar.set(Calendar.SECOND, 0);
        targetCalendar.set(Calendar.MILLISECOND, 0);

        // after() is strict, so a time exactly at midnight falls into the yesterday case. Future
        // times count as today.
        if (dateCalendar.after(targetCalendar)) {
            sfd = new SimpleDateFormat(todaySDF);
            time = sfd.format(d);
            return time;
        }
        // Each step moves the boundary back one day. With now on the 10th, 23:00 on the 8th fails
        // the checks for midnight on the 10th and 9th but passes the one for the 8th, giving "前天
        // 23:00".
        targetCalendar.add(Calendar.DATE, -1);
        if (dateCalendar.after(targetCalendar)) {
            sfd = new SimpleDateFormat(yesterdaySDF);
            time = sfd.format(d);
            return time;
        }
        targetCalendar.add(Calendar.DATE, -1);
        if (dateCalendar.after(targetCalendar)) {
            sfd = new SimpleDateFormat(yesterdayBeforeSDF);
            time = sfd.format(d);
            return time;
        }
        // Older dates show month and day without padding, e.g. "3月5日 09:07".
        sfd = new SimpleDateFormat(otherSDF);
        time = sfd.format(d);
        return time;

    }

    public static int getCurHour(){
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);

    }
    public static int getCurMin(){
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);

    }
    public static long getStringToDate(String time) {
        // Only hour and minute are parsed, so the result is the epoch milliseconds for that time
        // on 1 January 1970 in the default zone; "08:30" gives 30600000 under UTC.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        Date date1 = null;
        try {
            date1 = df.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return  date1.getTime();
    }
}
