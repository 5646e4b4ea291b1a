/*
 * Mutable holder pairing a UserBean with an int link-mic type; the constructor sets both, and
 * plain getters and setters read or replace them without validation or null checks.
 */
package com.lanrelix.live.room.data;

import com.lanrelix.common.base.UserBean;

public class LinkMicRequest {

    private UserBean userBean;
    private int linkMicType;

    public LinkMicRequest(UserBean userBean, int linkMicType) {
        this.userBean = userBean;
        this.linkMicType = linkMicType;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public int getLinkMicType() {
        return linkMicType;
    }

    public void setLinkMicType(int linkMicType) {
        this.linkMicType = linkMicType;
    }
}
