/*
 * Lists followed live rooms in a two-column paged grid with a keyword search box, and opens the
 * chosen room once camera and microphone permission are granted. CommonRefreshView drives the
 * paging: its data helper asks ApiHelper.followList for page p using the current keyWords and
 * fills liveAdapter. Pressing search stores the trimmed text and calls initData again, so every
 * page fetched afterwards uses that filter. An item tap goes straight to enterRoom when both
 * permissions are already held, and otherwise shows an explanation dialog first.
 */
package com.lanrelix.vip.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class AttentionLiveActivity extends BaseActivity<ActivityRecommendLiveBinding, UselessViewModel> {

    /**
     * Stays null until the first search, so the first load passes a null keyword to followList.
     */
    private String keyWords;
    private LiveAdapter liveAdapter;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, AttentionLiveActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_live;
    }

    @Override
    public void initView() {
        // initListener dereferences this field, so it depends on initView having run first.
        liveAdapter = new LiveAdapter(mActivity);
        binding.commonRefreshView.setDataHelper(new CommonRefreshView.SimpleDataHelper<LiveBean>() {
            @Override
            public RefreshAdapter<LiveBean> getAdapter() {
                return liveAdapter;
            }

            @Override
            public void loadData(int p, OnResultCallback<PageDTO<LiveBean>> callback) {
                ApiHelper.getInstance().followList(keyWords, p, callback);
            }
        });
        // Two equal columns that scroll vertically and are not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        binding.commonRefreshView.setLayoutManager(layoutManager);
        ItemDecoration itemDecoration = new ItemDecoration(mContext, 0, 10, 0);
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        binding.commonRefreshView.setItemDecoration(itemDecoration);
    }

    @Override
    public void initData(Intent intent) {
        setTitle(getString(R.string.home_my_attention));
        binding.commonRefreshView.initData();
    }

    @Override
    public void initListener() {
        binding.etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming means spaces around the query do not change it, and an empty box sends
                // "" rather than null.
                keyWords = binding.etKeyword.getText().toString().trim();
                binding.commonRefreshView.initData();
                KeyBoardUtil.hideSoftInput(binding.etKeyword);
            }
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs.
            return false;
        });
        liveAdapter.setOnItemClickListener((bean, position) -> {
            if (!EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                showPermissionInfoDialog(bean);
            } else {
                enterRoom(bean);
            }
        });
    }

    /**
     * Created on first use and then reused. Only its callback changes between taps.
     */
    private PermissionInfoDialog permissionInfoDialog;

    private void showPermissionInfoDialog(LiveBean bean) {
        if (permissionInfoDialog == null) {
            permissionInfoDialog = new PermissionInfoDialog(mContext);
            permissionInfoDialog.setContent("\u8981\u4f7f\u7528\u4f1a\u8bae\u5ba4\u529f\u80fd\uff0c\u6211\u4eec\u9700\u8981\u60a8\u5141\u8bb8\u6211\u4eec\u4f7f\u7528\u60a8\u624b\u673a\u4e0a\u7684\u76f8\u673a\u548c\u9ea6\u514b\u98ce\u6743\u9650");
        }
        // The callback is replaced on every show so that it captures the room from the latest tap,
        // not the room from the first one.
        permissionInfoDialog.setCallback(enter -> {
            if (enter) {
                enterRoom(bean);
            }
        });
        permissionInfoDialog.show();
    }

    /**
     * Asks for camera and microphone through EasyPermission even when both are already granted.
     * Only onPermissionsAccess opens the room, using the item's uid and room type. A refusal shows
     * a toast instead.
     */
    private void enterRoom(LiveBean item) {
        EasyPermission.build()
                .setContext(mActivity)
                .mPerms(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .setResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        AudienceRoomActivity.start(mContext, item.getUid(), item.getRoom_type());
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        showToast("\u6743\u9650\u83b7\u53d6\u5931\u8d25");
                    }
                }).requestPermission();
    }

    @Override
    public ActivityRecommendLiveBinding getBinding() {
        // Inflates a new binding on every call.
        return ActivityRecommendLiveBinding.inflate(getLayoutInflater());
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
