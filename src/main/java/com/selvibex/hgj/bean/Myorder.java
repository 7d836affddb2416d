/*
 * Holds one order row in eight String fields, with ids, amounts, counts and a status all stored as
 * text. It is filled either by the full constructor in field order or by the empty one plus
 * setters.
 */
package com.selvibex.hgj.bean;

public class Myorder {
    private String id;
    private String porderid;//订单号
    private String client_id;
    /**
     * Stored as text, as is payintegral, so arithmetic needs parsing first, and parsing null or
     * non-numeric text throws.
     */
    private String paymoney;//支付费用
    /**
     * A String rather than a boolean, so its states are text values, none of which are defined
     * here.
     */
    private String iscomplated;//是否付款
    private String num;//数量
    private String number;
    private String payintegral;//支付积分

    /**
     * All eight parameters are Strings, so any two, such as num and number, can be swapped without
     * a compile error.
     */
    public Myorder(String id, String porderid, String client_id, String paymoney, String iscomplated, String num, String number, String payintegral) {
        this.id = id;
        this.porderid = porderid;
        this.client_id = client_id;
        this.paymoney = paymoney;
        this.iscomplated = iscomplated;
        this.num = num;
        this.number = number;
        this.payintegral = payintegral;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPorderid() {
        return porderid;
    }

    public void setPorderid(String porderid) {
        this.porderid = porderid;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getIscomplated() {
        return iscomplated;
    }

    public void setIscomplated(String iscomplated) {
        this.iscomplated = iscomplated;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPayintegral() {
        return payintegral;
    }

    public void setPayintegral(String payintegral) {
        this.payintegral = payintegral;
    }

    /**
     * Leaves every field null until its setter runs.
     */
    public Myorder() {
    }
}
