/*
 * Fills a gift row with the sender's avatar and name, the gift name, the count, and the gift
 * image. The image is chosen by swftype: a still image or GIF loaded through Glide, or otherwise
 * an SVGA animation decoded asynchronously from a URL. Any SVGA failure falls back to the gift
 * icon. A sequence counter lets asynchronous results from an older setData call be dropped when
 * the view has already been rebound to a newer gift.
 */
package com.lanrelix.live.room.view.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.live.databinding.ViewGiftBinding;
import com.lanrelix.live.room.data.SendGift;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;

public class GiftView extends ConstraintLayout {
    private ViewGiftBinding binding;
    private SVGAParser parser;
    /**
     * Incremented by each setData call; SVGA callbacks compare it with the value they captured.
     */
    private int loadSeq;

    public GiftView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        binding = ViewGiftBinding.inflate(LayoutInflater.from(context), this, true);
        parser = new SVGAParser(getContext());
    }

    public void setData(SendGift sendGift) {
        GlideManager.loadAvatar(getContext(), sendGift.getUserBean().getAvatar(), binding.ivAvator);
        binding.tvName.setText(sendGift.getUserBean().getNickname());
        binding.tvGiftName.setText(sendGift.getGift().getGiftname());
        int type = sendGift.getGift().getSwftype();
        String swf = sendGift.getGift().getSwf();
        // Example: gift A is bound with seq 1, then gift B with seq 2 before A decodes; A's
        // onComplete then sees 1 != 2 and returns without replacing B's image.
        final int seq = ++loadSeq;
        final String icon = sendGift.getGift().getGifticon();
        // With no swf URL, the icon is shown as a still image whatever the swftype says.
        if (TextUtils.isEmpty(swf)) {
            type = -1;
            swf = sendGift.getGift().getGifticon();
        }
        // A type of -1 means a still image, 0 means a GIF, and every other value is treated as an
        // SVGA URL.
        if (type == -1) { // 图片
            Glide.with(getContext()).load(swf).into(binding.ivGift);
        } else if (type == 0) { //动图
            Glide.with(getContext()).asGif().load(swf).into(binding.ivGift);
        } else {
            try {
                parser.decodeFromURL(new URL(swf), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        if (seq != loadSeq) {
                            return;
                        }
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        binding.ivGift.setImageDrawable(drawable);
                        binding.ivGift.startAnimation();
                    }

                    @Override
                    public void onError() {
                        // The fallback to the icon is also gated by seq, so a late failure cannot
                        // overwrite a newer gift.
                        if (seq == loadSeq) {
                            Glide.with(getContext()).load(icon).into(binding.ivGift);
                        }
                    }
                }, null);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                Glide.with(getContext()).load(icon).into(binding.ivGift);
            }
        }
        // When the count is numeric, MessageFormat formats it with locale grouping, so 1234 shows
        // as "1,234".
        binding.tvCount.setText(MessageFormat.format("{0}", sendGift.getGiftCount()));
    }
}
