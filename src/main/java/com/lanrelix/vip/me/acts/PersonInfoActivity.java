/*
 * Displays the signed-in user's profile and lets each field be edited. initData asks the view
 * model for base info, and the observer registered in initListener fills every row whenever
 * userBeanLiveData emits. Nickname, phone and signature are edited in child activities that return
 * results. Nickname and signature results update the row, change the cached UserBean in place and
 * repost it on the "userinfo" bus. Area is saved through ApiHelper directly and cached the same
 * way, while birthday, gender and avatar are handed to view model methods.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.util.PictureSelectorUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityPersonInfoBinding;
import com.lanrelix.vip.dialog.PermissionInfoDialog;
import com.lanrelix.vip.dialog.SexDialogFragment;
import com.lanrelix.vip.me.model.PersonInfoModel;
import com.lanrelix.vip.utils.DialogUtil;
import com.lanrelix.vip.utils.ImgLoader;
import com.lanrelix.vip.view.MyAddressPicker;
import com.lanrelix.vip.view.MyDateTimePicker;
import com.zyq.easypermission.EasyPermissionHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PersonInfoActivity extends BaseActivity<ActivityPersonInfoBinding, PersonInfoModel> {

    /**
     * Built on first use and then reused; only its callback changes from one call to the next.
     */
    private PermissionInfoDialog permissionInfoDialog;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, PersonInfoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.title_person_info));
    }

    @Override
    public void initData(Intent intent) {
        // No result is handled here: the fetched user arrives through userBeanLiveData, which is
        // observed in initListener.
        viewModel.baseInfo();
    }

    @Override
    public void onClick(int id) {
        // The base handling runs first, then the id picks one edit flow; ids not listed do nothing
        // more here.
        super.onClick(id);
        if (id == R.id.action_avatar) {
            checkAlbumPermission();
        } else if (id == R.id.action_nickname) {
            // The row's current text is passed so the child screen can start from it; on success
            // the new value comes back in the "nickname" extra.
            NicknameSettingActivity.forward(this, binding.actionNickname.getText()
                    , new IntentCallBackInterface() {
                        @Override
                        public void onResultOK(Intent data) {
                            String nickname = data.getStringExtra("nickname");
                            binding.actionNickname.setDisplay(nickname);
                            // The cached bean is changed in place and reposted so "userinfo"
                            // observers see the new nickname without a refetch; if no bean has
                            // loaded yet, only the row changes.
                            UserBean userBean = viewModel.userBeanLiveData.getValue();
                            if (userBean != null) {
                                userBean.setNickname(nickname);
                                LiveDataBus.getInstance().with("userinfo", UserBean.class)
                                        .postValue(userBean);
                            }
                        }

                        @Override
                        public void onResultCanceled(Intent data) {

                        }
                    });
        } else if (id == R.id.action_area) {
            showAreaDialog();
        } else if (id == R.id.action_birthday) {
            showDateDialog();
        } else if (id == R.id.action_phone) {
            // Only the row is updated on success; unlike nickname and signature, the cached bean
            // and the bus are left untouched.
            PhoneSettingActivity.forward(this, binding.actionPhone.getText(), new IntentCallBackInterface() {
                @Override
                public void onResultOK(Intent data) {
                    String phone = data.getStringExtra("newPhone");
                    binding.actionPhone.setDisplay(phone);
                }

                @Override
                public void onResultCanceled(Intent data) {

                }
            });
        } else if (id == R.id.action_sex) {
            showSexDialog();
        } else if (id == R.id.action_sign) {
            SignSettingActivity.forward(this, binding.actionSign.getText()
                    , new IntentCallBackInterface() {
                        @Override
                        public void onResultOK(Intent data) {
                            // The child returns the text in the "sign" extra, which is stored on
                            // the bean as its signature.
                            String sign = data.getStringExtra("sign");
                            binding.actionSign.setDisplay(sign);
                            UserBean userBean = viewModel.userBeanLiveData.getValue();
                            if (userBean != null) {
                                userBean.setSignature(sign);
                                LiveDataBus.getInstance().with("userinfo", UserBean.class)
                                        .postValue(userBean);
                            }
                        }

                        @Override
                        public void onResultCanceled(Intent data) {

                        }
                    });
        }

    }

    private void unbindDialog(boolean isPhone) {
        new DialogUtil.Builder(mContext)
                .setTitle("解绑确认")
                .setContent("确定要解除绑定吗")
                .setCancelString("取消")
                .setConfirmString("确定")
                .setBackgroundDimEnabled(true)
                .setCancelable(true)
                .setClickCallback((dialog1, confirm) ->
                        ApiHelper.getInstance().unbind(isPhone ? 2 : 1, new OnResultCallback<Object>() {
                            @Override
                            public void onResult(String msg, Object data) {
                                viewModel.baseInfo();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                showToast(msg);
                            }
                        }))
                .build()
                .show();
    }

    private void checkAlbumPermission() {
        // From API 33 up the rationale dialog is skipped and the album opens at once. Below that,
        // the dialog appears only when the helper reports the album and camera permissions as not
        // held, and the album opens only if the user confirms.
        if (Build.VERSION.SDK_INT < 33 && !EasyPermissionHelper.getInstance()
                .hasPermission(PictureSelectorUtil.getAlbumAndCameraPermissions(mContext))) {
            showPermissionInfoDialog(isConfirm -> {
                if (isConfirm) {
                    openAlbum();
                }
            });
        } else {
            openAlbum();
        }
    }

    private void showPermissionInfoDialog(PermissionInfoDialog.Callback callback) {
        if (permissionInfoDialog == null) {
            permissionInfoDialog = new PermissionInfoDialog(mContext);
            // The text is set only when the dialog is first built, because later calls reuse the
            // same dialog.
            permissionInfoDialog.setContent("要使用相册图片功能，我们需要您允许我们使用您手机上的相机和文件和媒体存储权限");
        }
        // Replacing the callback on every call sends the confirm result to the latest caller.
        permissionInfoDialog.setCallback(callback);
        permissionInfoDialog.show();
    }

    private void openAlbum() {
        pickImages(photoList -> {
            // Only the first picked image is uploaded; the view model handles the upload and
            // whatever follows.
            viewModel.uploadImages(photoList.get(0));
        });
    }

    private void showAreaDialog() {
        MyAddressPicker addressPicker = new MyAddressPicker(this);
        addressPicker.setAddressMode(0);
        addressPicker.setOnAddressPickedListener((province, city, county) -> {
            // The three region codes are sent first, and the row and cached bean change only after
            // the server accepts them, so a failure leaves the display as it was.
            ApiHelper.getInstance().locationUpdate(province.getCode()
                    , city.getCode(), county.getCode(), new OnResultCallback<Object>() {
                        @Override
                        public void onResult(String msg, Object data) {
                            showToast(msg);
                            // Joins the three names with hyphens, so province A, city B and county
                            // C give "A-B-C".
                            String location = String.format("%1$s-%2$s-%3$s",
                                    province.getName(), city.getName(), county.getName());
                            binding.actionArea.setDisplay(location);
                            UserBean userBean = viewModel.userBeanLiveData.getValue();
                            if (userBean != null) {
                                userBean.setProvince_id(province.getCode());
                                userBean.setCity_id(city.getCode());
                                userBean.setDistrict_id(county.getCode());
                                userBean.setLocation(location);
                                LiveDataBus.getInstance().with("userinfo", UserBean.class)
                                        .postValue(userBean);
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            showToast(msg);
                            LogUtil.e(msg);
                        }
                    });
        });
        addressPicker.show();
    }

    private void showDateDialog() {
        MyDateTimePicker datePickerDialog = new MyDateTimePicker(this);
        datePickerDialog.setOnDatePickedListener((year, month, day) -> {
            SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault());
            // The calendar starts at the current moment and only year, month and day are replaced;
            // the time fields it keeps do not show in the yyyy-MM-dd output.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            // The picker's month is one-based and Calendar's is zero-based, so year Y, month 3,
            // day 7 becomes MONTH 2 and formats as "Y-03-07".
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);

            String time = outFormat.format(calendar.getTime());
            // Only the formatted string is sent; the row is refreshed only if the view model later
            // emits an updated user.
            viewModel.birthdayUpdate(time);
        });
        datePickerDialog.show();
    }

    private void showSexDialog() {
        SexDialogFragment sexDialogFragment = new SexDialogFragment();
        // The chosen gender goes to the view model, and any display change arrives later through
        // userBeanLiveData.
        sexDialogFragment.setCallback(gender -> viewModel.genderUpdate(gender));
        sexDialogFragment.show(getSupportFragmentManager(), "SexDialogFragment");
    }

    @Override
    public void initListener() {
        // Each emitted bean rewrites every row, so edits written straight to rows are overwritten
        // by the next emission.
        viewModel.userBeanLiveData.observe(this, userBean -> {
            ImgLoader.displayAvatar(mContext, userBean.getAvatar(), binding.ivAvatar);
            binding.actionBirthday.setDisplay(userBean.getBirthday());
            binding.actionSex.setDisplay(userBean.getGender());
            binding.actionNickname.setDisplay(userBean.getNickname());
            binding.actionArea.setDisplay(userBean.getLocation());
            binding.actionSign.setDisplay(userBean.getSignature());
            binding.actionPhone.setDisplay(userBean.getPhone());
            // The WeChat row shows the bound nickname only when wx_bind equals 1; any other value
            // hides it entirely.
            if (userBean.getWx_bind() == 1) {
                binding.actionWeichat.setVisibility(View.VISIBLE);
                binding.actionWeichat.setDisplay(userBean.getWx_nickname());
            } else {
                binding.actionWeichat.setVisibility(View.GONE);
            }
        });

        // Messages from the view model, such as request results, appear as toasts.
        viewModel.showToastData.observe(this, str -> showToast(str));
    }

    @Override
    public ActivityPersonInfoBinding getBinding() {
        return ActivityPersonInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<PersonInfoModel> getViewModelClass() {
        return PersonInfoModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 5;
    }
}
