/*
 * Holds a server-returned random sign and an integer use time; BaseCheckCodeActivity reads only
 * the sign.
 */
package com.quanoto.automini.merchant.mine.bean;

public class RandomSignBean {

    private String randomSign;
    private int useTime;

    public String getRandomSign() {
        return randomSign;
    }

    public void setRandomSign(String randomSign) {
        this.randomSign = randomSign;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
