package com.lanrelix.live.room.data;

/**
 * 主播对观众连麦申请的答复。status: 0 同意，1 拒绝，2 主播正忙，-1 无响应
 */
public class LinkMicResponse {

    private final int uid;
    private final int status;
    private final int linkMicType;

    public LinkMicResponse(int uid, int status, int linkMicType) {
        this.uid = uid;
        this.status = status;
        this.linkMicType = linkMicType;
    }

    public int getUid() {
        return uid;
    }

    public int getStatus() {
        return status;
    }

    public int getLinkMicType() {
        return linkMicType;
    }
}
