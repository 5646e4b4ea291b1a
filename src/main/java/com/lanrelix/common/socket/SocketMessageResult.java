package com.lanrelix.common.socket;

import com.alibaba.fastjson.JSONArray;

/**
 * A frame from the chat server, read with fastjson: retcode ("000000" = OK) and msg, the array of
 * message objects each carrying its "_method_".
 */
public class SocketMessageResult {

    private String retcode;
    private JSONArray msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public JSONArray getMsg() {
        return msg;
    }

    public void setMsg(JSONArray msg) {
        this.msg = msg;
    }
}
