/*
 * Holds one order detail that joins recipient data, order totals and a line item's title, price,
 * count and image. Four fields are ints and ten are Strings. All can be set one at a time or
 * together through the fourteen-parameter constructor, and the empty constructor leaves the ints
 * at 0 and the Strings null.
 */
package com.selvibex.hgj.bean;

public class MyorderDetailBean {

    private int id;
    private String reciveman;
    private String address;
    private String created;
    /**
     * A String, as an int holds at most 2147483647, ten digits, too few for a mobile number.
     */
    private String mobilephone;
    /**
     * Capitalised, unlike its neighbours. The setter's parameter is spelt totleprice, so the bare
     * assignment reaches the field; renaming the parameter to match would make it assign to
     * itself.
     */
    private String Totleprice;
    private String yunfei;
    /**
     * An int flag with no values defined here. 0 is also what the empty constructor leaves, so an
     * unfilled bean reads the same as one set to 0.
     */
    private int isrecivepay;//是否支付
    private String iscomplated;
    private int sid;
    private String title;
    /**
     * An int, so values above 2147483647 cannot be stored, and arithmetic past that limit wraps to
     * a negative number.
     */
    private int ordernumeber;
    /**
     * price and Totleprice are both text, and nothing here relates them to ordernumeber, so any
     * sum has to parse them first.
     */
    private String price;
    /**
     * Capitalised like Totleprice, and it relies on the lowercase setter parameter in the same
     * way.
     */
    private String Thumboutlink;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReciveman() {
        return reciveman;
    }

    public void setReciveman(String reciveman) {
        this.reciveman = reciveman;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getTotleprice() {
        return Totleprice;
    }

    public void setTotleprice(String totleprice) {
        Totleprice = totleprice;
    }

    public String getYunfei() {
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public int getIsrecivepay() {
        return isrecivepay;
    }

    public void setIsrecivepay(int isrecivepay) {
        this.isrecivepay = isrecivepay;
    }

    public String getIscomplated() {
        return iscomplated;
    }

    public void setIscomplated(String iscomplated) {
        this.iscomplated = iscomplated;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrdernumeber() {
        return ordernumeber;
    }

    public void setOrdernumeber(int ordernumeber) {
        this.ordernumeber = ordernumeber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThumboutlink() {
        return Thumboutlink;
    }

    public void setThumboutlink(String thumboutlink) {
        Thumboutlink = thumboutlink;
    }

    /**
     * Fourteen parameters in field order; the String runs reciveman to yunfei, and price and
     * thumboutlink can be swapped without a compile error.
     */
    public MyorderDetailBean(int id, String reciveman, String address, String created, String mobilephone, String totleprice, String yunfei, int isrecivepay, String iscomplated, int sid, String title, int ordernumeber, String price, String thumboutlink) {
        this.id = id;
        this.reciveman = reciveman;
        this.address = address;
        this.created = created;
        this.mobilephone = mobilephone;
        Totleprice = totleprice;
        this.yunfei = yunfei;
        this.isrecivepay = isrecivepay;
        this.iscomplated = iscomplated;
        this.sid = sid;
        this.title = title;
        this.ordernumeber = ordernumeber;
        this.price = price;
        Thumboutlink = thumboutlink;
    }

    public MyorderDetailBean() {
    }
}
