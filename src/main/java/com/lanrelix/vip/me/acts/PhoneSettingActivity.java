/*
 * Runs a phone-number flow that shows one of three fragments in a single container. The start
 * depends on whether the caller passed a "phone" extra: if it did, step 0 shows the current
 * number, and if not, step 1 starts setting a number. Fragments move the flow forward through
 * updateIndex and supply the new number through updatePhone. Clicks are passed on to whichever
 * fragment is showing.
 */
package com.lanrelix.vip.me.acts;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.BaseFragment;
import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityPhoneSettingBinding;
import com.lanrelix.vip.me.frags.CurrentPhoneFragment;
import com.lanrelix.vip.me.frags.SettingPhoneStep1Fragment;
import com.lanrelix.vip.me.frags.SettingPhoneStep2Fragment;
import com.lanrelix.vip.me.model.UselessViewModel;

public class PhoneSettingActivity extends BaseActivity<ActivityPhoneSettingBinding, UselessViewModel> {

    /**
     * 0 means the current-number view, 1 the first setting step, 2 the second step; any other
     * value builds no new fragment.
     */
    private int currentIndex = 0;
    private String phone;
    private String newPhone;

    private BaseFragment currentShowFragment;

    public static void forward(BaseActivity baseActivity, String phone, IntentCallBackInterface callBackInterface) {
        Intent intent = new Intent(baseActivity, PhoneSettingActivity.class);
        // A null or empty phone is left out of the intent, so the screen opens at step 1 instead
        // of the current-number view.
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("phone", phone);
        }
        baseActivity.startActivityForResult(intent, callBackInterface);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_setting;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Intent intent) {
        setTitle(getString(R.string.title_phone_update));
        if (intent.hasExtra("phone")) {
            phone = intent.getStringExtra("phone");
            currentIndex = 0;
        } else {
            currentIndex = 1;
        }
        switchFragment();
    }

    /**
     * A new fragment instance is built on every switch, so a fragment's state does not carry over
     * between steps.
     */
    private void switchFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentIndex == 0) {
            currentShowFragment = CurrentPhoneFragment.newInstance(phone);
        } else if (currentIndex == 1) {
            currentShowFragment = SettingPhoneStep1Fragment.newInstance();
        } else if (currentIndex == 2) {
            // newPhone is read at switch time, so updatePhone must be called before updateIndex(2)
            // or step 2 receives null.
            currentShowFragment = SettingPhoneStep2Fragment.newInstance(newPhone);
        }
        if (currentShowFragment != null) {
            ft.replace(R.id.fragment_container, currentShowFragment);
            // commitNow attaches the fragment synchronously, so currentShowFragment is in place
            // before the next forwarded click.
            ft.commitNow();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both click paths run the activity's own handling first and then pass the same event to
        // the showing fragment.
        if (null != currentShowFragment) {
            currentShowFragment.onClick(view);
        }
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        if (null != currentShowFragment) {
            currentShowFragment.onClick(id);
        }
    }

    public void updateIndex(int index) {
        currentIndex = index;
        switchFragment();
    }

    public void updatePhone(String phone) {
        // Only stores the number; nothing is shown until updateIndex switches to step 2.
        newPhone = phone;
    }

    @Override
    public void initListener() {
    }

    @Override
    public ActivityPhoneSettingBinding getBinding() {
        return ActivityPhoneSettingBinding.inflate(getLayoutInflater());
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
