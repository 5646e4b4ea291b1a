package com.lanrelix.http.bean;

/**
 * A course video. status 0 = under review, 1 = approved, 2 = rejected (status_str says why);
 * is_show 1 = listed; is_lock 1 = needs a password. Two courses are equal when their ids are, so
 * a fresh copy from the server finds its row in a list.
 */
public class Course {
    private int id;
    private int class_id;
    private String title;
    private String thumb;
    private String href;
    private String password;
    private String duration;
    private String addtime;
    private int views;
    private int status;
    private String status_str;
    private int is_show;
    private int is_lock;
    private String nickname;
    private String avatar;

    public int getId() {
        return id;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getHref() {
        return href;
    }

    public String getPassword() {
        return password;
    }

    public String getDuration() {
        return duration;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getViews() {
        return views;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_str() {
        return status_str;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id == ((Course) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
