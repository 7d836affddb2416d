/*
 * Holds one category record as six String fields, each written through its own setter and read
 * through its own getter. Nothing is validated, and every field stays null until set. toString
 * renders all six on one line.
 */
package com.selvibex.hgj.bean;

public class CategoryFirst {

    private String id;
    private String title;
    private String cdesc;
    private String imgurl;
    private String tjimg;

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * Declared after its accessors, which Java allows since a field is in scope throughout the
     * class body.
     */
    private String parent_id;


    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCdesc(String cdesc) {
        this.cdesc = cdesc;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setTjimg(String tjimg) {
        this.tjimg = tjimg;
    }

    public String getId() {

        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCdesc() {
        return cdesc;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getTjimg() {
        return tjimg;
    }

    @Override
    public String toString() {
        // Concatenation turns a null field into the text null, so an unset title prints as
        // title='null', the same as a title holding that word.
        return "CategoryFirst{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", cdesc='" + cdesc + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", tjimg='" + tjimg + '\'' +
                ", parent_id='" + parent_id + '\'' +
                '}';
    }
}
