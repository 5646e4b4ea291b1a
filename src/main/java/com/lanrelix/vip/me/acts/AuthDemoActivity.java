/*
 * Shows the activity_auth_demo layout under the title 示例图 and has no behaviour of its own: no view
 * model, no listeners and no data loading.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.vip.R;

public class AuthDemoActivity extends BaseActivity{


    public static void forward(Context context) {
        context.startActivity(new Intent(context,AuthDemoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_demo;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Intent intent) {
        setTitle("示例图");
    }

    @Override
    public void initListener() {

    }

    /**
     * Extends the raw BaseActivity and returns null here and from getViewModelClass, providing no
     * binding or view model.
     */
    @Override
    public ViewDataBinding getBinding() {
        return null;
    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }
}
