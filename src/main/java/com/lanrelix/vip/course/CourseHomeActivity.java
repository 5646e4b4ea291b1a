/*
 * Lists the user's courses with paging, keyword search and per-row actions. `page` tracks the
 * current page: a refresh resets it to 1 and load-more increments it, and both call `getData` with
 * the current keyword. The list response replaces the rows on page 1 and appends otherwise; an
 * error on a later page rolls `page` back. Row callbacks open edit or play, fetch an export link,
 * or, after confirmation in one shared `DataTipsDialog`, toggle visibility or delete. Deleting a
 * course, or returning from upload or edit with RESULT_OK, calls `autoRefresh`, which goes through
 * the refresh listener and reloads from page 1.
 */
package com.lanrelix.vip.course;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrelix.common.HLineItemDecoration;
import com.lanrelix.common.R;
import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.base.IntentCallBackInterface;
import com.lanrelix.common.dialog.CustomLoadingDialog;
import com.lanrelix.common.livedata.LiveCallback;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.http.bean.Course;
import com.lanrelix.vip.course.adapter.CourseAdapter;
import com.lanrelix.vip.course.model.CourseModel;
import com.lanrelix.vip.databinding.ActivityCourseHomeBinding;
import com.lanrelix.vip.dialog.DataTipsDialog;
import com.lanrelix.vip.utils.ClipboardUtil;
import com.lanrelix.vip.utils.DialogUtil;

public class CourseHomeActivity extends BaseActivity<ActivityCourseHomeBinding, CourseModel> {

    /**
     * 1-based page number, read by the list response and error handlers to decide between
     * replacing, appending or rolling back.
     */
    private int page = 1;
    /**
     * Null until the user types; `getData` sends it as is.
     */
    private String keyword;
    private CourseAdapter adapter;

    private CustomLoadingDialog loadingDialog;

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
        loadingDialog = new CustomLoadingDialog(mContext);
        loadingDialog.registerLifecycle(this);
        loadingDialog.setTitle("");
        adapter = new CourseAdapter();
        binding.recyclerView.setAdapter(adapter);
        // `page` is incremented before the request; if it fails, `courseListError` decrements it,
        // so going from page 2 back to 1 makes the next load-more ask for page 2 again.
        binding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            getData();
        });
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        HLineItemDecoration decoration = new HLineItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_0_5)
                , getColor(R.color.color_ffd4d6d8)
                , getResources().getDimensionPixelSize(R.dimen.dp_15)
                , HLineItemDecoration.LineType.Center);
        binding.recyclerView.addItemDecoration(decoration);

        adapter.setEmptyView(LayoutInflater.from(mContext).inflate(com.lanrelix.vip.R.layout.course_empty_view, null));
    }

    @Override
    public void initData(Intent intent) {
        setTitle("课程管理");
        // Fires the refresh listener after a 300 ms delay, so the first load takes the same page-1
        // path as a pull-to-refresh.
        binding.smartRefreshLayout.autoRefresh(300);
    }

    @Override
    public void initListener() {
        viewModel.courseExport.observe(this, new LiveCallback<String>() {
            @Override
            public void onResult(String data) {
                loadingDialog.dismiss();
                SpannableStringBuilder builder = new SpannableStringBuilder("建议复制链接到电脑端进行导出\n");
                builder.append(data);
                // The span covers only the appended link: for the 15-character prefix (including
                // the newline) and a 40-character link, it runs from 15 to 55.
                builder.setSpan(new ForegroundColorSpan(getColor(R.color.primaryColor)), builder.length() - data.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                new DialogUtil.Builder(mContext)
                        .setCancelable(true)
                        .setIsHideTitle(true)
                        .setConfirmString(getString(com.lanrelix.vip.R.string.app_copy))
                        .setCancelString(getString(com.lanrelix.vip.R.string.app_cancel))
                        .setContent(builder)
                        .setClickCallback((type, btn) -> {
                            // A success toast is shown only when the clipboard helper reports that
                            // the copy worked.
                            if (ClipboardUtil.copyToClipboard(mContext, data)) {
                                showToast(getString(R.string.copy_success));
                            }
                        })
                        .build().show();
            }
        });

        viewModel.courseExportError.observe(this, s -> {
            loadingDialog.dismiss();
            showToast(s);
        });
        // A deleted row is not removed locally; the whole list reloads from page 1.
        viewModel.deleteCourse.observe(this, s -> {
            loadingDialog.dismiss();
            binding.smartRefreshLayout.autoRefresh();
        });

        viewModel.deleteCourseError.observe(this, s -> {
            loadingDialog.dismiss();
            showToast(s);
        });

        viewModel.enableCourse.observe(this, data -> {
            loadingDialog.dismiss();
            // The row is found with `indexOf`, so it depends on how `Course` defines equality;
            // when nothing matches (-1), no row is touched.
            int index = adapter.getData().indexOf(data);
            if (index >= 0) {
                // Only `is_show` is copied into the existing row object, and just that item is
                // redrawn.
                adapter.getData().get(index).setIs_show(data.getIs_show());
                adapter.notifyItemChanged(index);
            }
        });

        viewModel.enableCourseError.observe(this, new LiveCallback<String>() {
            @Override
            public void onResult(String data) {
                loadingDialog.dismiss();
                showToast(data);
            }
        });

        viewModel.courseList.observe(this, data -> {
            if (page == 1) {
                binding.smartRefreshLayout.finishRefresh(true);
                adapter.setList(data.getList());
            } else {
                // In SmartRefreshLayout the third argument marks "no more data"; a null or empty
                // page sets it so further load-more stops.
                binding.smartRefreshLayout.finishLoadMore(0, true, data.getList() == null || data.getList().isEmpty());
                adapter.addData(data.getList());
            }
        });

        viewModel.courseListError.observe(this, data -> {
            if (page == 1) {
                // A failed refresh leaves `page` at 1, so nothing needs rolling back.
                binding.smartRefreshLayout.finishRefresh(false);
            } else {
                page -= 1;
                binding.smartRefreshLayout.finishLoadMore(false);
            }
        });


        binding.etInput.setCallback(new DrawableEditTextView.Callback() {
            @Override
            public void onInput(String text) {
                // Typing only updates the keyword; the search runs when `onResult` triggers a
                // refresh, which resets to page 1.
                keyword = text;
            }

            @Override
            public void onClear(boolean isClear) {

            }

            @Override
            public void onResult(String isPass) {
                binding.smartRefreshLayout.autoRefresh();
            }
        });

        binding.tvUpload.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                // The list reloads only when the upload screen returns RESULT_OK.
                startActivityForResult(new Intent(mContext, CourseUploadActivity.class), new IntentCallBackInterface() {
                    @Override
                    public void onResultOK(Intent data) {
                        binding.smartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void onResultCanceled(Intent data) {

                    }
                });
            }
        });

        adapter.setCallback(new CourseAdapter.Callback() {
            @Override
            public void onCourseEdit(Course data) {
                // `CourseEditActivity` reads this "id" and sets RESULT_OK after a successful
                // update, which triggers the reload below.
                Intent intent = new Intent(mContext, CourseEditActivity.class);
                intent.putExtra("id", data.getId());
                startActivityForResult(intent, new IntentCallBackInterface() {
                    @Override
                    public void onResultOK(Intent data) {
                        binding.smartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void onResultCanceled(Intent data) {

                    }
                });
            }

            @Override
            public void onCoursePlay(Course data) {
                CoursePlayActivity.start(mContext, data.getTitle(), data.getHref());
            }

            @Override
            public void onCourseDetail(Course data) {
                // The loading dialog stays up until `courseExport` or `courseExportError`
                // dismisses it.
                loadingDialog.show();
                viewModel.getCourseExport(data.getId());
            }

            @Override
            public void onCourseEnable(Course data) {
                // An `is_show` of 0 picks the listing prompt; any other value picks the removal
                // prompt. The server response then updates the row through `enableCourse`.
                showDataTipsDialog(data.getIs_show() == 0 ? "您是否对该视频进行上架操作处理！" : "您是否对该视频进行下架操作处理！", data, new DataTipsDialog.Callback<Course>() {
                    @Override
                    public void onResult(Course data, boolean isConfirm) {
                        // The request is sent only on confirm, using the `Course` handed back by
                        // the dialog.
                        if (isConfirm) {
                            loadingDialog.show();
                            viewModel.changeCourseEnable(data.getId());
                        }
                    }
                });
            }

            @Override
            public void onCourseDelete(Course data) {
                showDataTipsDialog("您是否对该视频进行删除操作处理！", data, new DataTipsDialog.Callback<Course>() {
                    @Override
                    public void onResult(Course data, boolean isConfirm) {
                        if (isConfirm) {
                            loadingDialog.show();
                            viewModel.deleteCourse(data.getId());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected Class<CourseModel> getViewModelClass() {
        return CourseModel.class;
    }

    @Override
    public ActivityCourseHomeBinding getBinding() {
        return ActivityCourseHomeBinding.inflate(getLayoutInflater());
    }

    /**
     * Called only from the refresh and load-more listeners, after they have set `page`.
     */
    public void getData() {
        viewModel.getMyCourseList(keyword, page);
    }

    private DataTipsDialog<Course> dataTipsDialog;

    private void showDataTipsDialog(String content, Course data, DataTipsDialog.Callback<Course> callback) {
        // One dialog instance serves both toggle and delete; content, data and callback are
        // replaced before each show, so the last caller's callback is the one that runs.
        if (dataTipsDialog == null) {
            dataTipsDialog = new DataTipsDialog<>(this);
            dataTipsDialog.registerLifecycle(this);
        }
        dataTipsDialog.setCallback(callback);
        dataTipsDialog.setContent(content);
        dataTipsDialog.setData(data);
        dataTipsDialog.show();
    }
}
