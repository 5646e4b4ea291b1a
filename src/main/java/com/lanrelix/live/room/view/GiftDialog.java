/*
 * Bottom-aligned dialog that shows gifts in a paged ViewPager2 with a page indicator. The gift the
 * adapter reports is stored as the selection, and the sure button sends that selection to Callback
 * without dismissing the dialog. setData fills the pager and resets the indicator, and it needs
 * initViews to have created the adapter and indicator first.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.viewpager2.widget.ViewPager2;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.widget.IndicatorView;
import com.lanrelix.http.bean.Gift;
import com.lanrelix.live.R;
import com.lanrelix.live.room.adapter.GiftVPAdapter;

import java.util.List;

public class GiftDialog extends BaseDialog {
    public interface Callback {
        void onGiftClick(Gift gift);
    }

    private GiftVPAdapter adapter;

    private Gift selectGift;

    private IndicatorView indicator;

    private Callback callback;

    public GiftDialog(Context context) {
        super(context, true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_gift;
    }

    @Override
    public void initViews() {
        super.initViews();
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        adapter = new GiftVPAdapter();
        viewPager.setAdapter(adapter);
        // selectGift stays null until the adapter reports a pick, so the callback can receive
        // null.
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (callback != null) {
                callback.onGiftClick(selectGift);
            }
        });
        indicator = findViewById(R.id.indicator);
        indicator.setVisibleInOnePage(false);
        indicator.setColor(getContext().getColor(com.lanrelix.common.R.color.color_66ffffff),
                getContext().getColor(com.lanrelix.common.R.color.color_white));
        indicator.setRadius(getContext().getResources().getDimension(com.lanrelix.common.R.dimen.dp_3));
        indicator.setSpace(getContext().getResources().getDimension(com.lanrelix.common.R.dimen.dp_4));
        adapter.setCallback(gift_id -> this.selectGift = gift_id);
        // Keeps the indicator's selected position in step with the page the user swipes to.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.setSelected(position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setData(List<Gift> data) {
        // This runs on the UI thread because it touches views. The indicator count is the
        // adapter's item count, which is the page count for ViewPager2, and position 0 is selected
        // again after each load.
        runOnUiThread(() -> {
            adapter.setData(data);
            indicator.setCount(adapter.getItemCount());
            indicator.setSelected(0);
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getNavigationBarColor() {
        return Color.BLACK;
    }
}
