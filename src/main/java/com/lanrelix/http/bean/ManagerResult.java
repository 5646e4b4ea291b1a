/*
 * Holds one int, isadmin, reading 0 until setIsadmin is called.
 */
package com.lanrelix.http.bean;

/**
 * 房管管理员
 */
public class ManagerResult {

    private int isadmin;

    public int getIsadmin() {
        return isadmin;
    }

    public void setIsadmin(int isadmin) {
        this.isadmin = isadmin;
    }
}
