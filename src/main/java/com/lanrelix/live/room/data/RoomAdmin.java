package com.lanrelix.live.room.data;

/**
 * 管理员变更。status: 1 设为管理员，0 取消管理员
 */
public class RoomAdmin {

    private final int uid;
    private final int status;

    public RoomAdmin(int uid, int status) {
        this.uid = uid;
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public int getStatus() {
        return status;
    }
}
