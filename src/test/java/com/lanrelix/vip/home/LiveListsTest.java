/*
 * Tests AttentionLiveActivity and RecommendLiveActivity, the followed and recommended room
 * screens, on three anchors with a room each. The viewer follows the first two anchors. The
 * @Before creates this data once per class and, on that first run, signs the viewer in to the app.
 * Each test builds its screen, waits for a list size, reads rows through HomeData.item and filters
 * through search(), which types a keyword and fires the search editor action.
 */
package com.lanrelix.vip.home;

import static com.lanrelix.vip.home.HomeData.RUN;
import static com.lanrelix.vip.home.HomeData.item;
import static com.lanrelix.vip.home.HomeData.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.testing.Backend;
import com.lanrelix.vip.R;
import com.lanrelix.vip.live.room.AudienceRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The followed and the recommended room lists: three anchors with a room each, the viewer follows two.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveListsTest {
    private static HomeData[] anchors;

    @Before
    public void makeRooms() {
        if (anchors == null) {
            anchors = new HomeData[3];
            for (int i = 0; i < anchors.length; i++) {
                anchors[i] = HomeData.user("主持人" + i + RUN).openRoom("晨会" + i + RUN);
            }
            // Anchors 0 and 1 are followed and anchor 2 is not, so the followed list holds two
            // rooms and the recommended search finds three.
            HomeData.user("观众" + RUN).follow(anchors[0]).follow(anchors[1]).signedInToApp();
        }
    }

    @Test
    public void followedRoomsListSearchesAndATapOpensTheRoom() {
        AttentionLiveActivity activity = Robolectric.buildActivity(AttentionLiveActivity.class).setup().get();
        RecyclerView list = activity.binding.commonRefreshView.findViewById(R.id.recycler_view);
        Backend.awaitClock(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("我的关注", text(activity.getWindow().getDecorView(), R.id.tv_app_title));
        // The rooms come newest first, so anchor 1's room is above anchor 0's.
        assertEquals("晨会1" + RUN, text(item(list, 0), R.id.title));
        assertEquals("晨会0" + RUN, text(item(list, 1), R.id.title));

        // Searching by anchor nickname narrows the followed list to that anchor's single room.
        search(activity.binding.etKeyword, "主持人0" + RUN);
        Backend.awaitClock(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("主持人0" + RUN, text(item(list, 0), R.id.name));

        // The permissions are granted beforehand, so the tap opens the room directly without an
        // explanation dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        item(list, 0).performClick();
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudienceRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(anchors[0].uid(), room.getIntExtra("uid", 0));
    }

    @Test
    public void recommendedRoomsListOpensTheRoomLastTappedAndShowsTheEmptyViewWhenNothingMatches() throws Exception {
        RecommendLiveActivity activity = Robolectric.buildActivity(RecommendLiveActivity.class).setup().get();
        RecyclerView list = activity.binding.commonRefreshView.findViewById(R.id.recycler_view);
        View empty = activity.binding.commonRefreshView.findViewById(R.id.no_data_container);
        // Filtering on RUN keeps only this run's rooms, so the expected count of 3 does not depend
        // on other rooms on the backend.
        search(activity.binding.etKeyword, RUN);
        Backend.awaitClock(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("热门推荐", text(activity.getWindow().getDecorView(), R.id.tv_app_title));
        assertEquals("晨会2" + RUN, text(item(list, 0), R.id.title));
        assertEquals(View.GONE, empty.getVisibility());

        // no camera and microphone yet: each tap explains first; the user declines once, then agrees
        item(list, 0).performClick();
        // Declining must start nothing. Otherwise row 0's room would come out of the
        // started-activity queue first, and the uid check below would fail.
        ShadowDialog.getLatestDialog().findViewById(com.lanrelix.live.R.id.tv_cancel).performClick();
        Thread.sleep(600); // the dialog ignores a second tap within 500 ms
        // Row 1 is anchor 1's room, because the rows run newest first: anchor 2, then 1, then 0.
        item(list, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lanrelix.live.R.id.tv_sure).performClick();
        HomeData.allowRequestedPermissions(activity);
        // anchors[1] shows that the room opened is the one tapped last, not the one declined.
        assertEquals(anchors[1].uid(), shadowOf(activity).getNextStartedActivity().getIntExtra("uid", 0));

        // A keyword made unique by RUN matches no room, so the list empties and the empty view
        // shows.
        search(activity.binding.etKeyword, "没有这个会" + RUN);
        Backend.awaitClock(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /**
     * setText alone does not search. onEditorAction with IME_ACTION_SEARCH calls the screen's
     * editor action listener, which runs the query.
     */
    private static void search(android.widget.EditText keyword, String text) {
        keyword.setText(text);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
