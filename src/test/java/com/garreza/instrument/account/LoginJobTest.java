/*
 * Logs an existing account in from the app's start, through LoginWayActivity and both steps of
 * LoginActivity. Each wrong move is checked before the right one: the privacy box unticked, an
 * empty account, and a wrong password. The right password must store exactly one server-issued
 * token in prefs and start MainActivity.
 */
package com.garreza.instrument.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderio.baselibrary.utils.MD5Util;
import com.garreza.instrument.R;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.main.activity.StartActivity;
import com.garreza.instrument.personalInfo.activity.LoginActivity;
import com.garreza.instrument.personalInfo.activity.LoginWayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Log in with an account and its password, from the app's start. */
public class LoginJobTest extends AccountTestBase {

    @Test
    public void knownAccountLogsInWithItsPassword() {
        server.newAccount("13800000001", MD5Util.MD5("abc123"));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(2100);
        LoginWayActivity way = follow(start, LoginWayActivity.class);

        click(way, R.id.number2Login);
        // Without the privacy box ticked the button only shows a snackbar.
        waitForSnackbar(way, "请先阅读并勾选隐私协议");
        // Nothing was started, so the screen stayed put.
        assertNull(started(way));
        click(way, R.id.xieyi);
        click(way, R.id.number2Login);
        LoginActivity login = follow(way, LoginActivity.class);

        click(login, R.id.number2Login);
        waitForSnackbar(login, "请输入账号");
        type(login, R.id.number, "13800000001");
        click(login, R.id.number2Login);
        waitFor("password step", () -> text(login, R.id.title).equals("密码登录"));

        type(login, R.id.number, "abc124");
        click(login, R.id.number2Login);
        waitForSnackbar(login, "密码错误");
        assertNull(prefs.getString("mesmoothToken", null));

        type(login, R.id.number, "abc123");
        click(login, R.id.number2Login);
        waitFor("token", () -> prefs.getString("mesmoothToken", null) != null);
        assertStarted(login, MainActivity.class);
        // Exactly one session exists on the server, and it is the one saved in prefs.
        assertEquals(1, server.tokens.size());
        assertTrue(server.tokens.containsKey(prefs.getString("mesmoothToken", null)));
    }
}
