/*
 * Lists the live records of one live room page by page, with pull-to-refresh, load-more and a
 * keyword search. forward stores the room id as the "uid" extra. initData reads it, compares it
 * with AppConfig's live id to decide whether editing and deletion are offered, and then triggers
 * autoRefresh. The page field is shared by the refresh and load-more listeners and by the response
 * callbacks, which use it to choose between replacing and appending the adapter's list. The
 * adapter calls back into onDelete, statics and itemClick. The edit menu puts the adapter into
 * edit mode and swaps the menu to a batch delete that reloads the list after it succeeds.
 */
package com.lanrelix.vip.me.acts;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrelix.common.base.BaseActivity;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.util.KeyBoardUtil;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.LiveRecordBean;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityMeetingManageBinding;
import com.lanrelix.vip.me.adapter.MeetingManageAdapter;
import com.lanrelix.vip.me.model.UselessViewModel;
import com.lanrelix.vip.utils.ClipboardUtil;
import com.lanrelix.vip.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议管理
 */
public class MeetingManageActivity extends BaseActivity<ActivityMeetingManageBinding, UselessViewModel> implements MeetingManageAdapter.Callback {

    /**
     * 当前直播间id,与自己的直播间id相同时允许编辑删除
     */
    private int uid;
    /**
     * Created in initView and then used by initData without a null check, so initView has to run
     * before initData.
     */
    private MeetingManageAdapter manageAdapter;

    /**
     * Search filter sent with every request. It stays null until a search is first submitted, and
     * it is kept across pages so that load-more uses the same filter as the refresh.
     */
    private String keyWord;
    /**
     * 1-based page number. Refresh sets it to 1 and load-more increments it before requesting. The
     * callbacks read this field when the response arrives, so each response is judged by the
     * current value of the field.
     */
    int page = 1;

    /**
     * Opens the record list of the given live room, passing its id as the "uid" extra that
     * initData reads.
     */
    public static void forward(Context context, int uid) {
        Intent intent = new Intent(context, MeetingManageActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    /**
     * Passes AppConfig's own live id, so initData sees equal ids and turns on edit and delete.
     */
    public static void forward(Context context) {
        int liveId = AppConfig.getInstance().getLiveId();
        forward(context, liveId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_manage;
    }

    @Override
    public void initView() {

        // On the search action the trimmed keyword is stored and the keyboard is hidden.
        // autoRefresh then fires the refresh listener, which resets page to 1 so the results
        // replace the list. Other editor actions return false and keep their default handling.
        binding.etKeyword.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = binding.etKeyword.getText().toString().trim();
                KeyBoardUtil.hideSoftInput(binding.etKeyword);
                binding.smartRefreshLayout.autoRefresh();
                return true;
            }
            return false;
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        manageAdapter = new MeetingManageAdapter(mActivity);
        manageAdapter.setCallback(this);
        binding.recyclerView.setAdapter(manageAdapter);
        // Load-more asks for the next page with the same keyword and uid.
        binding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestData();
        });
        // Refresh restarts from page 1, and the response replaces the whole list.
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData();
        });
    }

    /**
     * Sends keyword, uid and page, then closes whichever gesture is running. For example, with
     * total_page 3 a refresh loads page 1 and ends with finishRefresh(true). Two load-mores then
     * reach page 3, and because 3 >= 3 load-more is closed as having no more data.
     */
    private void requestData() {
        ApiHelper.getInstance().liveRecord(keyWord, uid, page, new OnResultCallback<PageDTO<LiveRecordBean>>() {
            @Override
            public void onResult(String m, PageDTO<LiveRecordBean> liveRecordBeanPageDTO) {
                if (page == 1) {
                    manageAdapter.setList(liveRecordBeanPageDTO.getList());
                    // When the first page is already the last one (total_page 1, or 0 for an empty
                    // result), the refresh ends with no more data, so load-more does not fire.
                    if (page >= liveRecordBeanPageDTO.getPage().getTotal_page()) {
                        binding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        binding.smartRefreshLayout.finishRefresh(true);
                    }
                } else {
                    manageAdapter.insertList(liveRecordBeanPageDTO.getList());
                    PageDTO.PageBean pageBean = liveRecordBeanPageDTO.getPage();
                    // Both branches check total_page, so load-more closes on the last page.
                    boolean isLastPage = page >= pageBean.getTotal_page();
                    // The arguments are a 500 ms delay, the success flag and the no-more-data
                    // flag.
                    binding.smartRefreshLayout.finishLoadMore(500, true, isLastPage);
                }
            }

            @Override
            public void onError(int code, String e) {
                // A failed first page ends the refresh as failed. A failed later page ends
                // load-more and marks no more data.
                if (page == 1) {
                    binding.smartRefreshLayout.finishRefresh(false);
                } else {
                    binding.smartRefreshLayout.finishLoadMore(500, false, true);
                }
            }
        });
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Intent intent) {
        setTitle(getString(R.string.meeting_manage));
        // Used both as the fallback when the intent has no "uid" extra and as the id that grants
        // edit rights.
        int defaultUid = AppConfig.getInstance().getLiveId();
        uid = intent.getIntExtra("uid", defaultUid);
        // Only the own room gets the edit menu and delete buttons. For any other room, deletion is
        // disabled on the adapter and no menu is set.
        if (uid == defaultUid) {
            setMenu(getString(R.string.app_edit), editClickListener);
            manageAdapter.setEnableDelete(true);
        } else {
            manageAdapter.setEnableDelete(false);
        }
        // Starts the first load through the refresh listener, which sets page to 1.
        binding.smartRefreshLayout.autoRefresh();
    }


    @Override
    public ActivityMeetingManageBinding getBinding() {
        return ActivityMeetingManageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<UselessViewModel> getViewModelClass() {
        return UselessViewModel.class;
    }

    /**
     * Single delete removes the row locally by id on success instead of reloading.
     */
    @Override
    public void onDelete(int id, int position) {
        // The id is sent as a one-element string array. On success, the row's index is looked up
        // again in the current dataset, because rows can shift while the request is pending. If
        // the row is no longer there, nothing is removed.
        ApiHelper.getInstance().deleteLiveRecords(new String[]{String.valueOf(id)}, new OnResultCallback<Object>() {
            @Override
            public void onResult(String m, Object o) {
                int index = indexOfRecord(id);
                if (index >= 0) {
                    manageAdapter.removeItem(index);
                }
            }

            @Override
            public void onError(int code, String e) {
                showToast(e);
                LogUtil.e(e);
            }

        });
    }

    /**
     * Linear search over the adapter's dataset. It returns the index of the first record with this
     * id, or -1 if there is none.
     */
    private int indexOfRecord(int id) {
        List<LiveRecordBean> dataset = manageAdapter.getDataset();
        for (int i = 0; i < dataset.size(); i++) {
            if (dataset.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void statics(int id) {
        // Fetches the export URL for the record and shows it in a dialog under a hint line, then
        // offers to copy the URL to the clipboard.
        ApiHelper.getInstance().liveExportUrl(id, new OnResultCallback<String>() {
            @Override
            public void onResult(String message, String url) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("建议复制链接到电脑端进行导出\n");
                spannableStringBuilder.append(url);
                // The span starts at length minus the URL's length, so only the appended URL is
                // coloured. For example, the 14-character hint plus its newline is 15 characters,
                // so a 20-character URL is coloured over the range 15 to 35.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor(com.lanrelix.common.R.color.primaryColor)), spannableStringBuilder.length() - url.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                DialogUtil.Builder builder = new DialogUtil.Builder(mContext).setCancelable(true)
                        .setIsHideTitle(true)
                        .setConfirmString(getString(R.string.app_confirm))
                        .setCancelString(getString(R.string.app_cancel))
                        .setContent(spannableStringBuilder)
                        .setClickCallback((view, tag) -> {
                            // The callback ignores view and tag, and shows the success toast only
                            // when the copy reports success.
                            boolean succeed = ClipboardUtil.copyToClipboard(mContext, url);
                            if (succeed) {
                                showToast(getString(com.lanrelix.common.R.string.copy_success));
                            }
                        });
                builder.build().show();
            }

            @Override
            public void onError(int code, String e) {
                showToast(e);
                LogUtil.e(e);
            }
        });
    }

    /**
     * Becomes the menu action once edit mode is on, and sends the selected rows to the batch
     * delete.
     */
    View.OnClickListener deleteClickListener = v -> onDeletePatch();
    /**
     * Installed only by initData for the own room, or after a batch delete succeeds. It turns on
     * selection in the adapter and replaces the menu with delete.
     */
    View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (manageAdapter != null) {
                manageAdapter.setEditMode(true);
            }
            setMenu(getString(R.string.app_delete), deleteClickListener);
        }
    };

    /**
     * Collects the ids of the selected records. With none selected, it shows a tip and opens no
     * dialog. Otherwise the dialog sends all ids in one request. On success it leaves edit mode,
     * restores the edit menu and reloads from page 1 instead of removing rows locally.
     */
    private void onDeletePatch() {
        final List<LiveRecordBean> dataset = manageAdapter.getDataset();
        List<String> deletedList = new ArrayList<>();
        for (LiveRecordBean bean : dataset) {
            if (bean.isSelected()) {
                deletedList.add(String.valueOf(bean.getId()));
            }
        }
        if (deletedList.size() == 0) {
            showToast(getString(R.string.live_delete_patch_tip));
            return;
        }

        DialogUtil.Builder builder = new DialogUtil.Builder(mContext)
                .setIsHideTitle(true)
                .setContent(getString(R.string.live_delete_dialog_content))
                .setClickCallback((view, tag) -> {
                    // The ids are collected before the dialog opens, so selection changes made
                    // while the dialog is showing are not sent.
                    String[] arr = deletedList.toArray(new String[0]);
                    ApiHelper.getInstance().deleteLiveRecords(arr, new OnResultCallback<Object>() {
                        @Override
                        public void onResult(String m, Object o) {
                            if (manageAdapter != null) {
                                manageAdapter.setEditMode(false);
                            }
                            setMenu(getString(R.string.app_edit), editClickListener);
                            binding.smartRefreshLayout.autoRefresh();
                        }

                        @Override
                        public void onError(int code, String e) {
                            showToast(e);
                            LogUtil.e(e);
                        }
                    });
                });
        builder.build().show();
    }

    @Override
    public void itemClick(int id) {
        // Opens playback for the tapped record's id.
        LiveRecordPlayActivity.forward(mActivity, id);
    }
}
