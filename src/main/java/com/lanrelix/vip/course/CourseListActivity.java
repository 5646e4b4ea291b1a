/*
 * Shows a searchable, paged two-column grid of courses and opens the chosen one in
 * CoursePlayActivity. Pull-to-refresh sets page to 1 and load-more raises it, and both then call
 * getData, which asks the view model for the current keyword and page. The courseList observer
 * replaces or appends items depending on page, and the error observer closes the spinner and rolls
 * page back. Tapping a locked course asks for a password in a reused dialog before the player
 * opens; any other course opens with an empty password.
 */
package com.lanrelix.vip.course;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.http.bean.Course;
import com.lanrelix.vip.course.model.CourseModel;
import com.lanrelix.vip.databinding.ActivityCourseListBinding;
import com.lanrelix.vip.dialog.InputPasswordDialog;
import com.lanrelix.vip.home.HomeCourseAdapter;
import com.lanrelix.vip.view.ItemDecoration;

public class CourseListActivity extends BaseActivity<ActivityCourseListBinding, CourseModel> {
    private HomeCourseAdapter adapter;
    /**
     * Latest search text, updated on every keystroke through onInput; it stays null until the user
     * types and goes out with each page request.
     */
    private String keyword;
    /**
     * One-based page index, changed just before each request so that the observers can tell a
     * fresh load (1) from an appended one.
     */
    private int page = 1;
    /*密码输入框*/
    private InputPasswordDialog<Course> inputPasswordDialog;

    @Override
    public ActivityCourseListBinding getBinding() {
        return ActivityCourseListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<CourseModel> getViewModelClass() {
        return CourseModel.class;
    }

    @Override
    public void initView() {
        adapter = new HomeCourseAdapter(mContext);
        binding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the fetch; if the request fails, the error observer lowers it again.
            page++;
            getData();
        });
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        ItemDecoration decoration = new ItemDecoration(mContext, 0, 10.0F, 0.0F);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData(Intent data) {
        // Starting the refresh indicator fires the refresh listener, so the first load takes the
        // same page = 1 path as a manual pull.
        binding.smartRefreshLayout.autoRefresh(300);
    }

    @Override
    public void initListener() {
        viewModel.courseList.observe(this, bean -> {
            // page still holds the value used for this request, so 1 means the result replaces the
            // whole list.
            if (page == 1) {
                binding.smartRefreshLayout.finishRefresh(true);
                adapter.refreshData(bean.getList());
            } else {
                // 第三个参数：是否没有更多数据
                binding.smartRefreshLayout.finishLoadMore(0, true, bean.getList() == null || bean.getList().isEmpty());
                // A null or empty page is passed as the no-more-data flag, so the layout stops
                // offering further load-more.
                adapter.insertList(bean.getList());
            }
        });
        viewModel.courseListError.observe(this, message -> {
            if (page == 1) {
                binding.smartRefreshLayout.finishRefresh(false);
            } else {
                binding.smartRefreshLayout.finishLoadMore(false);
                // Undoes the increment so the next load-more asks for the same page again: a
                // failed page 3 sets page back to 2, and the next pull requests 3 again.
                page--;
            }
        });

        binding.etInput.setCallback(new DrawableEditTextView.Callback() {
            @Override
            public void onInput(String text) {
                keyword = text;
            }

            @Override
            public void onResult(String text) {
                // Submitting a search re-runs the refresh, which resets page to 1 and sends the
                // keyword captured by onInput.
                binding.smartRefreshLayout.autoRefresh();
            }

            @Override
            public void onClear(boolean isResult) {

            }
        });

        binding.titleView.setOnIconClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener((item, position) -> {
            // Only is_lock == 1 asks for a password; every other value starts playback directly.
            if (item.getIs_lock() == 1) {
                showInputPasswordDialog(item, new InputPasswordDialog.Callback<Course>() {
                    @Override
                    public boolean onPassword(Course course, String password) {
                        // An empty password gets a toast and returns false. Otherwise the player
                        // starts with the typed password and the method returns true.
                        if (TextUtils.isEmpty(password)) {
                            showToast("请输入密码");
                            return false;
                        }
                        CoursePlayActivity.start(mContext, item.getId(), password);
                        return true;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else {
                CoursePlayActivity.start(mContext, item.getId(), "");
            }
        });
    }

    /**
     * 获取公开课列表
     */
    public void getData() {
        viewModel.getCourseList(keyword, page);
    }

    private void showInputPasswordDialog(Course course, InputPasswordDialog.Callback<Course> callback) {
        // The dialog is built and bound to the activity lifecycle only once; each later tap just
        // rebinds the course and callback before showing it.
        if (inputPasswordDialog == null) {
            inputPasswordDialog = new InputPasswordDialog<>(mContext);
            inputPasswordDialog.registerLifecycle(this);
        }
        inputPasswordDialog.setCallback(course, callback);
        inputPasswordDialog.show();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

}
