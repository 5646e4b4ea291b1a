package com.lanrelix.live.room.data;

/**
 * 禁言变更。type: 0 永久禁言，1 禁言，2 全员禁言；status: 1 禁言，0 取消禁言
 */
public class Muzzle {

    private int uid;
    private final int type;
    private final int status;

    public Muzzle(int uid, int type, int status) {
        this.uid = uid;
        this.type = type;
        this.status = status;
    }

    /**
     * 全员禁言
     */
    public Muzzle(int status) {
        this.type = 2;
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
