/*
 * Runs one-tap login with the device's own number through the RichAuth SDK and falls back to
 * LoginActivity whenever that path is unavailable. onResume checks the network, then pre-logs in;
 * on success, getToken opens the SDK's authorization page styled by generateUI. A granted token
 * pair is exchanged with the server by loginAccount, which stores the session token and moves to
 * MainActivity. No network, a pre-login failure or a tap on the other-way link switches to
 * LoginActivity and finishes this screen, and onDestroy closes the SDK page.
 */
package com.lanrelix.vip.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.LoginBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.util.NetworkUtils;
import com.lanrelix.http.Api;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityEntryBinding;
import com.lanrelix.vip.main.MainActivity;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.utils.ScreenUtil;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.AuthConstants;
import com.rich.oauth.util.RichLogUtil;

import java.text.MessageFormat;

import org.json.JSONObject;

public class LoginAuthActivity extends BaseActivity<ActivityEntryBinding, UselessViewModel> {

    public static void forward(Context context) {
        context.startActivity(new Intent(context, LoginAuthActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_entry;
    }

    @Override
    public void initView() {
        // The SDK reports the operator as a string code. Codes "1" to "3" each set their own
        // provider caption, and any other value leaves the layout's caption unchanged.
        String type = RichAuth.getInstance().getOperatorType(this);
        switch (type) {
            case "1":
                binding.cmccOuathStateText.setText("中国移动提供认证服务");
                break;
            case "2":
                binding.cmccOuathStateText.setText("中国联通提供认证服务");
                break;
            case "3":
                binding.cmccOuathStateText.setText("中国电信提供认证服务");
                break;
        }
    }

    private void getToken() {
        // Returns early if the context is gone or the activity is destroyed, so no authorization
        // page is opened for a closed screen.
        if (mContext == null || isDestroyed()) {
            return;
        }
        UIConfigBuild uiBuild = generateUI().build();
        // Only the success callback reaches the server. Failure shows the SDK message in a toast,
        // and back on the SDK page finishes this activity.
        RichAuth.getInstance().login(this, new TokenCallback() {
            @Override
            public void onTokenSuccessResult(String token, String serverToken) {
                LogUtil.e("RichAuth onTokenSuccessResult.");
                RichLogUtil.e("onTokenSuccessResult");
                loginAccount(token, serverToken);

            }


            @Override
            public void onTokenFailureResult(String message) {
                LogUtil.e("RichAuth onTokenFailureResult:" + message);
                RichLogUtil.e("onTokenFailureResult" + message);
                Toast.makeText(LoginAuthActivity.this, "获取失败:" + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCheckboxChecked(Context context, JSONObject jsonObject) {
                RichLogUtil.e("设置授权页勾选框和登录按钮的监听事件");
                showToast("请勾选协议");
            }

            @Override
            public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                RichLogUtil.e("onLoginClickComplete");

            }

            @Override
            public void onLoginClickStart(Context context, JSONObject jsonObject) {
                RichLogUtil.e("onLoginClickStart");
            }

            @Override
            public void onCheckboxCheckedChange(boolean bok) {
                RichLogUtil.e("授权页勾选框实时监听事件");
            }

            @Override
            public void onPressBackListener(Context context) {
                Log.e("Tag", "onPressBackListener");
                finish();

            }


            @Override
            public void onAuthLoginListener(Context context) {

            }

        }, uiBuild);

    }

    /**
     * Exchanges the SDK token pair for an app session. On success, the session token goes to
     * Api.TOKEN and persistent config, along with the login type, before switching to
     * MainActivity. On error, only a toast is shown and the user stays on this screen.
     */
    private void loginAccount(String token, String serverToken) {
        ApiHelper.getInstance().localPhoneLogin(token, serverToken, new OnResultCallback<LoginBean>() {
            @Override
            public void onResult(String s, LoginBean loginBean) {
                Api.TOKEN = loginBean.getToken();
                AppConfig.getInstance().saveToken(loginBean.getToken());
                AppConfig.getInstance().saveLoginType(loginBean.getLogin_type());
                MainActivity.forward(LoginAuthActivity.this);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Builds the SDK page around this activity's own layout root and positions the number and
     * button from the top coordinates of views in that layout.
     */
    private UIConfigBuild.Builder generateUI() {
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
        builder.setAuthContentView(binding.getRoot());
        builder.setStatusBar(Color.TRANSPARENT, false);
        builder.setFitsSystemWindows(false);

        builder.setNumberColor(Color.WHITE);
        builder.setNumberSize(20, true);

        int numberOFfset = 0;
        builder.setNumberOffsetX(numberOFfset);
        // The number's vertical offset is the caption's top minus the status bar height, in
        // pixels, converted by px2sp. For example, a top of 300 with a status bar of 60 gives 240
        // before conversion.
        int yOffset = binding.cmccOuathStateText.getTop() - ScreenUtil.getStatusHeight(mContext);
        int offsetDP = ScreenUtil.px2sp(mContext, yOffset);
        builder.setNumFieldOffsetY(offsetDP);


        //登录按钮配置
        builder.setLoginBtnBg(R.drawable.bg_primary_btn);
        builder.setLoginBtnText("一键登录/注册");
        builder.setLoginBtnTextSize(15);
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        // The button width passed to the SDK is the full screen width in pixels converted by
        // px2sp; the left and right margins of 50 set below inset it.
        builder.setLoginBtnWidth(ScreenUtil.px2sp(mContext, screenWidth));
        builder.setLoginBtnHight(50);
        builder.setLoginBtnTextColor(Color.WHITE);

        int logBtnOffsetY = binding.cmccOuathOtherWay.getTop();

        // Places the button 60 units above the converted top of the other-way link; for example, a
        // converted top of 500 gives 440.
        int offsetDP2 = ScreenUtil.px2sp(mContext, logBtnOffsetY) - 60;
        int logBtnOffsetX = 50;
        builder.setLogBtnOffsetY(offsetDP2);
        builder.setLogBtnMarginLeft(logBtnOffsetX);
        builder.setLogBtnMarginRight(logBtnOffsetX);

        // An unticked agreement box is signalled by shaking rather than only by text.
        builder.setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_SHAKE);

        builder.setCheckTipText("请勾选同意服务条款");
        builder.setProtocol("用户协议", Api.ROOT_URL.concat("agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE"));

        builder.setSecondProtocol("隐私协议", Api.ROOT_URL.concat("agreement/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96"));

        String privacyText = "登录即代表您已同意{0}、{1}、{2}并用本机号码登录";
        // MessageFormat fills slots {0} to {2}. The first slot gets a $$-wrapped marker, and the
        // other two get titles that match the names given to setProtocol and setSecondProtocol.
        String privacy = MessageFormat.format(privacyText, "$$运营商条款$$", "用户协议", "隐私协议");
        builder.setPrivacyContentText(privacy);
        builder.setPrivacyBookSymbol(true);
        builder.setPrivacyColor(getColor(com.lanrelix.common.R.color.primaryColor), getColor(com.lanrelix.common.R.color.color_white));
        builder.setPrivacyOffsetY_B(50);
        builder.setPrivacyMarginLeft(50);
        builder.setPrivacyMarginRight(50);
        builder.setPrivacyTextSize(12);
        builder.setIsGravityCenter(true);
        builder.setCheckBoxLocation(0);
        //隐私页面头部导航配置

        builder.setPrivacyNavBgColor(Color.BLUE);
        builder.setPrivacyNavTextColor(Color.WHITE);
        builder.setPrivacyNavTextSize(15);

        builder.setPrivacyNavReturnBackClauseLayoutResID(R.layout.title_layout);

        // Enter and exit animations are named by string rather than by resource id.
        builder.setAuthPageActIn("in_activity", "out_activity");
        builder.setAuthPageActOut("in_activity", "out_activity");


        // The SDK does not close its page by itself here; onDestroy closes it through
        // closeOauthPage.
        builder.setAutoClosAuthPage(false);
        builder.setAppLanguageType(0);
        return builder;
    }

    @Override
    public void initData(Intent data) {
        RichAuth.getInstance().delscrip(this);
    }


    @Override
    protected void onResume() {
        // Runs on every resume, so returning to this screen starts pre-login again. Without a
        // network, it goes straight to LoginActivity and finishes.
        super.onResume();
        if (NetworkUtils.isNetworkConnected(mContext)) {
            proLogin();
        } else {
            LoginActivity.forward(this);
            finish();
        }

    }

    /**
     * Turns SDK debug mode off and sets an 8000 ms timeout before pre-login. Success leads to
     * getToken, and failure switches to LoginActivity only while mActivity is still set.
     */
    private void proLogin() {
        //预登录
        RichAuth.getInstance().setDebugMode(false);
        //设置超时时间
        RichAuth.getInstance().setOverTime(8000);
        RichAuth.getInstance().preLogin(this, new PreLoginCallback() {

            @Override
            public void onPreLoginSuccess() {
                LogUtil.e("RichAuth onPreLoginSuccess.");
                getToken();

            }

            @Override
            public void onPreLoginFailure(String message) {
                LogUtil.e("RichAuth onPreLoginFailure:" + message);
                if (mActivity != null) {
                    LoginActivity.forward(LoginAuthActivity.this);
                    finish();
                }

            }
        });
    }

    @Override
    public void initListener() {
        // The alternative-login link always leaves for the SMS and password screen and removes
        // this one from the back stack.
        binding.cmccOuathOtherWay.setOnClickListener(v -> {
            LoginActivity.forward(LoginAuthActivity.this);
            finish();
        });
    }


    @Override
    protected void onDestroy() {
        // Closes the SDK's authorization page before the base class tears down this activity.
        RichLogUtil.e("退出页面");
        RichAuth.getInstance().closeOauthPage();
        super.onDestroy();
    }

    @Override
    public ActivityEntryBinding getBinding() {
        return ActivityEntryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    public void getProtocol(){

    }
}
