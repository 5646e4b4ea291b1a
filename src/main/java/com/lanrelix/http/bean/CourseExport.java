package com.lanrelix.http.bean;

/**
 * Download address of an exported course video.
 */
public class CourseExport {
    private String url;

    public String getUrl() {
        return url;
    }
}
