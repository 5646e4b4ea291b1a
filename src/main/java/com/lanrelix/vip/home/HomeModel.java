/*
 * Holds home-screen state for a view to observe. onRefresh asks ApiHelper's index call for data
 * and publishes the outcome through indexDTO, refreshStatus and toastMessage, so an observer
 * learns the result without calling back into the model.
 */
package com.lanrelix.vip.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.dto.IndexDTO;

public class HomeModel extends ViewModel {

    public MutableLiveData<IndexDTO> indexDTO = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshStatus = new MutableLiveData<>();
    public MutableLiveData<String> toastMessage = new MutableLiveData<>();

    public void onRefresh() {
        ApiHelper.getInstance().index(new OnResultCallback<IndexDTO>() {
            @Override
            public void onResult(String message, IndexDTO data) {
                indexDTO.setValue(data);
                refreshStatus.setValue(true);
            }

            @Override
            public void onError(int code, String message) {
                // On failure indexDTO is set to null, so observers must handle a null value
                // alongside a false refresh status and a toast message.
                indexDTO.setValue(null);
                refreshStatus.setValue(false);
                toastMessage.setValue(message);
                LogUtil.e(message);
            }
        });
    }
}
