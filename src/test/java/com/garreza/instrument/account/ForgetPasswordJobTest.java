/*
 * Replaces a forgotten password through an e-mail code and then checks which password the login
 * screen accepts. The test creates the account, reaches the password step of LoginActivity, and
 * opens ForgetPasswordActivity from it. It refuses mismatched new passwords before saving the
 * matching ones. Back on the same login screen, the old password fails and the new one issues a
 * token and opens MainActivity.
 */
package com.garreza.instrument.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalderio.baselibrary.utils.MD5Util;
import com.garreza.instrument.R;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.personalInfo.activity.ForgetPasswordActivity;
import com.garreza.instrument.personalInfo.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A forgotten password is replaced with an e-mail code; only the new one logs in. */
public class ForgetPasswordJobTest extends AccountTestBase {

    private static final String EMAIL = "lin@example.com";

    @Test
    public void codeSetsANewPasswordAndOnlyItLogsIn() {
        // The server stores passwords as MD5 hashes, so the account is created with the hash of
        // abc123.
        server.newAccount(EMAIL, MD5Util.MD5("abc123"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.number, EMAIL);
        click(login, R.id.number2Login);
        waitFor("password step", () -> text(login, R.id.title).equals("密码登录"));
        click(login, R.id.find_pwd);
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        // The forgotten-password screen opens filled with the account typed on the login screen.
        assertEquals(EMAIL, text(forget, R.id.et_phone));

        click(forget, R.id.sms_code_btn);
        waitFor("code sent", () -> server.codes.containsKey(EMAIL));
        type(forget, R.id.et_code, server.codes.get(EMAIL));
        type(forget, R.id.et_pwd, "xyz789");
        // The confirmation differs by one character, which must be refused before anything is
        // saved.
        type(forget, R.id.et_entify_pwd, "xyz788");
        click(forget, R.id.save);
        waitForSnackbar(forget, "两次密码输入不一致");
        type(forget, R.id.et_entify_pwd, "xyz789");
        click(forget, R.id.save);
        waitFor("saved", forget::isFinishing);
        assertEquals("密码修改成功！", toast());
        assertEquals(MD5Util.MD5("xyz789"), server.byLogin(EMAIL).get("password"));

        // The login screen is still on its password step, so number now takes a password.
        type(login, R.id.number, "abc123");
        click(login, R.id.number2Login);
        waitForSnackbar(login, "密码错误");
        // A refused password leaves no token in prefs.
        assertNull(prefs.getString("mesmoothToken", null));
        type(login, R.id.number, "xyz789");
        click(login, R.id.number2Login);
        waitFor("token", () -> prefs.getString("mesmoothToken", null) != null);
        assertStarted(login, MainActivity.class);
    }
}
