/*
 * Serializable so that an instance can travel as an Intent extra; it has only getters, so its
 * fields stay null unless the code that builds it sets them.
 */
package com.selvibex.hgj.bean;

import java.io.Serializable;

/**
 * A delivery address handed back as the "address" extra.
 */
public class Address implements Serializable {
    private String name;
    private String phone;
    private String city;
    private String area;
    private String moreAddress;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getMoreAddress() {
        return moreAddress;
    }
}
