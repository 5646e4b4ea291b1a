package com.lanrelix.http.bean;

/**
 * One recorded section of a live meeting.
 */
public class TimeSectionBean {
    private String time_lot;
    private String video_url;

    public String getTime_lot() {
        return time_lot;
    }

    public String getVideo_url() {
        return video_url;
    }
}
