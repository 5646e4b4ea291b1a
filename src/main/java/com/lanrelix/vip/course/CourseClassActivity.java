/*
 * Shows a list of course categories handed in by the caller and returns the one the user taps.
 * `initData` reads the parcelable list under "data" and the current id under "id" and gives both
 * to the adapter. Tapping a row sends that category's name and id back with RESULT_OK and closes
 * the screen. The title icon closes it without setting a result. `initView` must create the
 * adapter before `initData` and `initListener` use it.
 */
package com.lanrelix.vip.course;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrelix.common.HLineItemDecoration;
import com.lanrelix.common.R;
import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.http.bean.CourseClass;
import com.lanrelix.vip.course.adapter.CourseClassAdapter;
import com.lanrelix.vip.databinding.ActivityCourseClassBinding;

import java.util.ArrayList;

public class CourseClassActivity extends BaseActivity<ActivityCourseClassBinding, ViewModel> {

    private CourseClassAdapter adapter;

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        adapter = new CourseClassAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // Divider between rows, with its thickness, colour and inset taken from the shared
        // dimension and colour resources.
        HLineItemDecoration decoration = new HLineItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_0_5)
                , getColor(R.color.color_ffe5e5e5)
                , getResources().getDimensionPixelSize(R.dimen.dp_15)
                , HLineItemDecoration.LineType.Center);
        binding.recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void initData(Intent intent) {
        ArrayList<CourseClass> data = intent.getParcelableArrayListExtra("data");
        // Falls back to -1 when the caller passes no "id" extra.
        int id = intent.getIntExtra("id", -1);
        adapter.setSelectId(id);
        adapter.setList(data);
    }

    @Override
    public void initListener() {
        // Closing here sets no result, so the caller's canceled branch runs.
        binding.titleView.setOnIconClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                finish();
            }
        });

        // The "name" and "id" extras are the keys `CourseEditActivity` reads in its `onResultOK`.
        adapter.setCallback((data, position) -> {
            Intent intent = new Intent();
            intent.putExtra("name", data.getName());
            intent.putExtra("id", data.getId());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected Class<ViewModel> getViewModelClass() {
        return null;
    }

    @Override
    public ActivityCourseClassBinding getBinding() {
        return ActivityCourseClassBinding.inflate(getLayoutInflater());
    }

}
