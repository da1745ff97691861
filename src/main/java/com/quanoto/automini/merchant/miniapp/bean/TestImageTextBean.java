/*
 * Pairs a url string with a name, both set once through the constructor.
 */
package com.quanoto.automini.merchant.miniapp.bean;

import java.io.Serializable;

public class TestImageTextBean implements Serializable {

    public String url;
    public String name;

    public TestImageTextBean(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
