/*
 * Holds state for the forgot-password screen: a countdown in seconds and a toast message, both
 * exposed as LiveData that the activity observes. sendCode starts a 60-second countdown and
 * requests a code, and forgetPassword submits the reset. On success it closes all activities, logs
 * out and opens the login screen. The timer is cancelled when the ViewModel is cleared, so it
 * stops updating once the screen is gone for good.
 */
package com.lanrelix.vip.user;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanrelix.common.base.BaseApplication;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.util.ActivityHistoryManager;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;

public class ForgetPwdModel extends ViewModel {

    /**
     * Starts at 0 so the code button begins enabled.
     */
    public final MutableLiveData<Integer> countDownSecond = new MutableLiveData<>(0);
    public final MutableLiveData<String> toastMessage = new MutableLiveData<>();

    private CountDownTimer downTimer;

    @Override
    protected void onCleared() {
        super.onCleared();
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    /**
     * The value is set to 0 directly because CountDownTimer.cancel does not call onFinish.
     */
    public void cancelTimer() {
        countDownSecond.setValue(0);
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    public void startTimer(int second) {
        // 60 seconds gives 60000 ms with one-second ticks; integer division truncates, so 59400 ms
        // remaining shows as 59.
        downTimer = new CountDownTimer(second * 1000L, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                countDownSecond.setValue((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                countDownSecond.setValue(0);
            }
        }.start();
    }

    public void sendCode(String phone) {
        // The countdown starts before the request, so the button stays disabled even if sending
        // fails; the error is only shown as a toast.
        startTimer(60);
        ApiHelper.getInstance().loginSendCode(phone, 2, new OnResultCallback<Object>() {
            @Override
            public void onResult(String message, Object data) {
                toastMessage.setValue("发送验证码成功~");
            }

            @Override
            public void onError(int status, String message) {
                LogUtil.e(message);
                toastMessage.setValue(message);
            }
        });
    }

    public void forgetPassword(String mobile, String code, String password) {
        ApiHelper.getInstance().forgetPassword(mobile, code, password, new OnResultCallback<Object>() {
            @Override
            public void onResult(String message, Object data) {
                toastMessage.setValue(message);
                // Closes all screens and clears the login state before opening login; NEW_TASK is
                // needed because the start uses the application context, not an activity.
                ActivityHistoryManager.getInstance().closeAll();
                AppConfig.getInstance().logout();
                Intent intent = new Intent();
                // Named by string, so renaming or moving the login class breaks this only at
                // runtime.
                intent.setClassName(BaseApplication.getAppContext().getPackageName(), "com.lanrelix.vip.user.LoginActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                BaseApplication.getAppContext().startActivity(intent);
            }

            @Override
            public void onError(int status, String message) {
                LogUtil.e(message);
                toastMessage.setValue(message);
            }
        });
    }
}
