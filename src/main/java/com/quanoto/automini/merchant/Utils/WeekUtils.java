/*
 * Turns a list of weekday codes from MerchantWeekEnum into one display label. detailWeeks first
 * checks the list against the every-day, workday and weekend shapes and returns their summary
 * labels. Otherwise it calls getDetailWeek, which joins each day's label with commas.
 */
package com.quanoto.automini.merchant.Utils;

import java.util.List;

public class WeekUtils {


    public static String detailWeeks(List<String> openingWeeks) {

        if (openingWeeks == null || openingWeeks.size() == 0) {
            return "";
        } else if (openingWeeks.size() == 7) {
            return MerchantWeekEnum.EVERY_DAY.getMark();
        } else {
            // Exactly five entries holding codes "1" to "5" give the workdays label, and exactly
            // "6" plus "0" give the weekend label. A list such as ["1","3"] reaches getDetailWeek.
            if (openingWeeks.size() == 5 &&
                    openingWeeks.contains(MerchantWeekEnum.WEEK_MONDAY.getCode()) &&
                    openingWeeks.contains(MerchantWeekEnum.WEEK_TUESDAY.getCode()) &&
                    openingWeeks.contains(MerchantWeekEnum.WEEK_WEDNESDAY.getCode()) &&
                    openingWeeks.contains(MerchantWeekEnum.WEEK_THURSDAY.getCode()) &&
                    openingWeeks.contains(MerchantWeekEnum.WEEK_FRIDAY.getCode())) {
                return MerchantWeekEnum.WORKING_DAYS.getMark();
            } else if (openingWeeks.size() == 2 &&
                    openingWeeks.contains(MerchantWeekEnum.WEEK_SATURDAY.getCode()) &&
                    openingWeeks.contains(MerchantWeekEnum.WEEK_SUNDAY.getCode())) {
                return MerchantWeekEnum.OVER_THE_WEEKEND.getMark();
            } else {
                return getDetailWeek(openingWeeks);
            }
        }
    }

    public static String getDetailWeek(List<String> openingWeeks) {
        String openTime = "";
        // Labels follow the list's order, not weekday order. An entry matching no weekday code
        // adds nothing.
        for (Object open : openingWeeks) {

            if (MerchantWeekEnum.WEEK_MONDAY.getCode().equals(open.toString())) {
                openTime = openTime + "," + MerchantWeekEnum.WEEK_MONDAY.getMark();
            }
            if (MerchantWeekEnum.WEEK_TUESDAY.getCode().equals(open.toString())) {
                openTime = openTime + "," + MerchantWeekEnum.WEEK_TUESDAY.getMark();
            }
            if (MerchantWeekEnum.WEEK_WEDNESDAY.getCode().equals(open.toString())) {
                openTime = openTime + "," + MerchantWeekEnum.WEEK_WEDNESDAY.getMark();
            }
            if (MerchantWeekEnum.WEEK_THURSDAY.getCode().equals(open.toString())) {
                openTime = openTime + "," + MerchantWeekEnum.WEEK_THURSDAY.getMark();
            }
            if (MerchantWeekEnum.WEEK_FRIDAY.getCode().equals(open.toString())) {
                openTime = openTime + "," + MerchantWeekEnum.WEEK_FRIDAY.getMark();
            }
            if (MerchantWeekEnum.WEEK_SATURDAY.getCode().equals(open.toString())) {
                openTime = openTime + "," + MerchantWeekEnum.WEEK_SATURDAY.getMark();
            }
            if (MerchantWeekEnum.WEEK_SUNDAY.getCode().equals(open.toString())) {
                openTime = openTime + "," + MerchantWeekEnum.WEEK_SUNDAY.getMark();
            }
        }
        // Each label is appended with a leading comma, so substring(1) drops the first comma:
        // ["1","0"] builds ",星期一,星期日" and returns "星期一,星期日".
        return openTime.substring(1);
    }
}
