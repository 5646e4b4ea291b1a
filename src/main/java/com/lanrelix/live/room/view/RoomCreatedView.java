/*
 * Room-creation form view: it inflates its layout into itself and turns taps on close, logo,
 * location, camera, beauty, share, type and start into calls on a host-supplied Callback. It also
 * keeps the form values the host pushes in through setters. Each tap is dropped when no callback
 * is set or when FastClickUtil flags it as a fast click. The start button reads the typed name and
 * forwards it with the stored type, password, logo, location and share flag, so the host must call
 * the setters before start for those values to be sent.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrelix.common.util.FastClickUtil;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.common.widget.RoundImageView;
import com.lanrelix.live.R;

import java.util.Objects;

public class RoomCreatedView extends ConstraintLayout {

    /**
     * Null until setCallback is called; every click handler checks it before use.
     */
    private Callback callback;

    private DrawableEditTextView etRoomName;
    private DrawableTextView tvLocation;
    private RoundImageView ivLogo;

    private boolean isEnableLocation = true;
    /**
     * Sent as 0 if setRoomType is never called.
     */
    private int roomType = 0;
    private String roomPassword = "";
    /**
     * Logo, province and city stay null, and the coordinates stay 0.0, until setRoomLogo or
     * setLocation fills them; onRoomStart forwards them as they are.
     */
    private String logo;
    private String city;
    private String province;
    private double latitude;
    private double longitude;
    /**
     * False unless setRoomShare(true) was called.
     */
    private boolean roomShare = false;

    public RoomCreatedView(Context context) {
        super(context);
        init(context);
    }

    public RoomCreatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoomCreatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RoomCreatedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as the parent attaches the layout's children to it, which
        // initView relies on to find them.
        LayoutInflater.from(context).inflate(R.layout.view_room_created, this);
        initView();
    }

    private void initView() {
        etRoomName = findViewById(R.id.et_name);
        tvLocation = findViewById(R.id.tv_location);
        ivLogo = findViewById(R.id.iv_add);
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks come first, so a tap with no callback, or a repeat tap caught by
                // FastClickUtil, does nothing.
                if (callback != null && !FastClickUtil.isFastClick()) {
                    callback.onRoomExit();
                }
            }
        });
        ivLogo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && !FastClickUtil.isFastClick()) {
                    callback.onRoomLogo();
                }
            }
        });
        findViewById(R.id.tv_location).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && !FastClickUtil.isFastClick()) {
                    callback.onRoomLocation();
                }
            }
        });
        findViewById(R.id.tv_room_camera).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && !FastClickUtil.isFastClick()) {
                    callback.onRoomCamera();
                }
            }
        });
        findViewById(R.id.tv_room_beauty).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && !FastClickUtil.isFastClick()) {
                    callback.onRoomBeauty();
                }
            }
        });
        findViewById(R.id.tv_room_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && !FastClickUtil.isFastClick()) {
                    callback.onRoomShare();
                }
            }
        });

        findViewById(R.id.tv_room_type).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && !FastClickUtil.isFastClick()) {
                    callback.onRoomType();
                }
            }
        });
        findViewById(R.id.tv_start_meeting).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && !FastClickUtil.isFastClick()) {
                    // requireNonNull throws if the editor returns null text; the name is passed
                    // untrimmed and may be empty.
                    String roomName = Objects.requireNonNull(etRoomName.getText()).toString();
                    callback.onRoomStart(roomName, roomType, roomPassword, logo, province, city, latitude, longitude, roomShare);
                }
            }
        });
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setRoomPassword(String password) {
        this.roomPassword = password;
    }

    public void setRoomLogo(String logo) {
        this.logo = logo;
        // Loads the logo into the add-button view, passing btn_add as the drawable argument to the
        // loader.
        GlideManager.loadRoomLogo(getContext(), logo,R.drawable.btn_add,  ivLogo);
    }

    public void setLocation(double latitude, double longitude, String province, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        // Only the label falls back to the 未知位置 text when city is null or empty; the stored city
        // keeps the value that was passed in.
        tvLocation.setText(TextUtils.isEmpty(city) ? "未知位置" : city);
    }

    public void setRoomShare(boolean isShare){
        this.roomShare = isShare;
    }

    /**
     * Changes only the label and never the stored coordinates or city, so it does not affect what
     * onRoomStart sends; a null or empty location shows the txt_start_location string.
     */
    public void setRoomLocation(String location) {
        if (TextUtils.isEmpty(location)) {
            tvLocation.setText(getContext().getString(R.string.txt_start_location));
        } else {
            tvLocation.setText(location);
        }
    }


    /**
     * Only onRoomStart carries data; the other methods take no arguments, so any value the host
     * wants in the form must come back through this view's setters.
     */
    public interface Callback {
        void onRoomExit();

        void onRoomLogo();

        void onRoomBeauty();

        void onRoomCamera();

        void onRoomLocation();

        void onRoomShare();

        void onRoomType();

        void onRoomStart(String roomName, int roomType, String password, String logo, String province, String city,
                         double latitude, double longitude, boolean roomShare);
    }
}
