package com.lanrelix.http.bean;

/**
 * The card of a user in a live room. The is_ flags are 1 for yes.
 */
public class RoomUserInfo {
    private int uid;
    private String nickname;
    private String avatar;
    private String company_name;
    private String location;
    private String signature;
    private int fans_count;
    private int follow_count;
    private int is_self;
    private int is_admin;
    private int is_follow;
    private int is_shut_up;
    private int admin_role;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getLocation() {
        return location;
    }

    public String getSignature() {
        return signature;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public int getIs_self() {
        return is_self;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_shut_up() {
        return is_shut_up;
    }

    public int getAdmin_role() {
        return admin_role;
    }
}
