/*
 * Serializable version record returned by the version check and handed to the update dialog.
 */
package com.quanoto.apkupdate;

import java.io.Serializable;

/**
 * 版本信息
 */
public class UpdateInfo implements Serializable {
    /** 版本号，大于本机versionCode时提示更新 */
    public int versionCode;
    public String versionName;
    /** 更新说明 */
    public String versionInfo;
    /** 1：强制更新 */
    public int forceUpdate;
    /** 安装包地址 */
    public String updateUrl;
}
