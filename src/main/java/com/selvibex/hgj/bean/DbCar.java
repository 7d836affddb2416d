/*
 * Holds one item's images, prices and selection state, with every price kept as text and one
 * boolean flag. The class has only the implicit constructor, so values arrive through setters.
 */
package com.selvibex.hgj.bean;

public class DbCar {
    private String bigimageurl;
    /**
     * Money amounts are Strings, so any arithmetic has to parse them first, and parsing null or
     * non-numeric text throws.
     */
    private String money;
    private String sellintegral;
    private String id;
    private String title;//标题

    public String getBigimageurl() {
        return bigimageurl;
    }

    public void setBigimageurl(String bigimageurl) {
        this.bigimageurl = bigimageurl;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSellintegral() {
        return sellintegral;
    }

    public void setSellintegral(String sellintegral) {
        this.sellintegral = sellintegral;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The flag starts false on a new instance, since boolean fields default to false; it is read
     * back through isCheck, not a getIsCheck.
     */
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    private String norm;//规格
    private String sellmoney;//价格
    private String thumboutlink;//图片路径
    /**
     * 是否选中
     */
    private boolean isCheck;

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

    @Override
    public String toString() {
        // Output is labelled ShoppingCar rather than the class name and lists six of the nine
        // fields; bigimageurl, money and sellintegral are not printed.
        return "ShoppingCar{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", norm='" + norm + '\'' +
                ", sellmoney='" + sellmoney + '\'' +
                ", thumboutlink='" + thumboutlink + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
