package com.lanrelix.http.bean;

/**
 * Whether the account may be closed (can_cancel 1) and, if not, why.
 */
public class CheckLogoffBean {
    private int can_cancel;
    private String reason;

    public int getCan_cancel() {
        return can_cancel;
    }

    public String getReason() {
        return reason;
    }
}
