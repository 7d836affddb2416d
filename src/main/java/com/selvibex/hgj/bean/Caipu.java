package com.selvibex.hgj.bean;

/**
 * A seasonal recipe of /api/seasonmore.php, mapped by Gson.
 */
public class Caipu {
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
