/*
 * Builds the about screen, which shows the installed version and wires four rows to actions. The
 * feedback row opens FeedbackActivity. The update check, version history and company description
 * rows each call ApiHelper and act in its callback. Version history and company description pass
 * the returned string to WebViewActivity under a resource title. The update check compares the
 * server's APK version with the installed one. Each failed request shows the server message as a
 * toast and logs it.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.WebViewActivity;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.SystemConfigBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityAboutUsBinding;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.utils.VersionUtil;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, UselessViewModel> {

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void forward(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Intent intent) {
        setTitle("关于我们");

        // The positional format prefixes the version with V, so a version of 2.3.1 shows as
        // V2.3.1.
        binding.tvCurrentVersion.setText(String.format("V%1$s", VersionUtil.getVersion()));
    }

    @Override
    public void initListener() {
        binding.tvFeedback.setOnClickListener(v -> {
            FeedbackActivity.forward(mContext);
        });

        binding.tvCheckUpdate.setOnClickListener(v -> {
            checkVersion();
        });

        binding.tvVersionHistory.setOnClickListener(v -> {
            getVersionHistory();
        });

        binding.tvCompanyDesc.setOnClickListener(view -> {
            getCompanyDesc();
        });
    }

    /**
     * The returned data string is handed to WebViewActivity with the version history title, and
     * msg is ignored on success.
     */
    private void getVersionHistory() {
        ApiHelper.getInstance().getVersionHistory(new OnResultCallback<String>() {
            @Override
            public void onResult(String msg, String data) {
                WebViewActivity.forward(mContext, data, getString(R.string.version_history));
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
                LogUtil.e(msg);
            }
        });
    }

    private void getCompanyDesc() {
        ApiHelper.getInstance().getCompanyDesc(new OnResultCallback<String>() {
            @Override
            public void onResult(String msg, String data) {
                WebViewActivity.forward(mContext, data, getString(R.string.company_desc));
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
                LogUtil.e(msg);
            }
        });
    }

    /**
     * Fetches the full system config but decides on its apk_version alone. If VersionUtil.isLatest
     * accepts that version, a toast says the app is current; otherwise VersionUtil.showDialog
     * receives the whole config bean.
     */
    private void checkVersion() {
        ApiHelper.getInstance().systemConfig(new OnResultCallback<SystemConfigBean>() {
            @Override
            public void onResult(String msg, SystemConfigBean data) {
                if (VersionUtil.isLatest(data.getApk_version())) {
                    showToast(getString(R.string.current_app_version_is_lastest));
                } else {
                    VersionUtil.showDialog(mContext, data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.e(msg);
                showToast(msg);
            }
        });
    }

    @Override
    public ActivityAboutUsBinding getBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }
}
