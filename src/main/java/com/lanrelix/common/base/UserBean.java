/*
 * Mutable holder for one user's profile, filled through its setters with no checks. fastjson
 * derives keys from getter names, so getProvince_id maps to the key province_id; renaming a getter
 * changes the key. Numbers start at 0 and strings, objects and lists at null until set. getMenu
 * returns the same list that was passed in, so changes to it are seen by every holder of this
 * bean.
 */
package com.lanrelix.common.base;

import java.util.List;

/**
 * User profile as the server sends it (base info, fans/follow lists, room users). Also cached by
 * AppConfig through fastjson, so it keeps a no-arg constructor and getter/setter pairs.
 */
public class UserBean {

    /**
     * The user id is an int, while the province, city and district ids below are strings.
     */
    private int uid;
    private String nickname;
    private String avatar;
    private String gender;
    private String birthday;
    private String signature;
    private String location;
    /**
     * Kept as text, so compare these ids as strings, not numbers.
     */
    private String province_id;
    private String city_id;
    private String district_id;
    private String phone;
    /**
     * level is a string, not a number, unlike the counts below.
     */
    private String level;
    /**
     * When the key is missing, the field stays at the default 0, which reads as 审核中 under the
     * codes listed.
     */
    private int user_auth;//实名认证: -1 未认证, 0 审核中, 1/3 已认证, 2 认证失败
    private int auth_type;
    private String company_name;
    /**
     * Plain int counters that stay 0 when the server omits them.
     */
    private int fans_count;
    private int follow_count;
    /**
     * A missing value leaves 0, which reads as not followed.
     */
    private int follow_type;//0 未关注, 1/2 已关注
    private int live_count;
    private String login_type;//登录方式
    /**
     * Any value other than 1, including the default 0, means not bound.
     */
    private int wx_bind;//1 = 微信已绑定
    private String wx_nickname;
    private String share_url;
    /**
     * Nested share card; null when the profile carries none.
     */
    private WxShareBean wx_share;
    /**
     * Null rather than empty when absent, so callers must check it before iterating.
     */
    private List<Menu> menu;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getUser_auth() {
        return user_auth;
    }

    public void setUser_auth(int user_auth) {
        this.user_auth = user_auth;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public int getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(int follow_type) {
        this.follow_type = follow_type;
    }

    public int getLive_count() {
        return live_count;
    }

    public void setLive_count(int live_count) {
        this.live_count = live_count;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public int getWx_bind() {
        return wx_bind;
    }

    public void setWx_bind(int wx_bind) {
        this.wx_bind = wx_bind;
    }

    public String getWx_nickname() {
        return wx_nickname;
    }

    public void setWx_nickname(String wx_nickname) {
        this.wx_nickname = wx_nickname;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public WxShareBean getWx_share() {
        return wx_share;
    }

    public void setWx_share(WxShareBean wx_share) {
        this.wx_share = wx_share;
    }

    public List<Menu> getMenu() {
        return menu;
    }

    /**
     * Stores the given list itself; later changes to that list show through getMenu.
     */
    public void setMenu(List<Menu> menu) {
        this.menu = menu;
    }

    /**
     * A server-driven entry of the profile menu: a name and icon that open url in a web page.
     */
    public static class Menu {
        /**
         * All three fields stay null until set. Menu has only the default no-arg constructor, and
         * its values come through the setters.
         */
        private String name;
        private String icon;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
