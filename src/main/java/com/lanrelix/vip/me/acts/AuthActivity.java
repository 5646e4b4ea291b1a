/*
 * Hosts the real-name verification flow in one fragment container and swaps among welcome, manual
 * form, checking and face-verification fragments according to a mode field. Without a status
 * extra, the welcome fragment opens. With any status, it first calls realNameAuth and then always
 * opens the manual form, passing the returned record when there is one. The public startAuth and
 * gotoChecking methods move the flow to face verification or checking. Clicks the activity
 * receives are forwarded to whichever fragment is showing.
 */
package com.lanrelix.vip.me.acts;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.BaseFragment;
import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.RealNameAuthBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityAuthBinding;
import com.lanrelix.vip.me.frags.AuthCheckingFragment;
import com.lanrelix.vip.me.frags.AuthFragment;
import com.lanrelix.vip.me.frags.AuthWbCloudFaceFragment;
import com.lanrelix.vip.me.frags.AuthWelcomeFragment;
import com.lanrelix.vip.me.model.UselessViewModel;

public class AuthActivity extends BaseActivity<ActivityAuthBinding, UselessViewModel> {

    /**
     * Selects which fragment switchFragment builds, and holds one of the four AUTH_MODE constants.
     */
    private int currentMode = 0;

    private static final int AUTH_MODE_WELCOME = 0;
    private static final int AUTH_MODE_CHECKING = 1;
    private static final int AUTH_MODE_AUTH = 2;
    private static final int AUTH_MODE_FAIL = 3;
    /**
     * Record returned by realNameAuth, later handed to both the manual form and the
     * face-verification fragments.
     */
    private RealNameAuthBean errorData;

    /**
     * Fragment now in the container. It is null until the first switch, which is why the click
     * forwarding checks it.
     */
    private BaseFragment currentShowFragment;

    public static void forward(BaseActivity context, int status, IntentCallBackInterface callBackInterface) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra("status", status);
        context.startActivityForResult(intent,callBackInterface);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Intent intent) {
        setTitle(getString(R.string.title_auth));
        // -1 is the default when no status extra was put, so an explicit -1 from forward behaves
        // the same as no extra.
        int status = intent.getIntExtra("status", -1);

        if(status == -1){
            currentMode = AUTH_MODE_WELCOME;
            switchFragment();
        }else{
            // Any status other than -1 leads here, and the status value itself is not sent or
            // checked further.
            ApiHelper.getInstance().realNameAuth(new OnResultCallback<RealNameAuthBean>() {
                @Override
                public void onResult(String msg, RealNameAuthBean data) {
                    errorData = data;

                    currentMode = AUTH_MODE_FAIL;
                    switchFragment();
                }

                // On error the message is shown and the manual form opens without an earlier record.
                @Override
                public void onError(int code, String msg) {
                    showToast(msg);
                    currentMode = AUTH_MODE_FAIL;
                    switchFragment();
                }
            });
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public ActivityAuthBinding getBinding() {
        return ActivityAuthBinding.inflate(getLayoutInflater());
    }

    /**
     * Fail mode builds the manual form AuthFragment from errorData, checking shows
     * AuthCheckingFragment and auth builds AuthWbCloudFaceFragment from errorData. errorData stays
     * null unless realNameAuth succeeded. Each switch creates a new fragment instance.
     */
    private void switchFragment(){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if(currentMode == AUTH_MODE_WELCOME){
            currentShowFragment = AuthWelcomeFragment.newInstance();
        }else if(currentMode == AUTH_MODE_FAIL){
            currentShowFragment = AuthFragment.newInstance(errorData);
        }else if(currentMode == AUTH_MODE_CHECKING){
            currentShowFragment = AuthCheckingFragment.newInstance();
        }else{
            currentShowFragment = AuthWbCloudFaceFragment.newInstance(errorData);
        }
        fragmentTransaction.replace(R.id.fragment_container,currentShowFragment);
        // commitNow applies the replacement synchronously, so the new fragment is in place before
        // switchFragment returns.
        fragmentTransaction.commitNow();
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first, then the showing fragment receives the same view.
        super.onClick(view);
        if(currentShowFragment != null){
            currentShowFragment.onClick(view);
        }
    }

    @Override
    public void onClick(int clickId) {
        super.onClick(clickId);
        if(currentShowFragment != null){
            currentShowFragment.onClick(clickId);
        }
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    public void startAuth(){
        currentMode = AUTH_MODE_AUTH;
        switchFragment();
    }

    public void gotoChecking(){
        currentMode = AUTH_MODE_CHECKING;
        switchFragment();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }
}
