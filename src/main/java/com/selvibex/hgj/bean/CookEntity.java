/*
 * Carries four String fields with matching getters and setters and only the implicit no-arg
 * constructor, so each value arrives through a setter and reads as null until then.
 */
package com.selvibex.hgj.bean;

public class CookEntity {

    private String cid;
    private String title;
    private String thumboutlink;
    private String aboutpreferentials;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumboutlink(String thumboutlink) {
        this.thumboutlink = thumboutlink;
    }

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumboutlink() {
        return thumboutlink;
    }

    public String getAboutpreferentials() {
        return aboutpreferentials;
    }

    /**
     * A plain assignment like the other setters, with no check on null or empty text.
     */
    public void setAboutpreferentials(String aboutpreferentials) {
        this.aboutpreferentials = aboutpreferentials;
    }
}
