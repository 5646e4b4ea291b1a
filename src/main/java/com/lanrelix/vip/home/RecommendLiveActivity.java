/*
 * Shows a two-column, paged list of recommended live rooms with a keyword search box, and lets the
 * user join a room as audience. CommonRefreshView pulls pages through a data helper that passes
 * the current keyWords and page number to ApiHelper.recommendList and feeds the results to
 * LiveAdapter. A search action stores the trimmed keyword and reloads the list. Tapping an item
 * shows PermissionInfoDialog first when camera or microphone permission is missing, then requests
 * both and starts AudienceRoomActivity once they are granted.
 */
package com.lanrelix.vip.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.util.KeyBoardUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.LiveBean;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityRecommendLiveBinding;
import com.lanrelix.vip.dialog.PermissionInfoDialog;
import com.lanrelix.vip.live.room.AudienceRoomActivity;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.view.CommonRefreshView;
import com.lanrelix.vip.view.ItemDecoration;
import com.lanrelix.vip.view.RefreshAdapter;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionHelper;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.List;

/**
 * 推荐直播
 */
public class RecommendLiveActivity extends BaseActivity<ActivityRecommendLiveBinding, UselessViewModel> {
    private LiveAdapter liveAdapter;
    /**
     * Search text sent with every page request; it stays null until the first search, so the
     * opening load passes null.
     */
    private String keyWords;
    private PermissionInfoDialog permissionInfoDialog;

    public static void forward(Context context) {
        Intent intent = new Intent(context, RecommendLiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_live;
    }

    @Override
    public void initView() {
        liveAdapter = new LiveAdapter(mContext);
        // This helper is the list's data source: for each page the view calls loadData with a page
        // number and a callback that carries the PageDTO back into the adapter.
        binding.commonRefreshView.setDataHelper(new CommonRefreshView.SimpleDataHelper<LiveBean>() {
            @Override
            public RefreshAdapter<LiveBean> getAdapter() {
                return liveAdapter;
            }

            @Override
            public void loadData(int p, OnResultCallback<PageDTO<LiveBean>> callback) {
                // keyWords is read at call time, so every page requested after a search uses the
                // new keyword.
                ApiHelper.getInstance().recommendList(keyWords, p, callback);
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(
                this,   // Context
                2,                           // spanCount
                GridLayoutManager.VERTICAL,  // orientation
                false);
        binding.commonRefreshView.setLayoutManager(layoutManager);
        ItemDecoration itemDecoration = new ItemDecoration(mContext, 0, 10, 0);
        // Items get spacing offsets from the decoration, but no divider is drawn.
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        binding.commonRefreshView.setItemDecoration(itemDecoration);
    }

    @Override
    public void initData(Intent intent) {
        setTitle(getString(R.string.home_live_hot));
        binding.commonRefreshView.initData();
        // Hides the keyboard so the search field does not bring it up when the screen opens.
        KeyBoardUtil.hideSoftInput(binding.etKeyword);
    }


    @Override
    public void initListener() {
        binding.etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming means a search of only spaces sends an empty string rather than the
                // spaces.
                keyWords = binding.etKeyword.getText().toString().trim();
                // Reloads the list through the data helper so the results now use the new keyword;
                // focus is then cleared and the keyboard hidden.
                binding.commonRefreshView.initData();
                binding.etKeyword.clearFocus();
                KeyBoardUtil.hideSoftInput(binding.etKeyword);
                return true;
            }
            return false;
        });
        liveAdapter.setOnItemClickListener((bean, position) -> {
            // Both permissions must already be held to skip the explanation dialog; if either one
            // is missing, the dialog comes first.
            if (!EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                showPermissionInfoDialog(bean);
            } else {
                enterRoom(bean);
            }
        });
    }

    /**
     * 请求权限
     */
    private void showPermissionInfoDialog(LiveBean bean) {
        // The dialog is built once and reused, so its text is set only at creation.
        if (permissionInfoDialog == null) {
            permissionInfoDialog = new PermissionInfoDialog(mContext);
            permissionInfoDialog.setContent("要使用会议室功能，我们需要您允许我们使用您手机上的相机和麦克风权限");
        }
        // The callback is replaced on every show, so confirming enters the room of the item tapped
        // last; cancelling does nothing.
        permissionInfoDialog.setCallback(isConfirm -> {
            if (isConfirm) {
                enterRoom(bean);
            }
        });
        permissionInfoDialog.show();
    }

    /**
     * 观众进入直播间
     */
    private void enterRoom(LiveBean item) {
        // Requests camera and microphone even when both are already held. The room opens only from
        // onPermissionsAccess, with the bean's uid and room type, and a refusal shows a failure
        // toast instead.
        EasyPermission.build().setContext(mActivity).mPerms(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .setResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        AudienceRoomActivity.start(mContext, item.getUid(), item.getRoom_type());
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        showToast("权限获取失败");
                    }
                })
                .requestPermission();
    }


    @Override
    public ActivityRecommendLiveBinding getBinding() {
        return ActivityRecommendLiveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }
}
