/*
 * Drives each login and account flow through its real screens under Robolectric, with Backend
 * serving the API calls. setUp starts Backend and clears both the saved token and Api.TOKEN, so
 * every test begins signed out. Screens opened through open() are recorded and destroyed in
 * tearDown. opened() takes the next activity the application started from Robolectric's queue, so
 * tests call it in the order the app starts screens. Outcomes are checked on the account Backend
 * holds (uid, phone, login_type) and not only on what the screens show.
 */
package com.lanrelix.vip.user;

import static com.lanrelix.testing.Backend.awaitClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bjziwen.xwmeeting.wxapi.WXEntryActivity;
import com.lanrelix.common.base.LoginBean;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.http.Api;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.testing.Backend;
import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.ActivityLoginBinding;
import com.lanrelix.vip.main.MainActivity;
import com.lanrelix.vip.me.acts.PrivacySecurityActivity;
import com.lanrelix.vip.me.acts.WeichatBindPhoneActivity;
import com.lanrelix.vip.me.frags.ProfileFragment;
import com.lanrelix.vip.view.NumberCodeView;
import com.rich.oauth.core.RichAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The login and account jobs, each driven from its screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own phone number and
     * its own accounts.
     */
    private final String phone = Backend.newPhone();
    /**
     * Controllers of the screens opened through open(); tearDown destroys them, and the back-key
     * logout test removes and destroys the first one itself.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
        // Clears the saved login so no test inherits a token from an earlier one.
        AppConfig.getInstance().logout();
        // Api.TOKEN is what signs the app's calls and is kept apart from the saved token, so it is
        // reset as well; signedIn() checks that the two agree.
        Api.TOKEN = "";
    }

    @After
    public void tearDown() {
        // Undoes the pre-login failure that otherWayAndAFailedPreLoginOpenTheCodeLogin sets, so
        // one-click login in later tests gets past pre-login.
        RichAuth.setPreLoginFailure(null);
        screens.forEach(ActivityController::destroy); // a login screen left open would also take WeChat's answers
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume, as the system would before a
        // user can touch it.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Waits for the next screen the app opens and checks which one it is. */
    private static Intent opened(Class<?> type) {
        // A one-element array lets the lambda hand the intent it found back out.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call to opened() consumes
        // exactly one started screen.
        awaitClock(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Only the first screen started since the last call is checked; if the app started some
        // other screen first, the test fails here.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static void toast(String text) {
        // The text must match the latest toast exactly; an earlier toast with the same text does
        // not count once a newer one has replaced it.
        awaitClock(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The saved token signs the app's calls; returns the account the stand-in holds for it. */
    private static UserBean signedIn() {
        // A mismatch means the app stored a token but signs its calls with a different one, or the
        // other way round.
        assertEquals(AppConfig.getInstance().getToken(), Api.TOKEN);
        return Backend.call(cb -> ApiHelper.getInstance().baseInfo(cb));
    }

    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Signs out as the profile tab does, so that the next login starts on the same install. */
    private static void signOut() {
        AppConfig.getInstance().logout();
        Api.TOKEN = "";
    }

    @Test
    public void oneClickLoginSendsTheCarrierTokenAndSignsInTheSameAccountAgain() {
        // A null intent lets Robolectric build the default one, as a launch from the home screen
        // would.
        LoginAuthActivity auth = open(LoginAuthActivity.class, null);
        opened(MainActivity.class);
        // The one-click screen finishes itself once it hands over to the main screen.
        assertTrue(auth.isFinishing());
        UserBean first = signedIn();
        // The server answers login_type only for the user's own account, so this checks that the
        // session came from the carrier token path.
        assertEquals("local", first.getLogin_type());

        signOut();
        open(LoginAuthActivity.class, null);
        opened(MainActivity.class);
        // The second sign-in on the same install must find the same account, not create another
        // one.
        assertEquals(first.getUid(), signedIn().getUid());
    }

    @Test
    public void otherWayAndAFailedPreLoginOpenTheCodeLogin() {
        // Only create() is run and the screen is not recorded, so tearDown does not destroy it;
        // create() is enough for its binding to exist.
        LoginAuthActivity auth = Robolectric.buildActivity(LoginAuthActivity.class).create().get();
        auth.binding.cmccOuathOtherWay.performClick();
        opened(LoginActivity.class);

        // With pre-login set to fail, the one-click screen must fall back to the code login and
        // close itself.
        RichAuth.setPreLoginFailure("预取号失败");
        auth = open(LoginAuthActivity.class, null);
        opened(LoginActivity.class);
        assertTrue(auth.isFinishing());
    }

    @Test
    public void smsCodeLoginWithCountdownAgreementAndItsErrors() {
        LoginActivity login = open(LoginActivity.class, null);
        ActivityLoginBinding b = login.binding;
        // With the phone field still empty, the hint toast must appear before any code is
        // requested.
        b.btnGetCode.performClick();
        toast(string(R.string.login_phone_hint));

        b.etPhone.setText(phone);
        b.btnGetCode.performClick();
        // The button is disabled and shows 59 only after the countdown has started and ticked
        // once.
        awaitClock(() -> !b.btnGetCode.isEnabled() && b.btnGetCode.getText().toString().contains("59"));
        String code = Backend.smsCode(phone);
        // The wrong code is chosen so that it can never equal the real one: if the server sent
        // 000000, 111111 is typed, and otherwise 000000.
        b.etCode.setText(code.equals("000000") ? "111111" : "000000");
        b.btnLogin.performClick();
        // Login is refused locally while the agreement box is unticked, even though a code has
        // been typed.
        toast(string(R.string.check_agree_tip));

        b.cbAgree.performClick();
        awaitClock(b.cbAgree::isChecked);
        b.btnLogin.performClick();
        // The server's rejection of the wrong code reaches the user as a toast, and the screen
        // stays open.
        toast("验证码错误");
        assertFalse(login.isFinishing());

        b.etCode.setText(code);
        b.btnLogin.performClick();
        opened(MainActivity.class);
        assertEquals(phone, signedIn().getPhone());
    }

    @Test
    public void passwordLogin() {
        // Creates the account; the password is then set through the forgotten-password API, since
        // signing up by code sets none.
        Backend.signIn(phone);
        // Type 2 asks for the code used by forgetPassword, which the next line reads back from
        // Backend.
        Backend.call(cb -> ApiHelper.getInstance().loginSendCode(phone, 2, cb));
        Backend.call(cb -> ApiHelper.getInstance().forgetPassword(phone, Backend.smsCode(phone), "secret88", cb));
        // Drops the token Backend.signIn may have left, so the login screen starts as on a
        // signed-out install.
        Api.TOKEN = "";

        ActivityLoginBinding b = open(LoginActivity.class, null).binding;
        b.modePwd.performClick();
        // Switching to password mode shows the password group and hides the code group, and only
        // then is the forgotten-password link visible.
        awaitClock(() -> b.groupPwd.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.groupCode.getVisibility());
        assertEquals(View.VISIBLE, b.btnForgetPwd.getVisibility());
        b.cbAgree.performClick();
        b.etPhone.setText(phone);
        b.etPwd.setText("secret88");
        b.btnLogin.performClick();
        opened(MainActivity.class);
        // The server records how the session was opened; password login must come out as
        // "account".
        assertEquals("account", signedIn().getLogin_type());
    }

    @Test
    public void weChatLoginOfANewUserBindsAPhoneAndTheReturningUserGoesStraightIn() throws InterruptedException {
        LoginActivity login = open(LoginActivity.class, null);
        login.binding.cbAgree.performClick();
        login.binding.ivLoginWechat.performClick();
        // Running the WeChat entry screen with the intent the login screen sent delivers WeChat's
        // answer back to the app.
        Robolectric.buildActivity(WXEntryActivity.class, opened(WXEntryActivity.class)).create();

        // A WeChat user with no account yet is sent to bind a phone before any session exists.
        Intent bind = opened(WeichatBindPhoneActivity.class);
        // Opened with the same intent, so the bind step gets the WeChat data the login screen put
        // in it.
        WeichatBindPhoneActivity step = open(WeichatBindPhoneActivity.class, bind);
        ((EditText) step.findViewById(R.id.et_phone)).setText(phone);
        step.findViewById(R.id.btn_edit).performClick();
        // The code input appears only after the code has been requested, so the test waits for it.
        awaitClock(() -> step.findViewById(R.id.num_code_view) != null);
        NumberCodeView codeView = step.findViewById(R.id.num_code_view);
        ((EditText) codeView.getEditText()).setText(Backend.smsCode(phone));
        awaitClock(step::isFinishing);

        // Robolectric finds the request by matching the intent the login screen started, then
        // delivers the bind screen's result to it.
        shadowOf(login).receiveResult(bind, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        opened(MainActivity.class);
        UserBean me = signedIn();
        assertEquals(phone, me.getPhone());
        // A login that went through the bind step counts as a WeChat login, even though a phone
        // number was added.
        assertEquals("wx", me.getLogin_type());

        signOut(); // the same WeChat user comes back: straight in, no bind step
        Thread.sleep(500); // a second WeChat login within 500 ms of the first counts as a double tap
        login = open(LoginActivity.class, null);
        login.binding.cbAgree.performClick();
        login.binding.ivLoginWechat.performClick();
        Robolectric.buildActivity(WXEntryActivity.class, opened(WXEntryActivity.class)).create();
        opened(MainActivity.class);
        // The openid is now tied to the account, so the second login reaches the same uid without
        // the bind screen.
        assertEquals(me.getUid(), signedIn().getUid());
    }

    @Test
    public void forgotPasswordSetsANewOneAndReturnsToLogin() {
        Backend.signIn(phone);
        Api.TOKEN = "";
        // The phone is passed as the extra the screen reads, so only the code and the new password
        // are typed.
        ForgetPwdActivity forget = open(ForgetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class).putExtra("phone", phone));
        forget.binding.btnGetCode.performClick();
        // The success toast shows that the code was requested before it is read back from Backend.
        toast("发送验证码成功~");
        forget.binding.etCode.setText(Backend.smsCode(phone));
        forget.binding.etPwd.setText("newpass66");
        // The button is looked up by id rather than through the binding.
        forget.findViewById(R.id.btn_login).performClick();
        opened(LoginActivity.class);
        // Signing in with the new password through the API proves the reset reached the server.
        Backend.<LoginBean>call(cb -> ApiHelper.getInstance().accountLogin(phone, "newpass66", cb));
    }

    private MainActivity confirmLogoutFromTheProfileTab() {
        // The token is saved before the main screen opens, so it starts signed in; MainActivity is
        // therefore the first screen recorded in this test.
        AppConfig.getInstance().saveToken(Backend.signIn(phone));
        MainActivity main = open(MainActivity.class, null);
        main.binding.navProfile.performClick();
        Fragment[] profile = new Fragment[1];
        // The tab swaps the fragment in asynchronously, so the test waits until the container
        // holds the profile fragment.
        awaitClock(() -> (profile[0] = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)) instanceof ProfileFragment);
        profile[0].requireView().findViewById(R.id.menu_logout).performClick();
        // Confirms in the dialog the logout menu shows; the method returns without waiting for the
        // server's reply.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        return main;
    }

    @Test
    public void logoutFromTheProfileTabEndsTheSession() {
        MainActivity main = confirmLogoutFromTheProfileTab();
        // After logout the app goes back to the one-click login screen and closes the main one.
        opened(LoginAuthActivity.class);
        assertTrue(main.isFinishing());
        assertNull(AppConfig.getInstance().getToken());
        // A 401 for baseInfo shows that the server ended the session too, not only the app.
        assertEquals(401, Backend.<UserBean>result(cb -> ApiHelper.getInstance().baseInfo(cb)).code);
    }

    @Test
    public void logoutStillEndsTheSessionWhenTheAppIsLeftBeforeTheReply() {
        MainActivity main = confirmLogoutFromTheProfileTab();
        // Two back presses leave the app while the logout request may still be waiting for its
        // reply.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        // Index 0 is the main screen's controller; removing it before destroying means tearDown
        // does not destroy it a second time.
        screens.remove(0).pause().stop().destroy();
        // Even with the screen destroyed, the reply must still clear the saved token.
        awaitClock(() -> AppConfig.getInstance().getToken() == null);
    }

    @Test
    public void accountDeletionFromPrivacySettings() {
        AppConfig.getInstance().saveToken(Backend.signIn(phone));
        // The uid is kept to show afterwards that the same phone no longer reaches this account.
        int uid = signedIn().getUid();
        PrivacySecurityActivity privacy = open(PrivacySecurityActivity.class, null);
        privacy.findViewById(R.id.group_logout).performClick();
        LogoutActivity logout = open(LogoutActivity.class, opened(LogoutActivity.class));
        RecyclerView reasons = logout.binding.recyclerReason;
        // The reasons load from the server, which offers four of them, so the test waits until all
        // four rows are laid out.
        awaitClock(() -> reasons.getChildCount() == 4);
        // Picks the second reason, so the request carries one of the listed reason ids.
        reasons.getChildAt(1).findViewById(R.id.tv_item).performClick();
        logout.binding.btnLogout.performClick();
        // The deletion runs only after the dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        opened(LoginActivity.class);
        assertNull(AppConfig.getInstance().getToken());
        Backend.signIn(phone); // the phone now signs up a new account
        // A different uid shows the old account is gone and that signing in created a new one.
        assertNotEquals(uid, Backend.<UserBean>call(cb -> ApiHelper.getInstance().baseInfo(cb)).getUid());
    }
}
