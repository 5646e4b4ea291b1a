/*
 * Wraps two ID-card authentication requests. getIdCardAuthSign is typed Object because it receives
 * either the AuthSign on success or the error message String on failure, so observers must check
 * the type. getIdCardAuthResult receives the literal "ok" on success or the error message on
 * failure, so observers must compare against "ok".
 */
package com.lanrelix.vip.me.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.AuthSign;

public class UselessViewModel extends ViewModel {

    public MutableLiveData<Object> getIdCardAuthSign = new MutableLiveData<>();
    public MutableLiveData<String> getIdCardAuthResult = new MutableLiveData<>();

    public void getIdCardAuthSignApi() {
        ApiHelper.getInstance().getIdCardAuthSign(new OnResultCallback<AuthSign>() {
            @Override
            public void onResult(String msg, AuthSign data) {
                getIdCardAuthSign.setValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                getIdCardAuthSign.setValue(msg);
            }
        });
    }


    public void getIdCardAuthResultApi(String requestId) {
        ApiHelper.getInstance().getIdCardAuthResult(requestId, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object data) {
                getIdCardAuthResult.setValue("ok");
            }

            @Override
            public void onError(int code, String msg) {
                getIdCardAuthResult.setValue(msg);
            }
        });
    }
}
