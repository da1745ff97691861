/*
 * Holds menu groups: data is a list of Data groups, each with a tag, a title and Menu entries
 * naming an icon, a label, a tag, an id and a component id.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;
import java.util.List;

public class ShopMenuBean implements Serializable {

    private static final long serialVersionUID = 4587157172512066368L;

    public List<Data> data;

    @Override
    public String toString() {
        return "ShopMenuBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Data and Menu are inner, not static, classes, so each instance keeps a reference to its
     * enclosing ShopMenuBean, which is serialized along with it.
     */
    public class Data implements Serializable {

        private static final long serialVersionUID = -859856345750482194L;

        public String tag;

        public String title;

        public List<Menu> menus;

    }

    public class Menu implements Serializable {

        private static final long serialVersionUID = 2351341691931197000L;

        public String componentId;

        public String menuIcon;

        public String menuName;

        public String menuTag;

        public String menuId;

    }


}
