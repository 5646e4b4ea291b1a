package com.lanrelix.http.bean;

/**
 * Result of getAuthStatus (1 = may go live), setGoods and setGoodsShow (1 = shown).
 */
public class StatusResponse {
    private int status;

    public int getStatus() {
        return status;
    }
}
