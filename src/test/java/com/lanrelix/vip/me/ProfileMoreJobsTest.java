/*
 * Exercises the remaining profile screens: about and feedback, fans and follows, meeting settings
 * and records, record replay and reporting a user, with three accounts on Backend. Before each
 * test two extra accounts sign in and are read through me(), then the account under test signs in
 * last, and someonesToken lets a test act as someone later. Tests seed data through ApiHelper
 * calls wrapped by Backend.call, drive screens begun with start or next, and move time on with
 * awaitClock or the main looper. Results are checked on screen and in Backend's calls and stored
 * records.
 */
package com.lanrelix.vip.me;

import static com.lanrelix.testing.Backend.awaitClock;
import static com.lanrelix.testing.Picker.pick;
import static com.lanrelix.testing.Picker.picture;
import static com.lanrelix.vip.me.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.base.WebViewActivity;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.*;
import com.lanrelix.http.bean.dto.LiveRecordDetailDTO;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.testing.Backend;
import com.lanrelix.vip.R;
import com.lanrelix.vip.home.UserInfoActivity;
import com.lanrelix.vip.me.acts.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

/** The profile tab's further jobs against the backend stand-in; "someone" is a second user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMoreJobsTest {
    /**
     * Token of someone, kept so a test can act as that account after the account under test has
     * signed in.
     */
    private String someonesToken;
    private UserBean someone;
    /**
     * A third account whose token is not kept; tests only act on it, for example blocking or
     * muting it.
     */
    private UserBean other;
    private UserBean me;

    @Before
    public void signInTwoUsers() {
        Backend.start();
        // Each me() reads the account signed in just before it; signIn() must come last so screens
        // run as the account under test.
        Backend.signIn(Backend.newPhone());
        other = me();
        someonesToken = Backend.signIn(Backend.newPhone());
        someone = me();
        me = signIn();
    }

    /** About us shows the version, the update check and the server's pages; feedback needs a picture. */
    @Test
    public void aboutUsAndFeedbackWithItsPicture() {
        AboutUsActivity about = start(AboutUsActivity.class);
        // The version label is compared with the literal "V1.0.0".
        assertEquals("V1.0.0", text(about, R.id.tv_current_version));
        click(about, R.id.tv_check_update);
        awaitClock(() -> about.getString(R.string.current_app_version_is_lastest).equals(toast()));
        click(about, R.id.tv_version_history);
        // The history page is not started at once, so the test waits for a started intent before
        // next takes it.
        awaitClock(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent page = next(about, WebViewActivity.class).getIntent();
        assertEquals(about.getString(R.string.version_history), page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").startsWith(Backend.URL + "page/version"));

        click(about, R.id.tv_feedback);
        FeedbackActivity feedback = next(about, FeedbackActivity.class);
        type(feedback, R.id.et_feedback, "希望能录制会议");
        // Text alone is refused with "请上传图片"; a picture must be picked before the feedback is
        // sent.
        click(feedback, R.id.btn_confirm);
        assertEquals("请上传图片", toast());
        click(feedback, R.id.iv_default);
        pick(picture());
        click(feedback, R.id.btn_confirm);
        awaitClock(feedback::isFinishing);
        // The stored feedback is checked as text: the typed content and a pic path under "files/";
        // the failure message shows the whole record.
        String stored = Backend.stored("feedbacks", me.getUid());
        assertTrue(stored, stored.contains("\"content\":\"希望能录制会议\"") && stored.contains("\"pic\":\"files/"));
    }

    /** A new fan is followed back and unfollowed from the lists; a system message tells of the fan. */
    @Test
    public void fansFollowsAndTheSystemMessage() {
        // someone follows the account under test, which makes someone its only fan.
        as(someonesToken, () -> Backend.<FollowResult>call(cb -> ApiHelper.getInstance().followAdd(me.getUid(), cb)));
        FansActivity fans = start(FansActivity.class);
        awaitText(fans, R.id.tv_nickname, someone.getNickname());
        // The fan row's button reads follow at first and followed once the user follows back, and
        // the follow count becomes 1.
        assertEquals(fans.getString(R.string.follow), text(fans, R.id.btn_follow));
        click(fans, R.id.btn_follow);
        awaitText(fans, R.id.btn_follow, fans.getString(R.string.followed));
        assertEquals(1, me().getFollow_count());
        // Clicking the fan's row opens UserInfoActivity with the fan's uid as the "uid" extra.
        click(row(fans.findViewById(R.id.tv_nickname)));
        assertEquals(someone.getUid(), next(fans, UserInfoActivity.class).getIntent().getIntExtra("uid", 0));

        FollowsActivity follows = start(FollowsActivity.class);
        awaitText(follows, R.id.tv_nickname, someone.getNickname());
        // Unfollowing the only followed user empties the list, shown by the no-data container.
        click(follows, R.id.btn_follow);
        awaitClock(() -> follows.findViewById(R.id.no_data_container).getVisibility() == View.VISIBLE);
        assertEquals(0, me().getFollow_count());

        MessageActivity messages = start(MessageActivity.class);
        awaitText(messages, R.id.tv_title, "新粉丝");
        assertEquals(someone.getNickname() + "关注了你", text(messages, R.id.tv_content));
        // The message text starts collapsed to one line; clicking its row lets it span more lines.
        assertEquals(1, ((TextView) messages.findViewById(R.id.tv_content)).getMaxLines());
        click(row(messages.findViewById(R.id.tv_content)));
        assertTrue(((TextView) messages.findViewById(R.id.tv_content)).getMaxLines() > 1);
    }

    /** Meeting settings list the administrators, and the blocked and the muted users, who are let off. */
    @Test
    public void meetingSettingsListAdminsAndLetOffBlockedAndMutedUsers() {
        // someone is made an administrator through the API, so the administrators screen lists one
        // user.
        Backend.<ManagerResult>call(cb -> ApiHelper.getInstance().setAdmin(someone.getUid(), cb));
        LiveRoom room = meeting("周例会");
        for (UserBean user : new UserBean[]{someone, other}) {
            // Both users are muted in the room, by its stream, before it is stopped.
            Backend.call(cb -> ApiHelper.getInstance().setUserShutUp(me.getUid(), user.getUid(), 0, room.getStream(), cb));
        }
        Backend.<StopRoomResult>call(cb -> ApiHelper.getInstance().stopRoom(cb));
        // other is blocked through the API and someone from the menu on their page, so the block
        // list holds both.
        Backend.call(cb -> ApiHelper.getInstance().blockedAdd(other.getUid(), cb));
        UserInfoActivity page = start(UserInfoActivity.class, "uid", someone.getUid());
        click(page, R.id.iv_menu_more);
        click(dialog(), R.id.menu_block);

        MeetingSettingActivity setting = start(MeetingSettingActivity.class);
        click(setting, R.id.menu_administrators);
        AdministratorsActivity admins = next(setting, AdministratorsActivity.class);
        awaitText(admins, R.id.tv_nickname, someone.getNickname());
        // With one administrator, the title is title_admin formatted with 1 as its first argument.
        assertEquals(admins.getString(R.string.title_admin, 1, 5), text(admins, R.id.tv_app_title));
        // The same let-off steps run for the blocked and the muted lists, each with the server
        // call that reads that list.
        letOff(setting, R.id.menu_block, BlocksActivity.class, cb -> ApiHelper.getInstance().blockList(1, cb));
        letOff(setting, R.id.menu_prohibition, ProhibitionActivity.class, cb -> ApiHelper.getInstance().getShutList(1, cb));
    }

    /** Lets both users off, the top row first, reading the rows left on screen and on the server. */
    private void letOff(Activity setting, int menu, Class<? extends Activity> screen,
                        Consumer<OnResultCallback<PageDTO<UserBean>>> stored) {
        click(setting, menu);
        Activity list = next(setting, screen);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Both rows must be shown first; which user is on top is not fixed, so it is read from the
        // screen.
        awaitClock(() -> rows.getChildCount() == 2);
        String top = text(rows.getChildAt(0), R.id.tv_nickname);
        // The user left after the first let-off is the one not on top: if someone is on top, other
        // stays, else someone stays.
        String left = top.equals(someone.getNickname()) ? other.getNickname() : someone.getNickname();
        click(rows.getChildAt(0), R.id.btn_secure);
        awaitClock(() -> rows.getChildCount() == 1);
        assertEquals(left, text(rows.getChildAt(0), R.id.tv_nickname));
        // The server list, read with the same call passed as stored, must hold exactly the
        // remaining user.
        assertEquals(List.of(left), nicknames(Backend.call(stored).getList()));
        click(rows.getChildAt(0));
        // Clicking the remaining row opens that user's page, so the uid extra must match the
        // remaining user.
        assertEquals(left.equals(other.getNickname()) ? other.getUid() : someone.getUid(),
                shadowOf(list).getNextStartedActivity().getIntExtra("uid", 0));
        click(rows.getChildAt(0), R.id.btn_secure);
        // The second let-off empties both the screen and the server list.
        awaitClock(() -> rows.getChildCount() == 0);
        assertTrue(Backend.call(stored).getList().isEmpty());
    }

    private static List<String> nicknames(List<UserBean> users) {
        // Keeps the server's order, so the compared list lines up with the rows.
        return users.stream().map(UserBean::getNickname).collect(java.util.stream.Collectors.toList());
    }

    /** Meeting records are searched, a record's export link copied, one and then several deleted. */
    @Test
    public void meetingRecordsSearchExportAndDelete() {
        for (String title : new String[]{"周例会", "季度复盘", "产品评审"}) {
            // Three rooms are created back to back and the current one stopped; the records list
            // then shows each title.
            meeting(title);
        }
        Backend.<StopRoomResult>call(cb -> ApiHelper.getInstance().stopRoom(cb));
        MeetingManageActivity manage = start(MeetingManageActivity.class);
        awaitText(manage, R.id.recycler_view, "周例会");
        // "复盘" matches only 季度复盘, so a single row with that name remains.
        search(manage, "复盘");
        awaitClock(() -> !text(manage, R.id.recycler_view).contains("周例会"));
        assertEquals("季度复盘", text(manage, R.id.tv_name));

        click(manage, R.id.btn_statics);
        // Confirming the export copies the record's link; it must lie under Backend's record path
        // and end in ".mp4".
        clickText(dialog(), manage.getString(R.string.app_confirm));
        assertEquals(manage.getString(com.lanrelix.common.R.string.copy_success), toast());
        String copied = manage.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith(Backend.URL + "record/") && copied.endsWith(".mp4"));

        click(manage, R.id.tv_delete);
        // Deleting the only search result leaves no tv_name on screen.
        awaitClock(() -> manage.findViewById(R.id.tv_name) == null);
        // An empty search brings back the full list, now two records.
        search(manage, "");
        awaitText(manage, R.id.recycler_view, "产品评审");
        assertEquals(2, records().size());
        // The first tv_menu click starts choosing rows; after each visible row is clicked, the
        // second asks to delete the chosen ones.
        click(manage, R.id.tv_menu);
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            click(list.getChildAt(i), R.id.item_layout);
        }
        click(manage, R.id.tv_menu);
        clickText(dialog(), manage.getString(R.string.app_confirm));
        // Done only when the server has no records and the screen no rows.
        awaitClock(() -> records().isEmpty() && manage.findViewById(R.id.tv_name) == null);
    }

    /** A record replays in the VOD player: its length, the clock running, a seek to the middle, a pause. */
    @Test
    public void aMeetingRecordReplaysWithSeekAndPause() {
        meeting("周例会");
        Backend.<StopRoomResult>call(cb -> ApiHelper.getInstance().stopRoom(cb));
        int id = records().get(0).getId();
        LiveRecordDetailDTO detail = Backend.call(cb -> ApiHelper.getInstance().liveRecordDetail(id, cb));
        // Robolectric's retriever is told the video's URL lasts 120000 ms, so the player shows
        // 02:00.
        ShadowMediaMetadataRetriever.addMetadata(detail.getVideo_url(), MediaMetadataRetriever.METADATA_KEY_DURATION, "120000");

        MeetingManageActivity manage = start(MeetingManageActivity.class);
        awaitText(manage, R.id.recycler_view, "周例会");
        click(manage, R.id.item_layout);
        LiveRecordPlayActivity play = next(manage, LiveRecordPlayActivity.class);
        awaitText(play, R.id.duration, "02:00");
        assertEquals(me.getNickname() + "|ID:" + me.getUid(), text(play, R.id.name) + "|" + text(play, R.id.id_val));
        assertEquals(1, ((RecyclerView) play.findViewById(R.id.recyclerView_times)).getAdapter().getItemCount());
        // Twelve seconds on the main looper put the clock at 00:1x.
        elapse(12);
        assertEquals("00:1", text(play, R.id.cur_time).substring(0, 4));

        SeekBar seekBar = play.findViewById(R.id.seek_bar);
        // Start tracking, progress 50, stop tracking, the way a user's drag reports; the test
        // expects 50 to land at the middle, 60 of 120 s, so one more second reads 01:0x.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(50);
        drag.onStopTrackingTouch(seekBar);
        elapse(1);
        assertEquals("01:0", text(play, R.id.cur_time).substring(0, 4));
        // The play button pauses here, so five more seconds leave the clock unchanged.
        click(play, R.id.btn_play);
        String paused = text(play, R.id.cur_time);
        elapse(5);
        assertEquals(paused, text(play, R.id.cur_time));
    }

    /** A user is reported from the user's page with a chosen type and a text. */
    @Test
    public void reportAUserFromTheUserPage() {
        UserInfoActivity page = start(UserInfoActivity.class, "uid", someone.getUid());
        click(page, R.id.iv_menu_more);
        click(dialog(), R.id.menu_report);
        TipOffActivity tipOff = next(page, TipOffActivity.class);
        // The reason list must be loaded before a reason is picked by its label.
        awaitText(tipOff, R.id.recycler_reason, "色情低俗");
        clickText(tipOff.getWindow().getDecorView(), "垃圾广告");
        type(tipOff, R.id.et_other_reason, "会上一直发广告");
        click(tipOff, R.id.btn_submit);
        awaitClock(tipOff::isFinishing);
        String stored = Backend.stored("reports", me.getUid());
        // The stored report must name someone as touid, carry the chosen type and the typed text.
        assertTrue(stored, stored.contains("\"touid\":" + someone.getUid()) && stored.contains("\"type\":\"4\"")
                && stored.contains("\"content\":\"会上一直发广告\""));
    }

    /** Searches once the list has settled after its last refresh. */
    private static void search(MeetingManageActivity manage, String text) {
        SmartRefreshLayout refresh = manage.findViewById(R.id.smart_refresh_layout);
        // Waits until no refresh runs, then sets the keyword and sends the search action the
        // keyboard's search key would send.
        awaitClock(() -> refresh.getState() == RefreshState.None);
        EditText keyword = manage.findViewById(R.id.et_keyword);
        keyword.setText(text);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void elapse(int seconds) {
        // Moves the main looper's clock on and runs the tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<LiveRecordBean> records() {
        // Reads the first page of the user's records straight from the server.
        return Backend.<PageDTO<LiveRecordBean>>call(cb -> ApiHelper.getInstance().liveRecord(null, 0, 1, cb)).getList();
    }

    private static LiveRoom meeting(String title) {
        // Creates a room with only the title set, the other arguments fixed; the returned room
        // gives the stream used for muting.
        return Backend.call(cb -> ApiHelper.getInstance().createRoom(title, 0, "", "", "", "", 0, 0, 0, cb));
    }
}
