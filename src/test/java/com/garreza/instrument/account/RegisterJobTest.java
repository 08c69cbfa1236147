/*
 * Registers an unknown phone number and then logs it in, across LoginActivity, RegisterActivity
 * and PersonalInfoActivity. The login screen sends the unknown number to registration. There a
 * code is sent, the button counts down, and an empty code is refused before the account is created
 * with the password's hash. The info screen requires a sex, sets birthday and height by wheel, and
 * finishes once saved. Back on the first login screen the account now exists and its password
 * yields a token and MainActivity.
 */
package com.garreza.instrument.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalderio.baselibrary.utils.MD5Util;
import com.garreza.instrument.R;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.personalInfo.activity.LoginActivity;
import com.garreza.instrument.personalInfo.activity.PersonalInfoActivity;
import com.garreza.instrument.personalInfo.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import stubserver.StubServer;

/** An unknown account registers with a code, completes its base info, then logs in. */
public class RegisterJobTest extends AccountTestBase {

    private static final String PHONE = "13900000002";

    @Test
    public void unknownAccountRegistersCompletesItsInfoAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.number, PHONE);
        click(login, R.id.number2Login);
        // An unknown number makes the login screen start registration instead of its password
        // step.
        waitFor("register screen", () -> started(login) != null);
        RegisterActivity register = follow(login, RegisterActivity.class);
        waitForSnackbar(register, "账号不存在，请注册");
        assertEquals(PHONE, text(register, R.id.number));

        click(register, R.id.sms_code_btn);
        waitFor("code sent", () -> server.codes.containsKey(PHONE));
        TextView codeButton = register.findViewById(R.id.sms_code_btn);
        // After sending, the button is disabled and shows a count of seconds, with or without
        // parentheses.
        waitFor("count-down", () -> !codeButton.isEnabled() && codeButton.getText().toString().matches("\\(?\\d+秒\\)?"));

        type(register, R.id.pwd, "abc123");
        type(register, R.id.pwd_entify, "abc123");
        click(register, R.id.number2Login);
        // Matching passwords are not enough; an empty code is refused first.
        waitForSnackbar(register, "请输入验证码");
        type(register, R.id.smscode, server.codes.get(PHONE));
        click(register, R.id.number2Login);
        waitFor("info screen", () -> started(register) != null);
        // The account exists on the server as soon as registration succeeds, before the info
        // screen.
        StubServer.Account account = server.byLogin(PHONE);
        assertEquals(MD5Util.MD5("abc123"), account.get("password"));

        PersonalInfoActivity info = follow(register, PersonalInfoActivity.class);
        waitForSnackbar(info, "注册成功请继续完善个人信息");
        type(info, R.id.nickname, "Lin");
        click(info, R.id.submit);
        // A nickname alone is not enough; the screen asks for a sex first.
        waitForSnackbar(info, "请选择性别");
        click(info, R.id.sex);
        // One item toward the first selects the female option checked below.
        turn(info, R.id.loop_day, -1);
        popup(info).findViewById(R.id.submit).performClick();
        click(info, R.id.birthday);
        // Thirty items toward the first; the check below expects the stored year to be this year
        // minus 30.
        turn(info, R.id.loop_day, -30);
        popup(info).findViewById(R.id.submit).performClick();
        click(info, R.id.height);
        // Eight items toward the first gives 162cm, as checked below.
        turn(info, R.id.loop_day, -8);
        popup(info).findViewById(R.id.submit).performClick();
        assertEquals("女士", text(info, R.id.sex));
        assertEquals("162cm", text(info, R.id.height));
        click(info, R.id.submit);
        waitFor("info saved", () -> info.isFinishing());
        // Saving the info ends registration and asks the user to log in rather than logging them
        // in.
        assertEquals("操作成功，请登录", toast());
        assertEquals("Lin", account.get("nickName"));
        assertEquals("2", account.get("sex"));
        assertEquals("162", account.get("height"));
        assertEquals(String.valueOf(LocalDate.now().getYear() - 30), account.get("birthDay").substring(0, 4));

        // Back on the login screen, the account now exists and its password logs in.
        click(login, R.id.number2Login);
        // Now that the account exists, the same button goes to the password step.
        waitFor("password step", () -> text(login, R.id.title).equals("密码登录"));
        type(login, R.id.number, "abc123");
        click(login, R.id.number2Login);
        waitFor("token", () -> prefs.getString("mesmoothToken", null) != null);
        assertStarted(login, MainActivity.class);
    }
}
