/*
 * Loads the user's base info, saves it through AppConfig.saveUser, and then publishes it on
 * baseInfo. Error messages go to toastMessage. The field baseInfo and the method baseInfo share a
 * name.
 */
package com.lanrelix.vip.me.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;

public class ProfileModel extends ViewModel {

    public MutableLiveData<UserBean> baseInfo = new MutableLiveData<>();
    public MutableLiveData<String> toastMessage = new MutableLiveData<>();

    public void baseInfo() {
        ApiHelper.getInstance().baseInfo(new OnResultCallback<UserBean>() {
            @Override
            public void onResult(String msg, UserBean data) {
                // Saving before setValue means observers notified by setValue can already read the
                // new user from AppConfig.
                AppConfig.getInstance().saveUser(data);
                baseInfo.setValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                toastMessage.setValue(msg);
                LogUtil.e(msg);
            }
        });
    }
}
