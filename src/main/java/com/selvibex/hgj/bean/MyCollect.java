/*
 * Holds one record with two boolean flags, two int ids and four Strings. It is built empty or from
 * all eight values in declaration order, and each field can then be set on its own.
 */
package com.selvibex.hgj.bean;

public class MyCollect {
    private boolean isCheckd;
    private boolean isShow;
    /**
     * Ints default to 0, so an instance from the empty constructor cannot tell an unset sid or id
     * from a real 0.
     */
    private int sid;
    private int id;
    private String title;
    private String thumboutlink;
    private String norm;
    private String ctime;   //收藏时间

    public boolean isCheckd() {
        return isCheckd;
    }

    /**
     * The setter names keep the Is prefix while the getters are isCheckd and isShow, so the names
     * in each pair do not match.
     */
    public void setIsCheckd(boolean isCheckd) {
        this.isCheckd = isCheckd;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumboutlink() {
        return thumboutlink;
    }

    public void setThumboutlink(String thumboutlink) {
        this.thumboutlink = thumboutlink;
    }

    public String getNorm() {
        return norm;
    }

    public void setNorm(String norm) {
        this.norm = norm;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public MyCollect() {
    }

    /**
     * The two booleans sit side by side, as do the two ints, so passing sid and id the wrong way
     * round still compiles.
     */
    public MyCollect(boolean isCheckd, boolean isShow, int sid, int id, String title, String thumboutlink, String norm, String ctime) {
        this.isCheckd = isCheckd;
        this.isShow = isShow;
        this.sid = sid;
        this.id = id;
        this.title = title;
        this.thumboutlink = thumboutlink;
        this.norm = norm;
        this.ctime = ctime;
    }
}
