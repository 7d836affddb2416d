/*
 * Carries one order's four values as text for an adapter row; the class has no setters, so nothing
 * here changes them.
 */
package com.selvibex.hgj.bean;

/**
 * An order row of MyOrderInfoAdapter.
 */
public class MyOrderInfo {
    private String porderid;
    private String number;
    private String paymoney;
    private String iscomplated;

    public String getPorderid() {
        return porderid;
    }

    public String getNumber() {
        return number;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public String getIscomplated() {
        return iscomplated;
    }
}
