/*
 * Collects the settings for a new meeting room and starts it. The caller answers the Callback
 * prompts and feeds type, password, logo and location back through setters, which store them in
 * fields. Taps on the close, logo, location, camera, beauty, share and type controls go to the
 * Callback, while the shopping-cart button toggles a local flag. Start reads the typed name and
 * passes it, with the stored fields, to onRoomStart. Type and password stay in step: type 0 clears
 * the password, and an empty password resets the type to 0.
 */
package com.lanrelix.live.room.view.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.util.FastClickUtil;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.common.util.SoftInputUtil;
import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.common.widget.DrawableTextView;
import com.lanrelix.common.widget.RoundImageView;
import com.lanrelix.live.R;
import com.lanrelix.live.databinding.ViewRoomCreatedBinding;

import java.util.Objects;

public class RoomCreatedView extends ConstraintLayout {

    private DrawableEditTextView etRoomName;
    private DrawableTextView tvLocation;
    private RoundImageView ivLogo;

    private boolean isEnableLocation = true;
    private int roomType = 0;   // 0：公开会议
    private String roomPassword = "";
    private boolean isShopCart = false;
    private String logo;
    private String province;
    private String city;
    private double latitude;
    private double longitude;
    private boolean roomShare = false;
    private Callback callback;

    private ViewRoomCreatedBinding binding;

    public RoomCreatedView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RoomCreatedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoomCreatedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RoomCreatedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        binding = ViewRoomCreatedBinding.inflate(LayoutInflater.from(context), this, true);
        initView();
    }

    /**
     * The three views are looked up by id and used by the later setters. showShopCart runs before
     * any tap so the label matches the initial false flag.
     */
    private void initView() {
        etRoomName = findViewById(R.id.et_name);
        tvLocation = findViewById(R.id.tv_location);
        ivLogo = findViewById(R.id.iv_add);
        showShopCart();

        binding.clCreate.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                SoftInputUtil.hideSoftInput(getContext(), binding.etName);
            }
        });
        // Each tap flips isShopCart and relabels the button; the label names what the next tap
        // will do.
        binding.tvShopCart.setOnClickListener(new FastClickListener(500) {
            @Override
            public void onFastClick(View v) {
                isShopCart = !isShopCart;
                showShopCart();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback != null) {
                    callback.onRoomExit();
                }
            }
        });

        ivLogo.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback != null) {
                    callback.onRoomLogo();
                }
            }
        });

        findViewById(R.id.tv_location).setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback != null) {
                    callback.onRoomLocation();
                }
            }
        });

        findViewById(R.id.tv_room_camera).setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback != null) {
                    callback.onRoomCamera();
                }
            }
        });
        // These listeners skip the callback when none is set or FastClickUtil.isFastClick()
        // returns true.
        findViewById(R.id.tv_room_beauty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && !FastClickUtil.isFastClick()) {
                    callback.onRoomBeauty();
                }
            }
        });
        findViewById(R.id.tv_room_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && !FastClickUtil.isFastClick()) {
                    callback.onRoomShare();
                }
            }
        });

        findViewById(R.id.tv_room_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && !FastClickUtil.isFastClick()) {
                    callback.onRoomType();
                }
            }
        });

        // Inside this FastClickListener, the callback fires only if FastClickUtil.isFastClick() is
        // also false. requireNonNull throws rather than sending a null name; an empty field still
        // sends "".
        findViewById(R.id.tv_start_meeting).setOnClickListener(new FastClickListener(1000) {
            @Override
            public void onFastClick(View v) {
                if (callback != null && !FastClickUtil.isFastClick()) {
                    String roomName = Objects.requireNonNull(etRoomName.getText()).toString();
                    callback.onRoomStart(roomName, roomType, roomPassword, logo, province, city, latitude, longitude, isShopCart);
                }
            }
        });
    }

    private void showShopCart() {
        if (isShopCart) {
            binding.tvShopCart.setText("关闭购物车");
        }else {
            binding.tvShopCart.setText("开启购物车");
        }
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Type 0 clears any earlier password; any other type keeps the current one.
     */
    public void setRoomType(int roomType) {
        this.roomType = roomType;
        if (roomType == 0) {
            this.roomPassword = "";
        }
    }

    public int getRoomType() {
        return roomType;
    }

    /**
     * An empty or null password forces type 0, so setRoomType(1) followed by setRoomPassword("")
     * leaves type 0.
     */
    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
        if (TextUtils.isEmpty(roomPassword)) {
            this.roomType = 0;
        }
    }

    /**
     * Only shows or hides the button; isShopCart keeps its value and is still sent on start.
     */
    public void setShopCart(boolean showShopCart) {
        binding.tvShopCart.setVisibility(showShopCart ? VISIBLE : GONE);
    }

    /**
     * The stored logo is what onRoomStart receives; btn_add is passed to the image loader along
     * with it.
     */
    public void setRoomLogo(String logo) {
        this.logo = logo;
        GlideManager.loadImage(getContext(), logo, R.drawable.btn_add, ivLogo);
    }

    /**
     * All four values are stored for onRoomStart. Zero coordinates with empty province and city
     * show the location prompt. Otherwise the city is shown, or a fixed fallback text when city is
     * empty: (31.2, 121.5, "P", "") shows the fallback.
     */
    public void setLocation(double latitude, double longitude, String province, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        if (latitude == 0 && longitude == 0 && TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
            tvLocation.setText(getContext().getString(R.string.txt_start_location));
        }else {
            tvLocation.setText(TextUtils.isEmpty(city) ? "未知位置" : city);
        }
    }

    public void setRoomShare(boolean roomShare) {
        this.roomShare = roomShare;
    }

    /**
     * Changes only the shown text; the stored coordinates, province and city sent on start stay as
     * they were.
     */
    public void setRoomLocation(String location) {
        if (TextUtils.isEmpty(location)) {
            tvLocation.setText(getContext().getString(R.string.txt_start_location));
        }else {
            tvLocation.setText(location);
        }
    }

    /**
     * onRoomStart gets the name exactly as typed; nothing here trims it or checks that it is
     * non-empty.
     */
    public interface Callback {

        void onRoomShare();

        void onRoomType();

        void onRoomCamera();

        void onRoomBeauty();

        void onRoomLogo();

        void onRoomLocation();

        void onRoomExit();

        void onRoomStart(String name, int roomType, String password, String logo, String province, String city, double latitude, double longitude, boolean isShopCart);
    }
}
