/*
 * Holds a record of four String fields plus a list of CookEntity items, each read and written
 * through plain accessors.
 */
package com.selvibex.hgj.bean;

import java.util.List;

public class Nutrition {
    private String id;
    private String name;
    private String zhicheng;
    private String zhuanyedesc;
    private List<CookEntity> cook;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZhicheng(String zhicheng) {
        this.zhicheng = zhicheng;
    }

    public void setZhuanyedesc(String zhuanyedesc) {
        this.zhuanyedesc = zhuanyedesc;
    }

    /**
     * Keeps the caller's list itself, not a copy, and getCook hands back that same reference, so
     * changes made through either side show in both. The list is null until set.
     */
    public void setCook(List<CookEntity> cook) {
        this.cook = cook;
    }

    public String getId() {

        return id;
    }

    public String getName() {
        return name;
    }

    public String getZhicheng() {
        return zhicheng;
    }

    public String getZhuanyedesc() {
        return zhuanyedesc;
    }

    public List<CookEntity> getCook() {
        return cook;
    }
}
