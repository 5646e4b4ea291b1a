/*
 * Holds the login screen's state as LiveData and runs three login paths: SMS code, account
 * password and WeChat authorization. Phone and password logins store the returned token in
 * Api.TOKEN and AppConfig, then set gotoMainActivity to true; failures reach the view through
 * toastMessage. The WeChat path is a chain of asynchronous OkHttp calls. getWxAccessToken, or
 * refreshToken with a stored refresh token, yields an access token and openid; getWxBaseInfo
 * fetches the nickname and avatar; loginWeichat sends these to the backend and hands the result to
 * the caller's callback. The lazily created client is shared by the three HTTP steps.
 */
package com.lanrelix.vip.user;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanrelix.common.base.LoginBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.util.FastClickUtil;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.Api;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.AgreementBean;
import com.lanrelix.http.bean.dto.WxLoginDTO;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel extends ViewModel {
  /**
   * Created by whichever of refreshToken, getWxAccessToken or getWxBaseInfo runs first, then
   * reused for later requests.
   */
  private OkHttpClient client;

  /**
   * True means SMS-code login and false means password login; the screen starts in code mode.
   */
  private final MutableLiveData<Boolean> loginCodeMode = new MutableLiveData<>(true);
  /**
   * Agreement checkbox state; starts unchecked and is flipped only by switchAgreementStatus.
   */
  private final MutableLiveData<Boolean> agreeMode = new MutableLiveData<>(false);
  public final MutableLiveData<Boolean> gotoMainActivity = new MutableLiveData<>(false);
  public final MutableLiveData<List<AgreementBean>> agreements = new MutableLiveData<>();
  /**
   * Seconds left on the verification-code countdown; 0 means no countdown is running.
   */
  public final MutableLiveData<Integer> countDownSecond = new MutableLiveData<>(0);
  /**
   * OkHttp callbacks run off the main thread, so those paths write this with postValue instead of
   * setValue.
   */
  public final MutableLiveData<String> toastMessage = new MutableLiveData<>();


  /**
   * Holds only the most recently started timer, which is the one cancelTimer stops.
   */
  private CountDownTimer downTimer;


  public MutableLiveData<Boolean> getLoginCodeMode() {
    return loginCodeMode;
  }

  public MutableLiveData<Boolean> getAgreeMode() {
    return agreeMode;
  }

  // 切换为短信验证码登录模式
  public void switchLoginCodeMode() {
    loginCodeMode.setValue(true);
  }

  // 切换为密码登录模式
  public void switchLoginPwdMode() {
    loginCodeMode.setValue(false);
  }

  // 切换用户协议勾选状态
  public void switchAgreementStatus() {
    Boolean checked = agreeMode.getValue();
    // A null value counts as unchecked, so the first toggle from null yields true.
    checked = !Boolean.TRUE.equals(checked);
    agreeMode.setValue(checked);
  }

  // 停止验证码倒计时
  public void cancelTimer() {
    // The count is reset here because a cancelled CountDownTimer does not call onFinish.
    countDownSecond.setValue(0);
    if (downTimer != null) {
      downTimer.cancel();
    }
  }

  // 开启验证码倒计时
  public void startTimer(int seconds) {
    // Ticks once a second, and integer division yields whole seconds left. For example, with 60
    // seconds a tick at 59,400 ms shows 59.
    downTimer = new CountDownTimer(seconds * 1000L, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        countDownSecond.setValue((int) (millisUntilFinished / 1000));
      }

      @Override
      public void onFinish() {
        countDownSecond.setValue(0);
      }
    };
    downTimer.start();
  }

  // 为手机号发送验证码
  public void sendCode(String phone) {
    // The countdown begins before the server has answered the send request.
    startTimer(60);
    ApiHelper.getInstance().loginSendCode(phone, 1, new OnResultCallback<Object>() {
      @Override
      public void onResult(String message, Object data) {
        toastMessage.setValue("发送验证码成功~");
      }

      @Override
      public void onError(int code, String msg) {
        LogUtil.e(msg);
        // Only an error code of Integer.MAX_VALUE stops the countdown; any other error leaves it
        // running while the message is shown.
        if (code == Integer.MAX_VALUE) {
          cancelTimer();
        }
        toastMessage.setValue(msg);
      }
    });
  }

  public void loginPhone(String phone, String code) {
    ApiHelper.getInstance().phoneLogin(phone, code, new OnResultCallback<LoginBean>() {
      @Override
      public void onResult(String msg, LoginBean loginBean) {
        // The token goes into the in-memory Api.TOKEN and, through saveUserData, into AppConfig
        // before navigation is signalled.
        Api.TOKEN = loginBean.getToken();
        saveUserData(loginBean);
        // 登录成功后进入首页
        gotoMainActivity.setValue(true);
      }

      @Override
      public void onError(int code, String err) {
        LogUtil.e(err);
        toastMessage.setValue(err);
      }
    });
  }

  /**
   * Only the token is persisted from the login result.
   */
  public void saveUserData(LoginBean userUser) {
    AppConfig.getInstance().saveToken(userUser.getToken());
  }

  // 密码登录
  public void loginPwd(String account, String pwd) {
    ApiHelper.getInstance().accountLogin(account, pwd, new OnResultCallback<LoginBean>() {
      @Override
      public void onResult(String msg, LoginBean loginBean) {
        Api.TOKEN = loginBean.getToken();
        saveUserData(loginBean);

        // 登录成功后进入首页
        gotoMainActivity.setValue(true);
      }

      @Override
      public void onError(int code, String err) {
        LogUtil.e(err);
        toastMessage.setValue(err);
      }
    });
  }

  // 微信登录
  public void loginWeichat(String openid, String name, String avatar,
                    String accessToken, OnResultCallback<WxLoginDTO> resultCallback) {
    // A call that FastClickUtil treats as too soon returns without a request, so resultCallback is
    // not invoked.
    if (FastClickUtil.isFastClick())
      return;

    ApiHelper.getInstance().wechatLogin(openid, name, avatar, accessToken, new OnResultCallback<WxLoginDTO>() {
      @Override
      public void onResult(String msg, WxLoginDTO wxLoginDTO) {
        // Attaches the WeChat identity values passed in to the backend result before handing it to
        // the caller.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", openid);
        map.put("nickname", name);
        map.put("avatar", avatar);
        map.put("access_token", accessToken);
        wxLoginDTO.setWeichatParams(map);
        resultCallback.onResult(msg, wxLoginDTO);
      }

      @Override
      public void onError(int code, String err) {
        LogUtil.e(err);
        toastMessage.postValue(err);
      }
    });
  }

  /**
   * 调起第三方登录(微信授权登录)
   */
  public void thirdLogin() {
    SendAuth.Req req = new SendAuth.Req();
    // This scope asks for access to the user's profile, which getWxBaseInfo later reads.
    req.scope = "snsapi_userinfo";
    req.state = "wechat_sdk_demo_test";
    IWXAPI wxapi = AppConfig.getInstance().getWxApi();
    // When WeChat is not installed, no request is sent and the user only sees a toast.
    if (wxapi.isWXAppInstalled()) {
      wxapi.sendReq(req);
    } else {
      toastMessage.postValue("请确保你的手机已经安装微信~");
    }
  }

  /**
   * 重新获取access_token
   *
   * @param code 保存refresh_token时使用的key
   */
  public void refreshToken(String code, String refresh_token, OnResultCallback<WxLoginDTO> resultCallback) {
    if (client == null) {
      client = new OkHttpClient();
    }
    // The template is filled with the app id first and the refresh token second.
    String refreshTokenUrl = String.format(AppConfig.WX_REFRESH_TOKEN, AppConfig.WX_APP_ID, refresh_token);
    Request request = new Request.Builder().url(refreshTokenUrl).build();
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        toastMessage.postValue(e.getMessage());
        e.printStackTrace();
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // A non-200 response is closed without any message to the user or call to resultCallback.
        if (response.code() == 200) {
          try {
            JSONObject obj = new JSONObject(Objects.requireNonNull(response.body()).string());
            if (obj.has("errcode")) {
              //如果有这个字段，说明已经过期了
              AppConfig.getInstance().saveRefreshToken(code, null);
              //重新发起微信授权
              thirdLogin();
            } else {
              // A successful refresh continues into getWxBaseInfo exactly as a first login does.
              String newAccessToken = (String) obj.get("access_token");
              String newRefreshToken = obj.getString("refresh_token");
              // An empty refresh token in the reply leaves the stored one unchanged.
              if (!TextUtils.isEmpty(newRefreshToken)) {
                AppConfig.getInstance().saveRefreshToken(code, newRefreshToken);
              }
              String openid = obj.getString("openid");
              getWxBaseInfo(newAccessToken, openid, resultCallback);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          response.close();
        }
      }
    });
  }

  /**
   * 微信登录,获取access_token
   *
   * @param code
   * @param resultCallback
   */
  public void getWxAccessToken(String code, OnResultCallback<WxLoginDTO> resultCallback) {
    if (client == null) {
      client = new OkHttpClient();
    }
    // Exchanges the authorization code for tokens; the template takes the app id, the app secret
    // and the code, in that order.
    String accessTokenUrl = String.format(AppConfig.WX_ACCESS_TOKEN, AppConfig.WX_APP_ID, AppConfig.WX_APP_SECRET, code);
    Request request = new Request.Builder().url(accessTokenUrl).build();
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        toastMessage.postValue(e.getMessage());
        e.printStackTrace();
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        if (response.code() == 200) {
          try {
            JSONObject obj = new JSONObject(Objects.requireNonNull(response.body()).string());
            // On an errcode reply the chain stops here with a toast, and resultCallback is never
            // invoked.
            if (obj.has("errcode")) {
              toastMessage.postValue("微信登录发生问题，请使用其它方式登录");
            } else {
              //获取json格式中，key为access_token的值
              String access_token = (String) obj.get("access_token");
              String refresh_token = obj.getString("refresh_token");
              if (!TextUtils.isEmpty(refresh_token)) {
                // The authorization code is the storage key for the refresh token, the same key
                // refreshToken later replaces or clears.
                AppConfig.getInstance().saveRefreshToken(code, refresh_token);
              }
              String openid = obj.getString("openid");
              getWxBaseInfo(access_token, openid, resultCallback);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          response.close();
        }
      }
    });
  }

  /**
   * 获取微信基本信息
   * https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID
   *
   * @param access_token
   * @param openid
   */
  private void getWxBaseInfo(String access_token, String openid, OnResultCallback<WxLoginDTO> resultCallback) {
    if (client == null) {
      client = new OkHttpClient();
    }
    // The template takes the access token first and the openid second.
    String accessTokenUrl = String.format(AppConfig.WX_GET_INFO, access_token, openid);
    Request request = new Request.Builder().url(accessTokenUrl).build();
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        toastMessage.postValue(e.getMessage());
        e.printStackTrace();
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        if (response.code() == 200) {
          try {
            JSONObject obj = new JSONObject(Objects.requireNonNull(response.body()).string());
            // optString returns an empty string for a missing field, so a profile without a
            // nickname or avatar still proceeds to loginWeichat.
            String nickname = obj.optString("nickname");
            String avatar = obj.optString("headimgurl");
            // This is the last step of the chain, and it carries the caller's resultCallback
            // through to the backend login.
            loginWeichat(openid, nickname, avatar, access_token, resultCallback);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          response.close();
        }
      }
    });
  }
}
