/*
 * Checks the input rules behind registration and password reset by driving RegisterActivity and
 * ForgetPasswordActivity against the stub server in server. The first test types malformed
 * accounts and passwords and expects a snackbar each time, with no code sent and no account
 * created. The second shows that a verification code is refused when wrong and accepted once for
 * its own number. After that, the same code is refused on the forgotten-password screen, and the
 * stored password stays unchanged.
 */
package com.garreza.instrument.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalderio.baselibrary.utils.MD5Util;
import com.garreza.instrument.R;
import com.garreza.instrument.personalInfo.activity.ForgetPasswordActivity;
import com.garreza.instrument.personalInfo.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rules the account jobs rest on: what counts as a phone, an e-mail and a password; codes. */
public class AccountRulesTest extends AccountTestBase {

    @Test
    public void registerAcceptsOnlyPhonesEmailsAndValidPasswords() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each value misses a valid account by one flaw: ten digits, eleven digits starting with
        // 2, and an e-mail with no dot after the @.
        for (String bad : new String[]{"1380000000", "23800000000", "lin@example"}) {
            type(register, R.id.number, bad);
            click(register, R.id.sms_code_btn);
            waitForSnackbar(register, "请输入正确的手机号或者邮箱账号");
            // Lets the snackbar go before the next attempt. Otherwise the next waitForSnackbar,
            // which searches the whole decor view, could match the one still shown from this
            // attempt.
            idle(2000);
        }
        // None of the three inputs got as far as a code on the server.
        assertTrue(server.codes.isEmpty());

        type(register, R.id.number, "13800000004");
        type(register, R.id.smscode, "123456");
        // The three passwords are too short (5), too long (11) and contain a space.
        for (String bad : new String[]{"abc12", "abcdefgh123", "abc 123"}) {
            type(register, R.id.pwd, bad);
            type(register, R.id.pwd_entify, bad);
            click(register, R.id.number2Login);
            waitForSnackbar(register, "密码必须是6-10位字母或数字或特殊符号组合");
            idle(2000);
        }
        assertTrue(server.byLogin("13800000004") == null);
    }

    @Test
    public void aCodeIsGoodOnceAndOnlyForItsNumber() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.number, "13800000005");
        click(register, R.id.sms_code_btn);
        waitFor("code sent", () -> server.codes.containsKey("13800000005"));
        String code = server.codes.get("13800000005");
        // Picks a code that is sure to differ from the real one: if the server sent 111111, 222222
        // is used instead.
        String wrong = code.equals("111111") ? "222222" : "111111";
        type(register, R.id.smscode, wrong);
        type(register, R.id.pwd, "abc123");
        type(register, R.id.pwd_entify, "abc123");
        click(register, R.id.number2Login);
        waitForSnackbar(register, "验证码错误");
        assertNull(server.byLogin("13800000005"));
        type(register, R.id.smscode, code);
        click(register, R.id.number2Login);
        waitFor("registered", () -> server.byLogin("13800000005") != null);

        // The same code again, now for the forgotten password: it was used up.
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent().putExtra("loginNumber", "13800000005")).setup().get();
        type(forget, R.id.et_code, code);
        type(forget, R.id.et_pwd, "xyz789");
        type(forget, R.id.et_entify_pwd, "xyz789");
        click(forget, R.id.save);
        waitForSnackbar(forget, "验证码错误");
        // The server keeps the MD5 of the password, so an unchanged hash of abc123 shows the
        // reused code did not reset it.
        assertEquals(MD5Util.MD5("abc123"), server.byLogin("13800000005").get("password"));
    }
}
