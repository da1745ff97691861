/*
 * Models a shop's business hours for editing: the selected weekdays, nullable opening and closing
 * hours and minutes, and an all-day flag. getOpeningTime and getClosingTime turn the split fields
 * into zero-padded HH:mm text. isGreaterClosing and isLessThanOpening check a candidate time
 * against the other end of the range, so a picker can refuse a closing time that is not after
 * opening, or an opening time that is not before closing. getWeekIds reduces the week selections
 * to their codes, and toString uses it too.
 */
package com.quanoto.automini.merchant.shop.bean;

import com.quanoto.automini.merchant.Utils.DataUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessHoursBean implements Serializable {
    /**
     * Null until setWeeks is called; getWeeks and getWeekIds both treat null as an empty list.
     */
    private List<SelectShopDetailsBean> weeks;
    /*
     * 营业时
     */
    private Integer openingTimeHours;
    /*
     * 营业分
     */
    private Integer openingTimeMinute;
    /**
     * 打烊时
     */
    private Integer closingTimeHours;
    /**
     * 打烊分
     */
    private Integer closingTimeMinute;
    /*
     * 是否全天
     */
    private boolean is24Hours;

    @Override
    public String toString() {
        // Prints the week codes from getWeekIds rather than the bean objects, so a null weeks list
        // is passed on as an empty list.
        return "BusinessHoursBean{" +
                "weeks=" + DataUtils.listToString(getWeekIds()) +
                ", openingTimeHours=" + openingTimeHours +
                ", openingTimeMinute=" + openingTimeMinute +
                ", closingTimeHours=" + closingTimeHours +
                ", closingTimeMinute=" + closingTimeMinute +
                ", is24Hours=" + is24Hours +
                '}';
    }

    public String getOpeningTime() {
        String s;
        // If either part is missing the result is an empty string. Otherwise each part below 10
        // gets a leading zero, so hour 9 and minute 5 give 09:05, and 13 and 30 give 13:30.
        if (openingTimeHours == null || openingTimeMinute == null) {
            s = "";
        } else {
            StringBuffer strB = new StringBuffer();
            if (openingTimeHours < 10) {
                strB.append("0");
            }
            strB.append(openingTimeHours);
            strB.append(":");
            if (openingTimeMinute < 10) {
                strB.append("0");
            }
            strB.append(openingTimeMinute);
            s = strB.toString();
        }
        return s;
    }

    public String getClosingTime() {
        String s;
        if (closingTimeHours == null || closingTimeMinute == null) {
            s = "";
        } else {
            StringBuffer strB = new StringBuffer();
            if (closingTimeHours < 10) {
                strB.append("0");
            }
            strB.append(closingTimeHours);
            strB.append(":");
            if (closingTimeMinute < 10) {
                strB.append("0");
            }
            strB.append(closingTimeMinute);
            s = strB.toString();
        }
        return s;
    }

    /**
     * @param hours
     * @param minute
     * @return 打烊时间大于营业时间
     */
    public boolean isGreaterClosing(int hours, int minute) {
        boolean flag = false;
        // A closing time of 00:00 is refused before any comparison. With no opening time set, any
        // other time is accepted. Otherwise, with opening at 09:30, 10:00 and 09:45 pass while
        // 09:30 and 09:15 fail, because an equal time does not count as later.
        if (hours == 0 && minute == 0) {
            return false;
        }
        if (openingTimeHours == null || openingTimeMinute == null) {
            flag = true;
        } else if (hours > openingTimeHours) {
            flag = true;
        } else if (hours == openingTimeHours && minute > openingTimeMinute) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * @param hours
     * @param minute
     * @return 营业时间小于打烊时间
     */

    public boolean isLessThanOpening(int hours, int minute) {
        boolean flag = false;
        // An opening hour of 24 is refused outright. With no closing time set, any other time is
        // accepted. With closing at 18:00, 17:59 passes, while 18:00 and 18:10 fail.
        if (hours == 24) {
            return false;
        }
        if (closingTimeHours == null || closingTimeMinute == null) {
            flag = true;
        } else if (hours < closingTimeHours) {
            flag = true;
        } else if (hours == closingTimeHours && minute < closingTimeMinute) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public Integer getOpeningTimeHours() {
        return openingTimeHours;
    }

    public void setOpeningTimeHours(Integer openingTimeHours) {
        this.openingTimeHours = openingTimeHours;
    }

    public Integer getOpeningTimeMinute() {
        return openingTimeMinute;
    }

    public void setOpeningTimeMinute(Integer openingTimeMinute) {
        this.openingTimeMinute = openingTimeMinute;
    }

    public Integer getClosingTimeHours() {
        return closingTimeHours;
    }

    public void setClosingTimeHours(Integer closingTimeHours) {
        this.closingTimeHours = closingTimeHours;
    }

    public Integer getClosingTimeMinute() {
        return closingTimeMinute;
    }

    public void setClosingTimeMinute(Integer closingTimeMinute) {
        this.closingTimeMinute = closingTimeMinute;
    }

    public List<String> getWeekIds() {
        List<String> weekIds = new ArrayList<>();
        if (weeks != null) {
            for (int i = 0; i < weeks.size(); i++) {
                String week = weeks.get(i).getCode();
                weekIds.add(week);
            }
        }
        return weekIds;
    }


    public List<SelectShopDetailsBean> getWeeks() {
        return weeks == null ? new ArrayList<SelectShopDetailsBean>() : weeks;
    }

    public void setWeeks(List<SelectShopDetailsBean> weeks) {
        this.weeks = weeks;
    }

    public boolean is24Hours() {
        return is24Hours;
    }

    public void setIs24Hours(boolean is24Hours) {
        this.is24Hours = is24Hours;
    }
}
