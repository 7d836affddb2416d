/*
 * Holds six String fields, all set at construction. Because its only constructor takes all six,
 * the compiler adds no no-arg constructor, and every instance starts with each field assigned.
 */
package com.selvibex.hgj.bean;

public class OrderDetailBean {

    private String id;
    private String porderid;
    private String client_id;
    private String paymoney;
    private String num;
    private String number;

    public void setId(String id) {
        this.id = id;
    }

    public void setPorderid(String porderid) {
        this.porderid = porderid;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    /**
     * paymoney is text, so parsing null or non-numeric text for arithmetic throws.
     */
    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getId() {

        return id;
    }

    public String getPorderid() {
        return porderid;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public String getNum() {
        return num;
    }

    public String getNumber() {
        return number;
    }

    /**
     * All six parameters are Strings in field order, so passing num and number, or any other pair,
     * the wrong way round compiles unnoticed.
     */
    public OrderDetailBean(String id, String porderid, String client_id, String paymoney, String num, String number) {
        this.id = id;
        this.porderid = porderid;
        this.client_id = client_id;
        this.paymoney = paymoney;
        this.num = num;
        this.number = number;
    }
}
