package com.selvibex.hgj.bean;

/**
 * The logged-in user; id 0 means nobody is logged in.
 */
public class UserBean {
    private int id;
    private String username;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
