/*
 * Renders a live room's control overlay: it inflates a view-binding layout and forwards taps and
 * double-taps to one Callback. Public setters show, hide, check or fill its child views. Gifts
 * passed to sendGift go to a RewardLayout, whose adapter (set up in initView) merges repeats from
 * the same sender and gift into one combo item with a counting animation. The anchor's live timer
 * runs on a Handler and reposts itself each second until setAnchorLiveTime(false) or detachment
 * sets isRelease and clears the queue.
 */
package com.lanrelix.live.room.view.live;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.common.widget.gift.RewardLayout;
import com.lanrelix.http.bean.Good;
import com.lanrelix.live.R;
import com.lanrelix.live.databinding.ViewLiveRoomInfoBinding;
import com.lanrelix.live.room.data.ChatMessage;
import com.lanrelix.live.room.data.SendGift;

import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveRoomInfoView extends ConstraintLayout {

    /**
     * Assigned once in initView, which every constructor calls, so all other methods rely on it
     * being non-null.
     */
    private ViewLiveRoomInfoBinding binding;
    /**
     * May stay null, so every listener checks it first; an event that fires before setCallback is
     * simply dropped.
     */
    private Callback callback;

    public LiveRoomInfoView(Context context) {
        super(context);
        initView(context);
    }

    public LiveRoomInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveRoomInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LiveRoomInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        binding = ViewLiveRoomInfoBinding.inflate(LayoutInflater.from(context), this, true);

        binding.ivClose.setOnClickListener(v -> {
            if (callback != null) callback.onRoomClose();
        });
        // The like animation plays at the touch point before the callback runs, so it still plays
        // when no callback is set.
        binding.likeView.setOnDoubleClickListener((view, x, y) -> {
            view.onClickLike(x, y);
            if (callback != null) callback.onLikeClick();
        });
        binding.btnGift.setOnClickListener(v -> {
            if (callback != null) callback.onGift();
        });
        binding.btnLinkMic.setOnClickListener(v -> {
            // Passes the button's check state as read at the moment of the click.
            if (callback != null) callback.onLinkMic(binding.btnLinkMic.isCheck());
        });
        binding.ivChat.setOnClickListener(v -> {
            if (callback != null) callback.onInputChat();
        });
        binding.tvAudience.setOnClickListener(v -> {
            if (callback != null) callback.onRoomOnlineUser();
        });
        binding.ivMore.setOnClickListener(v -> {
            if (callback != null) callback.onRoomMore();
        });
        binding.bgProfile.setOnClickListener(v -> {
            if (callback != null) callback.onAnchorInfo();
        });
        binding.ivShareRoom.setOnClickListener(v -> {
            if (callback != null) callback.onRoomShare();
        });
        binding.ivPopView.setOnClickListener(v -> {
            if (callback != null) callback.onRoomPop();
        });
        binding.tvFollow.setOnClickListener(v -> {
            if (callback != null) callback.onFollow();
        });
        binding.btnCart.setOnClickListener(v -> {
            if (callback != null) callback.onShopCart();
        });
        binding.goodCard.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback != null) callback.onGoodClick();
            }
        });
        binding.btnMessage.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback != null) callback.onMessageClick();
            }
        });
        binding.btnMicrophone.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback != null) callback.toggleMicroPhone();
            }
        });

        // checkUnique decides when a new gift counts as the same item as an earlier one; onUpdate
        // then folds its count into the earlier model instead of building a new view.
        binding.giftContainer.setGiftAdapter(new RewardLayout.GiftAdapter<SendGift>() {
            /**
             * 初始化View，用户可在这绑定数据到View上
             *
             * @param view    当前View
             */
            @Override
            public View onInit(View view, SendGift giftModel) {
                GiftView giftView = view.findViewById(R.id.gift);
                giftView.setData(giftModel);
                return view;
            }

            /**
             * 更新数据
             *
             * @param view 当前View
             */
            @Override
            public View onUpdate(View view, SendGift prevGiftModel, SendGift currentGiftModel) {
                TextView tvComb = view.findViewById(R.id.tv_count);
                // Adds this send's size to the running total. For example, an earlier count of 3
                // plus a send size of 2 shows 5.
                int count = prevGiftModel.getGiftCount() + currentGiftModel.getSendGiftSize();
                //记录当前连击数,方便再次更新
                tvComb.setText(MessageFormat.format("{0}", count));
                CountAnimation  anim = new CountAnimation();
                anim.start(tvComb);
                // Writing the total back is what lets the next update continue from 5; without it
                // each combo step would start from the old count.
                prevGiftModel.setGiftCount(count);
                return view;
            }

            /**
             * 添加进入动画
             */
            @Override
            public void addAnim(View v) {
                TextView tvCount = v.findViewById(R.id.tv_count);
                ImageView ivGift = v.findViewById(R.id.iv_gift);
                Animation aIn = AnimationUtils.loadAnimation(getContext(), R.anim.gift_in);
                Animation aInGift = AnimationUtils.loadAnimation(getContext(), R.anim.gift_in);
                CountAnimation countAnim = new CountAnimation();
                aInGift.setStartTime(500);
                // Hides the count while the gift icon slides in, then shows it and runs the count
                // animation once the icon's animation ends.
                aInGift.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvCount.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tvCount.setVisibility(VISIBLE);
                        countAnim.start(tvCount);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                v.startAnimation(aIn);
                ivGift.startAnimation(aInGift);
            }

            /**
             * 退出动画
             */
            @Override
            public AnimationSet outAnim() {
                // The cast requires gift_out's root element to be a set; any other root throws
                // ClassCastException here.
                return (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.gift_out);
            }

            /**
             * 验证是否是同一个item：礼物id和送礼用户id都相同
             */
            @Override
            public boolean checkUnique(SendGift t1, SendGift t2) {
                // Both the gift id and the sender id must match, so the same gift from two users
                // produces two separate items.
                return t1.getId() == t2.getId() && t1.getUserId() == t2.getUserId();
            }

            /**
             * 返回一个新的bean
             */
            @Override
            public SendGift generateBean(SendGift t) {
                // Returns a clone so the layout keeps its own model; if cloning is not supported,
                // the trace is printed and null is returned.
                try {
                    return (SendGift) t.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onComboEnd(SendGift giftModel) {

            }

            /**
             * 显示结束
             */
            @Override
            public void onKickEnd(SendGift t) {
            }
        });
    }

    public void setOnChatMessageClickListener(RoomChatView.OnChatMessageClickListener listener) {
        binding.viewChatRoom.setOnChatMessageClickListener(listener);
    }

    public void likePlay() {
        binding.likeView.onShowLike(1);
    }

    public void sendGift(SendGift data) {
        binding.giftContainer.put(data);
    }

    /**
     * 设置主播信息
     */
    public void setAnchorInfo(String stAvatar, String stName, int status) {
        GlideManager.loadAvatar(getContext(), stAvatar, binding.ivAvator);
        binding.tvName.setText(stName);
        // Statuses -1, 0 and 2 hide the status icon and uncheck the name; 1 shows the icon but
        // leaves the name unchecked; 3 shows the icon and checks the name. Any other value leaves
        // both unchanged, though the avatar and name are still updated.
        switch (status) {
            case -1:
            case 0:
            case 2:
                binding.ivStatus.setVisibility(GONE);
                binding.tvName.setCheck(false);
                break;

            case 1:
                binding.ivStatus.setVisibility(VISIBLE);
                binding.tvName.setCheck(false);
                break;

            case 3:
                binding.ivStatus.setVisibility(VISIBLE);
                binding.tvName.setCheck(true);
                break;

            default:
                break;
        }
    }

    public void showGoodCard(boolean show) {
        binding.goodCard.setVisibility(show ? VISIBLE : GONE);
    }

    public void setGoodCard(Good good) {
        binding.goodCard.setGood(good);
        binding.viewChatRoom.scrollToBottom();
    }

    public void showShopCart(boolean show) {
        binding.btnCart.setVisibility(show ? VISIBLE : GONE);
    }

    public void showGiftMenu(boolean show) {
        binding.btnGift.setVisibility(show ? VISIBLE : GONE);
    }
    public void showMicroPhone(boolean show){
        binding.btnMicrophone.setVisibility(show ? VISIBLE : GONE);
    }

    public void setMicroPhone(boolean isOn){
        binding.btnMicrophone.setCheck(isOn);
    }

    public void setFollow(boolean follow) {
        // The flag is inverted: an already-followed anchor hides the follow button.
        binding.tvFollow.setVisibility(follow ? GONE : VISIBLE);
    }

    /**
     * 设置是否主播
     */
    public void setAnchor(boolean isAnchor) {
        // The anchor gets the more button and no share button; the audience gets the reverse. The
        // link-mic count is only forced hidden for the audience and is left as it is for the
        // anchor.
        binding.ivMore.setVisibility(isAnchor ? VISIBLE : GONE);
        binding.ivShareRoom.setVisibility(isAnchor ? GONE : VISIBLE);
        binding.ivClose.setImageResource(isAnchor ? R.drawable.btn_close_2 : R.drawable.btn_close);
        if (!isAnchor) {
            //观众
            binding.tvLinkMicCount.setVisibility(GONE);
        }
    }

    /**
     * 设置聊天输入
     */
    public void setRoomChatEnable(boolean enable) {
        binding.ivChat.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * 设置聊天界面是否显示
     */
    public void setRoomChatView(boolean show) {
        binding.viewChatRoom.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLiveTime(String liveTime) {
        binding.tvLiveTime.setText(liveTime);
    }

    public void setLiveRoomUsersCount(int liveRoomUsersCount) {
        binding.tvAudience.setText(MessageFormat.format("{0}", liveRoomUsersCount));
    }

    public void setCanPopView(boolean canPopView) {
        binding.ivPopView.setVisibility(canPopView ? VISIBLE : GONE);
    }

    /**
     * Wall-clock milliseconds when the timer started; reset to 0 when it stops.
     */
    private long startTime = 0;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the view. Only the timer
     * posts to it, so clearing all of its messages stops the timer and nothing else.
     */
    private final Handler handler = new Handler();
    /**
     * Checked on each tick so a tick already running cannot repost after stop or detach.
     */
    private boolean isRelease = false;
    private final Runnable liveTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRelease) {
                // Elapsed time comes from startTime, not from counting ticks, so late ticks do not
                // drift the display. For example, 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3725
                // % 60 = 5 s, shown as "01:02:05"; 125,000 ms is under an hour and shows "02:05".
                long interval = System.currentTimeMillis() - startTime;

                String liveTime;
                long hours = TimeUnit.MILLISECONDS.toHours(interval);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(interval) % 60;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(interval) % 60;
                if (hours >= 1) {
                    liveTime = MessageFormat.format("{0,number,00}:{1,number,00}:{2,number,00}", hours, minutes, seconds);
                } else {
                    liveTime = MessageFormat.format("{0,number,00}:{1,number,00}", minutes, seconds);
                }
                setLiveTime(liveTime);
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 开始或停止计时
     */
    public void setAnchorLiveTime(boolean start) {
        // The first tick comes one second after start, so the label keeps its previous text until
        // then. Stopping hides the label and removes every pending post on the handler.
        binding.tvLiveTime.setVisibility(start ? VISIBLE : GONE);
        if (start) {
            startTime = System.currentTimeMillis();
            isRelease = false;
            handler.postDelayed(liveTimeRunnable, 1000);
        } else {
            startTime = 0;
            isRelease = true;
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * 设置连麦按钮
     */
    public void setLinkMicEnable(boolean isLinking, boolean enable) {
        binding.btnLinkMic.setCheck(isLinking);
        // The button stays visible and enabled while a link is in progress even if new links are
        // disabled. It hides, together with the count, only when both flags are false.
        binding.btnLinkMic.setEnabled(enable || isLinking);
        if (enable || isLinking) {
            binding.btnLinkMic.setVisibility(VISIBLE);
        } else {
            binding.btnLinkMic.setVisibility(GONE);
            binding.tvLinkMicCount.setVisibility(GONE);
        }
    }

    /**
     * 设置连麦状态：连麦中时连麦按钮为选中
     */
    public void setLinkMicState(boolean isLinking) {
        binding.btnLinkMic.setCheck(isLinking);
    }

    /**
     * 设置连麦数
     */
    public void setLinkMicCount(int count) {
        // A count of zero or less hides the label, but its text is still updated.
        binding.tvLinkMicCount.setVisibility(count > 0 ? VISIBLE : GONE);
        binding.tvLinkMicCount.setText(MessageFormat.format("{0}", count));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the like and gift views and stops the timer. After the view is reattached, the
        // timer stays off until setAnchorLiveTime(true) is called again.
        binding.likeView.onDestroy();
        binding.giftContainer.onDestroy();
        isRelease = true;
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void setChatData(List<ChatMessage> data) {
        binding.viewChatRoom.setChatData(data);
    }

    public void addChatData(ChatMessage data) {
        binding.viewChatRoom.addChatData(data);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * All of these methods are called from this view's click listeners, so they run on the UI
     * thread.
     */
    public interface Callback {
        void onLikeClick();

        void onInputChat();

        void onRoomClose();

        void onRoomMore();

        void onRoomOnlineUser();

        void onLinkMic(boolean isOpen);

        void onGift();

        void onAnchorInfo();

        void onFollow();

        void onRoomPop();

        void onShopCart();

        void onGoodClick();

        void onRoomShare();

        void onMessageClick();

        void toggleMicroPhone();
    }
}
