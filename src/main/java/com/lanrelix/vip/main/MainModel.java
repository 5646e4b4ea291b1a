/*
 * Holds the main screen's state and server calls. clickEvent signals a go-live request, and
 * clickIndex holds the selected tab, starting on home. sysConfig receives the system config reply
 * for the activity to observe. requestBaseInfo refreshes the cached user and login type in
 * AppConfig, and getAuthStatus hands its callback straight to ApiHelper.
 */
package com.lanrelix.vip.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.StatusResponse;
import com.lanrelix.http.bean.SystemConfigBean;

public class MainModel extends ViewModel {
    /**
     * A Void stream, where only the notification matters. setValue(null) still reaches observers,
     * so each call triggers one auth check.
     */
    private MutableLiveData<Void> clickEvent = new MutableLiveData<>();

    /**
     * Starts at 0, so the home tab is chosen as soon as it is first observed.
     */
    private MutableLiveData<Integer> clickIndex = new MutableLiveData<>(0);

    /**
     * Public and mutable so the activity can observe it directly. On a failed request it stays
     * empty, and no update or changelog dialog appears.
     */
    public MutableLiveData<SystemConfigBean> sysConfig = new MutableLiveData<>();

    public MainModel() {

    }

    public LiveData<Void> getClickEvent() {
        return clickEvent;
    }

    public MutableLiveData<Integer> getClickIndex() {
        return clickIndex;
    }

    public void onButtonClick() {
        clickEvent.setValue(null);
    }

    public void onHomeClick() {
        clickIndex.setValue(0);
    }

    public void onProfileClick() {
        clickIndex.setValue(1);
    }

    /**
     * Sends the same event as onButtonClick, so both entry points lead to the same auth check.
     */
    public void startLive() {
        clickEvent.setValue(null);
    }

    public void getSystemConfig() {
        ApiHelper.getInstance().systemConfig(new OnResultCallback<SystemConfigBean>() {
            @Override
            public void onResult(String msg, SystemConfigBean result) {
                sysConfig.setValue(result);
            }

            @Override
            public void onError(int code, String msg) {
                // Failures are only logged, and sysConfig keeps its previous value.
                LogUtil.e(msg);
            }
        });
    }

    public void requestBaseInfo() {
        ApiHelper.getInstance().baseInfo(new OnResultCallback<UserBean>() {
            @Override
            public void onResult(String msg, UserBean result) {
                // Saves the whole user and its login type. An error leaves the cached user as it
                // was, without any message.
                AppConfig.getInstance().saveUser(result);
                AppConfig.getInstance().saveLoginType(result.getLogin_type());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Nothing is stored in the model here, so the caller's callback alone decides what happens
     * with the status.
     */
    public void getAuthStatus(OnResultCallback<StatusResponse> callback) {
        ApiHelper.getInstance().getAuthStatus(callback);
    }

    @Override
    protected void onCleared() {
        LogUtil.e("### MainModel onCleared ###");
        super.onCleared();
    }

}
