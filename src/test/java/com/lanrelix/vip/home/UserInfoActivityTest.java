/*
 * Tests UserInfoActivity, one user's page as another signed-in user sees it. Before each test, a
 * new owner with an uploaded avatar and a new visitor are created. The visitor is signed in, and
 * the page opens with the owner's uid and waits until the owner's nickname shows. The tests tap
 * the follow button and the stat displays, and drive the overflow menu through menu().
 * assertOpened checks that each screen the page starts carries the owner's uid.
 */
package com.lanrelix.vip.home;

import static com.lanrelix.vip.home.HomeData.RUN;
import static com.lanrelix.vip.home.HomeData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bjziwen.xwmeeting.wxapi.WXEntryActivity;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.livedata.LiveDataBus;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.bean.FollowResult;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.testing.Backend;
import com.lanrelix.vip.R;
import com.lanrelix.vip.me.acts.FansActivity;
import com.lanrelix.vip.me.acts.FollowsActivity;
import com.lanrelix.vip.me.acts.MeetingManageActivity;
import com.lanrelix.vip.me.acts.TipOffActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Another user's page, opened by a signed-in viewer. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * A new owner is made for every test, so follows and blocks from one test never reach another.
     */
    private HomeData owner;
    private UserInfoActivity activity;

    @Before
    public void openPage() throws Exception {
        owner = HomeData.user("主页" + RUN).withAvatar();
        HomeData.user("访客" + RUN).signedInToApp();
        activity = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("uid", owner.uid())).setup().get();
        // The owner's nickname in the view shows that the profile reply has been bound.
        Backend.awaitClock(() -> text(activity.binding.getRoot(), R.id.tv_nickname).equals("主页" + RUN));
    }

    @Test
    public void followAndUnfollowUpdateThePageAndTellTheBusAndTheCountsLinkToTheLists() {
        List<FollowResult> follows = new ArrayList<>();
        List<UserBean> users = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every value posted on these bus keys while
        // the test runs is collected in order.
        LiveDataBus.getInstance().with("user_follow", FollowResult.class).observeForever(follows::add);
        LiveDataBus.getInstance().with("userinfo", UserBean.class).observeForever(users::add);
        // A new owner starts with no fans, and the visitor does not follow yet.
        assertEquals("关注", activity.binding.btnFollow.getText().toString());
        assertEquals("0", text(activity.binding.displayFans, R.id.tv_display));

        // Following flips the button and raises the fan count from 0 to 1. It also posts one
        // FollowResult with follow_type 1 and one UserBean.
        activity.binding.btnFollow.performClick();
        Backend.awaitClock(() -> activity.binding.btnFollow.getText().toString().equals("已关注"));
        assertEquals("1", text(activity.binding.displayFans, R.id.tv_display));
        assertEquals(owner.uid(), follows.get(0).getUid());
        assertEquals(1, follows.get(0).getFollow_type());
        // The userinfo post carries the visitor's own data, not the owner's.
        assertEquals("访客" + RUN, users.get(0).getNickname());

        // A second tap unfollows, so the second FollowResult has follow_type 0.
        activity.binding.btnFollow.performClick();
        Backend.awaitClock(() -> activity.binding.btnFollow.getText().toString().equals("关注"));
        assertEquals(0, follows.get(1).getFollow_type());

        // Each stat display opens its list for the owner. assertOpened checks both the screen and
        // the uid extra.
        activity.binding.displayFans.performClick();
        assertOpened(FansActivity.class);
        activity.binding.displayFollow.performClick();
        assertOpened(FollowsActivity.class);
        activity.binding.displayVideoRecord.performClick();
        assertOpened(MeetingManageActivity.class);
    }

    @Test
    public void theMenuCopiesTheLinkSharesToWeChatBlocksAndReports() {
        menu(R.id.menu_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is Backend.URL, then share/user/, then the owner's uid.
        assertEquals(Backend.URL + "share/user/" + owner.uid(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // the WeChat stand-in answers by starting the app's WXEntryActivity, as WeChat does
        menu(R.id.menu_wechat);
        // The one-slot array lets the lambda keep the intent it took. getNextStartedActivity
        // removes the intent from the queue, so it cannot be read a second time. The answer is
        // started on the application, not on this activity.
        Intent[] answer = new Intent[1];
        Backend.awaitClock(() -> (answer[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WXEntryActivity.class.getName(), answer[0].getComponent().getClassName());
        // Launching WXEntryActivity with that intent hands it the share result, which shows the
        // success toast.
        Robolectric.buildActivity(WXEntryActivity.class, answer[0]).setup();
        assertEquals("分享成功~", ShadowToast.getTextOfLatestToast());

        menu(R.id.menu_block);
        // The toast shows that the block reply arrived. The visitor's block list, read as the
        // visitor whose token is current, must then contain the owner.
        Backend.awaitClock(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        PageDTO<UserBean> blocked = Backend.call(cb -> ApiHelper.getInstance().blockList(1, cb));
        assertTrue(blocked.getList().stream().anyMatch(u -> u.getUid() == owner.uid()));

        menu(R.id.menu_report);
        // Reporting opens TipOffActivity with the owner's uid as its extra.
        Intent report = assertOpened(TipOffActivity.class);
        assertEquals(owner.uid(), report.getIntExtra("uid", 0));
    }

    /** Opens the "more" menu and taps the item. */
    private void menu(int item) {
        // The menu fragment is added after the click, so the test looks it up by tag only once the
        // wait sees it.
        activity.binding.ivMenuMore.performClick();
        Backend.awaitClock(() -> activity.getSupportFragmentManager().findFragmentByTag("UserInfoMenuDialogFragment") != null);
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UserInfoMenuDialogFragment");
        View view = menu.getDialog().findViewById(item);
        view.performClick();
        // The menu is dismissed and the test waits until its dialog is gone. This way the next
        // menu() call finds a new fragment by tag, not this one.
        menu.dismiss();
        Backend.awaitClock(() -> menu.getDialog() == null);
    }

    private Intent assertOpened(Class<?> screen) {
        // This consumes the page's next started activity. If nothing was started, intent is null
        // and the next line throws a NullPointerException, which fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(owner.uid(), intent.getIntExtra("uid", 0));
        return intent;
    }
}
