/*
 * One banner goods item as Gson fills it. There is no constructor or setter, so each field gets
 * its value only from the JSON key of the same name.
 */
package com.selvibex.hgj.bean;

/**
 * A goods item of a banner (/api/imgclass.php), mapped by Gson.
 */
public class Jingpintuijian {
    private String id;
    private String title;
    private String imgUrl;
    /**
     * Stays text as sent, so it must be parsed before any arithmetic.
     */
    private String price;
    private String norm;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getNorm() {
        return norm;
    }
}
