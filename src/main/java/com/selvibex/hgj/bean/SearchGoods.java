/*
 * Holds five String fields with plain accessors and only the implicit constructor, and the class
 * is Serializable.
 */
package com.selvibex.hgj.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing a member makes earlier serialized instances fail to load.
 */
public class SearchGoods implements Serializable {

    private String id;
    private String title;
    private String norm;
    private String sellmoney;
    private String thumboutlink;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNorm(String norm) {
        this.norm = norm;
    }

    public void setSellmoney(String sellmoney) {
        this.sellmoney = sellmoney;
    }

    public void setThumboutlink(String thumboutlink) {
        this.thumboutlink = thumboutlink;
    }

    public String getId() {

        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNorm() {
        return norm;
    }

    public String getSellmoney() {
        return sellmoney;
    }

    public String getThumboutlink() {
        return thumboutlink;
    }
}
