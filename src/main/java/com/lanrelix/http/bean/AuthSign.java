/*
 * Holds the signed start parameters as the server sent them: the class has no setters, so only
 * parsing an answer fills these fields, and any field the answer lacks stays null.
 */
package com.lanrelix.http.bean;

/**
 * Parameters the face-verification SDK is started with, signed by the server.
 */
public class AuthSign {
    private String appid;
    private String faceId;
    private String licence;
    private String nonce;
    private String orderNo;
    /**
     * The server signs the other values, so pass them on to the SDK unchanged.
     */
    private String sign;
    private String userid;
    private String version;

    public String getAppid() {
        return appid;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getLicence() {
        return licence;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSign() {
        return sign;
    }

    public String getUserid() {
        return userid;
    }

    public String getVersion() {
        return version;
    }
}
