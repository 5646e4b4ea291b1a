/*
 * Shows the summary screen after a live broadcast ends. The StopRoomResult passed in the launch
 * intent fills in the avatar, nickname, broadcast length and audience count. Pressing back posts a
 * refresh signal on the event bus and then closes the screen.
 */
package com.lanrelix.vip.live.room;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.statusbar.StatusBarUtil;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.http.bean.StopRoomResult;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityLiveRoomCloseBinding;
import com.lanrelix.vip.live.model.LiveModel;

import java.text.MessageFormat;

/**
 * 关闭直播
 */

public class LiveRoomCloseActivity extends BaseActivity<ActivityLiveRoomCloseBinding, LiveModel> {

    /**
     * The result travels as the "result" extra, which is the same key initData reads back, so the
     * two strings must change together.
     */
    public static void start(Context context, StopRoomResult result) {
        Intent intent = new Intent(context, LiveRoomCloseActivity.class);
        intent.putExtra("result", result);
        // Started from FloatingWindowService too, and a service needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_room_close;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setNavigationBarColor(this, ContextCompat.getColor(this, com.lanrelix.common.R.color.color_ff525252));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Intent intent) {
        if (intent != null) {
            // The extra is read as a Serializable, so StopRoomResult has to stay serializable. A
            // missing extra gives null and leaves the layout's default texts in place.
            StopRoomResult result = (StopRoomResult) intent.getSerializableExtra("result");
            if (result != null) {
                GlideManager.loadAvatar(mContext, result.getAvatar_thumb(), binding.ivLogo);
                // MessageFormat with "{0}" turns any value into text. A null prints as "null", and
                // a number is formatted with locale grouping, so 12345 shows as "12,345" in an
                // English locale.
                binding.tvName.setText(MessageFormat.format("{0}", result.getNickname()));
                binding.tvLiveTime.setText(MessageFormat.format("{0}", result.getLength()));
                binding.tvLiveAudience.setText(MessageFormat.format("{0}", result.getNums()));
            }
        }
    }

    @Override
    public void initListener() {
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True is posted on the "room_refresh" channel before finish(), so observers of
                // that key are notified while this screen is still closing. The click runs on the
                // main thread, which setValue requires.
                LiveDataBus.getInstance().with("room_refresh").setValue(true);
                finish();
            }
        });
    }

    @Override
    public ActivityLiveRoomCloseBinding getBinding() {
        return ActivityLiveRoomCloseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<LiveModel> getViewModelClass() {
        return LiveModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }
}
