/*
 * Fragment counterpart of the base activity. onCreateView builds the view from a binding or a
 * layout id and attaches a ViewModel scoped to the fragment. onViewCreated then captures the
 * context and activity and calls initView, initData with the arguments, and initListener, in that
 * order. The root view is stored for findViewById. Context references are cleared in
 * onDestroyView, and the intent launcher holds one pending callback.
 */
package com.lanrelix.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanrelix.common.R;
import com.lanrelix.common.util.PictureSelectorUtil;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * fragment基础类
 */
public abstract class BaseFragment<D extends ViewDataBinding, M extends ViewModel>
        extends Fragment implements View.OnClickListener {

    /**
     * 上下文
     */
    public Context mContext;
    /**
     * activity
     */
    public FragmentActivity mActivity;
    /**
     * view
     */
    private View view;

    /**
     * binding 用于dataBinding
     */
    public D binding;
    /**
     * activity 回调结果
     */
    private IntentCallBackInterface intentCallBack;
    /**
     * Registered at field initialization, before the fragment is created. A non-null result means
     * RESULT_OK, and null means cancel. Unlike the activity version, only the stored callback is
     * checked here.
     */
    private final ActivityResultLauncher<Intent> startActivityForResultLauncher = registerForActivityResult(new IntentActivityResultContract(), new ActivityResultCallback<Intent>() {
        @Override
        public void onActivityResult(Intent result) {
            if (intentCallBack != null) {
                if (result != null) {
                    intentCallBack.onResultOK(result);
                } else {
                    intentCallBack.onResultCanceled(result);
                }
            }
        }
    });

    /**
     * 布局创建
     *
     * @param inflater           加载器
     * @param container          父view
     * @param savedInstanceState saveInstance
     * @return fragment view
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a binding, the ViewModel comes from a provider scoped to this fragment, not to its
        // activity, and the fragment itself is set as the lifecycle owner. Otherwise the layout is
        // inflated with attachToRoot false, and the returned view is attached to the container.
        if ((binding = getBinding()) != null) {
            view = binding.getRoot();
            if (getViewModelClass() != null) {
                viewModel = new ViewModelProvider(this).get(getViewModelClass());
                binding.setVariable(getBindingVariable(), viewModel);
            }
            binding.setLifecycleOwner(this);
        } else {
            view = inflater.inflate(this.getLayoutId(), container, false);
        }

        // Stored so that findViewById can search it later.
        return view;
    }

    public M viewModel;

    /**
     * 绑定变量
     *
     * @return Id key
     */
    protected abstract int getBindingVariable();

    /**
     * @return model
     */
    protected abstract Class<M> getViewModelClass();

    /**
     * @return binding
     */
    public abstract D getBinding();

    /**
     * @return id
     */
    public abstract int getLayoutId();

    /**
     * view加载完成
     *
     * @param view               view
     * @param savedInstanceState 保存
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured here, not on attach, so both are null before onViewCreated and again after
        // onDestroyView.
        mContext = getContext();
        mActivity = this.getActivity();
        initCustomToast();
        initView();
        // 初始化数据
        initData(getArguments());
        initListener();
    }


    /**
     * 初始化view
     */
    public abstract void initView();


    /**
     * 初始化数据
     *
     * @param arguments bundle
     */
    public abstract void initData(Bundle arguments);

    /**
     * 初始化监听器
     */
    public abstract void initListener();

    private void initCustomToast() {
        // Sets the same global Toaster gravity and layout as the activity does.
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
     * @param v view点击
     */
    @Override
    public void onClick(View v) {
        // Forwards only the id, for subclasses overriding onClick(int).
        onClick(v.getId());
    }

    /**
     * 按钮点击事件
     *
     * @param view view
     */
    public void onClick(int view) {

    }


    @Override
    public void onDestroyView() {
        // Cleared before super. After this, pickImages does nothing and startActivity(Class) has
        // no context to build its intent.
        mContext = null;
        mActivity = null;
        super.onDestroyView();
    }

    /**
     * toast
     *
     * @param msg msg
     */
    public void showToast(String msg) {
        showCustomToast(msg);
    }

    /**
     * 打开一个新的Activity
     *
     * @param clazz
     */
    public void startActivity(Class clazz) {
        // Depends on mContext, so it must be called while the view exists.
        startActivity(new Intent(mContext, clazz));
    }


    /**
     * 打开新的Activity，并有回调结果
     *
     * @param intent
     * @param intentCallBack
     */
    public void startActivityForResult(Intent intent, IntentCallBackInterface intentCallBack) {
        // One pending callback; a second call replaces the first.
        this.intentCallBack = intentCallBack;
        startActivityForResultLauncher.launch(intent);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        // Searches the stored root view, so it needs onCreateView to have run first. The cast is
        // unchecked, so a wrong target type fails with ClassCastException where the result is
        // assigned.
        return (T) this.view.findViewById(id);
    }

    /**
     * 打开选择图片界面，并返回结果
     *
     * @param onPickImagesResult
     */
    public void pickImages(OnPickImagesResult onPickImagesResult) {
        // Single image by default.
        pickImages(1, onPickImagesResult);
    }

    public void pickImages(int maxSelectNum, OnPickImagesResult onPickImagesResult) {
        // The camera entry is shown and the images are compressed by default.
        pickImages(maxSelectNum, true, true, onPickImagesResult);
    }

    public void pickImages(int maxSelectNum, boolean showCamera, boolean isCompress, OnPickImagesResult onPickImagesResult) {
        // Skipped when mContext is null, that is, outside the view's lifetime.
        if (mContext != null) {
            PictureSelectorUtil.startPictureSelector(mContext, maxSelectNum, false, isCompress)
                    .isDisplayCamera(showCamera)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (onPickImagesResult != null) {
                                List<String> imagesPathList = new ArrayList<>();
                                for (LocalMedia media : result) {
                                    // One available path per selected item, in result order.
                                    // Cancel invokes nothing.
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

}
