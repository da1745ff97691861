/*
 * Holds third-party delivery state: an on/off flag, an auto-push switch and time, and a list of
 * platforms. Each platform has two int status codes, a failure reason and two selection flags.
 */
package com.quanoto.automini.merchant.distribution.bean;

import java.util.List;

public class ThirdDistributionBean {

    public boolean ifUseThirdDelivery;
    public boolean autoPushSwitch;
    /**
     * autoPushTime is an int here but a String in SaveThirdDistribution, so copying it between the
     * two needs a conversion.
     */
    public int autoPushTime;
    public List<ThirdDeliveryPlatformJsonsBean> thirdDeliveryPlatformJsons;

    public static class ThirdDeliveryPlatformJsonsBean {

        public String platformCode;
        public String platformName;
        public int openStatus;
        public int storeStatus;
        public String openFailReason;
        public boolean selected;
        public boolean isBusinessSelf;
    }
}
