/*
 * Holds a login result: a next value, the logged-in user and a map of extra parameters, with plain
 * accessors only.
 */
package com.lanrelix.http.bean.dto;

import com.lanrelix.common.base.LoginBean;

import java.util.Map;

public class WxLoginDTO {
    private String next;

    private LoginBean user;//用户信息
    /**
     * Values are typed Object, so callers must cast each entry they read.
     */
    private Map<String, Object> weichatParams;

    public Map<String, Object> getWeichatParams() {
        return weichatParams;
    }

    public void setWeichatParams(Map<String, Object> weichatParams) {
        this.weichatParams = weichatParams;
    }

    public String getNext() {
        return next;
    }

    public LoginBean getUser() {
        return user;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setUser(LoginBean user) {
        this.user = user;
    }
}
