package com.lanrelix.vip.main;

import android.content.Intent;
import android.text.TextUtils;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.http.Api;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivitySplashBinding;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.user.LoginAuthActivity;

/**
 * Launcher. After the splash time a saved token opens the main screen, none opens the one-click
 * login screen.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding, UselessViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Intent intent) {
        postDelayed(() -> {
            String token = AppConfig.getInstance().getToken();
            if (TextUtils.isEmpty(token)) {
                LoginAuthActivity.forward(mContext);
            } else {
                // The saved token signs every request of this run, as a login does.
                Api.TOKEN = token;
                MainActivity.forward(mContext);
            }
            finish();
        }, AppConfig.SPLASH_TIME_SECOND * 1000L);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    @Override
    public ActivitySplashBinding getBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }
}
