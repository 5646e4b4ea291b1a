package com.lanrelix.common.socket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message to "broadcast" in the room. param() collects the fields of one message object;
 * create() wraps it the way frames come back from the server (see SocketMessageResult):
 * {"retcode":"000000","msg":[{...}]}. The server relays it to the room with its own retcode.
 */
public class SocketMessage {

    private final JSONObject params = new JSONObject();

    public SocketMessage param(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject create() {
        JSONObject frame = new JSONObject();
        try {
            frame.put("retcode", "000000");
            frame.put("msg", new JSONArray().put(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return frame;
    }

    @Override
    public String toString() {
        return create().toString();
    }
}
