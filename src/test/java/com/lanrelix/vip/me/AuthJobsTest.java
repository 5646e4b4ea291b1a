package com.lanrelix.vip.me;

import static com.lanrelix.vip.me.Screens.awaitText;
import static com.lanrelix.vip.me.Screens.click;
import static com.lanrelix.vip.me.Screens.dialog;
import static com.lanrelix.vip.me.Screens.me;
import static com.lanrelix.vip.me.Screens.next;
import static com.lanrelix.vip.me.Screens.signIn;
import static com.lanrelix.vip.me.Screens.text;
import static com.lanrelix.vip.me.Screens.toast;
import static com.lanrelix.vip.me.Screens.type;
import static com.lanrelix.testing.Picker.pick;
import static com.lanrelix.testing.Picker.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lanrelix.common.config.AppConfig;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.bean.RealNameAuthBean;
import com.lanrelix.testing.Backend;
import com.lanrelix.vip.R;
import com.lanrelix.vip.dialog.AuthTypeDialog;
import com.lanrelix.vip.main.MainActivity;
import com.lanrelix.vip.me.acts.AuthActivity;
import com.lanrelix.vip.me.acts.AuthDemoActivity;
import com.lanrelix.vip.me.frags.ProfileFragment;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/** Real-name verification, opened from the profile's badge or the start-live gate, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    private static final String SAME_SIDES = "身份证人像面与国徽面为同一张照片";
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The picker ignores a pick within 600 ms of its last one, a time kept from the test before (the clock restarts).
        Field lastPick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastPick.setAccessible(true);
        lastPick.setLong(null, 0);
        Backend.start();
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> AppConfig.getInstance().getUser() != null);
    }

    private void openProfileTab() {
        click(main, R.id.nav_profile);
        tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileFragment).findFirst().get().requireView();
        awaitText(tab, R.id.tv_nickname, AppConfig.getInstance().getUser().getNickname());
    }

    /** From the welcome page: picks the two sides of the ID card on the face page and starts the verification. */
    private static void verifyFace(AuthActivity auth, File front, File back) {
        click(auth, R.id.btn_auth);
        click(auth, R.id.iv_face);
        pick(front);
        click(auth, R.id.iv_behind);
        pick(back);
        click(auth, R.id.btn_auth);
    }

    /** Welcome, both card sides uploaded, the face check passes, and the profile shows the V badge. */
    @Test
    public void faceVerificationFromTheBadgeVerifiesTheUser() {
        openProfileTab();
        click(tab, R.id.group_v);
        AuthActivity auth = next(main, AuthActivity.class);
        verifyFace(auth, picture(0xFF3F7FBF), picture(0xFFBF7F3F));
        Backend.await(() -> "人脸校验识别成功".equals(toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(auth.isFinishing());
        assertEquals(1, me().getUser_auth());
        Backend.await(() -> tab.findViewById(R.id.iv_avatar_v).getVisibility() == View.VISIBLE);
    }

    /**
     * The gate's face check is refused (one picture for both sides) and says why; the badge then opens the
     * manual form, which refuses an empty name, shows the sample page and submits for checking.
     */
    @Test
    public void refusedFaceCheckLeadsToTheFormWhichSubmitsForChecking() {
        click(main, R.id.btn_live);
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AuthTypeDialog);
        click(dialog(), R.id.tv_sure);
        AuthActivity auth = next(main, AuthActivity.class);
        File card = picture();
        verifyFace(auth, card, card);
        awaitText(auth, R.id.tv_error, SAME_SIDES);
        assertEquals(SAME_SIDES, toast());
        auth.finish();

        openProfileTab();
        assertEquals(main.getString(R.string.auth_fail), text(tab, R.id.tv_v_status));
        click(tab, R.id.group_v);
        auth = next(main, AuthActivity.class);
        awaitText(auth, R.id.tv_error, SAME_SIDES);
        type(auth, R.id.et_id, "11010519491231002X");
        type(auth, R.id.et_phone, "13800138000");
        click(auth, R.id.btn_auth);
        assertEquals(main.getString(R.string.auth_name_hint), toast());

        click(auth, R.id.btn_demo);
        assertEquals("示例图", text(next(auth, AuthDemoActivity.class), com.lanrelix.common.R.id.tv_app_title));

        type(auth, R.id.et_name, "张三");
        click(auth, R.id.iv_face);
        pick(picture(0xFFBF3F3F));
        click(auth, R.id.iv_hand);
        pick(picture(0xFF3FBF3F));
        click(auth, R.id.btn_auth);
        awaitText(auth, R.id.fragment_container, main.getString(R.string.auth_waiting));
        RealNameAuthBean stored = Backend.call(cb -> ApiHelper.getInstance().realNameAuth(cb));
        assertEquals("张三", stored.getName());
        assertEquals("11010519491231002X", stored.getId_card_number());
        assertEquals(1, me().getUser_auth());
        Backend.await(() -> tab.findViewById(R.id.iv_avatar_v).getVisibility() == View.VISIBLE);
    }
}
