/*
 * Drives the home tab of MainActivity against users and rooms created through HomeData. The
 * @Before seeds the backend only on its first run, signs the viewer in, launches MainActivity,
 * takes its first fragment as the HomeFragment, and waits for the feed. The static fields keep the
 * created users for later tests, while each test gets its own activity. Each test reads the feed
 * through list() and header(), which scroll the fragment's RecyclerView so the needed row is
 * bound.
 */
package com.lanrelix.vip.home;

import static com.lanrelix.vip.home.HomeData.RUN;
import static com.lanrelix.vip.home.HomeData.item;
import static com.lanrelix.vip.home.HomeData.tap;
import static com.lanrelix.vip.home.HomeData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.testing.Backend;
import com.lanrelix.vip.R;
import com.lanrelix.vip.course.CoursePlayActivity;
import com.lanrelix.vip.live.room.AudienceRoomActivity;
import com.lanrelix.vip.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab of the main screen on a feed made through the stand-in: five anchors with a room each (so there
 * are more recommended rooms than the feed shows), the viewer follows one of them, who also has a locked course.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Shared by every test in the class. It is null only until the first seeding completes, and
     * that is what decides whether seeding runs.
     */
    private static HomeData viewer;
    /**
     * Index 4 is the anchor the viewer follows and the owner of the locked course. Index 0 is
     * followed later by the feed test, and that follow stays on the backend for any test after it.
     */
    private static HomeData[] anchors;
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void openHome() throws Exception {
        // Later tests skip this block, so rooms and users are not created again. If seeding throws
        // before viewer is assigned, viewer stays null and the next test seeds from the start.
        if (viewer == null) {
            anchors = new HomeData[5];
            // Five rooms give the recommended strip more rooms than the four the header holds,
            // which the "more" checks rely on.
            for (int i = 0; i < anchors.length; i++) {
                anchors[i] = HomeData.user("主持人" + i + RUN).openRoom("周例会" + i + RUN);
            }
            // The password typed in aLockedCourseAsksForItsPassword must match this one.
            anchors[4].lockedCourse("课程" + RUN, "8899");
            viewer = HomeData.user("观众" + RUN).follow(anchors[4]);
        }
        // Runs before every launch, because MainActivity reads the saved token and user when it
        // starts.
        viewer.signedInToApp();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is taken to be the first fragment the main screen's fragment manager holds.
        home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The test waits until the header is bound and shown and at least one room row follows it,
        // so tests can read row 1 at once.
        Backend.awaitClock(() -> header() != null && header().isShown() && list().getAdapter().getItemCount() > 1);
    }

    @Test
    public void feedShowsHeaderRoomsAndCoursesAndOnlyTheGroupsItEnablesOpenTheirLists() {
        // Row 0 is the header for the signed-in viewer. Row 1 is the first followed room, which
        // belongs to anchors[4].
        assertEquals("观众" + RUN, text(header(), R.id.tv_nickname));
        assertEquals("我的关注（1）", text(header(), R.id.tv_follow_num));
        assertEquals("周例会4" + RUN, text(item(list(), 1), R.id.title));
        assertEquals("主持人4" + RUN, text(item(list(), 1), R.id.name));
        RecyclerView recommend = header().findViewById(R.id.recycler_view_recommend);
        // The strip holds four of the five rooms, with anchors[4]'s room first because it was
        // created last.
        assertEquals(4, recommend.getAdapter().getItemCount());
        assertEquals("周例会4" + RUN, text(item(recommend, 0), R.id.title));
        RecyclerView courses = header().findViewById(R.id.recycler_view_course);
        assertEquals("课程" + RUN, text(item(courses, 0), R.id.title));
        assertEquals(View.VISIBLE, item(courses, 0).findViewById(R.id.iv_lock).getVisibility());

        // one followed room: no "more", and a tap on the group opens nothing
        assertEquals(View.GONE, header().findViewById(R.id.tv_follow_more).getVisibility());
        // The test uses tap rather than performClick, so the disabled group swallows the touch. If
        // it did not, the check below would see a started activity.
        tap(header().findViewById(R.id.group_follow));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // five recommended rooms, four shown: the group opens the whole list
        assertEquals(View.VISIBLE, header().findViewById(R.id.tv_recommend_more).getVisibility());
        tap(header().findViewById(R.id.group_recommend));
        assertEquals(RecommendLiveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a second follow shows after a pull to refresh
        viewer.follow(anchors[0]);
        // autoRefresh reloads the feed. A count of 3 means the header plus the two followed rooms.
        home.binding.refreshLayout.autoRefresh();
        Backend.awaitClock(() -> list().getAdapter().getItemCount() == 3);
        assertEquals("我的关注（2）", text(header(), R.id.tv_follow_num));
    }

    @Test
    public void roomTapAsksForCameraAndMicrophoneThenOpensTheAudienceRoom() {
        // Without camera and microphone permission, the row first shows an explanation dialog
        // instead of opening the room.
        item(list(), 1).performClick();
        TextView explanation = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("要使用会议室功能，我们需要您允许我们使用您手机上的相机和麦克风权限", explanation.getText().toString());
        // This confirm button's id comes from the live module's resources. Confirming leads to the
        // system permission request, whose first permission is CAMERA.
        ShadowDialog.getLatestDialog().findViewById(com.lanrelix.live.R.id.tv_sure).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The permissions are answered with zeros, which equal PERMISSION_GRANTED, so the activity
        // goes on to start the room.
        HomeData.allowRequestedPermissions(activity);
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudienceRoomActivity.class.getName(), room.getComponent().getClassName());
        // The uid extra is the anchor of the tapped room. 0 would mean the extra is missing.
        assertEquals(anchors[4].uid(), room.getIntExtra("uid", 0));
    }

    @Test
    public void aLockedCourseAsksForItsPassword() {
        RecyclerView courses = header().findViewById(R.id.recycler_view_course);
        // The course is locked, so the tap asks for a password instead of starting playback.
        item(courses, 0).performClick();
        EditText password = ShadowDialog.getLatestDialog().findViewById(com.lanrelix.live.R.id.et_input);
        // Confirming with an empty field only shows a toast, and no activity is started.
        ShadowDialog.getLatestDialog().findViewById(com.lanrelix.live.R.id.tv_sure).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        password.setText("8899");
        ShadowDialog.getLatestDialog().findViewById(com.lanrelix.live.R.id.tv_sure).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoursePlayActivity.class.getName(), play.getComponent().getClassName());
        // The typed password is passed on to the player. The id extra only needs to be a real,
        // positive course id.
        assertEquals("8899", play.getStringExtra("password"));
        assertTrue(play.getIntExtra("id", 0) > 0);
    }

    /**
     * The fragment's feed list: row 0 is the header, and the rows after it are followed rooms.
     */
    private RecyclerView list() {
        return home.binding.recyclerView;
    }

    private View header() {
        return item(list(), 0);
    }
}
