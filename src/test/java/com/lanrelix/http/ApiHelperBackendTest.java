/*
 * Runs ApiHelper against the test backend. With no token baseInfo answers 401, a wrong SMS code is
 * rejected, and the right code's token makes baseInfo return the same phone. A room created by one
 * user must show up in another user's home recommend list.
 */
package com.lanrelix.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lanrelix.common.base.LoginBean;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.http.bean.LiveRoom;
import com.lanrelix.http.bean.dto.IndexDTO;
import com.lanrelix.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiHelperBackendTest {

    /**
     * Starts the backend before each test, so every test runs against a live server.
     */
    @Before
    public void startBackend() {
        Backend.start();
    }

    @Test
    public void signsInWithTheSmsCodeTheServerSent() {
        String phone = Backend.newPhone();
        // Clears the token so the next baseInfo call is unauthenticated.
        Api.TOKEN = "";
        assertEquals(401, Backend.<UserBean>result(cb -> ApiHelper.getInstance().baseInfo(cb)).code);

        Backend.call(cb -> ApiHelper.getInstance().loginSendCode(phone, 1, cb));
        String code = Backend.smsCode(phone);
        // Chooses a code guaranteed to differ from the real one: if the real code is "000000" it
        // uses "111111", otherwise "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertNotEquals(200, Backend.<LoginBean>result(cb -> ApiHelper.getInstance().phoneLogin(phone, wrong, cb)).code);

        LoginBean login = Backend.call(cb -> ApiHelper.getInstance().phoneLogin(phone, code, cb));
        // The token must be stored in Api.TOKEN; the 401 above shows baseInfo fails without it.
        Api.TOKEN = login.getToken();
        UserBean me = Backend.call(cb -> ApiHelper.getInstance().baseInfo(cb));
        assertEquals(phone, me.getPhone());
    }

    @Test
    public void aRoomOneUserCreatesIsOnAnotherUsersHomeFeed() {
        Backend.signIn(Backend.newPhone());
        LiveRoom room = Backend.call(cb -> ApiHelper.getInstance().createRoom("周例会", 0, "", "", "", "", 0, 0, 0, cb));

        // A second sign-in switches to another user before fetching the home feed.
        Backend.signIn(Backend.newPhone());
        IndexDTO home = Backend.call(cb -> ApiHelper.getInstance().index(cb));
        // The room must be matched by both uid (equal to the room's live_uid) and title.
        assertTrue(home.getRecommend().stream()
                .anyMatch(live -> live.getUid() == room.getLive_uid() && "周例会".equals(live.getTitle())));
    }
}
