package com.selvibex.hgj.bean;

/**
 * A watched goods row of UserAttentionGoodsAdapter; isCheck follows its check box.
 */
public class UserAttentionGoodsBean {
    private String imageUrl;
    private String money;
    private String desc;
    private boolean isCheck;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMoney() {
        return money;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
