/*
 * Serializable region records with public fields: the outer class and the nested static City,
 * Area, Town and BussinessArea classes each carry an id and a name. Area adds a String cityId
 * beside its int id, and BussinessArea keeps all its values as strings, distances included.
 */
package com.quanoto.automini.merchant.shop.bean;

import java.io.Serializable;

public class ProvinceCityDistrict implements Serializable {
    public int id;
    public String name;

    public static class City implements Serializable{
        public int id;
        public String name;
    }

    public static class Area implements Serializable{
        public String cityId;
        public int id;
        public String name;
    }

    public static class Town implements Serializable{
        public int id;
        public String name;
    }
    public static class BussinessArea implements Serializable{
        public String id;
        public String distance;
        public String distanceValue;
        public String name;
    }

}
