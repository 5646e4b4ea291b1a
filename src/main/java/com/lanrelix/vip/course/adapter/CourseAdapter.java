/*
 * Binds each Course row to the item layout, choosing which views show and what they hold from the
 * course's review status, then wires click handlers on the cover, row body, action, delete and
 * detail views. Every click is forwarded through the Callback given to setCallback and is dropped
 * while none is set. Covers are loaded at the size stored by setSize, which is 0 by 0 until that
 * call, so it should come before rows are bound.
 */
package com.lanrelix.vip.course.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrelix.common.util.AdapterFastClickListener;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.http.bean.Course;
import com.lanrelix.vip.R;

public class CourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {
    private int width, height;
    private Callback callback;

    public CourseAdapter() {
        super(R.layout.item_course);
    }

    @Override
    protected void convert(BaseViewHolder holder, Course entity) {
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_date, entity.getAddtime());
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        // The lock badge is hidden only when is_lock is 0; any other value shows it, whatever the
        // status branch below does.
        holder.setGone(R.id.iv_lock, entity.getIs_lock() == 0);
        // Each branch sets the visibility of every status-dependent view, because holders are
        // recycled and an untouched view keeps the state of the course bound before. A status
        // other than 0, 1 or 2 falls to default and changes nothing, so those views stay as the
        // recycled holder left them.
        switch (entity.getStatus()) {
            case 0:
                holder.setGone(R.id.iv_status, true);
                holder.setGone(R.id.tv_video_duration, true);
                holder.setGone(R.id.tv_sub_title, true);
                holder.setGone(R.id.tv_reason, true);

                holder.setGone(R.id.tv_action_status, true);
                holder.setGone(R.id.tv_detail, true);
                holder.setGone(R.id.tv_action, true);
                // An empty path is passed here instead of the course thumbnail, with the same
                // placeholder drawable the other branches use.
                GlideManager.loadCover(ivLogo.getContext(), "",
                        width,
                        height,
                        R.drawable.icon_shz,
                        ivLogo);
                break;
            case 1://已审核
                holder.setGone(R.id.iv_status, false);
                holder.setImageResource(R.id.iv_status, R.drawable.icon_ysh);
                holder.setGone(R.id.tv_video_duration, false);
                holder.setText(R.id.tv_video_duration, entity.getDuration());
                holder.setGone(R.id.tv_sub_title, false);
                // Concatenating with "" turns the count into text, so setText is not handed a bare
                // int.
                holder.setText(R.id.tv_sub_title, entity.getViews() + "");
                holder.setGone(R.id.tv_reason, true);
                holder.setGone(R.id.tv_action_status, false);
                // The status label and the action label take opposite strings for the same is_show
                // value. For example, is_show 1 shows one string here and the other on the action
                // button, and any value other than 1 is treated like 0.
                holder.setText(R.id.tv_action_status, entity.getIs_show() == 1 ? "上架" : "下架");
                holder.setGone(R.id.tv_detail, false);
                holder.setGone(R.id.tv_action, false);
                holder.setText(R.id.tv_action, entity.getIs_show() == 1 ? "下架" : "上架");
                GlideManager.loadCover(ivLogo.getContext(), entity.getThumb(),
                        width,
                        height,
                        R.drawable.icon_shz,
                        ivLogo);
                break;
            case 2://驳回
                holder.setGone(R.id.iv_status, false);
                holder.setImageResource(R.id.iv_status, R.drawable.icon_ybh);
                holder.setGone(R.id.tv_video_duration, true);
                holder.setGone(R.id.tv_sub_title, true);
                holder.setGone(R.id.tv_reason, false);
                // The rejection reason comes from status_str. The delete view is touched by no
                // branch, so its visibility comes from the layout alone.
                holder.setText(R.id.tv_reason, entity.getStatus_str());
                holder.setGone(R.id.tv_action_status, true);
                holder.setGone(R.id.tv_detail, true);
                holder.setGone(R.id.tv_action, true);
                GlideManager.loadCover(ivLogo.getContext(), entity.getThumb(),
                        width,
                        height,
                        R.drawable.icon_shz,
                        ivLogo);
                break;
            default:
                break;
        }
        // Listeners are recreated on each bind so they hold the entity now in this holder; the
        // position passed along is the one getItemPosition returns at bind time.
        ivLogo.setOnClickListener(new AdapterFastClickListener<Course>(entity, getItemPosition(entity)) {
            @Override
            public void onFastClick(Course item, int itemPosition) {
                if (callback != null) {
                    callback.onCoursePlay(item);
                }
            }
        });
        // A tap on the row body goes to onCourseEdit, while a tap on the cover goes to
        // onCoursePlay.
        holder.getView(R.id.cl_item).setOnClickListener(new AdapterFastClickListener<Course>(entity, getItemPosition(entity)) {
            @Override
            public void onFastClick(Course item, int itemPosition) {
                if (callback != null) {
                    callback.onCourseEdit(item);
                }
            }
        });
        // The label shows is_show, but the click only hands the item to onCourseEnable; any change
        // of state is left to the callback.
        holder.getView(R.id.tv_action).setOnClickListener(new AdapterFastClickListener<Course>(entity, getItemPosition(entity)) {
            @Override
            public void onFastClick(Course item, int itemPosition) {
                if (callback != null) {
                    callback.onCourseEnable(item);
                }
            }
        });
        holder.getView(R.id.tv_delete).setOnClickListener(new AdapterFastClickListener<Course>(entity, getItemPosition(entity)) {
            @Override
            public void onFastClick(Course item, int itemPosition) {
                if (callback != null) {
                    callback.onCourseDelete(item);
                }
            }
        });
        holder.getView(R.id.tv_detail).setOnClickListener(new AdapterFastClickListener<Course>(entity, getItemPosition(entity)) {
            @Override
            public void onFastClick(Course item, int itemPosition) {
                if (callback != null) {
                    callback.onCourseDetail(item);
                }
            }
        });
    }

    /**
     * Only stores the size; covers already loaded keep their size until their rows are bound
     * again.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onCourseDetail(Course item);

        void onCourseEdit(Course item);

        void onCoursePlay(Course item);

        void onCourseEnable(Course item);

        void onCourseDelete(Course item);
    }
}
