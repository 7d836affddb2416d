package com.selvibex.hgj.bean;

/**
 * A recipe or set meal tile (productdetail pr2/pr3, dieticianlist cp1), mapped by Gson.
 */
public class FoodShow {
    private String id;
    private String title;
    private String thumboutlink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumboutlink() {
        return thumboutlink;
    }
}
