/*
 * Holds the signed-in merchant's user record and a login flag in one instance shared across the
 * process. saveUserInfo sets the record and the flag together, with the flag true exactly when the
 * record is non-null, and can also store the record through UserManger. deleteUserInfo clears the
 * record and the flag in memory, then the stored record and the mini-program relevance flag. Every
 * getter and setter passes straight through to the held UserInfo, so callers must make sure a
 * record is set (isNull is false) before using them.
 */
package com.quanoto.automini.merchant.account;

import android.content.Context;
import android.text.TextUtils;

public class UserInfoHelper {
    /**
     * Only saveUserInfo, deleteUserInfo and setLogin change this flag, so setUserInfo can leave it
     * out of step with mUserInfo.
     */
    private boolean isLogin=false;
    private UserInfo mUserInfo;

    /**
     * Created once when the class loads; every getInstance caller shares this record and flag.
     */
    private static UserInfoHelper userInfoHelper = new UserInfoHelper();

    public static UserInfoHelper getInstance() {
        return userInfoHelper;
    }

    public boolean isLogin() {
        return isLogin;
    }
    /**
     * A record without a merchant code counts as absent: the result is true for a null record and
     * for a null or "" merchant code.
     */
    public boolean isNull(){
        return (mUserInfo==null) || TextUtils.isEmpty(mUserInfo.getMerchantCode());
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * This and every accessor below call mUserInfo without a null check, so a record must already
     * be set.
     */
    public String getMerchantCode() {
        return mUserInfo.getMerchantCode();
    }
    public String getTokenId() {
        return mUserInfo.getTokenId();
    }

   public String getId() {
        return mUserInfo.getId();
    }

    public void setId(String id) {
         mUserInfo.setId(id);
    }

    public String getMobile() {
        return mUserInfo.getMobile();
    }

    public void setMobile(String mobile) {
        mUserInfo.setMobile(mobile);
    }

    public String getPassword() {
        return mUserInfo.getPassword();
    }

    public void setPassword(String password) {
        mUserInfo.setPassword(password);
    }

    public String getSource() {
        return mUserInfo.getSource();
    }

    public void setSource(String source) {
        mUserInfo.setSource(source);
    }

    public int getStatus() {
        return mUserInfo.getStatus();
    }

    public void setStatus(int status) {
        mUserInfo.setStatus(status);
    }

    public String getCreateTime() {
        return mUserInfo.getCreateTime();
    }

    public void setCreateTime(String createTime) {
        mUserInfo.setCreateTime(createTime);
    }
    public String getUpdateTime() {
        return mUserInfo.getUpdateTime();
    }

    public void setUpdateTime(String updateTime) {
        mUserInfo.setUpdateTime(updateTime);
    }

    public int getGender() {
        return mUserInfo.getGender();
    }

    public void setGender(int gender) {
        mUserInfo.setGender(gender);
    }

    public String getHeadPath() {
        return mUserInfo.getHeadPath();
    }

    public void setHeadPath(String headPath) {
        mUserInfo.setHeadPath(headPath);
    }

    public void setMerchantCode(String merchantCode) {
         mUserInfo.setMerchantCode( merchantCode);
    }

    public String getParentId() {
        return mUserInfo.getParentId();
    }

    public void setParentId(String parentId) {
        mUserInfo.setParentId(parentId);
    }

    public String getDeviceId() {
        return mUserInfo.getDeviceId();
    }

    public void setDeviceId(String deviceId) {
        mUserInfo.setDeviceId(deviceId);
    }

    public String getAppKey() {
        return mUserInfo.getAppKey();
    }

    public void setAppKey(String appKey) {
        mUserInfo.setAppKey(appKey);
    }

    public String getLoginTime() {
        return mUserInfo.getLoginTime();
    }

    public void setLoginTime(String loginTime) {
        mUserInfo.setLoginTime(loginTime);
    }

    public void setTokenId(String tokenId) {
         mUserInfo.setTokenId( tokenId);
    }

    /**
     * Swaps the record only; it does not touch isLogin and does not store anything.
     */
    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    /**
     * Example: saveUserInfo(ctx, null, true) marks the user logged out, clears the record, and
     * still passes null on to UserManger.saveUser.
     */
    public void saveUserInfo(Context context, UserInfo userInfo, boolean isSaveSharePreference) {
        if (userInfo == null) {
            isLogin = false;
        } else {
            isLogin = true;
        }
        this.mUserInfo = userInfo;
        if (isSaveSharePreference) {
            UserManger.saveUser(context,  userInfo);
        }
    }

    /**
     * The in-memory state is cleared first, then the stored user JSON, then the relevance flag is
     * set to false.
     */
    public void deleteUserInfo(Context context) {
        this.mUserInfo = null;
        isLogin = false;
        UserManger.deleteUserInfo(context);
        UserManger.setRelevanceMini(context, false);
    }

    public UserInfo getUserInfo(){
        return mUserInfo;
    }

}
