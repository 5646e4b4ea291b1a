/*
 * Bottom sheet with two tabs for styling the live-room video: one tab holds three seek bars, the
 * other a horizontal list of four preset filters. Each slider move, filter pick and reset is
 * forwarded through the Callback set by setCallback; the dialog keeps no level values of its own,
 * only the views. The callback field is read when each event fires, so it can be set before or
 * after initViews. With no callback the controls still move but nothing is reported.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.widget.AutoSeekBar;
import com.lanrelix.live.R;
import com.lanrelix.live.room.adapter.FilterAdapter;
import com.lanrelix.live.room.data.FilterItem;

public class RoomBeautyDialog extends BaseDialog {

    public RoomBeautyDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_room_beauty;
    }

    private ConstraintLayout clTab1, clTab2;
    private ConstraintLayout clBeautyParams;
    private ImageView ivTab1, ivTab2;
    private TextView tvTab1, tvTab2;
    private AutoSeekBar sbBeautyWhite, sbBeautyColor, sbBeautyRed;
    private RecyclerView recyclerView;
    private FilterAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        clTab1 = findViewById(R.id.cl_tab_1);
        clTab2 = findViewById(R.id.cl_tab_2);
        clBeautyParams = findViewById(R.id.cl_beauty_params);
        ivTab1 = findViewById(R.id.iv_tab_1);
        ivTab2 = findViewById(R.id.iv_tab_2);
        tvTab1 = findViewById(R.id.tv_tab_1);
        tvTab2 = findViewById(R.id.tv_tab_2);
        sbBeautyWhite = findViewById(R.id.sb_beauty_white);
        sbBeautyColor = findViewById(R.id.sb_beauty_color);
        sbBeautyRed = findViewById(R.id.sb_beauty_red);
        recyclerView = findViewById(R.id.recycler_view);
        // Horizontal and not reversed, so the filter thumbnails scroll sideways in the order
        // setFilterData adds them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new FilterAdapter();
        recyclerView.setAdapter(adapter);
        setFilterData();
        adapter.setCallback(item -> {
            if (callback != null) {
                callback.setFilter(item);
            }
        });
        // Each bar maps to one level: this white bar to setWhitenessLevel, the color bar to
        // setBeautyLevel and the red bar to setRuddyLevel. Only progress changes are used; touch
        // start and stop are ignored, as is the index argument.
        sbBeautyWhite.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onStartTouch(int index) {

            }

            @Override
            public void onStopTouch(int index) {

            }

            @Override
            public void onProgressChanged(int index, int progress) {
                if (callback != null) {
                    callback.setWhitenessLevel(progress);
                }
            }
        });

        sbBeautyColor.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onStartTouch(int index) {

            }

            @Override
            public void onStopTouch(int index) {

            }

            @Override
            public void onProgressChanged(int index, int progress) {
                if (callback != null) {
                    callback.setBeautyLevel(progress);
                }
            }
        });

        sbBeautyRed.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onStartTouch(int index) {

            }

            @Override
            public void onStopTouch(int index) {

            }

            @Override
            public void onProgressChanged(int index, int progress) {
                if (callback != null) {
                    callback.setRuddyLevel(progress);
                }
            }
        });
        clTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(0);
            }
        });
        clTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(1);
            }
        });
        // Reset first tells the callback to zero all three levels and clear the filter with null.
        // It then moves the bars back to 0 and passes 0 to setSelectedId, the id of the first item
        // added in setFilterData. The callback and the views are updated separately, so without a
        // callback the visible controls still reset.
        findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.setRuddyLevel(0);
                    callback.setWhitenessLevel(0);
                    callback.setBeautyLevel(0);
                    callback.setFilter(null);
                }
                sbBeautyWhite.setProgress(0, false);
                sbBeautyColor.setProgress(0, false);
                sbBeautyRed.setProgress(0, false);
                adapter.setSelectedId(0);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Opens on the slider tab each time initData runs; back or an outside tap closes it.
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setTab(0);
    }

    /**
     * Sets bar positions only: w goes to the white bar, c to the color bar and r to the red bar.
     * The bar fields are null until initViews has run.
     */
    public void setBeauty(int w, int c, int r) {
        sbBeautyWhite.setProgress(w, false);
        sbBeautyColor.setProgress(c, false);
        sbBeautyRed.setProgress(r, false);
    }

    /**
     * Ids run 0 to 3 in list order. The first entry passes 0 as its last argument where the others
     * pass a filter image resource, and its id 0 is what reset selects.
     */
    private void setFilterData() {
        adapter.addData(new FilterItem(0, "原图", R.drawable.icon_filter_orginal, 0));
        adapter.addData(new FilterItem(1, "浪漫", R.drawable.icon_filter_langman, R.mipmap.filter_langman));
        adapter.addData(new FilterItem(2, "清新", R.drawable.icon_filter_qingxin, R.mipmap.filter_qingxin));
        adapter.addData(new FilterItem(3, "唯美", R.drawable.icon_filter_weimei, R.mipmap.filter_weimei));
    }

    /**
     * Index 0 shows the slider tab; any other value, not just 1, shows the filter tab. The active
     * tab gets dark bold text and a visible indicator, the other light normal text. Indicators use
     * INVISIBLE so the tab row keeps its layout, while the panels use GONE so only one takes
     * space.
     */
    private void setTab(int index) {
        if (index == 0) {
            tvTab1.setTextColor(getContext().getColor(com.lanrelix.common.R.color.color_ff29323e));
            tvTab2.setTextColor(getContext().getColor(com.lanrelix.common.R.color.color_ffa9adb2));
            tvTab1.setTypeface(null, Typeface.BOLD);
            tvTab2.setTypeface(null, Typeface.NORMAL);
            ivTab1.setVisibility(View.VISIBLE);
            ivTab2.setVisibility(View.INVISIBLE);
            clBeautyParams.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvTab1.setTextColor(getContext().getColor(com.lanrelix.common.R.color.color_ffa9adb2));
            tvTab2.setTextColor(getContext().getColor(com.lanrelix.common.R.color.color_ff29323e));
            tvTab1.setTypeface(null, Typeface.NORMAL);
            tvTab2.setTypeface(null, Typeface.BOLD);
            ivTab1.setVisibility(View.INVISIBLE);
            ivTab2.setVisibility(View.VISIBLE);
            clBeautyParams.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Levels are the raw bar progress values, and setFilter receives null on reset.
     */
    public interface Callback {

        void setFilter(FilterItem item);

        void setRuddyLevel(int l);

        void setWhitenessLevel(int l);

        void setBeautyLevel(int l);
    }
}
