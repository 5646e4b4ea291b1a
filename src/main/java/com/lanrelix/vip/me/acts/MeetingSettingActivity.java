/*
 * Hub screen for meeting settings, with three menu rows that open the administrators, blocks and
 * prohibition screens. It loads no data: initData only sets the title, and initListener attaches
 * one click handler per row, each starting its screen from this activity.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityMeetingSettingBinding;
import com.lanrelix.vip.me.model.UselessViewModel;

public class MeetingSettingActivity extends BaseActivity<ActivityMeetingSettingBinding, UselessViewModel> {

    public static void forward(Context context) {
        Intent intent = new Intent(context, MeetingSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_setting;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Intent intent) {
        setTitle("会议设置");
    }

    @Override
    public void initListener() {
        // Each row starts a separate activity. This screen keeps no state that the rows change.
        binding.menuAdministrators.setOnClickListener(v -> {
            AdministratorsActivity.forward(this);
        });
        binding.menuBlock.setOnClickListener(v -> {
            BlocksActivity.forward(this);
        });
        binding.menuProhibition.setOnClickListener(v -> {
            ProhibitionActivity.forward(this);
        });
    }


    @Override
    public ActivityMeetingSettingBinding getBinding() {
        return ActivityMeetingSettingBinding.inflate(getLayoutInflater());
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
