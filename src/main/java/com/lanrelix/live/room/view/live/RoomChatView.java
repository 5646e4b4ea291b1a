/*
 * Shows a live room's chat as a scrolling list. Each ChatMessage is drawn by a row provider chosen
 * by its type: 0 for plain chat, -1 for system text, 1 for room entry and 2 for room exit. Callers
 * replace the whole list with setChatData or append one message with addChatData, and both move to
 * the newest row. A listener set on the view goes through the adapter to the three providers that
 * draw tappable nicknames, and each reports the message's uid. During a gesture the view also
 * keeps its parent from intercepting touches, so the list can scroll inside a scrolling container.
 */
package com.lanrelix.live.room.view.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrelix.common.widget.VerticalImageSpan;
import com.lanrelix.live.R;
import com.lanrelix.live.databinding.ViewRoomChatBinding;
import com.lanrelix.live.room.data.ChatMessage;

import java.util.List;

public class RoomChatView extends ConstraintLayout {

    private ViewRoomChatBinding binding;
    private ChatAdapter adapter;
    private OnChatMessageClickListener onChatMessageClickListener;

    public RoomChatView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RoomChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomChatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RoomChatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Every constructor ends here, so binding and adapter exist before any public method runs. The
     * layout is inflated attached to this view, and the list gets a vertical LinearLayoutManager
     * and the adapter.
     */
    private void initView(Context context) {
        binding = ViewRoomChatBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new ChatAdapter();
        // With stable ids the list relies on getItemId to match rows across data changes.
        adapter.setHasStableIds(true);
        binding.rcvChat.setLayoutManager(new LinearLayoutManager(context));
        binding.rcvChat.setAdapter(adapter);
        binding.rcvChat.setItemViewCacheSize(20);
        binding.rcvChat.setDrawingCacheEnabled(true);
        binding.rcvChat.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.rcvChat.setHasFixedSize(true);
    }

    /**
     * On a press the parent is asked not to intercept, so a scrolling container above cannot take
     * the drag away from the chat list; the hold is released on up or cancel. Returning super's
     * answer means this view intercepts no more than a plain ConstraintLayout would.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * A null list goes to setNewInstance and never scrolls. Otherwise the data is replaced and,
     * with two or more rows, the list jumps to the last one: five rows scroll to position 4. A
     * single row is already at the top.
     */
    public void setChatData(List<ChatMessage> list) {
        if (list == null) {
            adapter.setNewInstance(null);
        }else {
            adapter.setList(list);
            if (adapter.getItemCount() > 1) {
                binding.rcvChat.scrollToPosition(adapter.getItemCount()-1);
            }
        }
    }

    /**
     * A row's provider is the one whose getItemViewType equals the value getItemType returns for
     * that message.
     */
    public static class ChatAdapter extends BaseProviderMultiAdapter<ChatMessage> {

        private final NormalChatMsgProvider normalChatMsgProvider;
        private final EnterRoomChatMsgProvider enterRoomChatMsgProvider;
        private final ExitRoomChatMsgProvider exitRoomChatMsgProvider;

        /**
         * The three providers that take a listener are kept in fields so
         * setOnChatMessageClickListener can reach them later; the system provider needs none and
         * is added inline.
         */
        public ChatAdapter() {
            normalChatMsgProvider = new NormalChatMsgProvider();
            enterRoomChatMsgProvider = new EnterRoomChatMsgProvider();
            exitRoomChatMsgProvider = new ExitRoomChatMsgProvider();

            addItemProvider(normalChatMsgProvider);
            addItemProvider(new SystemChatMsgProvider());
            addItemProvider(enterRoomChatMsgProvider);
            addItemProvider(exitRoomChatMsgProvider);
        }

        @Override
        protected int getItemType(@NonNull List<? extends ChatMessage> list, int position) {
            return list.get(position).getType();
        }

        /**
         * System rows get no listener and are not tappable.
         */
        public void setOnChatMessageClickListener(OnChatMessageClickListener listener) {
            normalChatMsgProvider.setOnChatMessageClickListener(listener);
            enterRoomChatMsgProvider.setOnChatMessageClickListener(listener);
            exitRoomChatMsgProvider.setOnChatMessageClickListener(listener);
        }

        /**
         * Ids equal adapter positions, so a row's id changes when rows are inserted ahead of it.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    public static class NormalChatMsgProvider extends BaseItemProvider<ChatMessage> {

        private OnChatMessageClickListener onChatMessageClickListener;

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_chat_msg_normal;
        }

        /**
         * LinkMovementMethod is needed for the ClickableSpan to receive taps; without it the span
         * only draws. The click lambda reads the provider's listener at tap time, so a listener
         * set after binding still applies.
         */
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ChatMessage chatMessage) {
            TextView tvMsg = baseViewHolder.getView(R.id.tv_msg);
            tvMsg.setText(createText(chatMessage, view -> {
                if (onChatMessageClickListener != null) {
                    onChatMessageClickListener.onUserClick(chatMessage.getUid());
                }
            }));
            tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Builds the line as badge, nickname, separator, message. An auth_type of 3 takes
         * precedence over a user_type of 40, and either one adds an icon sized by dp_13 and moves
         * start to 2. For nickname "Ann" with a badge, the colour and click spans run from 2 to 8;
         * without a badge they run from 0 to 6. The message is appended after the spans, so it is
         * neither coloured nor tappable.
         */
        private SpannableStringBuilder createText(ChatMessage chatMessage, View.OnClickListener listener) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            int start = 0;
            if (chatMessage.getAuth_type() == 3) {
                Drawable mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_qy);
                int size = getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_13);
                // The image span covers only the first of the two spaces; the second spaces the
                // icon from the nickname, which is why start moves by 2.
                stringBuilder.append("  ");
                mDrawable.setBounds(0, 0, size, size);
                VerticalImageSpan span = new VerticalImageSpan(mDrawable);
                stringBuilder.setSpan(span, start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start += 2;
            }else if (chatMessage.getUser_type() == 40) {
                Drawable mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_admin);
                int size = getContext().getResources().getDimensionPixelSize(com.lanrelix.common.R.dimen.dp_13);
                stringBuilder.append("  ");
                mDrawable.setBounds(0, 0, size, size);
                VerticalImageSpan span = new VerticalImageSpan(mDrawable);
                stringBuilder.setSpan(span, start, start+ 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start += 2;
            }
            stringBuilder.append(chatMessage.getNickName());
            stringBuilder.append(":  ");

            // White is the default; the two overrides follow the same precedence as the badge, so
            // a message with auth_type 3 and user_type 40 gets the auth_type colour.
            String color = "#ffffffff";
            // the span covers the nickname and the ":  " separator
            int end = start + 3 + chatMessage.getNickName().length();
            if (chatMessage.getAuth_type() == 3) {
                color = "#ffee873a";
            }else if (chatMessage.getUser_type() == 40) {
                color = "#ff3478f6";
            }
            stringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }

                // Not calling super keeps ClickableSpan from applying the link colour, so the
                // ForegroundColorSpan alone decides the nickname's colour, and the underline is
                // switched off.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(chatMessage.getMessage());
            return stringBuilder;
        }

        public void setOnChatMessageClickListener(OnChatMessageClickListener onChatMessageClickListener) {
            this.onChatMessageClickListener = onChatMessageClickListener;
        }
    }

    public static class SystemChatMsgProvider extends BaseItemProvider<ChatMessage> {

        /**
         * Only messages whose getType is -1 reach this row, which shows the message text with no
         * spans or listener.
         */
        @Override
        public int getItemViewType() {
            return -1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_chat_msg_system;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ChatMessage chatMessage) {
            baseViewHolder.setText(R.id.tv_msg, chatMessage.getMessage());
        }
    }

    public static class EnterRoomChatMsgProvider extends BaseItemProvider<ChatMessage> {

        private OnChatMessageClickListener onChatMessageClickListener;

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_chat_msg_normal;
        }

        /**
         * The two-character greeting comes first, then the nickname, then the fixed entry text.
         * For "Ann" the coloured, tappable span runs from 2 to 5. The text is set through the
         * holder, and the same TextView is then fetched to enable link taps.
         */
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ChatMessage chatMessage) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("欢迎");
            stringBuilder.append(chatMessage.getNickName());
            // Both spans start at 2 because the greeting appended before the nickname has two
            // characters; changing that text means changing both offsets.
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffee873a")), 2, chatMessage.getNickName().length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (onChatMessageClickListener != null) {
                        onChatMessageClickListener.onUserClick(chatMessage.getUid());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, 2, chatMessage.getNickName().length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append("进入会议室");
            baseViewHolder.setText(R.id.tv_msg, stringBuilder);
            TextView tvMsg = baseViewHolder.getView(R.id.tv_msg);
            tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public void setOnChatMessageClickListener(OnChatMessageClickListener onChatMessageClickListener) {
            this.onChatMessageClickListener = onChatMessageClickListener;
        }
    }

    public static class ExitRoomChatMsgProvider extends BaseItemProvider<ChatMessage> {

        private OnChatMessageClickListener onChatMessageClickListener;

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_chat_msg_normal;
        }

        /**
         * Same pattern as entry rows, but the nickname leads, so both spans run from 0 to its
         * length and the exit text follows uncoloured.
         */
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ChatMessage chatMessage) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(chatMessage.getNickName());
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffee873a")), 0, chatMessage.getNickName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (onChatMessageClickListener != null) {
                        onChatMessageClickListener.onUserClick(chatMessage.getUid());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, 0, chatMessage.getNickName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append("离开了会议室");
            baseViewHolder.setText(R.id.tv_msg, stringBuilder);
            TextView tvMsg = baseViewHolder.getView(R.id.tv_msg);
            tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public void setOnChatMessageClickListener(OnChatMessageClickListener onChatMessageClickListener) {
            this.onChatMessageClickListener = onChatMessageClickListener;
        }
    }

    /**
     * Unlike setChatData this always scrolls, even when the new message is the only row, which is
     * then position 0.
     */
    public void addChatData(ChatMessage chatMessage) {
        adapter.addData(chatMessage);
        binding.rcvChat.scrollToPosition(adapter.getItemCount()-1);
    }

    public void setFilterUid(int uid) {
        adapter.getData();
    }

    /**
     * Providers read the listener at tap time, so this also affects rows that are already bound.
     */
    public void setOnChatMessageClickListener(OnChatMessageClickListener listener) {
        adapter.setOnChatMessageClickListener(listener);
    }

    /**
     * Does nothing with zero or one row; with three rows it scrolls to position 2.
     */
    public void scrollToBottom() {
        if (adapter.getItemCount() > 1) {
            binding.rcvChat.scrollToPosition(adapter.getItemCount()-1);
        }
    }

    /**
     * Receives the uid of the ChatMessage whose nickname was tapped.
     */
    public interface OnChatMessageClickListener {
        void onUserClick(int uid);
    }
}
