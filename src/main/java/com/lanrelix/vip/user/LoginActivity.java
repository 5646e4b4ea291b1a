/*
 * Drives the sign-in screen, offering phone login by SMS code or by password, plus WeChat
 * authorization, with LoginModel holding mode, agreement, countdown and navigation state as
 * LiveData. initData posts the two agreement links, and initListener wires observers that rebuild
 * the agreement text, restyle the mode tabs, run the code countdown and jump to MainActivity.
 * initListener also registers a WeChat response listener that hands the auth code to the view
 * model. Button clicks run local checks before calling the view model, and onDestroy unregisters
 * the WeChat listener and cancels the timer.
 */
package com.lanrelix.vip.user;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bjziwen.xwmeeting.wxapi.WxCallbackManager;
import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.common.base.LoginBean;
import com.lanrelix.common.base.WebViewActivity;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.util.NetworkUtils;
import com.lanrelix.http.Api;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.AgreementBean;
import com.lanrelix.http.bean.dto.WxLoginDTO;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityLoginBinding;
import com.lanrelix.vip.main.MainActivity;
import com.lanrelix.vip.me.acts.WeichatBindPhoneActivity;
import com.lanrelix.vip.utils.ValidatePhoneUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginModel> {

    /**
     * Starts this screen from any context with a plain intent and no extras or flags.
     */
    public static void forward(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Cancelled and cleared in onDestroy when it has been set.
     */
    private ObjectAnimator mAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setStatusBarColor(getColor(R.color.white), true);
    }

    @Override
    public void initData(Intent intent) {
        // Each entry's URL is the API root joined with an encoded agreement path. LiveData replays
        // its latest value to an observer once the activity is active, so the observer added in
        // initListener still receives this list.
        ArrayList<AgreementBean> dataList = new ArrayList<>();
        dataList.add(new AgreementBean("用户协议", Api.ROOT_URL.concat("agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE")));
        dataList.add(new AgreementBean("隐私协议", Api.ROOT_URL.concat("agreement/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96")));
        viewModel.agreements.postValue(dataList);
    }

    @Override
    public void initListener() {
        // On a mode switch, the active mode label is drawn bold and forget-password is shown only
        // in password mode. The login button is re-evaluated because the required field changes
        // between code and password.
        viewModel.getLoginCodeMode().observe(this, loginWithCode -> {
            binding.modeCode.getPaint().setFakeBoldText(loginWithCode);
            binding.modePwd.getPaint().setFakeBoldText(!loginWithCode);
            binding.btnForgetPwd.setVisibility(loginWithCode ? View.GONE : View.VISIBLE);
            checkBtnEnable();
        });
        // All three fields get their own watcher with the same logic, so any edit re-runs the
        // enable check.
        binding.etPhone.addTextChangedListener(getTextWatcher());
        binding.etPwd.addTextChangedListener(getTextWatcher());
        binding.etCode.addTextChangedListener(getTextWatcher());
        // Navigates only on a true value; a posted false is ignored.
        viewModel.gotoMainActivity.observe(this, tag -> {
            if (tag) {
                MainActivity.forward(this);
                finish();
            }
        });
        // A value of 0 restores the send-code label and enables the button. Any other value, for
        // example 45, shows the formatted countdown and keeps the button disabled, so no second
        // code can be requested mid-countdown.
        viewModel.countDownSecond.observe(this, s -> {
            if (s == 0) {
                binding.btnGetCode.setText(getString(R.string.login_get_code));
                binding.btnGetCode.setEnabled(true);
            } else {
                binding.btnGetCode.setText(getString(R.string.login_code_countdown_s, s));
                binding.btnGetCode.setEnabled(false);
            }
        });
        viewModel.agreements.observe(this, new Observer<List<AgreementBean>>() {
            @Override
            public void onChanged(List<AgreementBean> agreementBeans) {
                // Rebuilds the consent sentence from the base text: each title is wrapped in
                // book-title marks and made clickable, then followed by a separator.
                String defText = "登录即代表您已同意";
                SpannableStringBuilder spannableString = new SpannableStringBuilder(defText);
                for (AgreementBean bean : agreementBeans) {
                    spannableString.append("《").append(bean.getTitle()).append("》");
                    // The span starts at length minus title length minus 2, covering both marks
                    // and the title. For example, the base text has 9 characters and a 4-character
                    // title adds 6, so the length becomes 15 and the span covers 9 to 15.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getColor(com.lanrelix.common.R.color.color_black));
                            ds.setUnderlineText(true);
                        }

                        @Override
                        public void onClick(View widget) {
                            // Opens the agreement in the in-app web view only when a network is
                            // connected; otherwise it shows a toast.
                            if (NetworkUtils.isNetworkConnected(LoginActivity.this)) {
                                WebViewActivity.forward(mContext, bean.getUrl(), false);
                            } else {
                                showToast("当前无网络服务");
                            }
                        }
                    }, spannableString.length() - bean.getTitle().length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.append("、");
                    // The separator just appended, the last character, is coloured black to match
                    // the links.
                    spannableString.setSpan(new ForegroundColorSpan(getColor(com.lanrelix.common.R.color.color_black)), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Drops the trailing separator after the last title. The size guard keeps an empty
                // list from deleting the last character of the base sentence.
                if (agreementBeans.size() > 0) {
                    spannableString.delete(spannableString.length() - 1, spannableString.length());
                }
                binding.tvAgree.setText(spannableString);
                // ClickableSpan taps reach onClick only when the TextView uses LinkMovementMethod.
                binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
        // Handles the server's WeChat login result. When next is "binding", it opens the
        // phone-binding screen on the UI thread and goes to MainActivity only if that screen
        // returns OK. Otherwise it goes to MainActivity, and it stores the token in Api.TOKEN and
        // AppConfig and finishes this screen only when a user object is present.
        resultCallback = new OnResultCallback<WxLoginDTO>() {
            @Override
            public void onResult(String s, WxLoginDTO wxLoginDTO) {
                if ("binding".equals(wxLoginDTO.getNext())) {
                    runOnUiThread(() -> WeichatBindPhoneActivity.forward(LoginActivity.this, wxLoginDTO.getWeichatParams(), new IntentCallBackInterface() {
                        @Override
                        public void onResultOK(Intent data) {
                            MainActivity.forward(LoginActivity.this);
                            finish();
                        }

                        @Override
                        public void onResultCanceled(Intent data) {
                        }
                    }));
                } else {
                    MainActivity.forward(LoginActivity.this);
                    LoginBean user = wxLoginDTO.getUser();
                    if (user != null) {
                        Api.TOKEN = user.getToken();
                        AppConfig.getInstance().saveToken(user.getToken());
                        finish();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }
        };
        wxCallback = new WxCallbackManager.WxCallback() {
            @Override
            public void onResp(BaseResp baseResp) {
                // Only a successful authorization response (errCode 0 of type SendAuth.Resp)
                // continues; every other response is dropped without feedback.
                if (baseResp.errCode == 0 && baseResp instanceof SendAuth.Resp) {
                    //有缓存的refresh_token则刷新，否则重新获取access_token
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    final String code = resp.code;
                    // A cached refresh token looked up by the auth code selects the refresh path.
                    // An empty lookup falls back to exchanging the code for a new access token.
                    // Both paths report to resultCallback, which is assigned above before this
                    // listener is registered.
                    String refresh_token = AppConfig.getInstance().getRefreshToken(code);
                    if (TextUtils.isEmpty(refresh_token)) {
                        viewModel.getWxAccessToken(code, resultCallback);
                    } else {
                        viewModel.refreshToken(code, refresh_token, resultCallback);
                    }
                }
            }

            @Override
            public void onReq(BaseReq baseReq) {

            }
        };
        // Registered on the shared manager. onDestroy removes this same instance, so wxCallback
        // must not be reassigned in between.
        WxCallbackManager.getInstance().addListener(wxCallback);
        viewModel.toastMessage.observe(this, s -> runOnUiThread(() -> showToast(s)));

        // onClick returns whether the agreement is ticked and shows the tip when it is not.
        // onFastClick calls thirdLogin, which performs the same check itself.
        binding.ivLoginWechat.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                thirdLogin();
            }

            @Override
            public boolean onClick() {
                if (Boolean.TRUE.equals(viewModel.getAgreeMode().getValue())) {
                    return true;
                } else {
                    showToast(getString(R.string.check_agree_tip));
                    return false;
                }
            }
        });

    }

    /**
     * Kept as fields so the WeChat listener can reach resultCallback and onDestroy can unregister
     * wxCallback.
     */
    OnResultCallback<WxLoginDTO> resultCallback;
    WxCallbackManager.WxCallback wxCallback;


    /**
     * Returns a new watcher on each call; only afterTextChanged acts.
     */
    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBtnEnable();
            }
        };
    }

    /**
     * Enables login when the phone field and the field for the current mode are both non-blank
     * after trimming. For example, in code mode with a phone entered and an empty code, the button
     * stays disabled. A null or false mode selects the password branch.
     */
    private void checkBtnEnable() {
        String phone = binding.etPhone.getText().toString().trim();
        String code = binding.etCode.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        if (viewModel.getLoginCodeMode().getValue() == Boolean.TRUE) {
            binding.btnLogin.setEnabled(!(TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)));
        } else {
            binding.btnLogin.setEnabled(!(TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)));
        }
    }

    @Override
    public ActivityLoginBinding getBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }


    /**
     * Takes a View, the signature a layout click handler needs. It passes the trimmed phone text,
     * which may be empty, to ForgetPwdActivity.
     */
    public void forgetPwd(View view) {
        String phone = binding.etPhone.getText().toString().trim();
        ForgetPwdActivity.forward(LoginActivity.this, phone);
    }


    /**
     * Lets the base class handle the click first, then dispatches login and send-code by view id;
     * other ids do nothing here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_login) {
            login();
        } else if (v.getId() == R.id.btn_get_code) {
            sendCode();
        }
    }

    /**
     * Repeats the agreement check, so any caller that reaches this method is gated.
     */
    private void thirdLogin() {
        if (Boolean.TRUE.equals(viewModel.getAgreeMode().getValue())) {
            viewModel.thirdLogin();
        } else {
            showToast(getString(R.string.check_agree_tip));
        }
    }

    /**
     * The raw, untrimmed phone text is validated here. An empty value gets only a toast, while a
     * malformed one also sets an error on the field and focuses it.
     */
    private void sendCode() {
        String phone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.login_phone_hint));
            return;
        }
        if (ValidatePhoneUtil.validateMobileNumber(phone)) {
            viewModel.sendCode(phone);
        } else {
            binding.etPhone.setError(getString(R.string.login_phone_hint));
            binding.etPhone.requestFocus();
            showToast(getString(R.string.login_phone_format_error));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: agreement ticked,
     * phone present, phone format, then the code or password for the current mode. Only after all
     * of these pass does the view model receive the credentials.
     */
    private void login() {
        String code = binding.etCode.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        String phone = binding.etPhone.getText().toString();
        if (!Boolean.TRUE.equals(viewModel.getAgreeMode().getValue())) {
            showToast(getString(R.string.check_agree_tip));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.login_phone_hint));
            return;
        }
        if (!ValidatePhoneUtil.validateMobileNumber(phone)) {
            binding.etPhone.setError(getString(R.string.login_phone_hint));
            binding.etPhone.requestFocus();
            showToast(getString(R.string.login_phone_format_error));
            return;
        }
        if (Boolean.TRUE.equals(viewModel.getLoginCodeMode().getValue())) {
            if (TextUtils.isEmpty(code)) {
                showToast(getString(R.string.login_et_code_hint));
                return;
            }
        } else {
            if (TextUtils.isEmpty(pwd)) {
                showToast(getString(R.string.login_et_pwd_hint));
                return;
            }
        }


        // Re-reads the mode to choose between SMS-code login and password login with the same
        // phone.
        if (Boolean.TRUE.equals(viewModel.getLoginCodeMode().getValue())) {
            viewModel.loginPhone(phone, code);
        } else {
            viewModel.loginPwd(phone, pwd);
        }

    }


    /**
     * Removing the WeChat listener keeps late responses from reaching this closed activity, and
     * the countdown in the view model is cancelled. viewModel is nulled, so nothing after this may
     * use it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        WxCallbackManager.getInstance().removeListener(wxCallback);
        viewModel.cancelTimer();
        viewModel = null;
        mAnimator = null;
    }

    @Override
    protected Class<LoginModel> getViewModelClass() {
        return LoginModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 3;
    }
}
