/*
 * Shows the account security menu, where one row opens permission settings and two rows open
 * agreement pages in WebViewActivity. The agreement URLs come from one getAgreementList request
 * made in initData. They are kept in fields that the click handlers read when a row is tapped.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.WebViewActivity;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.AgreementBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityAccountSecurityBinding;
import com.lanrelix.vip.me.model.UselessViewModel;

import java.util.List;

public class AccountSecurityActivity extends BaseActivity<ActivityAccountSecurityBinding, UselessViewModel> {

    /**
     * URL of the privacy agreement, set only by the agreement list reply.
     */
    private String privacyAgreement;
    private String userAgreement;

    public static void forward(Context context) {
        context.startActivity(new Intent(context,AccountSecurityActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Intent intent) {
        setTitle(getString(R.string.title_account_security));

        // Requests agreement types 1 and 2 together. The reply must hold at least two entries: the
        // first is taken as the privacy agreement and the second as the user agreement.
        ApiHelper.getInstance().getAgreementList("1,2", new OnResultCallback<List<AgreementBean>>() {
            @Override
            public void onResult(String msg, List<AgreementBean> data) {
                AgreementBean privacyAgreement = data.get(0);
                AgreementBean userAgreement = data.get(1);

                AccountSecurityActivity.this.privacyAgreement = privacyAgreement.getUrl();
                AccountSecurityActivity.this.userAgreement = userAgreement.getUrl();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure both URL fields keep their null default.
                showToast(msg);
                LogUtil.e(msg);
            }
        });
    }

    @Override
    public void initListener() {
        binding.groupPermission.setOnClickListener(v -> PermissionSettingActivity.forward(mActivity));

        // The lambdas read the fields at tap time, not when they are registered, so URLs that
        // arrive after initListener runs are still used. Before the reply arrives the fields are
        // null.
        binding.groupProtocolPrivacy.setOnClickListener(v -> WebViewActivity.forward(mActivity, this.privacyAgreement));

        binding.groupProtocolUser.setOnClickListener(v -> WebViewActivity.forward(mActivity, this.userAgreement));
    }

    @Override
    public ActivityAccountSecurityBinding getBinding() {
        return ActivityAccountSecurityBinding.inflate(getLayoutInflater());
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
