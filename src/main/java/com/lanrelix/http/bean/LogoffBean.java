package com.lanrelix.http.bean;

/**
 * A reason offered for closing the account; reason_id 99 is "other", with text typed in.
 */
public class LogoffBean {
    private int reason_id;
    private String name;

    public int getReason_id() {
        return reason_id;
    }

    public String getName() {
        return name;
    }
}
