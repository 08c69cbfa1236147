/*
 * Checks how NetworkService hands stub-server responses to a listener. On success the listener
 * gets the parsed data of the envelope. On an error code it gets the code and message. On a 401
 * the listener hears nothing and a login-expired dialog appears instead. The listener from
 * recorder() writes into the shared outcome array, and waitFor polls that array while the main
 * looper delivers the response.
 */
package com.garreza.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.personalInfo.PersonalInfo;
import com.garreza.instrument.personalInfo.activity.LoginWayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;

import stubserver.StubServer;

/** The response parser's rules, through NetworkService: the envelope's data, its error code, and a 401. */
public class NetworkServiceTest extends AppTestBase {

    /**
     * Slot 0 holds either the parsed body or the boxed error code, and slot 1 holds the error
     * message. Both slots stay null until the listener is called. JUnit builds a new instance for
     * each test, so no result carries over.
     */
    private final Object[] outcome = new Object[2];

    private NetworkService.NetworkServiceListener<PersonalInfo> recorder() {
        return new NetworkService.NetworkServiceListener<PersonalInfo>() {
            @Override
            public void success(PersonalInfo body) {
                outcome[0] = body;
            }

            @Override
            public void falied(int code, String erroeMessage) {
                outcome[0] = code;
                outcome[1] = erroeMessage;
            }
        };
    }

    @Test
    public void successUnwrapsTheEnvelopesData() {
        // login stores a valid token. The nickname is put on the account so the user request has a
        // known value to parse back.
        login("13800000001", "secret1").info.put("nickName", "Lan");
        NetworkService.getInstance().baseRequest2Obj(UrlConfig.getAppUser, new HashMap<>(), PersonalInfo.class, recorder());
        waitFor("the user", () -> outcome[0] != null);
        assertEquals("Lan", ((PersonalInfo) outcome[0]).getNickName());
    }

    @Test
    public void anErrorCodeReachesTheListenerWithItsMessage() {
        // The route throws instead of answering, so the server replies with the error envelope and
        // its code and message go to the listener unchanged.
        server.open("/test/fails", r -> {
            throw new StubServer.Fail(4002, "库存不足");
        });
        NetworkService.getInstance().baseRequest2Obj("/test/fails", new HashMap<>(), PersonalInfo.class, recorder());
        waitFor("the failure", () -> outcome[0] != null);
        // outcome[0] holds an Integer here, so it compares equal to the boxed 4002.
        assertEquals(4002, outcome[0]);
        assertEquals("库存不足", outcome[1]);
    }

    @Test
    public void a401AsksToLogInAgainInsteadOfFailing() {
        // The server never issued this token, which draws the 401.
        prefs.setString("mesmoothToken", "expired");
        LoginWayActivity activity = Robolectric.buildActivity(LoginWayActivity.class).setup().get();
        // The faked task list names LoginWayActivity as the top activity. This gives the dialog a
        // screen to appear on.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(activity, LoginWayActivity.class);
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));

        NetworkService.getInstance().baseRequest2Obj(UrlConfig.getAppUser, new HashMap<>(), PersonalInfo.class, recorder());
        waitFor("the login-expired dialog", () -> ShadowDialog.getLatestDialog() != null);
        // The 401 must not reach falied, so slot 0 stays null.
        assertNull("the listener hears nothing", outcome[0]);

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        // Pressing the dialog's right button empties the stored token. The next started activity
        // then carries isTokenException set to true.
        assertFalse(prefs.getString("mesmoothToken", "").length() > 0);
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isTokenException", false));
    }
}
