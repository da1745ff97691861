/*
 * Pairs each weekday and each opening-day summary with a code and a display label. Weekdays use
 * digit codes with Sunday as "0", while summary entries use their label as code.
 */
package com.quanoto.automini.merchant.Utils;

public enum MerchantWeekEnum {
    WEEK_MONDAY("1", "星期一"),
    WEEK_TUESDAY("2", "星期二"),
    WEEK_WEDNESDAY("3", "星期三"),
    WEEK_THURSDAY("4", "星期四"),
    WEEK_FRIDAY("5", "星期五"),
    WEEK_SATURDAY("6", "星期六"),
    WEEK_SUNDAY("0", "星期日"),
    EVERY_DAY("每天", "每天"),
    OVER_THE_WEEKEND("周末", "周末"),
    WORKING_DAYS("工作日", "工作日"),
    IS24_HOURS("全天(24小时)营业", "全天(24小时)营业");

    private final String code;
    private final String mark;

    MerchantWeekEnum(String code, String mark) {
    this.code = code;
    this.mark = mark;
  }
  
  public String getCode()
  {
    return this.code;
  }

  public String getMark() {
    return this.mark;
  }


}
