/*
 * Builds the home tab as a pull-to-refresh grid. Its first row is a header holding the user's
 * profile, a follow summary, a recommended-live grid and a course grid, and the followed live
 * rooms come after it. HomeModel does the loading, and the fragment observes its indexDTO,
 * refreshStatus and toastMessage, pushing each field into the header and the three adapters.
 * lastRefreshTime is set when data arrives and cleared by the "room_refresh" bus event, and it
 * decides whether onResume refreshes again. Live-room taps go through a camera and microphone
 * permission step before the room opens, and locked courses ask for a password before playback.
 */
package com.lanrelix.vip.home;

import android.Manifest;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.base.BaseFragment;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.http.bean.Course;
import com.lanrelix.http.bean.LiveBean;
import com.lanrelix.http.bean.dto.IndexDTO;
import com.lanrelix.vip.R;
import com.lanrelix.vip.course.CourseListActivity;
import com.lanrelix.vip.course.CoursePlayActivity;
import com.lanrelix.vip.databinding.FragmentHomeBinding;
import com.lanrelix.vip.databinding.ItemMainHomeLiveHeadBinding;
import com.lanrelix.vip.dialog.InputPasswordDialog;
import com.lanrelix.vip.dialog.PermissionInfoDialog;
import com.lanrelix.vip.live.room.AudienceRoomActivity;
import com.lanrelix.vip.utils.ImgLoader;
import com.lanrelix.vip.view.ItemDecoration;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionHelper;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeModel> {

    private HomeAdapter homeAdapter;
    private LiveAdapter recommendAdapter;
    private HomeCourseAdapter homeCourseAdapter;
    /**
     * Taken from homeAdapter, so it is valid only after initView has created that adapter.
     * initListener depends on this.
     */
    private ItemMainHomeLiveHeadBinding headViewBinding;

    @Override
    public FragmentHomeBinding getBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<HomeModel> getViewModelClass() {
        return HomeModel.class;
    }

    @Override
    protected int getBindingVariable() {
        return 2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // A pull-down asks the view model to reload. Its refreshStatus later closes the refresh
        // indicator.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.onRefresh());
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header, which spans both columns, and every other item takes
                // one column. For example, positions 1 and 2 share the second row.
                return position == 0 ? 2 : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        ItemDecoration itemDecoration = new ItemDecoration(mContext, 0, 10, 0);
        // The same decoration instance is added to the outer grid and to both nested grids in the
        // header.
        binding.recyclerView.addItemDecoration(itemDecoration);
        homeAdapter = new HomeAdapter(requireContext());
        headViewBinding = homeAdapter.getHeadViewBinding();
        headViewBinding.recyclerViewRecommend.setLayoutManager(new GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false));
        headViewBinding.recyclerViewRecommend.addItemDecoration(itemDecoration);
        recommendAdapter = new LiveAdapter(requireContext());
        headViewBinding.recyclerViewRecommend.setAdapter(recommendAdapter);
        headViewBinding.recyclerViewCourse.setLayoutManager(new GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false));
        headViewBinding.recyclerViewCourse.addItemDecoration(itemDecoration);
        homeCourseAdapter = new HomeCourseAdapter(requireContext());
        headViewBinding.recyclerViewCourse.setAdapter(homeCourseAdapter);
        binding.recyclerView.setAdapter(homeAdapter);
        // Loading starts at once, but the header stays hidden until the first non-null indexDTO
        // makes it visible.
        binding.refreshLayout.autoRefresh();
        headViewBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * 0 means nothing has loaded yet, so the elapsed-time check in onResume passes.
     */
    private long lastRefreshTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        // The threshold is 3 * 60 * 1000 = 180,000 ms. If data arrived at t=1,000,000 and the
        // fragment resumes at t=1,150,000, the gap of 150,000 is not greater than the threshold,
        // so it does not refresh. At t=1,200,001 it does refresh.
        if (System.currentTimeMillis() - lastRefreshTime > 3 * 60 * 1000) {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initListener() {
        // The fragment itself is the listener here, and onClick(int) maps these two group ids to
        // their list screens.
        headViewBinding.groupFollow.setOnClickListener(this);
        headViewBinding.groupRecommend.setOnClickListener(this);

        // The course group uses FastClickListener and opens CourseListActivity directly, so
        // onClick(int) never sees this id.
        headViewBinding.groupCourse.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                startActivity(CourseListActivity.class);
            }
        });
        LiveDataBus.getInstance().with("room_refresh", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Clearing the timestamp makes the next onResume refresh, however little time has
                // passed.
                lastRefreshTime = 0;
            }
        });


        // Keeps the header name and avatar in step with profile updates pushed on the bus. Null
        // values are ignored.
        LiveDataBus.getInstance().with("userinfo", UserBean.class).observe(this, userBean -> {
            if (userBean != null) {
                headViewBinding.tvNickname.setText(userBean.getNickname());
                ImgLoader.displayAvatar(mContext, userBean.getAvatar(), headViewBinding.ivAvatar);
            }
        });

        homeAdapter.setOnItemClickListener((bean, position) -> {
            if (!EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                showPermissionInfoDialog(bean);
            } else {
                enterRoom(bean);
            }
        });
        viewModel.refreshStatus.observe(this, aBoolean -> {
            if (aBoolean != null) {
                // Null is ignored. Any other value goes straight to finishRefresh to close the
                // refresh indicator.
                binding.refreshLayout.finishRefresh(aBoolean);
            }
        });
        viewModel.toastMessage.observe(this, this::showToast);
        viewModel.indexDTO.observe(this, new Observer<IndexDTO>() {
            @Override
            public void onChanged(IndexDTO indexDTO) {
                if (indexDTO == null) {
                    return;
                }
                // The time is stamped only for non-null data, so a load that yields null keeps the
                // old time and a later onResume may retry.
                lastRefreshTime = System.currentTimeMillis();
                headViewBinding.getRoot().setVisibility(View.VISIBLE);
                UserBean userBean = indexDTO.getBase();
                if (userBean != null) {
                    headViewBinding.tvNickname.setText(userBean.getNickname());
                    ImgLoader.displayAvatar(mContext, userBean.getAvatar(), headViewBinding.ivAvatar);
                }
                List<LiveBean> followLive = indexDTO.getFollow();
                // Each section shows its empty tip when its list is empty. The adapter is still
                // refreshed with the empty list, which removes stale cards.
                headViewBinding.followEmptyTip.setVisibility(followLive.isEmpty() ? View.VISIBLE : View.GONE);
                homeAdapter.refreshData(followLive);
                List<LiveBean> recommendLive = indexDTO.getRecommend();
                headViewBinding.recommendEmptyTip.setVisibility(recommendLive.isEmpty() ? View.VISIBLE : View.GONE);
                recommendAdapter.refreshData(recommendLive);

                List<Course> courses = indexDTO.getCourse();
                headViewBinding.courseEmptyTip.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
                homeCourseAdapter.refreshData(courses);

                // highlight the follow count inside the formatted text
                String numStr = String.valueOf(indexDTO.getFollow_live_num());
                String content = String.format(getString(R.string.home_my_attention_num), numStr);
                CharSequence str = content;
                // indexOf finds the first match in the formatted text. With a count of 12, the
                // span runs from start to start + 2, end exclusive. If the number is not found,
                // start is -1 and the text is shown without colour.
                int start = content.indexOf(numStr);
                if (start >= 0) {
                    SpannableString spannableString = new SpannableString(str);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_EC6956)), start, start + numStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str = spannableString;
                }
                headViewBinding.tvFollowNum.setText(str);
                boolean followMore = indexDTO.isIs_follow_more();
                // Each "more" group is clickable, and shows its "more" label, only when its server
                // flag reports more items.
                headViewBinding.groupFollow.setEnabled(followMore);
                headViewBinding.tvFollowMore.setVisibility(followMore ? View.VISIBLE : View.GONE);
                boolean recommendMore = indexDTO.isIs_recommend_more();
                headViewBinding.groupRecommend.setEnabled(recommendMore);
                headViewBinding.tvRecommendMore.setVisibility(recommendMore ? View.VISIBLE : View.GONE);
                boolean courseMore = indexDTO.isIs_course_more();
                headViewBinding.groupCourse.setEnabled(courseMore);
                headViewBinding.tvCourseMore.setVisibility(courseMore ? View.VISIBLE : View.GONE);
            }
        });
        recommendAdapter.setOnItemClickListener((bean, position) -> {
            if (!EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                showPermissionInfoDialog(bean);
            } else {
                enterRoom(bean);
            }
        });
        homeCourseAdapter.setOnItemClickListener((item, position) -> {
            // A course with is_lock equal to 1 opens the password dialog. Any other course plays
            // at once with an empty password.
            if (item.getIs_lock() == 1) {
                showInputPasswordDialog(item, new InputPasswordDialog.Callback<Course>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public boolean onPassword(Course course, String password) {
                        // Empty input shows a toast and returns false without starting playback.
                        if (TextUtils.isEmpty(password)) {
                            showToast("请输入密码");
                            return false;
                        }
                        // Starts playback with the course id and the typed password, then returns
                        // true.
                        CoursePlayActivity.start(mContext, item.getId(), password);
                        return true;
                    }
                });
            } else {
                CoursePlayActivity.start(mContext, item.getId(), "");
            }
        });
    }

    /**
     * Asks for camera and microphone even when both are already held. Only a grant opens the room
     * with the bean's uid and room type, and a refusal shows a toast.
     */
    private void enterRoom(LiveBean liveBean) {
        EasyPermission.build()
                .setContext(mActivity)
                .mPerms(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .setResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        AudienceRoomActivity.start(mContext, liveBean.getUid(), liveBean.getRoom_type());
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        showToast("\u6743\u9650\u83b7\u53d6\u5931\u8d25");
                    }
                }).requestPermission();
    }

    private PermissionInfoDialog permissionInfoDialog;

    private void showPermissionInfoDialog(LiveBean bean) {
        // The dialog is created once and reused. Its callback is reset on each show so that it
        // enters the room that was tapped last.
        if (permissionInfoDialog == null) {
            permissionInfoDialog = new PermissionInfoDialog(mContext);
            permissionInfoDialog.setContent("\u8981\u4f7f\u7528\u4f1a\u8bae\u5ba4\u529f\u80fd\uff0c\u6211\u4eec\u9700\u8981\u60a8\u5141\u8bb8\u6211\u4eec\u4f7f\u7528\u60a8\u624b\u673a\u4e0a\u7684\u76f8\u673a\u548c\u9ea6\u514b\u98ce\u6743\u9650");
        }
        permissionInfoDialog.setCallback(enter -> {
            if (enter) {
                enterRoom(bean);
            }
        });
        permissionInfoDialog.show();
    }

    @Override
    public void onClick(int id) {
        // super runs first. After it, only the follow and recommend groups navigate from this
        // method.
        super.onClick(id);
        if (id == R.id.group_follow) {
            AttentionLiveActivity.forward(requireContext());
        } else if (id == R.id.group_recommend) {
            RecommendLiveActivity.forward(requireContext());
        }
    }

    /**
     * Created on first use, tied to the fragment's lifecycle through registerLifecycle, and then
     * reused with a new course and callback for each locked tap.
     */
    private InputPasswordDialog<Course> inputPasswordDialog;

    private void showInputPasswordDialog(Course course, InputPasswordDialog.Callback<Course> callback) {
        if (inputPasswordDialog == null) {
            inputPasswordDialog = new InputPasswordDialog<>(mContext);
            inputPasswordDialog.registerLifecycle(this);
        }
        inputPasswordDialog.setCallback(course, callback);
        inputPasswordDialog.show();
    }
}
