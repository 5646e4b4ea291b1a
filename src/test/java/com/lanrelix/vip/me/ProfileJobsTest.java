/*
 * Drives the profile tab and the screens it opens, in a Robolectric-run app, against Backend, and
 * checks both what each screen shows and what the backend then holds. setUp only starts Backend,
 * so each test signs in first. It then either builds MainActivity through openProfileTab, which
 * reads the me field and so needs it set, or starts a settings screen directly. Child screens are
 * taken with next and their results handed back with returnResult, and outcomes are read back
 * through me(), Backend calls or the next started activity's intent.
 */
package com.lanrelix.vip.me;

import static com.lanrelix.testing.Backend.awaitClock;
import static com.lanrelix.testing.Picker.pick;
import static com.lanrelix.testing.Picker.picture;
import static com.lanrelix.vip.me.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.lanrelix.common.base.LoginBean;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.base.WebViewActivity;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.http.Api;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.bean.FollowResult;
import com.lanrelix.testing.Backend;
import com.lanrelix.vip.R;
import com.lanrelix.vip.main.MainActivity;
import com.lanrelix.vip.me.acts.*;
import com.lanrelix.vip.me.frags.ProfileFragment;
import com.lanrelix.vip.user.LoginActivity;
import com.lanrelix.vip.view.NumberCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile tab's first jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Set by each test from signIn(); openProfileTab reads its nickname, so it must be assigned
     * before that call.
     */
    private UserBean me;
    private MainActivity main;
    /**
     * Root view of the ProfileFragment, found by openProfileTab; later checks and clicks in a test
     * go through it.
     */
    private View tab;

    @Before
    public void setUp() {
        // Signing in is left to each test because one of them signs a second account in before the
        // account under test.
        Backend.start();
    }

    private void openProfileTab() {
        // MainActivity is built only after the test has signed in, so the tab loads the account
        // under test.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.nav_profile);
        // The tab is found through the fragment manager; get() throws if no ProfileFragment was
        // added, and requireView throws if its view was not created yet.
        tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileFragment).findFirst().get().requireView();
        // Waiting for the nickname makes sure the user has reached the view before any assertion
        // reads other fields.
        awaitText(tab, R.id.tv_nickname, me.getNickname());
    }

    /** The tab shows the user the backend keeps (a fan, not verified), its server menu, and opens each row. */
    @Test
    public void profileTabShowsTheUserAndOpensEachRow() {
        // The fan signs in before signIn(), so the account under test is the one signed in last;
        // the fan's token is only used through as.
        String fan = Backend.signIn(Backend.newPhone());
        me = signIn();
        as(fan, () -> Backend.<FollowResult>call(cb -> ApiHelper.getInstance().followAdd(me.getUid(), cb)));
        openProfileTab();
        // Counts show as a number followed by "|": the fan's one follow gives 1 fan, and 0 follows
        // since the user follows nobody.
        assertTrue(text(tab, R.id.display_fans).startsWith("1|"));
        assertTrue(text(tab, R.id.display_attentions).startsWith("0|"));
        assertEquals(View.GONE, tab.findViewById(R.id.iv_avatar_v).getVisibility());
        assertEquals("立即认证", text(tab, R.id.tv_v_status));

        // One row per server menu entry, in order; the first row's link must carry "?uid=" plus
        // the user's id after the entry's URL.
        ViewGroup menus = tab.findViewById(R.id.ll_menu_remote);
        assertEquals(me.getMenu().size(), menus.getChildCount());
        assertEquals(me.getMenu().get(0).getName(), text(menus.getChildAt(0)));
        click(menus.getChildAt(0));
        assertTrue(next(main, WebViewActivity.class).getIntent().getStringExtra("url")
                .startsWith(me.getMenu().get(0).getUrl() + "?uid=" + me.getUid()));

        // rows and screens are parallel arrays: the i-th click must start the i-th activity, so a
        // new row needs its screen at the same index.
        int[] rows = {R.id.btn_edit, R.id.display_fans, R.id.display_attentions, R.id.group_v, R.id.iv_message,
                R.id.menu_meeting_setting, R.id.menu_meeting_manage, R.id.menu_account_security,
                R.id.menu_privacy_security, R.id.menu_about_us};
        Class<?>[] screens = {PersonInfoActivity.class, FansActivity.class, FollowsActivity.class, AuthActivity.class,
                MessageActivity.class, MeetingSettingActivity.class, MeetingManageActivity.class,
                AccountSecurityActivity.class, PrivacySecurityActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(tab, rows[i]);
            // getNextStartedActivity takes the intent off the queue, so each pass sees only what
            // its own click started; a null intent fails the assertion against the expected name
            // instead of throwing.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened == null ? null : opened.getComponent().getClassName());
        }
    }

    /** Each row of personal info changes the user on the backend; an empty nickname is refused. */
    @Test
    public void personalInfoEditsReachTheBackendAndTheProfileTab() {
        me = signIn();
        openProfileTab();
        click(tab, R.id.btn_edit);
        PersonInfoActivity info = next(main, PersonInfoActivity.class);
        awaitText(info, R.id.action_phone, me.getPhone());

        click(info, R.id.action_nickname);
        NicknameSettingActivity nickname = next(info, NicknameSettingActivity.class);
        assertEquals(me.getNickname(), text(nickname, R.id.et_name));
        // A name of only spaces is refused with the nickname hint toast, so whitespace counts as
        // empty.
        type(nickname, R.id.et_name, "  ");
        click(nickname, R.id.tv_menu);
        assertEquals(nickname.getString(R.string.nickname_hint), toast());
        type(nickname, R.id.et_name, "会议达人");
        click(nickname, R.id.tv_menu);
        // The saved name goes back to the info screen through returnResult; the tab then shows it
        // as well.
        returnResult(info, nickname);
        assertTrue(text(info, R.id.action_nickname).contains("会议达人"));
        awaitText(tab, R.id.tv_nickname, "会议达人");

        click(info, R.id.action_sign);
        SignSettingActivity sign = next(info, SignSettingActivity.class);
        type(sign, R.id.et_name, "今天也要开会");
        click(sign, R.id.tv_menu);
        returnResult(info, sign);

        click(info, R.id.action_sex);
        // The sex dialog takes a choice and then a confirm; the row afterwards reads 女.
        click(dialog(), R.id.ctv_women);
        click(dialog(), R.id.btn_confirm);
        awaitText(info, R.id.action_sex, "女");
        click(info, R.id.action_birthday);
        // Birthday and area are saved with the pickers' preset values; the birthday is only
        // compared later with what the backend stores.
        clickText(dialog(), info.getString(R.string.save));
        click(info, R.id.action_area);
        clickText(dialog(), info.getString(R.string.save));
        // The area row shows its parts joined by dashes, while the backend stores them joined by
        // spaces.
        awaitText(info, R.id.action_area, "北京市-市辖区-东城区");
        click(info, R.id.action_avatar);
        pick(picture());
        // The avatar counts as uploaded once the stored URL lies under Api.ROOT_URL plus "files/".
        awaitClock(() -> me().getAvatar().startsWith(Api.ROOT_URL + "files/"));

        UserBean stored = me();
        // Three stored fields are joined with "|" so one assertion checks them all.
        assertEquals("会议达人|今天也要开会|女", stored.getNickname() + "|" + stored.getSignature() + "|" + stored.getGender());
        assertTrue(text(info, R.id.action_birthday).contains(stored.getBirthday()));
        assertEquals("北京市 市辖区 东城区", stored.getLocation());
    }

    /** The phone is changed in three steps with the code sent to the new number; a wrong code is refused. */
    @Test
    public void changePhoneTakesTheSmsCodeSentToTheNewNumber() {
        me = signIn();
        // Started directly, without the main screen, since this flow does not pass through the
        // tab.
        PrivacySecurityActivity privacy = start(PrivacySecurityActivity.class);
        awaitText(privacy, R.id.tv_phone, me.getPhone());
        click(privacy, R.id.group_phone);
        PhoneSettingActivity phone = next(privacy, PhoneSettingActivity.class);
        assertEquals(me.getPhone(), text(phone, R.id.tv_phone));
        // btn_edit is clicked twice: once before the new number is typed and once after, and the
        // tip then says the code went to that number.
        click(phone, R.id.btn_edit);
        String newPhone = Backend.newPhone();
        type(phone, R.id.et_phone, newPhone);
        click(phone, R.id.btn_edit);
        awaitText(phone, R.id.phone_tip, phone.getString(R.string.phone_code_has_send, newPhone));
        // The resend button stays disabled right after the code is sent.
        assertFalse(phone.findViewById(R.id.btn_reload).isEnabled());

        String code = Backend.smsCode(newPhone);
        NumberCodeView codeView = phone.findViewById(R.id.num_code_view);
        // The wrong code can never match the real one: 000000 is used, unless the real code is
        // 000000, then 111111.
        codeView.setText(code.equals("000000") ? "111111" : "000000");
        awaitClock(() -> "验证码错误".equals(toast()));
        // A refused code leaves the code field empty.
        assertEquals("", text(codeView.getEditText()));
        codeView.setText(code);
        // With the right code the phone screen's result goes back to the privacy screen, which
        // then shows the new number.
        returnResult(privacy, phone);
        awaitText(privacy, R.id.tv_phone, newPhone);
        assertEquals(newPhone, me().getPhone());
    }

    /** Privacy and security leads to the password setting: a new password set with an SMS code signs out. */
    @Test
    public void passwordIsSetWithAnSmsCodeAndSignsTheUserOut() {
        me = signIn();
        PrivacySecurityActivity privacy = start(PrivacySecurityActivity.class);
        awaitText(privacy, R.id.tv_phone, me.getPhone());
        click(privacy, R.id.group_pwd);
        PwdSettingActivity pwd = next(privacy, PwdSettingActivity.class);
        assertEquals(me.getPhone(), text(pwd, R.id.et_phone));
        click(pwd, R.id.btn_get_code);
        // The send must succeed before the button is checked as disabled and the code read from
        // Backend.
        awaitClock(() -> "发送验证码成功~".equals(toast()));
        assertFalse(pwd.findViewById(R.id.btn_get_code).isEnabled());
        type(pwd, R.id.et_code, Backend.smsCode(me.getPhone()));
        type(pwd, R.id.et_pwd, "secret123");
        click(pwd, R.id.btn_login);
        // Signing out shows as the stored token becoming null; the login screen is then started
        // from the application context.
        awaitClock(() -> AppConfig.getInstance().getToken() == null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Api.TOKEN is emptied so the check login goes without the old token; a non-empty token
        // back shows the new password works.
        Api.TOKEN = "";
        LoginBean again = Backend.call(cb -> ApiHelper.getInstance().accountLogin(me.getPhone(), "secret123", cb));
        assertFalse(again.getToken().isEmpty());
    }

    /** Account security opens the privacy and user agreements the backend serves, and permission settings. */
    @Test
    public void accountSecurityOpensTheAgreementsAndPermissionSettings() {
        me = signIn();
        AccountSecurityActivity security = start(AccountSecurityActivity.class);
        click(security, R.id.group_protocol_privacy);
        // Each agreement link is Backend's agreement path plus the URL-encoded title.
        assertTrue(next(security, WebViewActivity.class).getIntent().getStringExtra("url")
                .startsWith(Backend.URL + "agreement/" + Uri.encode("隐私政策")));
        click(security, R.id.group_protocol_user);
        assertTrue(next(security, WebViewActivity.class).getIntent().getStringExtra("url")
                .startsWith(Backend.URL + "agreement/" + Uri.encode("用户协议")));

        // Only the camera is granted, so the camera row reads 已开启 and the microphone row offers
        // 去设置.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(security, R.id.group_permission);
        PermissionSettingActivity permissions = next(security, PermissionSettingActivity.class);
        assertEquals("已开启|去设置", text(permissions, R.id.tv_camera) + "|" + text(permissions, R.id.tv_micphone));
        click(permissions, R.id.group_micphone);
        // The microphone row opens the app's details settings, addressed with "package:" plus the
        // package name.
        Intent settings = shadowOf(permissions).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + permissions.getPackageName(), settings.getDataString());
    }
}
