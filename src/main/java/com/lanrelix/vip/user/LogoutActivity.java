/*
 * Screen for applying for account deletion. It loads deletion reasons into a ReasonAdapter list,
 * shows a free-text field only when the last reason is selected, and keeps a character counter for
 * that field. Pressing the button runs a fixed sequence: local validation, a confirmation dialog,
 * a server check in checkLogoff, possibly a second dialog, and finally logoff. The selected reason
 * is read from the adapter's currentPosition at validation and again at submission, so both rely
 * on a non-empty list. After a successful deletion every recorded activity is closed, cached user
 * data is cleared and the login screen is started.
 */
package com.lanrelix.vip.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.BaseApplication;
import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.util.ActivityHistoryManager;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.CheckLogoffBean;
import com.lanrelix.http.bean.LogoffBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityLogoutBinding;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.utils.DialogUtil;

import java.util.List;

/**
 * 申请注销
 */
public class LogoutActivity extends BaseActivity<ActivityLogoutBinding, UselessViewModel> {

  /**
   * Passes icbi to the activity's startActivityForResult overload so the caller can receive a
   * callback from this screen.
   */
  public static void forward(BaseActivity activity, IntentCallBackInterface icbi) {
    Intent intent = new Intent(activity, LogoutActivity.class);
    activity.startActivityForResult(intent, icbi);
  }

  private ReasonAdapter reasonAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_logout;
  }

  @Override
  protected int getBindingVariable() {
    return 0;
  }

  @Override
  public void initView() {
    reasonAdapter = new ReasonAdapter(mActivity);
    reasonAdapter.setOnItemChangeListener((bean, position) -> {
      // Selecting the last item in the list reveals the other-reason input; any other choice hides
      // it.
      if (position == reasonAdapter.getList().size() - 1) {
        binding.groupOtherReason.setVisibility(View.VISIBLE);
      } else {
        binding.groupOtherReason.setVisibility(View.GONE);
      }
    });
    binding.recyclerReason.setAdapter(reasonAdapter);
    binding.recyclerReason.setLayoutManager(new LinearLayoutManager(mActivity));
  }

  @Override
  public void initData(Intent intent) {
    setTitle(getString(R.string.account_logout));
    getLogoutReason();
    // Called once at start so the counter shows 0 out of the maximum before any typing.
    updateIndexCount();
  }

  /**
   * 获取注销原因
   */
  private void getLogoutReason() {
    ApiHelper.getInstance().logoffReason(new OnResultCallback<List<LogoffBean>>() {
      @Override
      public void onResult(String msg, List<LogoffBean> dataList) {
        reasonAdapter.setList(dataList);
        // Reports the whole list as inserted from position 0, which assumes the adapter was empty
        // before.
        reasonAdapter.notifyItemRangeInserted(0, dataList.size());
      }

      @Override
      public void onError(int code, String err) {
        showToast(err);
        LogUtil.e(err);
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
        // Recounts after every edit so the counter always tracks the current text.
        updateIndexCount();
      }
    });
    binding.btnLogout.setOnClickListener(v -> {
      // Uses the highlighted reason, which is the first item until the user taps another.
      LogoffBean logoffBean = reasonAdapter.getList().get(reasonAdapter.currentPosition);
      // Reason id 99 requires non-blank text before any dialog is shown.
      if (logoffBean.getReason_id() == 99 &&
          TextUtils.isEmpty(binding.etOtherReason.getText().toString().trim())) {
        showToast(R.string.logout_reason_hint);
      } else {
        // Confirming this dialog starts the server-side check rather than deleting directly.
        new DialogUtil.Builder(mContext)
            .setTitle("注销确认")
            .setContent("是否确定注销账号？")
            .setCancelString("暂不注销")
            .setConfirmString("仍要注销")
            .setBackgroundDimEnabled(true)
            .setCancelable(true)
            .setClickCallback((dialog, item) -> checkLogoff()
            ).build().show();
      }
    });
  }

  /**
   * 更新输入框描述框计数器
   */
  private void updateIndexCount() {
    // The count uses the trimmed text. For example, the input "  ab " counts 2 and is shown as 2
    // out of max_logout_length.
    int count = binding.etOtherReason.getText().toString().trim().length();
    int maxCount = getResources().getInteger(R.integer.max_logout_length);
    binding.tvCount.setText(String.format("%1$s/%2$s", count, maxCount));
  }

  private void checkLogoff() {
    ApiHelper.getInstance().checkLogoff(new OnResultCallback<CheckLogoffBean>() {
      @Override
      public void onResult(String msg, CheckLogoffBean checkLogoffBean) {
        // Deletion goes ahead at once only when the server returns no reason text and can_cancel
        // is 1; otherwise the reason is shown in a second dialog.
        if (TextUtils.isEmpty(checkLogoffBean.getReason()) && checkLogoffBean.getCan_cancel() == 1) {
          logoff();
        } else {
          showConfirmDialog(checkLogoffBean);
        }
      }

      @Override
      public void onError(int code, String err) {
        showToast(err);
      }
    });
  }

  private void showConfirmDialog(CheckLogoffBean bean) {
    DialogUtil.Builder builder = new DialogUtil.Builder(mContext)
        .setTitle("注销确认")
        .setContent(bean.getReason())
        .setCancelString("暂不注销")
        .setBackgroundDimEnabled(true)
        .setCancelable(true)
        .setClickCallback((dialog, item) -> logoff());
    // When can_cancel is not 1, the primary button is hidden and only the cancel option is
    // offered.
    if (bean.getCan_cancel() == 1) {
      builder.setConfirmString("仍要注销");
      builder.setPrimaryButtonVisible(true);
    } else {
      builder.setPrimaryButtonVisible(false);
    }
    builder.build().show();
  }

  private void logoff() {
    // Sends the selected reason id with the trimmed free text, which may be empty for reasons
    // other than 99.
    int reason_id = reasonAdapter.getList().get(reasonAdapter.currentPosition).getReason_id();
    String reason = binding.etOtherReason.getText().toString().trim();
    showToast("注销成功");
    ApiHelper.getInstance().logoff(reason_id, reason, new OnResultCallback<Object>() {
      @Override
      public void onResult(String msg, Object obj) {
        // 关闭全部Activity
        ActivityHistoryManager.getInstance().closeAll();
        // 清除用户信息(缓存)
        AppConfig.getInstance().logout();
        // 进入登录页面
        Intent intent = new Intent();
        intent.setClassName(BaseApplication.getAppContext().getPackageName(), "com.lanrelix.vip.user.LoginActivity");
        // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK, since every
        // activity was closed just before.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        BaseApplication.getAppContext().startActivity(intent);
      }

      @Override
      public void onError(int code, String err) {
        showToast(err);
        LogUtil.e(err);
      }
    });
  }

  @Override
  public ActivityLogoutBinding getBinding() {
    return ActivityLogoutBinding.inflate(getLayoutInflater());
  }

  @Override
  protected Class<UselessViewModel> getViewModelClass() {
    return UselessViewModel.class;
  }
}
