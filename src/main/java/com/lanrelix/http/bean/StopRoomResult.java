/*
 * Holds length as a String, votes as a float, nums as an int, and avatar_thumb and nickname,
 * behind getters and setters; it is Serializable.
 */
package com.lanrelix.http.bean;

import java.io.Serializable;

public class StopRoomResult implements Serializable {

    /**
     * Pinned so that compatible changes keep older serialized instances readable.
     */
    private static final long serialVersionUID = -4781186436209330720L;
    private String length;
    /**
     * A float keeps about seven significant digits, so large values read back rounded.
     */
    private float votes;
    private int nums;
    private String avatar_thumb;
    private String nickname;

    public String getAvatar_thumb() {
        return avatar_thumb;
    }

    public void setAvatar_thumb(String avatar_thumb) {
        this.avatar_thumb = avatar_thumb;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public float getVotes() {
        return votes;
    }

    public void setVotes(float votes) {
        this.votes = votes;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }
}
