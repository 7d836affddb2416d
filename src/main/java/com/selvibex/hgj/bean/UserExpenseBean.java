/*
 * One expense row for its adapter. Image, amount, description and date are all kept as text, and
 * the date is never parsed into a date type.
 */
package com.selvibex.hgj.bean;

/**
 * An expense row of UserAddExpenseAdapter.
 */
public class UserExpenseBean {
    private String imageUrl;
    private String money;
    private String desc;
    private String date;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMoney() {
        return money;
    }

    public String getDesc() {
        return desc;
    }

    public String getDate() {
        return date;
    }
}
