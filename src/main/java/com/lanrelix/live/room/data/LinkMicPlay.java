package com.lanrelix.live.room.data;

/**
 * 连麦观众的推流已发布：播放地址 url 和流名 stream
 */
public class LinkMicPlay {

    private final int uid;
    private final String name;
    private final String url;
    private final String stream;
    private final int linkMicType;

    public LinkMicPlay(int uid, String name, String url, String stream, int linkMicType) {
        this.uid = uid;
        this.name = name;
        this.url = url;
        this.stream = stream;
        this.linkMicType = linkMicType;
    }

    public int getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getStream() {
        return stream;
    }

    public int getLinkMicType() {
        return linkMicType;
    }
}
