/*
 * Runs the course screens' network requests and hands each result back through a pair of
 * LiveCallbackManager fields, one for success and one for the error message. Each method calls the
 * matching ApiHelper request and, in its OnResultCallback, sets the success field with the
 * returned data or the error field with msg; the error code is discarded. Calls whose response
 * body is unused set null as a plain completion signal, and viewCourse and finishCourse report
 * nothing at all. follow also posts to the "userinfo" and "user_follow" keys of LiveDataBus.
 */
package com.lanrelix.vip.course.model;

import androidx.lifecycle.ViewModel;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.livedata.LiveCallbackManager;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.CommonPage;
import com.lanrelix.http.bean.CosSDK;
import com.lanrelix.http.bean.Course;
import com.lanrelix.http.bean.CourseClass;
import com.lanrelix.http.bean.CourseExport;
import com.lanrelix.http.bean.CourseInfo;
import com.lanrelix.http.bean.FollowResult;
import com.lanrelix.http.bean.ImageUploadResult;

import java.util.List;

public class CourseModel extends ViewModel {
    /**
     * Each success field is followed by its String error field; observers need both to learn how a
     * request ended.
     */
    public LiveCallbackManager<CosSDK> cosSdk = new LiveCallbackManager<>();
    public LiveCallbackManager<String> cosSdkError = new LiveCallbackManager<>();
    public LiveCallbackManager<ImageUploadResult> imageUpload = new LiveCallbackManager<>();
    public LiveCallbackManager<String> imageUploadError = new LiveCallbackManager<>();
    public LiveCallbackManager<List<CourseClass>> courseClass = new LiveCallbackManager<>();
    public LiveCallbackManager<String> courseClassError = new LiveCallbackManager<>();
    public LiveCallbackManager<String> submitCourse = new LiveCallbackManager<>();
    public LiveCallbackManager<String> submitCourseError = new LiveCallbackManager<>();
    /**
     * Shared by getCourseList and getMyCourseList, so an observer cannot tell from the value which
     * of the two requests produced a page.
     */
    public LiveCallbackManager<CommonPage<Course>> courseList = new LiveCallbackManager<>();
    public LiveCallbackManager<String> courseListError = new LiveCallbackManager<>();
    public LiveCallbackManager<Course> myCourseInfo = new LiveCallbackManager<>();
    public LiveCallbackManager<String> myCourseInfoError = new LiveCallbackManager<>();
    public LiveCallbackManager<String> updateCourse = new LiveCallbackManager<>();
    public LiveCallbackManager<String> updateCourseError = new LiveCallbackManager<>();

    public LiveCallbackManager<String> deleteCourse = new LiveCallbackManager<>();
    public LiveCallbackManager<String> deleteCourseError = new LiveCallbackManager<>();
    /**
     * Holds the Course the server returns after changeCourseEnable, not a copy built here.
     */
    public LiveCallbackManager<Course> enableCourse = new LiveCallbackManager<>();
    public LiveCallbackManager<String> enableCourseError = new LiveCallbackManager<>();
    /**
     * Holds only the URL taken from the CourseExport response, not the whole object.
     */
    public LiveCallbackManager<String> courseExport = new LiveCallbackManager<>();
    public LiveCallbackManager<String> courseExportError = new LiveCallbackManager<>();
    public LiveCallbackManager<CourseInfo> courseInfo = new LiveCallbackManager<>();
    public LiveCallbackManager<String> courseInfoError = new LiveCallbackManager<>();

    public LiveCallbackManager<FollowResult> follow = new LiveCallbackManager<>();
    public LiveCallbackManager<String> followError = new LiveCallbackManager<>();

    /**
     * category and page go to ApiHelper unchanged.
     */
    public void getCourseList(String category, int page) {
        ApiHelper.getInstance().getCourseList(category, page, new OnResultCallback<CommonPage<Course>>() {
            @Override
            public void onResult(String message, CommonPage<Course> data) {
                courseList.setValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                courseListError.setValue(msg);
            }
        });
    }

    /**
     * Uses the same two fields as getCourseList; status is passed through unchanged.
     */
    public void getMyCourseList(String status, int page) {
        ApiHelper.getInstance().getMyCourseList(status, page, new OnResultCallback<CommonPage<Course>>() {
            @Override
            public void onResult(String message, CommonPage<Course> data) {
                courseList.setValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                courseListError.setValue(msg);
            }
        });
    }

    /**
     * Nothing here caches the CosSDK result, so each call makes a new request.
     */
    public void getCosSdk() {
        ApiHelper.getInstance().getCosSdk(new OnResultCallback<CosSDK>() {
            @Override
            public void onResult(String message, CosSDK data) {
                cosSdk.setValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                cosSdkError.setValue(msg);
            }
        });
    }

    public void uploadImages(String path) {
        ApiHelper.getInstance().uploadImages(path, new OnResultCallback<List<ImageUploadResult>>() {
            @Override
            public void onResult(String message, List<ImageUploadResult> data) {
                // Only the first entry of the list is published. A null or empty list sets neither
                // imageUpload nor imageUploadError, so observers get no signal in that case.
                if (data != null && !data.isEmpty()) {
                    ImageUploadResult uploadResult = data.get(0);
                    imageUpload.setValue(uploadResult);
                }
            }

            @Override
            public void onError(int code, String msg) {
                imageUploadError.setValue(msg);
            }
        });
    }

    /**
     * The list is published as returned, including null or empty.
     */
    public void getCourseClass() {
        ApiHelper.getInstance().getCourseClass(new OnResultCallback<List<CourseClass>>() {
            @Override
            public void onResult(String message, List<CourseClass> data) {
                courseClass.setValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                courseClassError.setValue(msg);
            }
        });
    }

    public void submitCourse(int cid, String title, String thumb, String videoId, String duration, boolean addLink) {
        ApiHelper.getInstance().submitCourse(cid, title, thumb, videoId, duration, addLink, new OnResultCallback<Object>() {
            @Override
            public void onResult(String message, Object data) {
                // The response object is ignored; the null value only marks success and carries no
                // data.
                submitCourse.setValue(null);
            }

            @Override
            public void onError(int code, String msg) {
                submitCourseError.setValue(msg);
            }
        });
    }

    /**
     * myCourseInfo carries a single Course for the id, separate from courseInfo, which carries a
     * CourseInfo fetched with a style.
     */
    public void getMyCourseInfo(int id) {
        ApiHelper.getInstance().getMyCourseInfo(id, new OnResultCallback<Course>() {
            @Override
            public void onResult(String message, Course data) {
                myCourseInfo.setValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                myCourseInfoError.setValue(msg);
            }
        });
    }

    /**
     * Unlike submitCourse, no duration or addLink is sent, so those cannot be changed through an
     * update.
     */
    public void updateCourse(int id, int cid, String title, String thumb, String videoId) {
        ApiHelper.getInstance().updateCourse(id, cid, title, thumb, videoId, new OnResultCallback<Object>() {
            @Override
            public void onResult(String message, Object data) {
                updateCourse.setValue(null);
            }

            @Override
            public void onError(int code, String msg) {
                updateCourseError.setValue(msg);
            }
        });
    }

    /**
     * Only the id is sent; no target state is passed, and the outcome comes back as the Course set
     * on enableCourse.
     */
    public void changeCourseEnable(int id) {
        ApiHelper.getInstance().changeCourseEnable(id, new OnResultCallback<Course>() {
            @Override
            public void onResult(String message, Course data) {
                enableCourse.setValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                enableCourseError.setValue(msg);
            }
        });
    }

    public void deleteCourse(int id) {
        ApiHelper.getInstance().deleteCourse(id, new OnResultCallback<Object>() {
            @Override
            public void onResult(String message, Object data) {
                deleteCourse.setValue(null);
            }

            @Override
            public void onError(int code, String msg) {
                deleteCourseError.setValue(msg);
            }
        });
    }

    public void getCourseExport(int id) {
        ApiHelper.getInstance().getCourseExport(id, new OnResultCallback<CourseExport>() {
            @Override
            public void onResult(String message, CourseExport data) {
                courseExport.setValue(data.getUrl());
            }

            @Override
            public void onError(int code, String msg) {
                courseExportError.setValue(msg);
            }
        });
    }

    /**
     * style is passed through unchanged alongside id.
     */
    public void getCourseInfo(int id, String style) {
        ApiHelper.getInstance().getCourseInfo(id, style, new OnResultCallback<CourseInfo>() {
            @Override
            public void onResult(String message, CourseInfo data) {
                courseInfo.setValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                courseInfoError.setValue(msg);
            }
        });
    }

    /**
     * Both outcomes are ignored, so callers get no confirmation and errors pass silently.
     */
    public void viewCourse(int id) {
        ApiHelper.getInstance().viewCourse(id, new OnResultCallback<Object>() {
            @Override
            public void onResult(String message, Object data) {
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Same as viewCourse: neither outcome is reported.
     */
    public void finishCourse(int id) {
        ApiHelper.getInstance().finishCourse(id, new OnResultCallback<Object>() {
            @Override
            public void onResult(String message, Object data) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });

    }

    public void follow(int uid) {
        ApiHelper.getInstance().followAdd(uid, new OnResultCallback<FollowResult>() {
            @Override
            public void onResult(String message, FollowResult data) {
                // follow is set even when data is null, while the "user_follow" post below happens
                // only for a non-null result.
                follow.setValue(data);
                // Posts the user that AppConfig currently holds, unmodified, to the "userinfo"
                // key.
                LiveDataBus.getInstance().with("userinfo", UserBean.class).postValue(AppConfig.getInstance().getUser());
                if (data != null) {
                    // The requested uid is written into the result before the post, so
                    // "user_follow" listeners know which user it applies to.
                    data.setUid(uid);
                    LiveDataBus.getInstance().with("user_follow", FollowResult.class).postValue(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                followError.setValue(msg);
            }
        });
    }
}
