/*
 * Shows a compact panel with a title, a round avatar image and a close button. Close clicks pass
 * through FastClickListener's onFastClick to the registered Callback. showCloseView lets the owner
 * hide or show the button, and setData refreshes the title and avatar. The listener is read at
 * click time, so setCallback can be called before or after inflation.
 */
package com.lanrelix.live.room.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.widget.RoundImageView;
import com.lanrelix.live.R;

import java.text.MessageFormat;

public class LiveAudioView extends ConstraintLayout {
    private ImageView ivClose;
    private RoundImageView ivLogo;
    private TextView tvTitle;

    public LiveAudioView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LiveAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_live_audio, this, true);
        ivLogo = findViewById(R.id.iv_logo);
        tvTitle = findViewById(R.id.tv_title);
        ivClose = findViewById(R.id.iv_close);
        // onFastClick is overridden instead of onClick, so the close action goes through
        // FastClickListener's own click handling.
        ivClose.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (null != callback) {
                    callback.onClose();
                }
            }
        });
    }

    public void showCloseView(boolean show) {
        ivClose.setVisibility(show ? VISIBLE : GONE);
    }

    public void setData(String title, String logo) {
        // Both values are logged before display, which helps trace what the panel was given.
        LogUtil.e("连麦信息：" + title + " ; " + logo);
        // MessageFormat writes a null argument as the text "null", so a null title shows "null"
        // rather than an empty label.
        tvTitle.setText(MessageFormat.format("{0}", title));
        GlideManager.loadAvatar(getContext(), logo, ivLogo);
    }

    public interface Callback {
        void onClose();
    }

    /**
     * Null until setCallback is called; until then close clicks do nothing.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
