/*
 * One cart row, Serializable so a row can be put into an Intent or Bundle. Id, description, image,
 * price and type are fixed at construction. Only count and the check flag have setters; these are
 * the two values a row changes as quantities and selections are edited.
 */
package com.selvibex.hgj.bean;

import java.io.Serializable;

/**
 * One cart row. type 1 goods, 2 points item, 3 set meal; money holds the points price for type 2.
 */
public class ShoppingCar implements Serializable {
    private String id;
    private int count;
    private String desc;
    private String imageUrl;
    /**
     * A double for every type. For a type 2 row it holds a points price, so callers must check
     * type before showing it as money or as points.
     */
    private double money;
    private boolean isCheck;
    private int type;

    public ShoppingCar(String id, int count, String desc, String imageUrl, double money, boolean isCheck, int type) {
        this.id = id;
        this.count = count;
        this.desc = desc;
        this.imageUrl = imageUrl;
        this.money = money;
        this.isCheck = isCheck;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getMoney() {
        return money;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getType() {
        return type;
    }
}
