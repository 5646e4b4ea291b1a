/*
 * Holds paired apk and ipa strings for version, url (named apk_url and ipk_url) and desc, plus an
 * is_up int, each with a setter and getter.
 */
package com.lanrelix.http.bean;

public class SystemConfigBean {

    /**
     * Versions are kept as Strings; this class does no parsing or comparison of them.
     */
    private String apk_version;
    private String ipa_version;
    private String apk_url;
    private String ipk_url;
    private String apk_desc;
    private String ipa_desc;
    /**
     * is_up is the only int and reads 0 until set, while the String fields read null.
     */
    private int is_up;

    public void setApk_version(String apk_version) {
        this.apk_version = apk_version;
    }

    public String getApk_version() {
        return apk_version;
    }

    public void setIpa_version(String ipa_version) {
        this.ipa_version = ipa_version;
    }

    public String getIpa_version() {
        return ipa_version;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setIpk_url(String ipk_url) {
        this.ipk_url = ipk_url;
    }

    public String getIpk_url() {
        return ipk_url;
    }

    public void setApk_desc(String apk_desc) {
        this.apk_desc = apk_desc;
    }

    public String getApk_desc() {
        return apk_desc;
    }

    public void setIpa_desc(String ipa_desc) {
        this.ipa_desc = ipa_desc;
    }

    public String getIpa_desc() {
        return ipa_desc;
    }

    public int getIs_up() {
        return is_up;
    }

    public void setIs_up(int is_up) {
        this.is_up = is_up;
    }
}
