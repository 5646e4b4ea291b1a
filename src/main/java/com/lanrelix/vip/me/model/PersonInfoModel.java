/*
 * Keeps a UserBean for a profile-editing screen in userBeanLiveData and routes every request's
 * error message to showToastData. baseInfo loads the bean. Each update method calls its ApiHelper
 * endpoint and, only on success, patches the matching field of the current bean in place and sets
 * it again so observers refresh. Gender, birthday and avatar changes are also posted on the
 * "userinfo" LiveDataBus channel. uploadImages chains into avatarUpdate with the first upload
 * result.
 */
package com.lanrelix.vip.me.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.AvatarBean;
import com.lanrelix.http.bean.ImageUploadResult;

import java.util.List;

public class PersonInfoModel extends ViewModel {

    /**
     * Stays null until baseInfo succeeds. Updates that finish before then skip the patch but still
     * set null.
     */
    public MutableLiveData<UserBean> userBeanLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showToastData = new MutableLiveData<>();

    public void signatureUpdate(String signature) {
        ApiHelper.getInstance().signatureUpdate(signature, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object data) {
                // The bean is changed in place and then set again. LiveData.setValue notifies
                // active observers even when given the same instance.
                UserBean value = userBeanLiveData.getValue();
                if (value != null)
                    value.setSignature(signature);
                userBeanLiveData.setValue(value);
            }

            @Override
            public void onError(int code, String msg) {
                showToastData.setValue(msg);
                LogUtil.e(msg);
            }
        });
    }

    public void nicknameUpdate(String nickname) {
        ApiHelper.getInstance().nicknameUpdate(nickname, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object data) {
                UserBean value = userBeanLiveData.getValue();
                if (value != null)
                    value.setNickname(nickname);
                userBeanLiveData.setValue(value);
            }

            @Override
            public void onError(int code, String msg) {
                showToastData.setValue(msg);
                LogUtil.e(msg);
            }
        });
    }

    public void genderUpdate(boolean isMan) {
        ApiHelper.getInstance().genderUpdate(isMan, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object data) {
                UserBean value = userBeanLiveData.getValue();
                // The gender is stored as one of two fixed literal strings chosen by isMan, not as
                // the boolean.
                if (value != null)
                    value.setGender(isMan ? "男" : "女");
                userBeanLiveData.setValue(value);
                // The bean is published on the "userinfo" channel so listeners elsewhere receive
                // it. If no bean was loaded, null is published.
                LiveDataBus.getInstance().with("userinfo", UserBean.class).postValue(value);
            }

            @Override
            public void onError(int code, String msg) {
                showToastData.setValue(msg);
                LogUtil.e(msg);
            }
        });
    }

    public void birthdayUpdate(String birthday) {
        ApiHelper.getInstance().birthdayUpdate(birthday, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object data) {
                UserBean value = userBeanLiveData.getValue();
                if (value != null)
                    value.setBirthday(birthday);
                userBeanLiveData.setValue(value);
                LiveDataBus.getInstance().with("userinfo", UserBean.class).postValue(value);
            }

            @Override
            public void onError(int code, String msg) {
                showToastData.setValue(msg);
                LogUtil.e(msg);
            }
        });
    }

    /**
     * filePath is what the server receives, while url is what is stored on the bean. uploadImages
     * passes the upload's path and url here in that order.
     */
    public void avatarUpdate(String filePath, String url) {
        ApiHelper.getInstance().avatarUpdate(filePath, new OnResultCallback<AvatarBean>() {
            @Override
            public void onResult(String msg, AvatarBean data) {
                UserBean value = userBeanLiveData.getValue();
                if (value != null)
                    value.setAvatar(url);
                userBeanLiveData.setValue(value);
                LiveDataBus.getInstance().with("userinfo", UserBean.class).postValue(value);
            }

            @Override
            public void onError(int code, String msg) {
                showToastData.setValue(msg);
                LogUtil.e(msg);
            }
        });
    }


    public void locationUpdate(String province, String city, String area) {
        ApiHelper.getInstance().locationUpdate(province, city, area, new OnResultCallback<Object>() {
            @Override
            public void onResult(String msg, Object data) {
                UserBean value = userBeanLiveData.getValue();
                if (value != null) {
                    // String.valueOf on a String argument picks the Object overload, so a null
                    // province is stored as the text "null" rather than as null. The same applies
                    // to city and area.
                    value.setProvince_id(String.valueOf(province));
                    value.setCity_id(String.valueOf(city));
                    value.setDistrict_id(String.valueOf(area));
                }
                // Unlike the gender, birthday and avatar updates, location changes are not posted
                // on the "userinfo" channel.
                userBeanLiveData.setValue(value);
            }

            @Override
            public void onError(int code, String msg) {
                showToastData.setValue(msg);
                LogUtil.e(msg);
            }
        });
    }


    public void uploadImages(String filePath) {
        ApiHelper.getInstance().uploadImages(filePath, new OnResultCallback<List<ImageUploadResult>>() {
            @Override
            public void onResult(String msg, List<ImageUploadResult> data) {
                // A null or empty upload list ends silently, with no avatar update and no toast.
                if (data != null && data.size() > 0) {
                    // Only the first upload result is used; any others are ignored.
                    ImageUploadResult imageUploadResult = data.get(0);
                    String url = imageUploadResult.getUrl();
                    String path = imageUploadResult.getPath();

                    avatarUpdate(path, url);
                }

            }

            @Override
            public void onError(int code, String msg) {
                showToastData.setValue(msg);
                LogUtil.e(msg);

            }
        });
    }

    public void baseInfo() {
        ApiHelper.getInstance().baseInfo(new OnResultCallback<UserBean>() {
            @Override
            public void onResult(String msg, UserBean data) {
                // The whole bean is replaced, which drops any fields patched locally since the
                // last load.
                userBeanLiveData.setValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.e(msg);
                showToastData.setValue(msg);
            }
        });
    }

}
