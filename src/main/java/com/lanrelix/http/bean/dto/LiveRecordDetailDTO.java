/*
 * Holds the detail of one live record: its user, a list of time sections, an is_mul value and a
 * video URL, with plain accessors only.
 */
package com.lanrelix.http.bean.dto;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.http.bean.TimeSectionBean;

import java.util.List;

public class LiveRecordDetailDTO {
    private UserBean user;
    private List<TimeSectionBean> list;
    /**
     * Stored as an int, not a boolean; no range is enforced here, and it reads 0 until set.
     */
    private int is_mul;
    private String video_url;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<TimeSectionBean> getList() {
        return list;
    }

    public void setList(List<TimeSectionBean> list) {
        this.list = list;
    }

    public int getIs_mul() {
        return is_mul;
    }

    public void setIs_mul(int is_mul) {
        this.is_mul = is_mul;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
