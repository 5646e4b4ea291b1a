/*
 * Carries the data of one index response: a user record, a recommended live list, a followed live
 * list and a course list, each list paired with a flag for whether more entries exist, plus a
 * count of followed streams now live. It has only plain getters and setters, with no checks or
 * defaults beyond Java's.
 */
package com.lanrelix.http.bean.dto;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.http.bean.Course;
import com.lanrelix.http.bean.LiveBean;

import java.util.List;

public class IndexDTO {
    /**
     * Reached through getBase and setBase, so under JavaBeans naming this property is called base,
     * not user.
     */
    private UserBean user;//用户信息

    private List<LiveBean> recommend;//推荐
    /**
     * Like the other flags, defaults to false when never set.
     */
    private boolean is_recommend_more;

    private List<LiveBean> follow;//关注
    /**
     * Kept apart from follow, so nothing here makes it equal the size of that list.
     */
    private int follow_live_num;//关注正在直播的直播数
    private boolean is_follow_more;//是否还有更多

    private List<Course> course;//课程推荐
    private boolean is_course_more;//是否还有更多

    public UserBean getBase() {
        return user;
    }

    public void setBase(UserBean user) {
        this.user = user;
    }

    public List<LiveBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<LiveBean> recommend) {
        this.recommend = recommend;
    }

    public boolean isIs_recommend_more() {
        return is_recommend_more;
    }

    public void setIs_recommend_more(boolean is_recommend_more) {
        this.is_recommend_more = is_recommend_more;
    }

    public List<LiveBean> getFollow() {
        return follow;
    }

    public void setFollow(List<LiveBean> follow) {
        this.follow = follow;
    }

    public int getFollow_live_num() {
        return follow_live_num;
    }

    public void setFollow_live_num(int follow_live_num) {
        this.follow_live_num = follow_live_num;
    }

    public boolean isIs_follow_more() {
        return is_follow_more;
    }

    public void setIs_follow_more(boolean is_follow_more) {
        this.is_follow_more = is_follow_more;
    }

    public List<Course> getCourse() {
        return course;
    }

    public void setCourse(List<Course> course) {
        this.course = course;
    }

    public boolean isIs_course_more() {
        return is_course_more;
    }

    public void setIs_course_more(boolean is_course_more) {
        this.is_course_more = is_course_more;
    }
}
