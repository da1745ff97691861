/*
 * Stores the chosen delivery way as a code plus a display name. Either setter also marks the way
 * as selected.
 */
package com.quanoto.automini.merchant.distribution.bean;

import java.io.Serializable;

public class DistributionSettingBean implements Serializable{
    public int wayCode;//配送方式：1：按区域配送；其他：按距离配送
    public String wayName;
    public boolean selected;
    
    public void setDIstributionMsg(int way){
        wayCode = way;
        // Only code 1 gives the region name; 0, 2 or any other value gives the distance-tier name.
        if(wayCode == 1){
            wayName = "按区域固定配送";
        }else{
            wayName = "按距离阶梯配送";
        }
        selected = true;
    }
    
    /**
     * Gives the same result as setDIstributionMsg(1).
     */
    public void setDefaultValue(){
        wayCode = 1;
        wayName = "按区域固定配送";
        selected = true;
    }
    
}
