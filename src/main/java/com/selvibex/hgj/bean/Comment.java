/*
 * An immutable comment: the constructor sets every field and the class has getters only.
 */
package com.selvibex.hgj.bean;

/**
 * A goods comment: user name, star rating, time and text.
 */
public class Comment {
    private String username;
    /**
     * A float keeps fractional ratings such as 3.5.
     */
    private float ratingProgress;
    private String time;
    private String content;

    public Comment(String username, float ratingProgress, String time, String content) {
        this.username = username;
        this.ratingProgress = ratingProgress;
        this.time = time;
        this.content = content;
    }

    public String getUsername() {
        return username;
    }

    public float getRatingProgress() {
        return ratingProgress;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
