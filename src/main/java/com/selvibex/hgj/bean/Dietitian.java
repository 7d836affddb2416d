/*
 * Gson fills these private fields by exact name, so each field, for example photoimage or qqlink,
 * must match its response key. A field renamed without matching its key just stays null, with no
 * error.
 */
package com.selvibex.hgj.bean;

/**
 * A dietitian's profile (/api/dieticianlist.php re), mapped by Gson.
 */
public class Dietitian {
    private String photoimage;
    private String name;
    private String ename;
    private String zhicheng;
    private String zhuanyedesc;
    private String phone;
    private String email;
    private String qqlink;

    public String getPhotoimage() {
        return photoimage;
    }

    public String getName() {
        return name;
    }

    public String getEname() {
        return ename;
    }

    public String getZhicheng() {
        return zhicheng;
    }

    public String getZhuanyedesc() {
        return zhuanyedesc;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getQqlink() {
        return qqlink;
    }
}
