/*
 * An immutable card set only by the constructor. id and count are stored but have no getter, so
 * only the picture, title and date can be read.
 */
package com.selvibex.hgj.bean;

/**
 * A dietary consultant card: picture, title, date and a read count.
 */
public class Dietary {
    private int id;
    private String imageUrl;
    private String title;
    private String date;
    private String count;

    public Dietary(int id, String imageUrl, String title, String date, String count) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.title = title;
        this.date = date;
        this.count = count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
