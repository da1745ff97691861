/*
 * One serializable message record: ids, title and content, type and code, an int status, creation
 * time as a string, notice images and a URL.
 */
package com.quanoto.automini.merchant.index.bean;

import java.io.Serializable;

public class MsgBean implements Serializable{

    public String userId;
    public String title;
    public String messageType;
    public String messageCode;
    public String createTime;
    public String id;
    public int status;
    public String content;
    public int userType;
    public String templateId;
    public String url;
    public String appNoticePic;
    public String pcNoticePic;
    public int noticePart;
}
