/*
 * Lists time slots and highlights the row whose position equals mCurrentSection with a play icon
 * and the selected background. Every other row gets the normal background and no icon. The
 * highlighted index is first set by the constructor and later changed through updateItem.
 */
package com.lanrelix.vip.me.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelix.http.bean.TimeSectionBean;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ItemTimeBinding;
import com.lanrelix.vip.view.RefreshAdapter;

public class TimeSectionAdapter extends RefreshAdapter<TimeSectionBean> {

    /**
     * Compared with each bind position; a value outside the list, such as -1, highlights no row.
     */
    private int mCurrentSection;

    public TimeSectionAdapter(Context context, int mCurrentSection) {
        super(context);
        this.mCurrentSection = mCurrentSection;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_time;
    }

    @Override
    public void convertHolder(TimeSectionBean t, View view, int position) {
        super.convertHolder(t, view, position);
        ItemTimeBinding binding = ItemTimeBinding.bind(view);
        binding.tvTime.setText(t.getTime_lot());
        if (position == mCurrentSection) {
            binding.ivPlay.setVisibility(View.VISIBLE);
        } else {
            binding.ivPlay.setVisibility(View.GONE);
        }
        view.setBackgroundResource(mCurrentSection == position ? R.drawable.bg_time_selected : R.drawable.bg_time_normal);
    }

    @Override
    public void convertHolder(TimeSectionBean t, View view) {

    }

    public void updateItem(int currentSection) {
        mCurrentSection = currentSection;
        // A full refresh is used so that both the previously highlighted row and the new one are
        // rebound.
        notifyDataSetChanged();
    }
}
