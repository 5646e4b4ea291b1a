/*
 * Holds one int, is_share_screen, which reads 0 until setIs_share_screen is called.
 */
package com.lanrelix.http.bean;

public class ScreenShare {

    private int is_share_screen;

    public int getIs_share_screen() {
        return is_share_screen;
    }

    public void setIs_share_screen(int is_share_screen) {
        this.is_share_screen = is_share_screen;
    }
}
