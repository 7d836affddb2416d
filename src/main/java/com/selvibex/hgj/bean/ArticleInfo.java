/*
 * Read-only holder; Gson matches fields to JSON keys by name, so a key absent from the response
 * leaves its field null.
 */
package com.selvibex.hgj.bean;

/**
 * An article's text (/api/newslist.php), mapped by Gson.
 */
public class ArticleInfo {
    private String title;
    private String name;
    private String created;
    private String contents;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getCreated() {
        return created;
    }

    public String getContents() {
        return contents;
    }
}
