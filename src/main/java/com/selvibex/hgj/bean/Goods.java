/*
 * An immutable goods record: the constructor fixes all six fields once, and getters read back id,
 * name, image URI and price.
 */
package com.selvibex.hgj.bean;

/**
 * A goods row of the sample lists; count is the number sold.
 */
public class Goods {
    private int id;
    private String code;
    private String name;
    private String imageUri;
    /**
     * Kept as a number, unlike the Gson-mapped beans such as Jingpintuijian, whose price arrives
     * as JSON text.
     */
    private double price;
    private int count;

    public Goods(int id, String code, String name, String imageUri, double price, int count) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.imageUri = imageUri;
        this.price = price;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUri() {
        return imageUri;
    }

    public double getPrice() {
        return price;
    }
}
