/*
 * Holds one promotion activity together with its recommended goods as a serializable value object.
 * Besides the activity data it carries an isChecked flag, which is not part of the activity itself
 * and is read and written only through isChecked and setChecked.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityBean implements Serializable {
    /**
     * 活动id
     */
    private String activityId;
    /**
     * 活动实例id
     */
    private String instanceId;
    /**
     * 活动名称
     */
    private String activityName;
    /**
     * 该活动下的推荐商品
     */
    private List<GoodsOfProActBean> recommendGoodVoList;

    /**
     * Selection flag, false until setChecked is called; it is not transient, so it goes into the
     * serialized form with the rest of the bean.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Returns the stored list itself, so it can be null, and changes made to it show in this bean.
     */
    public List<GoodsOfProActBean> getRecommendGoodVoList() {
        return recommendGoodVoList;
    }

    public void setRecommendGoodVoList(List<GoodsOfProActBean> recommendGoodVoList) {
        this.recommendGoodVoList = recommendGoodVoList;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
