/*
 * Holds two ints, follow_type and uid, behind getters and setters; each reads 0 until set.
 */
package com.lanrelix.http.bean;

public class FollowResult {

    private int follow_type;
    private int uid;

    public int getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(int follow_type) {
        this.follow_type = follow_type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
