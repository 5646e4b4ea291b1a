/*
 * Hosts a video TextureView with a name-and-avatar strip on top. The optional XML attributes for
 * corner radius, text colour, text size and aspect ratio are read once at inflation. Each measure
 * pass sizes the TextureView to the full width and to a height capped by width divided by ratio.
 * Callers render into the view returned by getTextureView and fill the strip with setData.
 */
package com.lanrelix.live.room.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrelix.common.util.GlideManager;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.widget.RoundImageView;
import com.lanrelix.common.widget.RoundOutline;
import com.lanrelix.live.R;

public class LiveTextureView extends ConstraintLayout {

    /**
     * Width-to-height ratio; -1 means no constraint. It can only be set from the XML attribute.
     */
    private float ratio = -1;
    private TextureView textureView;
    private TextView textView;
    private RoundImageView ivAvatar;
    private LinearLayout llInfo;

    public LiveTextureView(Context context) {
        super(context);
        init(context, null);
    }

    public LiveTextureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LiveTextureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public LiveTextureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_live_texture, this, true);
        textureView = findViewById(R.id.texture_view);
        textView = findViewById(R.id.tv_title);
        ivAvatar = findViewById(R.id.iv_avatar);
        llInfo = findViewById(R.id.ll_info);

        // A view built in code has no attrs, so none of these styles apply and the layout's own
        // text styling and square corners remain.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiveTextureView);
            float radius = a.getDimension(R.styleable.LiveTextureView_android_radius, 0);
            int textColor = a.getColor(R.styleable.LiveTextureView_android_textColor, Color.WHITE);
            float textSize = a.getDimension(R.styleable.LiveTextureView_android_textSize, 0);
            ratio = a.getFloat(R.styleable.LiveTextureView_ratio, -1);
            a.recycle();

            textView.setTextColor(textColor);
            // getDimension already returns pixels, hence COMPLEX_UNIT_PX; a size of 0 keeps the
            // layout's text size.
            if (textSize > 0){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (radius > 0){
                // Clipping to the rounded outline is what makes the video corners round; a radius
                // of 0 leaves them square.
                textureView.setOutlineProvider(new RoundOutline(radius));
                textureView.setClipToOutline(true);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // For example, width 1080 with ratio 0.75 gives 1440, which is kept if the height spec
        // allows it (say 1920). Spec modes are ignored, so an unspecified height of 0 stays 0.
        if (ratio != -1){
            //需要按照比例计算
            height = Math.min(height, (int) ((float)width/ratio));
        }
        setTextureSize(width, height);
    }

    private void setTextureSize(int width, int height) {
        LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
        lp.height = height;
        lp.width = width;
        textureView.setLayoutParams(lp);
    }

    public void setData(String name, String avatarUrl) {
        LogUtil.e("连麦信息：" + name + " ; " + avatarUrl);
        // A null or empty name clears the title and hides the info strip; the avatar is loaded
        // either way.
        if (!TextUtils.isEmpty(name)) {
            textView.setText(name);
            llInfo.setVisibility(VISIBLE);
        } else {
            textView.setText("");
            llInfo.setVisibility(GONE);
        }
        GlideManager.loadAvatar(getContext(), avatarUrl, ivAvatar);
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public TextView getTextView() {
        return textView;
    }
}
