/*
 * Shows course categories as checkable labels, checking the one whose id equals selectId and
 * reporting taps on other categories through Callback with the item and the position it had when
 * bound.
 */
package com.lanrelix.vip.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrelix.common.util.AdapterFastClickListener;
import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.http.bean.CourseClass;
import com.lanrelix.vip.R;

public class CourseClassAdapter extends BaseQuickAdapter<CourseClass, BaseViewHolder> {
    /**
     * Starts at 0, so no row is checked before setSelectId unless a category has id 0.
     */
    private int selectId;
    private Callback callback;

    public CourseClassAdapter() {
        super(R.layout.item_course_class);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseClass entity) {
        DrawableTextView view = holder.getView(R.id.tv_course_class);
        view.setCheck(selectId == entity.getId());
        view.setText(entity.getName());
        view.setOnClickListener(new AdapterFastClickListener<CourseClass>(entity, getItemPosition(entity)) {
            @Override
            public void onFastClick(CourseClass item, int itemPosition) {
                // Tapping the category that is already selected does nothing, so the callback
                // fires only for a change of selection.
                if (callback != null && selectId != item.getId()) {
                    callback.onClick(item, itemPosition);
                }
            }
        });
    }

    /**
     * Only assigns the field; check marks change when rows are next bound.
     */
    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClick(CourseClass cc, int itemPosition);
    }
}
