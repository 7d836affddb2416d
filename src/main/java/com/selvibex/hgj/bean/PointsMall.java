package com.selvibex.hgj.bean;

/**
 * A points mall item (/api/integralshop.php); url holds the item id. Mapped by Gson.
 */
public class PointsMall {
    private String img;
    private String title;
    private String point;
    private String url;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getPoint() {
        return point;
    }

    public String getUrl() {
        return url;
    }
}
