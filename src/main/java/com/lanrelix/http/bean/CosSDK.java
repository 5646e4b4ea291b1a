package com.lanrelix.http.bean;

/**
 * Server-signed upload slot on the object storage: where the video goes and its signature.
 */
public class CosSDK {
    private String region;
    private String bucket;
    private String objectKey;
    private String sign;

    public String getRegion() {
        return region;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getSign() {
        return sign;
    }
}
