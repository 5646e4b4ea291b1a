/*
 * Renders the signed-in user's profile and routes taps on its rows to the matching screens.
 * `viewModel.baseInfo()` is called from three places: `initData`, pull-to-refresh, and each
 * "userinfo" event on `LiveDataBus`. Every reply arrives through the single `baseInfo` observer,
 * which redraws the header, the verification state and the server-supplied menu. Tap handling
 * compares view IDs in `onClick`. Logout goes through one confirm dialog that is created lazily;
 * only after the server accepts does the fragment clear local login state and restart at the login
 * screen.
 */
package com.lanrelix.vip.me.frags;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.BaseFragment;
import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.base.WebViewActivity;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.util.MultiClickListener;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.live.room.view.FloatingWindowDialog;
import com.lanrelix.vip.R;
import com.lanrelix.vip.course.CourseHomeActivity;
import com.lanrelix.vip.databinding.FragmentProfileBinding;
import com.lanrelix.vip.dialog.LogoutConfirmDialog;
import com.lanrelix.vip.me.acts.AboutUsActivity;
import com.lanrelix.vip.me.acts.AccountSecurityActivity;
import com.lanrelix.vip.me.acts.AuthActivity;
import com.lanrelix.vip.me.acts.FansActivity;
import com.lanrelix.vip.me.acts.FollowsActivity;
import com.lanrelix.vip.me.acts.MeetingManageActivity;
import com.lanrelix.vip.me.acts.MeetingSettingActivity;
import com.lanrelix.vip.me.acts.MessageActivity;
import com.lanrelix.vip.me.acts.PersonInfoActivity;
import com.lanrelix.vip.me.acts.PrivacySecurityActivity;
import com.lanrelix.vip.me.model.ProfileModel;
import com.lanrelix.vip.user.LoginAuthActivity;
import com.lanrelix.vip.utils.ImgLoader;
import com.lanrelix.vip.view.IconMenuView;

import java.util.List;

public class ProfileFragment extends BaseFragment<FragmentProfileBinding, ProfileModel> {

    private FloatingWindowDialog floatingWindowDialog;
    /**
     * Created on the first logout tap and reused, so its callback is registered only once.
     */
    private LogoutConfirmDialog logoutConfirmDialog;

    @Override
    public FragmentProfileBinding getBinding() {
        return FragmentProfileBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ProfileModel> getViewModelClass() {
        return ProfileModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle bundle) {
        // This is the first fetch; the result is drawn by the observer set up in `initListener`,
        // not here.
        viewModel.baseInfo();
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.baseInfo();
        });
        // Every reload path ends in this observer, so it also stops the pull-to-refresh spinner,
        // whatever started the load.
        viewModel.baseInfo.observe(this, userBean -> {
            binding.refreshLayout.finishRefresh(true);
            ImgLoader.displayAvatar(mContext, userBean.getAvatar(), binding.ivAvatar);
            // A `user_auth` of 1 or 3 counts as verified: the badge and the course-management row
            // show and the verify group hides. Any other value does the reverse.
            boolean isAuth = userBean.getUser_auth() == 1 || userBean.getUser_auth() == 3;
            binding.ivAvatarV.setVisibility(isAuth ? View.VISIBLE : View.GONE);
            binding.tvNickname.setText(userBean.getNickname());
            // An empty company name leaves whatever text the view already held instead of blanking
            // it.
            if (!TextUtils.isEmpty(userBean.getCompany_name())) {
                binding.tvEnterprise.setText(userBean.getCompany_name());
            }
            binding.displayAttentions.setDisplay(String.valueOf(userBean.getFollow_count()));
            binding.displayFans.setDisplay(String.valueOf(userBean.getFans_count()));
            if (isAuth) {
                binding.menuCourseManage.setVisibility(View.VISIBLE);
                binding.groupV.setVisibility(View.GONE);
            } else {
                binding.menuCourseManage.setVisibility(View.GONE);
                binding.groupV.setVisibility(View.VISIBLE);
                // Only -1, 0 and 2 have a status label; any other unverified value, for example 4,
                // keeps the previous text.
                if (userBean.getUser_auth() == -1) {
                    binding.tvVStatus.setText(R.string.auth_now);
                } else if (userBean.getUser_auth() == 0) {
                    binding.tvVStatus.setText(R.string.auth_waiting);
                } else if (userBean.getUser_auth() == 2) {
                    binding.tvVStatus.setText(R.string.auth_fail);
                }
            }

            List<UserBean.Menu> menus = userBean.getMenu();
            // This is resolved once per reply and applied as top and bottom padding to every
            // dynamic menu item.
            int defaultPadding = getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_10);
            if (menus != null && !menus.isEmpty()) {
                binding.llMenuRemote.setVisibility(View.VISIBLE);
                // Old items are cleared first, so a refresh that returns three menus shows three
                // rows, not six.
                binding.llMenuRemote.removeAllViews();
                for (UserBean.Menu menu : menus) {
                    IconMenuView iconMenuView = new IconMenuView(mContext);
                    iconMenuView.setText(menu.getName());
                    iconMenuView.setImageUrl(menu.getIcon());
                    iconMenuView.setPadding(0, defaultPadding, 0, defaultPadding);
                    iconMenuView.setOnClickListener(new FastClickListener() {
                        @Override
                        public void onFastClick(View v) {
                            // Each listener captures its own `menu`, so each row opens its own URL
                            // in the web view.
                            WebViewActivity.forward(mActivity, menu.getUrl());
                        }
                    });
                    binding.llMenuRemote.addView(iconMenuView);
                }
            } else {
                binding.llMenuRemote.setVisibility(View.GONE);
            }
        });

        binding.menuCourseManage.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                startActivity(CourseHomeActivity.class);
            }
        });

        binding.ivMessage.setOnClickListener((v) -> {
            MessageActivity.forward(requireContext());
        });

        // The posted bean is ignored; any "userinfo" event simply triggers a fresh fetch, which
        // then flows through the observer above.
        LiveDataBus.getInstance()
                .with("userinfo", UserBean.class)
                .observe(this, userBean -> viewModel.baseInfo());

        binding.ivAvatar.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
            }
        });
    }

    @Override
    protected int getBindingVariable() {
        return 6;
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
    }

    /**
     * IDs not listed here fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_edit) {
            PersonInfoActivity.forward(requireContext());
        } else if (id == R.id.display_fans) {
            FansActivity.forward(requireContext());
        } else if (id == R.id.display_attentions) {
            FollowsActivity.forward(requireContext());
        } else if (id == R.id.group_v) {
            auth();
        } else if (id == R.id.menu_meeting_setting) {
            MeetingSettingActivity.forward(requireContext());
        } else if (id == R.id.menu_meeting_manage) {
            MeetingManageActivity.forward(requireContext());
        } else if (id == R.id.menu_account_security) {
            AccountSecurityActivity.forward(requireContext());
        } else if (id == R.id.menu_privacy_security) {
            PrivacySecurityActivity.forward(requireContext());
        } else if (id == R.id.menu_about_us) {
            AboutUsActivity.forward(requireContext());
        } else if (id == R.id.menu_logout) {
            showLogoutConfirmDialog();
        }
    }

    private void showLogoutConfirmDialog() {
        if (logoutConfirmDialog == null) {
            logoutConfirmDialog = new LogoutConfirmDialog(mContext);
            // Declining only closes the dialog; nothing is sent to the server.
            logoutConfirmDialog.setCallback(confirmed -> {
                if (confirmed) {
                    // Held from the tap, as the reply may come after this fragment has left its activity.
                    FragmentActivity activity = requireActivity();
                    ApiHelper.getInstance().logout(new OnResultCallback<Object>() {
                        @Override
                        public void onResult(String msg, Object data) {
                            // This runs only after the server confirms. The steps are: open the
                            // login screen, clear the stored session in `AppConfig`, then close
                            // the current activity.
                            LoginAuthActivity.forward(activity);
                            AppConfig.getInstance().logout();
                            activity.finish();
                        }

                        @Override
                        public void onError(int errorCode, String errMsg) {
                            // On failure, local login state is untouched and the user stays signed
                            // in.
                            showToast(errMsg);
                        }
                    });
                }
            });
        }
        logoutConfirmDialog.show();
    }

    private void auth() {
        // Before the first fetch completes there is no bean, so -1 is passed, the same value that
        // shows the "verify now" label.
        UserBean userBean = viewModel.baseInfo.getValue();
        int userAuth = userBean != null ? userBean.getUser_auth() : -1;
        // The cast requires the host activity to be a `BaseActivity`; any other host throws a
        // `ClassCastException` here.
        AuthActivity.forward(((BaseActivity) requireActivity()), userAuth, new IntentCallBackInterface() {
            @Override
            public void onResultOK(Intent obj) {
            }

            @Override
            public void onResultCanceled(Intent obj) {
            }
        });
    }
}
