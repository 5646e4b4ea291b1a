/*
 * Plain holder of where and as whom a client connects: a server uri plus two nested beans, From
 * for the sending user and To for the room. Each bean has a getter and a setter per field and a
 * toString that prints every field, and nothing is checked or defaulted beyond Java's own zero and
 * null.
 */
package com.lanrelix.common.socket;

/**
 * Where and as whom SocketClient connects: the chat server uri, the sender (From) and the room
 * (To). SocketClient sends From and To in its "conn" handshake.
 */
public class SocketParams {

    private String uri;
    private From from;
    private To to;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public From getFrom() {
        return from;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public To getTo() {
        return to;
    }

    public void setTo(To to) {
        this.to = to;
    }

    @Override
    public String toString() {
        // The nested beans print through their own toString, and string concatenation turns a null
        // From or To into the text "null", so this never throws on an unfilled instance.
        return "SocketParams{uri='" + uri + "', from=" + from + ", to=" + to + '}';
    }

    /**
     * 发送者：用户 id、登录 token、设备 id
     */
    public static class From {
        /**
         * An int, so a sender whose uid was never set reads as 0 rather than null; token and
         * mobileid stay null until set.
         */
        private int uid;
        private String token;
        private String mobileid;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getMobileid() {
            return mobileid;
        }

        public void setMobileid(String mobileid) {
            this.mobileid = mobileid;
        }

        @Override
        public String toString() {
            return "From{uid=" + uid + ", token='" + token + "', mobileid='" + mobileid + "'}";
        }
    }

    /**
     * 房间：主播 id 与直播流名
     */
    public static class To {
        /**
         * Like uid, this is an int that reads 0 when never set, while stream stays null until set.
         */
        private int live_uid;
        private String stream;

        public int getLive_uid() {
            return live_uid;
        }

        public void setLive_uid(int live_uid) {
            this.live_uid = live_uid;
        }

        public String getStream() {
            return stream;
        }

        public void setStream(String stream) {
            this.stream = stream;
        }

        @Override
        public String toString() {
            return "To{live_uid=" + live_uid + ", stream='" + stream + "'}";
        }
    }
}
