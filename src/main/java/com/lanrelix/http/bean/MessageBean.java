package com.lanrelix.http.bean;

/**
 * A system message. expand is kept on the client (the row is opened).
 */
public class MessageBean {
    private int id;
    private String title;
    private String content;
    private String addtime;
    private boolean expand;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
