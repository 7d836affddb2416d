package com.selvibex.hgj.bean;

/**
 * A news item of a dietitian page (news), mapped by Gson.
 */
public class Article {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
