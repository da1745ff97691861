/*
 * Stores account data in shared preferences through SharedPrefUtil under three keys: the user
 * record as a Gson JSON string, the last user name, and a mini-program relevance boolean. saveUser
 * and getUserInfo write and read the record, and deleteUserInfo overwrites it with an empty string
 * rather than removing the key.
 */
package com.quanoto.automini.merchant.account;

import android.content.Context;

import com.google.gson.Gson;
import com.quanoto.android.common.utils.SharedPrefUtil;

public class UserManger {
    private static String USER_INFO = "user_info";
    private static String LAST_USERNAME = "last_username";
    private static String RELEVANCE_MINI = "relevance_mini";
    private static Gson gson = new Gson();

    public static void saveUser(Context context,
                         UserInfo userInfo) {
        SharedPrefUtil.saveString(context,USER_INFO,gson.toJson(userInfo));
    }

    /**
     * With nothing stored, the string read here is null, and Gson returns null for null or empty
     * input. That means this returns null both before any save and after deleteUserInfo.
     */
    public static UserInfo getUserInfo(Context context) {
        String userStr = SharedPrefUtil.getString(context,
                USER_INFO, null);
        UserInfo user = gson.fromJson(userStr,UserInfo.class);
        return user;
    }

    /**
     * Stores "" under the key instead of removing it; getUserInfo then reads that back as no user.
     */
    public static void deleteUserInfo(Context context) {
        SharedPrefUtil.saveString(context,
                USER_INFO, "");
    }

    /**
     * @Description 存储最后登录用户名
     * */
    public static String getLastUsername(Context context){
        return SharedPrefUtil.getString(context, LAST_USERNAME,null);
    }
    public static void setLastUsername(Context context,String lastUsername){
        SharedPrefUtil.saveString(context, LAST_USERNAME,lastUsername);
    }
    /**
     * @Description 是否关联小程序
     * */
    public static void setRelevanceMini(Context context,boolean isRelevanceMini){
        SharedPrefUtil.saveBoolean(context,RELEVANCE_MINI,isRelevanceMini);
    }
    public static boolean getRelevanceMini(Context context){
       // Returns false when the value was never written.
       return SharedPrefUtil.getBoolean(context,RELEVANCE_MINI,false);
    }
}
