/*
 * Runs a two-step phone binding flow by swapping fragments in one container. forward serialises
 * the caller's parameter map to JSON with Gson, and step 2 receives that string unchanged.
 * currentIndex picks the step, and updateIndex rebuilds the fragment for it. Because step 2 is
 * created with newPhone at switch time, updatePhone must be called before updateIndex(2). Both
 * click overloads pass clicks to the fragment on screen after the base class handles them.
 */
package com.lanrelix.vip.me.acts;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.BaseFragment;
import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityPhoneSettingBinding;
import com.lanrelix.vip.me.frags.WeichatBindPhoneStep1Fragment;
import com.lanrelix.vip.me.frags.WeichatBindPhoneStep2Fragment;
import com.lanrelix.vip.me.model.UselessViewModel;

import java.util.Map;

/*
 * 绑定手机号
 * */
public class WeichatBindPhoneActivity extends BaseActivity<ActivityPhoneSettingBinding, UselessViewModel> {
    /**
     * The fragment on screen, which receives forwarded clicks. It is null until the first switch.
     */
    private BaseFragment currentShowFragment;
    private int currentIndex = 1;//当前下标,从1开始
    private String newPhone;//新绑定的手机号
    private String phone;
    private String pramsJson;//绑定需要材料

    public static void forward(BaseActivity curActivity, Map<String, Object> prams, IntentCallBackInterface resultInterface) {
        Intent intent = new Intent(curActivity, WeichatBindPhoneActivity.class);
        // The map is stored as a JSON string so it can travel as a plain string extra.
        intent.putExtra("pramsJson",new Gson().toJson(prams));
        curActivity.startActivityForResult(intent, resultInterface);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_setting;
    }

    @Override
    public void initView() {

    }

    private void switchFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Any index other than 1 or 2 creates nothing and leaves currentShowFragment as it was.
        if (currentIndex == 1) {
            currentShowFragment = WeichatBindPhoneStep1Fragment.newInstance();
        } else if (currentIndex == 2) {
            currentShowFragment = WeichatBindPhoneStep2Fragment.newInstance(newPhone,pramsJson);
        }
        if (null != currentShowFragment) {
            transaction.replace(R.id.fragment_container, currentShowFragment);
            // commitNow applies the replace synchronously, so the new step is attached when
            // updateIndex returns.
            transaction.commitNow();
        }
    }

    /**
     * Each call builds a fresh fragment, even for the current index, so that step's state resets.
     */
    public void updateIndex(int index) {
        currentIndex =  index;
        switchFragment();
    }

    public void updatePhone(String newPhone) {
        // Only stores the number. The screen is unchanged until the next switch to step 2 reads
        // it.
        this.newPhone =  newPhone;
    }

    @Override
    public void initData(Intent intent) {
        setTitle(getString(R.string.title_phone_binding));
        pramsJson = intent.getStringExtra("pramsJson");
        // currentIndex starts at 1, so the first screen is always step 1.
        switchFragment();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (currentShowFragment != null) {
            currentShowFragment.onClick(v);
        }
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (currentShowFragment != null) {
            currentShowFragment.onClick(viewId);
        }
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
