/*
 * Holds account totals and their last-update times: amounts as doubles, point counts as ints and
 * times as plain Strings. Three constructors fill it in different ways: one sets all ten fields,
 * one sets eight and leaves balance and scroce at zero, and the empty one leaves numbers at zero
 * and Strings null. Setters then change single fields, with no check that the totals stay
 * consistent with each other.
 */
package com.selvibex.hgj.bean;

public class MyAccount {
    /**
     * Binary doubles hold most decimal amounts only approximately, so adding 0.1 and 0.2 yields
     * 0.30000000000000004 rather than 0.3.
     */
    private double balance;//用户当前账户余额
    private double chongzhijine;//总的充值金额
    private double xiaofeijine;//总的消费金额
    private int getjifen;
    private int xiaofeijifen;//总的消费积分
    /**
     * Kept as unparsed text with no format enforced here, so comparing two of these dates compares
     * characters, not points in time.
     */
    private String xiaofeiDate;//消费记录上次更新时间
    private String getScoreDate;//积分记录上次更新时间
    private String jifenDate;
    private int scroce;
    private String chongzhiDate;//充值记录上次更新时间

    /**
     * Arguments follow field declaration order, so new MyAccount(10.5, 100, 20, ...) sets balance
     * to 10.5, chongzhijine to 100.0 and xiaofeijine to 20.0, with the ints widening to double.
     */
    public MyAccount(double balance, double chongzhijine, double xiaofeijine, int getjifen, int xiaofeijifen, String xiaofeiDate, String getScoreDate, String jifenDate, int scroce, String chongzhiDate) {
        this.balance = balance;
        this.chongzhijine = chongzhijine;
        this.xiaofeijine = xiaofeijine;
        this.getjifen = getjifen;
        this.xiaofeijifen = xiaofeijifen;
        this.xiaofeiDate = xiaofeiDate;
        this.getScoreDate = getScoreDate;
        this.jifenDate = jifenDate;
        this.scroce = scroce;
        this.chongzhiDate = chongzhiDate;
    }

    /**
     * The order differs from the full constructor: four Strings, then two ints, then two doubles,
     * so neighbours of one type can be swapped without a compile error. balance and scroce are not
     * parameters and stay 0.
     */
    public MyAccount(String jifenDate, String getScoreDate, String xiaofeiDate, String chongzhiDate, int xiaofeijifen, int getjifen, double xiaofeijine, double chongzhijine) {
        this.jifenDate = jifenDate;
        this.getScoreDate = getScoreDate;
        this.xiaofeiDate = xiaofeiDate;
        this.chongzhiDate = chongzhiDate;
        this.xiaofeijifen = xiaofeijifen;
        this.getjifen = getjifen;
        this.xiaofeijine = xiaofeijine;
        this.chongzhijine = chongzhijine;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getScroce() {
        return scroce;
    }

    public void setScroce(int scroce) {
        this.scroce = scroce;
    }

    public String getJifenDate() {
        return jifenDate;
    }

    public void setJifenDate(String jifenDate) {
        this.jifenDate = jifenDate;
    }

    public String getGetScoreDate() {
        return getScoreDate;
    }

    public void setGetScoreDate(String getScoreDate) {
        this.getScoreDate = getScoreDate;
    }

    public String getXiaofeiDate() {
        return xiaofeiDate;
    }

    public void setXiaofeiDate(String xiaofeiDate) {
        this.xiaofeiDate = xiaofeiDate;
    }

    public String getChongzhiDate() {
        return chongzhiDate;
    }

    public void setChongzhiDate(String chongzhiDate) {
        this.chongzhiDate = chongzhiDate;
    }

    public int getXiaofeijifen() {
        return xiaofeijifen;
    }

    public void setXiaofeijifen(int xiaofeijifen) {
        this.xiaofeijifen = xiaofeijifen;
    }

    public int getGetjifen() {
        return getjifen;
    }

    public void setGetjifen(int getjifen) {
        this.getjifen = getjifen;
    }

    public double getXiaofeijine() {
        return xiaofeijine;
    }

    public void setXiaofeijine(double xiaofeijine) {
        this.xiaofeijine = xiaofeijine;
    }

    public double getChongzhijine() {
        return chongzhijine;
    }

    public void setChongzhijine(double chongzhijine) {
        this.chongzhijine = chongzhijine;
    }

    @Override
    public String toString() {
        // Prints the fields in its own order, balance and scroce first, not in declaration order.
        return "MyAccount{" +
                "balance=" + balance +
                ", scroce=" + scroce +
                ", jifenDate='" + jifenDate + '\'' +
                ", getScoreDate='" + getScoreDate + '\'' +
                ", xiaofeiDate='" + xiaofeiDate + '\'' +
                ", chongzhiDate='" + chongzhiDate + '\'' +
                ", xiaofeijifen=" + xiaofeijifen +
                ", getjifen=" + getjifen +
                ", xiaofeijine=" + xiaofeijine +
                ", chongzhijine=" + chongzhijine +
                '}';
    }

    public MyAccount() {
    }
}
