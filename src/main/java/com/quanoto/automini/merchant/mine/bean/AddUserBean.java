/*
 * Holds a mobile number and a password as public fields.
 */
package com.quanoto.automini.merchant.mine.bean;

public class AddUserBean {
    public String mobile;
    public String password;
}
