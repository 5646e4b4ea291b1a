/*
 * Reports another user by sending the target uid, a chosen reason id and an optional description.
 * The reason list is fetched from the server; the first reason is preselected and taps in the
 * adapter change the choice. A watcher keeps the character counter in step with the description
 * field. Submitting sends whatever is selected and typed. Success closes the screen; an error is
 * shown and logged and the user can retry.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.ReportTypeBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityTipOffBinding;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.user.TipOffAdapter;

import java.util.List;

/*
 * 举报
 * */
public class TipOffActivity extends BaseActivity<ActivityTipOffBinding, UselessViewModel> {
    /**
     * currentReportId is the reason that will be sent. It is set to the first loaded item and then
     * replaced on each adapter selection, and stays null if the list never loads or comes back
     * empty.
     */
    private TipOffAdapter reasonAdapter;
    private String currentReportId;
    /**
     * Taken from the intent, and 0 when the extra is absent.
     */
    private int uid;

    public static void forward(Context context, int uid) {
        Intent intent = new Intent(context, TipOffActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tip_off;
    }

    @Override
    public void initView() {
        reasonAdapter = new TipOffAdapter(mActivity);
        reasonAdapter.setOnItemChangeListener((bean, pos) -> {
            currentReportId = bean.getId();
        });
        binding.recyclerReason.setAdapter(reasonAdapter);
        binding.recyclerReason.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    public void initData(Intent intent) {
        setTitle(getString(R.string.tip_off));
        uid = intent.getIntExtra("uid", 0);
        // The reason request is asynchronous. The counter is filled at once, so it reads 0 over
        // the maximum before any typing.
        getTipOffReason();
        updateIndexCount();
    }

    /**
     * 获取举报原因
     */
    private void getTipOffReason() {
        ApiHelper.getInstance().getReportType(new OnResultCallback<List<ReportTypeBean>>() {
            @Override
            public void onResult(String message, List<ReportTypeBean> data) {
                // A null or empty list is ignored, leaving no selection and the adapter untouched.
                if (data != null && data.size() > 0) {
                    // Preselects the first reason so a submit without tapping still carries a
                    // reason id.
                    currentReportId = data.get(0).getId();
                    reasonAdapter.setList(data);
                    reasonAdapter.notifyItemRangeInserted(0, data.size());
                }
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
                LogUtil.e(message);
            }
        });
    }

    @Override
    public void initListener() {
        binding.etOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIndexCount();
            }
        });
        // The description is trimmed and sent even when empty; no client check runs here, so the
        // server's reply decides. Repeated taps each send a request.
        binding.btnSubmit.setOnClickListener(view -> {
            String reason = binding.etOtherReason.getText().toString().trim();
            ApiHelper.getInstance().doReport(uid, currentReportId, reason, new OnResultCallback<Object>() {
                @Override
                public void onResult(String message, Object data) {
                    finish();
                }

                @Override
                public void onError(int code, String message) {
                    showToast(message);
                    LogUtil.e(message);
                }
            });
        });
    }


    /**
     * 更新举报说明的字数统计
     */
    private void updateIndexCount() {
        // Counts trimmed characters, so typing "  hi  " shows 2, a slash, then the
        // max_top_off_length integer. Spaces the user types do not count.
        binding.tvCount.setText(String.format("%1$s/%2$s", binding.etOtherReason.getText().toString().trim().length(), getResources().getInteger(R.integer.max_top_off_length)));
    }

    @Override
    public ActivityTipOffBinding getBinding() {
        return ActivityTipOffBinding.inflate(getLayoutInflater());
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
