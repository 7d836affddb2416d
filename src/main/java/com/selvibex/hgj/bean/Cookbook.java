/*
 * The two constructors fill different fields. The type constructor leaves subtitle null, and the
 * subtitle constructor leaves type at 0, which is none of 1, 2 or 3.
 */
package com.selvibex.hgj.bean;

/**
 * A home page tile. type 1 goods, 2 set meal, 3 recipe; the latest themes use the subtitle
 * constructor instead.
 */
public class Cookbook {
    private int id;
    private String name;
    private String subtitle;
    private String imageUrl;
    private int type;

    public Cookbook(int id, String name, String imageUrl, int type) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    /**
     * This matches the other constructor in count; Java tells them apart by the last argument, a
     * String here and an int there.
     */
    public Cookbook(int id, String name, String subtitle, String imageUrl) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return type;
    }
}
