package com.selvibex.hgj.bean;

/**
 * A set meal (/api/tcmore.php) or a theme's goods (/api/newdetail.php), mapped by Gson.
 */
public class Taocantuijian {
    private String id;
    private String title;
    private String sellmoney;
    private String norm;
    private String thumboutlink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSellmoney() {
        return sellmoney;
    }

    public String getNorm() {
        return norm;
    }

    public String getThumboutlink() {
        return thumboutlink;
    }
}
