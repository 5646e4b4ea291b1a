/*
 * put() takes one of three paths: add the send to a shown row, add its size to a queued bean's
 * count, or make a new bean through generateBean and either show or queue it. A main-thread
 * Handler runs checkRunnable every CHECK_INTERVAL ms while rows exist; removeExpiredRows starts
 * the out animation of stale rows, and removeRow then fills freed slots from the waiting queue in
 * arrival order. Each row's tag holds its bean, the only link between a view and its state. Views
 * and the queue are touched without locks, so calls belong on the main thread; onDestroy stops the
 * timer and drops all rows and queued beans.
 */
package com.lanrelix.common.widget.gift;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.lanrelix.common.R;
import com.lanrelix.common.widget.gift.bean.GiftIdentify;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 礼物连击展示：at most app:max_gift rows, each inflated from app:gift_item_layout. A gift that
 * matches a shown row (GiftAdapter.checkUnique) adds to that row's combo; otherwise it gets a new
 * row, or waits until a row frees up. A row leaves with the adapter's out animation once its gift
 * was not renewed for getGiftDuration() ms.
 */
public class RewardLayout extends LinearLayout {

    /**
     * Expiry is only checked at this step, so a row leaves up to 300 ms after its gift duration
     * has run out.
     */
    private static final long CHECK_INTERVAL = 300;

    private final int itemLayout;
    private final int maxGift;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Beans that found no free row, oldest first; removeRow takes them from the front.
     */
    private final LinkedList<GiftIdentify> waiting = new LinkedList<>();
    private GiftAdapter<GiftIdentify> adapter;

    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            removeExpiredRows();
            // The check reposts itself only while rows remain, and addRow starts it again, so an
            // empty layout runs no timer.
            if (getChildCount() > 0) {
                handler.postDelayed(this, CHECK_INTERVAL);
            }
        }
    };

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RewardLayout);
        itemLayout = ta.getResourceId(R.styleable.RewardLayout_gift_item_layout, 0);
        // max_gift defaults to 3 rows; when gift_item_layout is not set, itemLayout stays 0.
        maxGift = ta.getInt(R.styleable.RewardLayout_max_gift, 3);
        ta.recycle();
    }

    @SuppressWarnings("unchecked")
    public <T extends GiftIdentify> void setGiftAdapter(GiftAdapter<T> adapter) {
        // The cast is unchecked: put() accepts any GiftIdentify, so every gift passed to it must
        // be of the adapter's type T, or the adapter's methods fail with a ClassCastException.
        this.adapter = (GiftAdapter<GiftIdentify>) adapter;
    }

    /**
     * 送出一个礼物
     */
    public void put(GiftIdentify gift) {
        if (adapter == null || gift == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            GiftIdentify shown = (GiftIdentify) row.getTag();
            // The first shown row that checkUnique matches takes the send; refreshing its
            // timestamp restarts its duration, so a running combo keeps the row on screen.
            if (shown != null && adapter.checkUnique(shown, gift)) {
                // The adapter reads the size of this send from the shown bean.
                shown.setSendGiftSize(gift.getSendGiftSize());
                shown.setLastModified(SystemClock.uptimeMillis());
                adapter.onUpdate(row, shown, gift);
                return;
            }
        }
        for (GiftIdentify queued : waiting) {
            if (adapter.checkUnique(queued, gift)) {
                // A queued bean has no view yet, so the send only raises its count; e.g. a queued
                // count of 3 plus a send of 2 gives 5 when its row is added, and addRow sets its
                // timestamp then.
                queued.setGiftCount(queued.getGiftCount() + gift.getSendGiftSize());
                return;
            }
        }
        // generateBean gives the row a bean of its own; a null return drops the gift.
        GiftIdentify bean = adapter.generateBean(gift);
        if (bean == null) {
            return;
        }
        // A full layout queues the bean rather than replacing a shown row.
        if (getChildCount() < maxGift) {
            addRow(bean);
        } else {
            waiting.add(bean);
        }
    }

    private void addRow(GiftIdentify bean) {
        bean.setLastModified(SystemClock.uptimeMillis());
        // Inflated with this layout as parent but not attached, so the item's layout params apply;
        // addView attaches it.
        View row = adapter.onInit(LayoutInflater.from(getContext()).inflate(itemLayout, this, false), bean);
        row.setTag(bean);
        addView(row);
        adapter.addAnim(row);
        // Removing before posting keeps a single check chain running however many rows are added.
        handler.removeCallbacks(checkRunnable);
        handler.postDelayed(checkRunnable, CHECK_INTERVAL);
    }

    private void removeExpiredRows() {
        long now = SystemClock.uptimeMillis();
        // Walks from the end so that removing a row at i does not shift rows not yet visited, and
        // rows appended by removeRow are never visited in this pass.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View row = getChildAt(i);
            GiftIdentify shown = (GiftIdentify) row.getTag();
            // A row stays while its age is within its duration; e.g. with a duration of 3000 and a
            // last change at 10000, it leaves at the first check after 13000.
            if (shown == null || now - shown.getLastModified() <= shown.getGiftDuration()) {
                continue;
            }
            // A leaving row loses its bean, so it takes no more combos and is not expired twice.
            row.setTag(null);
            adapter.onComboEnd(shown);
            AnimationSet out = adapter.outAnim();
            // Without an out animation the row is removed at once.
            if (out == null) {
                removeRow(row, shown);
            } else {
                out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Removing a view inside its own animation callback is unsafe, so it is posted.
                        handler.post(() -> removeRow(row, shown));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                row.startAnimation(out);
            }
        }
    }

    private void removeRow(View row, GiftIdentify shown) {
        row.clearAnimation();
        removeView(row);
        // onKickEnd runs after the view is gone; the freed slots then take queued beans in order,
        // up to maxGift.
        adapter.onKickEnd(shown);
        Iterator<GiftIdentify> it = waiting.iterator();
        while (getChildCount() < maxGift && it.hasNext()) {
            GiftIdentify next = it.next();
            it.remove();
            addRow(next);
        }
    }

    /**
     * 释放：停止计时，清空队列和展示中的礼物
     */
    public void onDestroy() {
        // The null token drops every pending check and every posted removal, so no queued
        // removeRow runs after this.
        handler.removeCallbacksAndMessages(null);
        waiting.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        removeAllViews();
    }

    public interface GiftAdapter<T extends GiftIdentify> {
        /**
         * 初始化一行：绑定礼物数据
         */
        View onInit(View view, T gift);

        /**
         * 同一礼物再次送出（连击）
         */
        View onUpdate(View view, T prevGift, T currentGift);

        /**
         * 进入动画
         */
        void addAnim(View view);

        /**
         * 退出动画
         */
        AnimationSet outAnim();

        /**
         * 是否为同一行：同一礼物、同一送礼人
         */
        boolean checkUnique(T gift1, T gift2);

        /**
         * 复制一份礼物数据给这一行
         */
        T generateBean(T gift);

        /**
         * 连击结束，这一行开始退出
         */
        void onComboEnd(T gift);

        /**
         * 这一行已移除
         */
        void onKickEnd(T gift);
    }
}
