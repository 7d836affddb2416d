/*
 * An immutable sub-category entry: the constructor sets id, name and image URL once, and the
 * getters only read them back.
 */
package com.selvibex.hgj.bean;

/**
 * A sub-category of the product customization screen.
 */
public class SecondCategory {
    private int id;
    private String name;
    private String imageUrl;

    public SecondCategory(int id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
