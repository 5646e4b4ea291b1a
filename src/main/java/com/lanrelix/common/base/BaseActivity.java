/*
 * Generic base activity that builds its content either from a data binding or from a layout id,
 * and optionally attaches a ViewModel scoped to the activity. onCreate runs a fixed sequence:
 * beforeContentView, content and ViewModel setup, toast styling, status bar, then initView,
 * initListener and initData. Launchers for intent results and permission requests each store a
 * single pending callback in a field, and that callback is invoked when the result returns. A
 * main-looper handler carries delayed work and is cleared in onDestroy, together with the context
 * references that the callbacks check.
 */
package com.lanrelix.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanrelix.common.R;
import com.lanrelix.common.permission.OnPermissionCallback;
import com.lanrelix.common.statusbar.StatusBarUtil;
import com.lanrelix.common.util.PictureSelectorUtil;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zyq.easypermission.EasyPermissionHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description base activity
 */
public abstract class BaseActivity<D extends ViewDataBinding, M extends ViewModel>
        extends AppCompatActivity implements View.OnClickListener {


    /**
     * Set to this in onCreate and cleared in onDestroy. The result and picker paths check it so
     * they skip work after destruction.
     */
    public Context mContext;

    /**
     * Holds what getBinding() returns. When that is null, the layout id path is used instead.
     */
    public D binding;


    public Activity mActivity;

    /**
     * True between onStop and the next onResume.
     */
    private boolean isActivityStop = false;
    /**
     * Bound to the main looper. finishAfter, post and postDelayed queue work here, and onDestroy
     * removes all of it, so a pending finish never runs after destruction.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * activity 回调结果
     */
    private IntentCallBackInterface intentCallBack;
    /**
     * Registered during field initialization, before the activity is created. The contract returns
     * a non-null Intent only for RESULT_OK, so null becomes onResultCanceled(null). The mContext
     * check drops results that arrive after onDestroy.
     */
    private final ActivityResultLauncher<Intent> startActivityForResultLauncher = registerForActivityResult(new IntentActivityResultContract(), new ActivityResultCallback<Intent>() {
        @Override
        public void onActivityResult(Intent result) {
            if (intentCallBack != null && mContext != null) {
                if (result != null) {
                    intentCallBack.onResultOK(result);
                } else {
                    intentCallBack.onResultCanceled(null);
                }
            }
        }
    });

    /**
     * Receives one granted flag per requested permission and collects the denied ones. An empty
     * denied list calls onGranted; otherwise onDenied receives only the denied names. Each result
     * is also printed to standard output.
     */
    private final ActivityResultLauncher<String[]> requestLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            List<String> deniedList = new ArrayList<>();
            result.forEach((k, v) -> {
                System.out.println(MessageFormat.format("权限：{0},请求结果为{1}", k, v ? "已授予" : "被拒绝"));
                if (!v) {
                    deniedList.add(k);
                }

            });
            if (onPermissionCallback != null) {
                if (deniedList.isEmpty()) {
                    onPermissionCallback.onGranted();
                } else {
                    onPermissionCallback.onDenied(deniedList);
                }
            }
        }
    });
    /**
     * 权限回调结果
     */
    private OnPermissionCallback onPermissionCallback;


    /**
     * Toaster's gravity and layout are global settings, so every activity or fragment calling this
     * applies the same centered custom layout to all toasts.
     */
    private void initCustomToast() {
        Toaster.setGravity(Gravity.CENTER);
        Toaster.setView(R.layout.view_custom_toast);
    }

    /**
     * @param text 输出的文本
     * @description 自定义样式的Toast
     */
    public void showCustomToast(String text) {
        Toaster.showShort(text);
    }

    /**
     * @description 设置标题
     * @param text
     */
    @Override
    public void setTitle(int text) {
        // Also mirrors the title into tv_app_title when the current layout has it. Any exception
        // is swallowed, so a layout without that view keeps only the window title.
        super.setTitle(text);
        try {
            TextView tv = findViewById(R.id.tv_app_title);
            if (tv != null) {
                tv.setText(text);
            }
        } catch (Exception e) {

        }

    }

    /**
     * @description 设置标题
     * @param text
     */
    @Override
    public void setTitle(CharSequence text) {
        super.setTitle(text);
        try {
            TextView tv = findViewById(R.id.tv_app_title);
            if (tv != null) {
                tv.setText(text);
            }
        } catch (Exception e) {

        }
    }

    /**
     * @description 设置右上菜单
     * @param text  显示文本
     * @param click 点击事件
     */
    public void setMenu(String text, View.OnClickListener click) {
        try {
            // Does nothing when the layout has no tv_menu. Otherwise it sets the listener and text
            // together.
            TextView tv = findViewById(R.id.tv_menu);
            if (tv != null) {
                tv.setOnClickListener(click);
                tv.setText(text);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 不可直接修改
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // Forwards only the view id, so subclasses override onClick(int) and switch on ids.
        onClick(v.getId());
    }

    /**
     * 按钮点击事件
     *
     * @param view view
     */
    public void onClick(int view) {

    }

    /**
     * 左上返回按钮
     *
     * @param view view
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the system recreated this activity. It finishes itself and
        // relaunches with its original intent, using zero transitions and NO_ANIMATION so the swap
        // is not shown. The rest of onCreate still runs on this instance.
        if (savedInstanceState != null) {
            System.out.println("App系统信息修改，导致需要重启");
            Intent intent = getIntent();
            overridePendingTransition(0, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            overridePendingTransition(0, 0);
            startActivity(intent);
        }
        mContext = this;
        mActivity = this;
        beforeContentView();
        // Binding path: the content is the binding root, the ViewModel comes from a provider
        // scoped to this activity and is bound under getBindingVariable(), and setting the
        // lifecycle owner lets bound LiveData update the views. Without a binding, a layout id of
        // 0 leaves no content set.
        if ((binding = getBinding()) != null) {
            setContentView(binding.getRoot());
            if (getViewModelClass() != null) {
                viewModel = new ViewModelProvider(this).get(getViewModelClass());
                binding.setVariable(getBindingVariable(), viewModel);
            }
            binding.setLifecycleOwner(this);
        } else {
            if (getLayoutId() != 0) {
                setContentView(getLayoutId());
            }
        }
        // 初始化toast
        initCustomToast();
        // 设置状态栏
        setStatusBar();
        // Runs after the content view is set, so the view lookups in initView find their views;
        // initData receives the launch intent.
        initView();
        initListener();
        initData(getIntent());


    }


    /**
     * The default is a white status bar with dark icons and a black navigation bar. Subclasses
     * override this to change it, since onCreate calls it.
     */
    public void setStatusBar() {
        setStatusBarColor(Color.WHITE, true);
        setNavigationBarColor(Color.BLACK);
    }

    public void setStatusBarColor(int color, boolean enableDarkStatusBar) {
        // setStatusBarDarkTheme returns false when the device cannot darken status bar text. In
        // that case the requested color is replaced by semi-transparent black 0x55000000, so the
        // light text stays readable.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, enableDarkStatusBar)) {
            // 如果当前设备不支持状态栏字体变色，会导致状态栏字体看不清
            // 所以这里要处理的是，如果不支持变色的话，直接采用默认的颜色
            //
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        } else {
            // 如果当前设备支持状态栏字体变色，设置状态栏颜色
            StatusBarUtil.setStatusBarColor(this, color);
        }
    }

    public void setNavigationBarColor(int color) {
        StatusBarUtil.setNavigationBarColor(this, color);
    }

    /**
     * 这个是使用 根布局跟随系统的是否预留系统空间
     * <p>
     * true 为 预留
     * <p>
     * {@link #setStatusBarColor(int, boolean)} 注意只有当前页面的状态栏颜色需要改变的时候才调用该方法或者
     * （{@link StatusBarUtil#setStatusBarDarkTheme(Activity, boolean)}）
     * <p>
     * {@link #setStatusBarViewFitsSystemWindows(boolean, int, int)}
     * <p>
     * {@link #setRootViewFitsSystemWindows(boolean, boolean)}
     *
     * @param enableDarkStatusBar true 背景字体颜色变成黑色 如果当前设备不支持状态栏变色（字体颜色）还是白色填充颜色为0x55并返回false
     * @param statusBarColor      状态栏颜色
     * @param fitSystemWindows    true 预留系统装饰的空间，这里是状态栏
     */
    protected void setStatusBarViewFitsSystemWindows(boolean enableDarkStatusBar, int statusBarColor, int fitSystemWindows) {
        // Applies the color and fit setting to the view first, then makes the status bar
        // translucent, then tries dark text. The requested color is overridden only in the
        // fallback case.
        StatusBarUtil.setViewFitsSystemWindows(this, statusBarColor, fitSystemWindows);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, enableDarkStatusBar)) {
            // 如果当前设备不支持状态栏字体变色，会导致状态栏字体看不清
            // 所以这里要处理的是，如果不支持变色的话，直接采用默认的颜色
            //
            StatusBarUtil.setStatusBarColor(this, 0x55000000);

        }
    }

    /**
     * 这个跟 {@link #setStatusBarViewFitsSystemWindows(boolean, int, int)} 的区别就是
     * 这个预留系统空间是根布局来处理的，而哪一个的话是使用根布局的第一个子控件
     *
     * @param enableDarkStatusBar  true 背景字体颜色变成黑色 如果当前设备不支持状态栏变色（字体颜色）的话会变成白色填充颜色为0x55并返回false
     * @param fitSystemLayoutParam true 预留系统装饰的空间，这里是状态栏
     */
    protected void setRootViewFitsSystemWindows(boolean enableDarkStatusBar, boolean fitSystemLayoutParam) {
        // The flag is passed inverted to StatusBarUtil, so true here sends false there.
        StatusBarUtil.setRootViewFitsSystemWindows(this, !fitSystemLayoutParam);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, enableDarkStatusBar)) {
            // 如果当前设备不支持状态栏字体变色，会导致状态栏字体看不清
            // 所以这里要处理的是，如果不支持变色的话，直接采用默认的颜色
            //
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }


    /**
     * 在加载布局之前的预留
     */
    public void beforeContentView() {

    }


    public abstract void initView();

    public abstract void initListener();

    public abstract void initData(Intent intent);

    /**
     * @return int
     */
    public abstract int getLayoutId();

    /**
     * 初始化 model 绑定id
     *
     * @return 布局的id
     */
    protected abstract int getBindingVariable();

    /**
     * 设置model
     *
     * @return Class<?extends ViewModel>
     */
    protected abstract Class<M> getViewModelClass();


    /**
     * @return binding
     */
    public abstract D getBinding();

    /**
     * Stays null when there is no binding or when getViewModelClass() returns null.
     */
    public M viewModel;

    /**
     * toast
     *
     * @param msg msg
     */
    public void showToast(String msg) {
        showCustomToast(msg);
    }

    /**
     * toast
     *
     * @param msg msg
     */
    public void showToast(int msg) {
        // Resolves the string resource, then takes the same Toaster path as the text overload.
        showToast(getResources().getString(msg));
    }

    @Override
    protected void onResume() {
        isActivityStop = false;
        super.onResume();
    }

    @Override
    protected void onStop() {
        isActivityStop = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every queued runnable and message. The stored result callback and
        // both context references are then dropped.
        handler.removeCallbacksAndMessages(null);
        intentCallBack = null;
        mActivity = null;
        mContext = null;
    }


    /**
     * 在指定时间结束当前界面
     *
     * @param delayMillis 指定时间
     */
    public void finishAfter(long delayMillis) {
        // Runs finish on the main thread after the delay, unless onDestroy clears the queue first.
        handler.postDelayed(this::finish, delayMillis);
    }

    /**
     * @param runnable runnable
     */
    public void post(Runnable runnable) {
        // Null runnables are ignored rather than posted.
        if (runnable != null) {
            handler.post(runnable);
        }
    }

    /**
     * @param runnable runnable
     * @param delay    delay
     */
    public void postDelayed(Runnable runnable, long delay) {
        if (runnable != null) {
            handler.postDelayed(runnable, delay);
        }
    }

    /**
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to EasyPermissionHelper only once it has been initialized and while the
        // activity is not destroyed.
        if (mActivity != null && EasyPermissionHelper.alreadyInitialized) {
            EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, mActivity);
        }


    }


    /**
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded whenever EasyPermissionHelper is initialized, with no check on the activity's
        // state.
        if (EasyPermissionHelper.alreadyInitialized) {
            EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * 打开一个新的Activity
     *
     * @param clazz
     */
    public void startActivity(Class<?> clazz) {
        // Builds the intent from mContext, which is set only between onCreate and onDestroy.
        startActivity(new Intent(mContext, clazz));
    }

    /**
     * 打开新的Activity，并有回调结果
     *
     * @param intent
     * @param intentCallBack
     */
    public void startActivityForResult(Intent intent, IntentCallBackInterface intentCallBack) {
        // Only one callback is held, so a second launch before the first result returns replaces
        // the first callback.
        this.intentCallBack = intentCallBack;
        startActivityForResultLauncher.launch(intent);
    }




    /**
     * 申请权限
     *
     * @param onPermissionCallback
     * @param permissions
     */
    public void requestPermissions(OnPermissionCallback onPermissionCallback, String... permissions) {
        // Only permissions not yet granted are requested. For example, with CAMERA granted and
        // RECORD_AUDIO not, only RECORD_AUDIO is launched and the result map holds only it. If
        // nothing remains, including null or empty input, onGranted runs synchronously and the
        // stored callback is left unchanged.
        List<String> requestPermissions = new ArrayList<>();
        if (permissions != null) {
            for (String p : permissions) {
                if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions.add(p);
                }
            }
        }

        if (requestPermissions.isEmpty()) {
            if (onPermissionCallback != null) {
                onPermissionCallback.onGranted();
            }
        } else {
            this.onPermissionCallback = onPermissionCallback;
            requestLauncher.launch(requestPermissions.toArray(new String[0]));
        }

    }

    /**
     * 打开选择图片界面，并返回结果
     *
     * @param onPickImagesResult
     */
    public void pickImages(OnPickImagesResult onPickImagesResult) {
        // Defaults to one image.
        pickImages(1, onPickImagesResult);
    }

    public void pickImages(int maxSelectNum, OnPickImagesResult onPickImagesResult) {
        // Defaults to showing the camera entry and compressing the images.
        pickImages(maxSelectNum, true, true, onPickImagesResult);
    }

    public void pickImages(int maxSelectNum, boolean showCamera, boolean isCompress, OnPickImagesResult onPickImagesResult) {
        // Does nothing once the activity is destroyed and mContext is null.
        if (mContext != null) {
            PictureSelectorUtil.startPictureSelector(mContext, maxSelectNum, false, isCompress)
                    .isDisplayCamera(showCamera)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (onPickImagesResult != null) {
                                List<String> imagesPathList = new ArrayList<>();
                                for (LocalMedia media : result) {
                                    // Paths are collected in result order. onCancel is empty, so
                                    // the caller's callback is never invoked on cancel.
                                    imagesPathList.add(media.getAvailablePath());
                                }
                                onPickImagesResult.onResult(imagesPathList);
                            }

                        }

                        @Override
                        public void onCancel() {
                            // 取消
                        }
                    });
        }

    }

    /**
     * 根据资源ID来获取尺寸
     *
     * @param resId resId
     * @return int
     */
    public int getDimension(int resId) {
        // Returns the dimension converted to whole pixels for the current display.
        return getResources().getDimensionPixelSize(resId);
    }
}
