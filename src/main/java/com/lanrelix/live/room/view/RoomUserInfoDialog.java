/*
 * Bottom card showing one room user's profile: avatar, name, company, location, signature and fan
 * and follow counts, plus set, report and follow actions. setUser stores the user and fills the
 * views. The click handlers read that stored user when tapped and pass it to the Callback, and
 * getCurrentUser gives its uid while the card shows. setFollow updates only the follow flag and
 * label.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.http.bean.RoomUserInfo;
import com.lanrelix.live.R;

import java.text.MessageFormat;

public class RoomUserInfoDialog extends BaseDialog {
    public RoomUserInfoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_room_user_info;
    }

    private ImageView ivAvatar, ivSet;
    private TextView tvName, tvCompany, tvAddress, tvIntro, tvFollow, tvReport, tvFans, tvFollowTag;

    @Override
    public void initViews() {
        super.initViews();
        ivAvatar = findViewById(R.id.iv_user_avatar);
        ivSet = findViewById(R.id.iv_user_set);
        tvName = findViewById(R.id.tv_user_name);
        tvCompany = findViewById(R.id.tv_user_company);
        tvAddress = findViewById(R.id.tv_user_address);
        tvIntro = findViewById(R.id.tv_user_intro);
        tvFollow = findViewById(R.id.tv_follow_count);
        tvReport = findViewById(R.id.tv_report);
        tvFans = findViewById(R.id.tv_fans);
        tvFollowTag = findViewById(R.id.tv_follow_tag);

        // Set dismisses before notifying and report after, while an avatar tap leaves the card
        // open. Each passes the stored user, which is null if setUser has not run.
        ivSet.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onRoomUserSet(user);
            }
        });
        ivAvatar.setOnClickListener(v -> {
            if (callback != null) {
                callback.onRoomUserInfo(user);
            }
        });
        tvReport.setOnClickListener(v -> {
            if (callback != null) {
                callback.onRoomUserReport(user);
            }
            dismiss();
        });
        findViewById(R.id.ll_follow).setOnClickListener(v -> {

            // Follow works only on someone else's profile; on one's own profile, or with no user,
            // the tap is ignored and the card stays open.
            if (user != null && user.getIs_self() != 1) {
                if (callback != null) {
                    callback.onFollow(user);
                }
                dismiss();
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

    private RoomUserInfo user;

    /**
     * A null user is stored, and the views keep whatever they showed before.
     */
    public void setUser(RoomUserInfo user, boolean showSet) {
        this.user = user;
        if (user != null) {
            GlideManager.loadAvatar(getContext(), user.getAvatar(), ivAvatar);
            tvName.setText(user.getNickname());
            tvCompany.setText(user.getCompany_name());
            tvAddress.setText(user.getLocation());
            tvIntro.setText(user.getSignature());
            tvFans.setText(MessageFormat.format("{0}", user.getFans_count()));
            tvFollow.setText(MessageFormat.format("{0}", user.getFollow_count()));
            // The set icon shows only when showSet is true and the user is neither self nor admin;
            // for example, an admin with showSet true still gets no icon.
            if (user.getIs_self() != 1 && user.getIs_admin() != 1) {
                if (showSet) {
                    ivSet.setVisibility(View.VISIBLE);
                } else {
                    ivSet.setVisibility(View.GONE);
                }
            } else {
                ivSet.setVisibility(View.GONE);
            }
            tvReport.setVisibility(user.getIs_self() == 1 ? View.GONE : View.VISIBLE);

            // The follow prompt appears when is_follow is 0 or less on another user's profile, and
            // the span colors only its first character. Otherwise, including on one's own profile,
            // the followed label is shown.
            if (user.getIs_follow() <= 0 && user.getIs_self() != 1) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("+关注");
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff407ff7")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvFollowTag.setText(builder);
            } else {
                tvFollowTag.setText(R.string.txt_followed);
            }
        }
    }

    /**
     * Stores f as the follow flag and redraws the label by the same rule as setUser; ignored when
     * no user is set.
     */
    public void setFollow(int f) {
        if (user != null) {
            user.setIs_follow(f);

            if (user.getIs_follow() <= 0 && user.getIs_self() != 1) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("+关注");
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff407ff7")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvFollowTag.setText(builder);
            } else {
                tvFollowTag.setText(R.string.txt_followed);
            }
        }
    }

    /**
     * Returns the stored uid only while the dialog is showing and a user is set, and -1 otherwise,
     * even if a user was set earlier.
     */
    public int getCurrentUser() {

        return isShowing() && user != null ? user.getUid() : -1;

    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onRoomUserInfo(RoomUserInfo user);

        void onRoomUserSet(RoomUserInfo user);

        void onRoomUserReport(RoomUserInfo user);

        void onFollow(RoomUserInfo user);
    }
}
