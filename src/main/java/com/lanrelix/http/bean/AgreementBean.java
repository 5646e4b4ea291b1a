package com.lanrelix.http.bean;

/**
 * An agreement page: its title and the address it is shown from.
 */
public class AgreementBean {
    private String title;
    private String url;

    public AgreementBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
