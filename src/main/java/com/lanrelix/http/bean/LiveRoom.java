/*
 * Holds one room's fields: live_uid with nickname, avatar_thumb and auth_type, the stream, pull,
 * push and hls_pull strings, thumb, chatserver and several ints, each behind a getter and setter.
 * Unlike EnterRoomInfo, it isn't Serializable and carries push, which that class lacks.
 */
package com.lanrelix.http.bean;

public class LiveRoom {
    /**
     * The id is named live_uid here, whereas LiveUser in EnterRoomInfo names its int id uid.
     */
    private int live_uid;
    private String nickname;
    private String avatar_thumb;
    private int auth_type;
    private String stream;
    private String pull;
    private String push;
    private String hls_pull;
    private String thumb;
    private String chatserver;
    private int userlist_time;
    private int is_shop;
    private int gift_lock;

    /**
     * Unset int fields such as is_shop read 0, so 0 and never set look the same.
     */
    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public int getLive_uid() {
        return live_uid;
    }

    public void setLive_uid(int live_uid) {
        this.live_uid = live_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_thumb() {
        return avatar_thumb;
    }

    public void setAvatar_thumb(String avatar_thumb) {
        this.avatar_thumb = avatar_thumb;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    /**
     * Returns null until setPush is called; no other member here sets it.
     */
    public String getPush() {
        return push;
    }

    public void setPush(String push) {
        this.push = push;
    }


    public String getPull() {
        return pull;
    }

    public void setPull(String pull) {
        this.pull = pull;
    }

    public String getHls_pull() {
        return hls_pull;
    }

    public void setHls_pull(String hls_pull) {
        this.hls_pull = hls_pull;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getChatserver() {
        return chatserver;
    }

    public void setChatserver(String chatserver) {
        this.chatserver = chatserver;
    }

    public int getUserlist_time() {
        return userlist_time;
    }

    public void setUserlist_time(int userlist_time) {
        this.userlist_time = userlist_time;
    }

    public int getGift_lock() {
        return gift_lock;
    }

    public void setGift_lock(int gift_lock) {
        this.gift_lock = gift_lock;
    }
}
