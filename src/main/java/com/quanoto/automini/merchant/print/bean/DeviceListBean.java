/*
 * Serializable device entry with a name, an address and a pairing flag; equals compares all three
 * fields, while hashCode keeps Object's identity hash.
 */
package com.quanoto.automini.merchant.print.bean;

import java.io.Serializable;

public class DeviceListBean implements Serializable {

    public String name;
    public String address;
    public boolean isPaired;

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DeviceListBean) {
            DeviceListBean bean = (DeviceListBean) obj;
            return (this.name.equals(bean.name) && this.address.equals(bean.address)
                    && this.isPaired == bean.isPaired);
        }
        // Any other type goes to Object.equals, which compares identity, so the result here is
        // false.
        return super.equals(obj);
    }
}
