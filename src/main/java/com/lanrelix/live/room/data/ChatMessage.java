package com.lanrelix.live.room.data;

/**
 * 聊天室的一条消息。type: -1 系统消息，0 评论，1 进入会议室，2 离开会议室（RoomChatView 按 type 选行布局）
 */
public class ChatMessage {

    private int type;
    private int uid;
    private String nickName;
    private int user_type;
    private int auth_type;
    private String avatar;
    private String message;
    private boolean isManager;

    public ChatMessage() {
    }

    public ChatMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }
}
