package com.lanrelix.common.base;

/**
 * Login result: the session token and the way the user signed in.
 */
public class LoginBean {

    private String token;
    private String login_type;//登录方式

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }
}
