package com.lanrelix.http.bean;

/**
 * One past live meeting. selected is kept on the client in edit mode.
 */
public class LiveRecordBean {
    private int id;
    private String title;
    private int nums;
    private String time;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getNums() {
        return nums;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
