package com.lanrelix.http.bean;

/**
 * A pending request to join the anchor on the mic. connect_type 1 = video, other = voice.
 * accepting is kept on the client while the anchor's accept is under way.
 */
public class LinkMicApply {
    private int uid;
    private String user_nickname;
    private String avatar;
    private String add_time;
    private int connect_type;
    private boolean accepting;

    public int getUid() {
        return uid;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getConnect_type() {
        return connect_type;
    }

    public boolean isAccepting() {
        return accepting;
    }

    public void setAccepting(boolean accepting) {
        this.accepting = accepting;
    }
}
