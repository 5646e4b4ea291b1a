package com.lanrelix.common.base;

/**
 * WeChat share card of a user profile (UserBean.wx_share): link, title, description and the
 * avatar used as the card thumbnail.
 */
public class WxShareBean {

    private String url;
    private String title;
    private String desc;
    private String avatar;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
