/*
 * Holds a room's fields: the stream, pull and hls_pull strings, a LiveUser and a User, a Good in
 * show_goods, and many ints such as is_shop, is_mic and online_num. Each field has a getter and
 * setter pair. This class and both nested user types are Serializable, so an instance can be
 * written whole with Java serialization.
 */
package com.lanrelix.http.bean;

import java.io.Serializable;

public class EnterRoomInfo implements Serializable {
    /**
     * Fixed so that compatible changes to this class keep earlier serialized instances readable;
     * changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 471176627477407517L;

    /**
     * Has the same four fields as User but is a separate type, so the two are not assignable to
     * each other; live_user holds this one.
     */
    public static class LiveUser implements Serializable {
        /**
         * Versioned apart from the outer class, since each Serializable class is checked against
         * its own UID.
         */
        private static final long serialVersionUID = 3937590908762153680L;
        private int uid;
        private String nickname;
        private String avatar_thumb;
        private int auth_type;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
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
    }

    /**
     * Holds the user field; its own serialVersionUID versions it separately from LiveUser and the
     * outer class.
     */
    public static class User implements Serializable {

        /**
         * A negative serialVersionUID is as valid as a positive one; only equality with the
         * reading class's value matters.
         */
        private static final long serialVersionUID = -471352398331777152L;
        private int uid;
        private String nickname;
        private String avatar_thumb;
        private int auth_type;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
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
    }

    /**
     * Default serialization records fields by name, so renaming any of these breaks reading
     * instances serialized before the rename.
     */
    private String stream;
    private String pull;
    private String hls_pull;
    /**
     * Serialized along with the outer object, since LiveUser is Serializable; null until set.
     */
    private LiveUser live_user;
    private User user;
    private int anyway;
    private int is_shop;
    private int is_share_screen;
    private int is_mic;
    private int is_admin;
    private int isattention;
    private int userlist_time;

    private String chatserver;
    private int is_statement;

    private int user_statement;
    private int online_num;
    private int link_mic_uid;
    /**
     * Serializing this object needs show_goods to be null or a Serializable instance; otherwise
     * writeObject throws NotSerializableException.
     */
    private Good show_goods;
    private int gift_lock;

    private String link_mic_avatar;
    private String link_mic_nickname;
    /**
     * Together with link_mic_uid and link_mic_pull, these make up the link_mic group of fields.
     */
    private int link_mic_exist;

    /**
     * Like every int getter here, returns 0 when the field was never set, so 0 and unset look the
     * same.
     */
    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    /**
     * Returns the held object itself, not a copy, so changes made to it show in this
     * EnterRoomInfo.
     */
    public LiveUser getLive_user() {
        return live_user;
    }

    public void setLive_user(LiveUser live_user) {
        this.live_user = live_user;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getStream() {
        return stream;
    }

    /**
     * Setters here assign the value as given with no checks, so null or empty strings are stored
     * unchanged.
     */
    public void setStream(String stream) {
        this.stream = stream;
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

    public int getIsattention() {
        return isattention;
    }

    public void setIsattention(int isattention) {
        this.isattention = isattention;
    }

    public int getUserlist_time() {
        return userlist_time;
    }

    public void setUserlist_time(int userlist_time) {
        this.userlist_time = userlist_time;
    }

    public String getChatserver() {
        return chatserver;
    }

    public void setChatserver(String chatserver) {
        this.chatserver = chatserver;
    }

    public int getLink_mic_uid() {
        return link_mic_uid;
    }

    public void setLink_mic_uid(int link_mic_uid) {
        this.link_mic_uid = link_mic_uid;
    }

    public String getLink_mic_pull() {
        return link_mic_pull;
    }

    public void setLink_mic_pull(String link_mic_pull) {
        this.link_mic_pull = link_mic_pull;
    }

    /**
     * Declared after its accessors; Java lets methods use a field declared anywhere in the class,
     * so this order has no effect.
     */
    private String link_mic_pull;
    private int connect_type;

    public int getConnect_type() {
        return connect_type;
    }

    public void setConnect_type(int connect_type) {
        this.connect_type = connect_type;
    }

    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public int getUser_statement() {
        return user_statement;
    }

    public void setUser_statement(int user_statement) {
        this.user_statement = user_statement;
    }

    public int getIs_statement() {
        return is_statement;
    }

    public void setIs_statement(int is_statement) {
        this.is_statement = is_statement;
    }


    public Good getShow_goods() {
        return show_goods;
    }

    public void setShow_goods(Good show_goods) {
        this.show_goods = show_goods;
    }

    public int getAnyway() {
        return anyway;
    }

    public void setAnyway(int anyway) {
        this.anyway = anyway;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_mic() {
        return is_mic;
    }

    public void setIs_mic(int is_mic) {
        this.is_mic = is_mic;
    }

    public int getIs_share_screen() {
        return is_share_screen;
    }

    public void setIs_share_screen(int is_share_screen) {
        this.is_share_screen = is_share_screen;
    }

    public int getGift_lock() {
        return gift_lock;
    }

    public void setGift_lock(int gift_lock) {
        this.gift_lock = gift_lock;
    }

    public String getLink_mic_avatar() {
        return link_mic_avatar;
    }

    public void setLink_mic_avatar(String link_mic_avatar) {
        this.link_mic_avatar = link_mic_avatar;
    }

    public String getLink_mic_nickname() {
        return link_mic_nickname;
    }

    public void setLink_mic_nickname(String link_mic_nickname) {
        this.link_mic_nickname = link_mic_nickname;
    }

    public int getLink_mic_exist() {
        return link_mic_exist;
    }

    public void setLink_mic_exist(int link_mic_exist) {
        this.link_mic_exist = link_mic_exist;
    }
}
