/*
 * Drives the account-settings screens end to end against the stub server. Each test starts logged
 * in as PHONE, and openSettings walks from StartActivity through the mine tab into
 * AccountSettingActivity. Each test then changes one thing: the password, the bound number,
 * WeChat, the number in two steps, the e-mail, or cancellation. It checks both what the screens
 * show and what the server's account now holds. The token saved right after login is what the
 * tests compare against to tell whether a session ended or was replaced.
 */
package com.garreza.instrument.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.dalderio.baselibrary.utils.MD5Util;
import com.garreza.instrument.R;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.main.activity.StartActivity;
import com.garreza.instrument.personalInfo.activity.AccountCancellationActivity;
import com.garreza.instrument.personalInfo.activity.AccountSettingActivity;
import com.garreza.instrument.personalInfo.activity.BindNumberActivity;
import com.garreza.instrument.personalInfo.activity.ChangePhoneNumberActivity;
import com.garreza.instrument.personalInfo.activity.ChangePhoneNumberNestStepActivity;
import com.garreza.instrument.personalInfo.activity.LoginActivity;
import com.garreza.instrument.personalInfo.activity.LoginWayActivity;
import com.garreza.instrument.personalInfo.activity.ModifyPasswordActivity;
import com.garreza.instrument.wxapi.WXEntryActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.AccountRoutes;
import stubserver.StubServer;

/** Account settings: binding the login number or WeChat, a new password, log out, changing the number in two steps, cancellation. */
public class AccountSettingsJobTest extends AccountTestBase {

    private static final String PHONE = "13800000008";
    /**
     * The server-side account of PHONE, read after each step to see what the screens actually
     * changed.
     */
    private StubServer.Account account;
    private String token;

    /**
     * Runs before each test: logs in, marks the stored info with a PHONE login type, and keeps the
     * session token from prefs.
     */
    @Before
    public void loggedIn() {
        account = login(PHONE, "abc123");
        account.info.put("loginType", "PHONE");
        token = prefs.getString("mesmoothToken", null);
    }

    /** From the app's start, through the mine tab, to the account settings. */
    private AccountSettingActivity openSettings() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The clock is advanced 2100 ms on the start screen before the next activity is followed.
        idle(2100);
        MainActivity main = follow(start, MainActivity.class);
        click(main, R.id.ly_fifth);
        // The settings row is clicked only once prefs hold a non-empty userInfo; the number check
        // below proves it reached the settings screen.
        waitFor("user loaded", () -> !prefs.getString("userInfo", "").isEmpty());
        click(main, R.id.rl_account_setting);
        AccountSettingActivity settings = follow(main, AccountSettingActivity.class);
        assertEquals(PHONE, text(settings, R.id.tv_number));
        return settings;
    }

    @Test
    public void newPasswordSendsToLoginWhereItWorks() {
        AccountSettingActivity settings = openSettings();
        click(settings, R.id.rl_change_pwd);
        ModifyPasswordActivity modify = follow(settings, ModifyPasswordActivity.class);
        // On this screen et_phone takes the current password. A wrong one (abc124) must be refused
        // before the new one is saved.
        type(modify, R.id.et_phone, "abc124");
        type(modify, R.id.et_pwd, "xyz789");
        type(modify, R.id.et_entify_pwd, "xyz789");
        click(modify, R.id.save);
        waitForSnackbar(modify, "原密码错误");
        type(modify, R.id.et_phone, "abc123");
        click(modify, R.id.save);
        // Success shows a tip whose confirm view has the id entify; waiting for that view is how
        // the test knows the save finished.
        waitFor("tip", () -> modify.findViewById(R.id.entify) != null);
        assertEquals(MD5Util.MD5("xyz789"), account.get("password"));
        // A new password also ends the old session on the server, not only in the app.
        assertFalse("the old session ended", server.tokens.containsKey(token));
        modify.findViewById(R.id.entify).performClick();
        assertStarted(modify, LoginWayActivity.class);
        // Both screens finish, so back does not return to settings with the ended session.
        assertTrue(modify.isFinishing() && settings.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.number, PHONE);
        click(login, R.id.number2Login);
        // Login takes two steps on the same screen: the account is typed into number, then the
        // title switches to the password step and the same field takes the password.
        waitFor("password step", () -> text(login, R.id.title).equals("密码登录"));
        type(login, R.id.number, "xyz789");
        click(login, R.id.number2Login);
        // Falling back to the old token makes a missing token count as unchanged, so the wait ends
        // only when prefs hold a different, newly issued token.
        waitFor("new token", () -> !token.equals(prefs.getString("mesmoothToken", token)));
    }

    @Test
    public void bindingANewLoginNumberAsksThenSendsToLogin() {
        AccountSettingActivity settings = openSettings();
        click(settings, R.id.rl_bind_phone);
        BindNumberActivity bind = follow(settings, BindNumberActivity.class);
        // The bind screen opens filled with the current number, and asking a code for it is
        // refused as already bound.
        assertEquals(PHONE, text(bind, R.id.et_number));
        click(bind, R.id.sms_code_btn);
        waitForSnackbar(bind, "该账号已绑定");
        type(bind, R.id.et_number, "13800000009");
        click(bind, R.id.sms_code_btn);
        waitFor("code sent", () -> server.codes.containsKey("13800000009"));
        type(bind, R.id.et_code, server.codes.get("13800000009"));
        click(bind, R.id.btn_control);
        ((ConfirmPopupView) popup(bind)).getConfirmTextView().performClick();
        // The wait ends once the bind screen has started any activity; the next line checks which
        // one.
        waitFor("bound", () -> started(bind) != null);
        assertStarted(bind, LoginWayActivity.class);
        // Binding a new number clears the local token, so the user must log in again.
        assertNull(prefs.getString("mesmoothToken", null));
        assertEquals("13800000009", account.get("phone"));
        // The server now finds the same account under the new number, and no longer under the old
        // one.
        assertEquals(account, server.byLogin("13800000009"));
        assertNull(server.byLogin(PHONE));
    }

    @Test
    public void weChatBindsThenLogOutClearsTheToken() {
        AccountSettingActivity settings = openSettings();
        click(settings, R.id.rl_bind_wechant);
        // Choosing bind in the popup asks WeChat for authorization; the test then plays WeChat's
        // answer.
        popup(settings).findViewById(R.id.rl_bind).performClick();
        // The server learns which openid and nickname the auth code stands for before the app
        // exchanges it.
        AccountRoutes.addWeChatUser(server, "wx-code-2", "openid-2", "微信林");
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-code-2";
        // The response reaches WXEntryActivity through the Intent WeChat's package would send.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(auth, WXEntryActivity.class)).setup();
        // The settings row shows the WeChat nickname once the bind has gone through.
        waitFor("bound", () -> text(settings, R.id.tv_bind_wechant).equals("微信林"));
        assertEquals("openid-2", account.get("wxOpenId"));

        click(settings, R.id.logout);
        ((ConfirmPopupView) popup(settings)).getConfirmTextView().performClick();
        assertNull(prefs.getString("mesmoothToken", null));
        assertNull(prefs.getString("userInfo", null));
        assertStarted(settings, LoginWayActivity.class);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changeNumberProvesTheOldNumberThenBindsTheNewOne() {
        AccountSettingActivity settings = openSettings();
        click(settings, R.id.rl_change_phone_number);
        ChangePhoneNumberActivity change = follow(settings, ChangePhoneNumberActivity.class);
        assertEquals(PHONE, text(change, R.id.et_number));
        click(change, R.id.sms_code_btn);
        waitFor("code sent", () -> server.codes.containsKey(PHONE));
        // A wrong code leaves the screen on its first step: the tag still reads as the current
        // number and the activity stays open.
        type(change, R.id.et_code, "000000");
        click(change, R.id.btn_control);
        waitForSnackbar(change, "验证码错误");
        assertEquals("手机号", text(change, R.id.tv_number_tag));
        assertFalse(change.isFinishing());

        type(change, R.id.et_code, server.codes.get(PHONE));
        click(change, R.id.btn_control);
        // The tag switching to the new-number label marks the second step.
        waitFor("old number proved", () -> text(change, R.id.tv_number_tag).equals("新手机号"));
        type(change, R.id.et_number, "13800000010");
        server.codes.put("13800000010", "135790"); // the SMS for the new number (the button counts down a minute first)
        type(change, R.id.et_code, "135790");
        click(change, R.id.btn_control);
        // The activity finishes once the new number is saved.
        waitFor("changed", change::isFinishing);
        assertEquals("13800000010", account.get("phone"));
        // The settings screen picks up the new number without being reopened.
        waitFor("settings show it", () -> text(settings, R.id.tv_bind_phone).equals("13800000010"));
    }

    @Test
    public void nextStepScreenChangesTheEmailAndCancellationNeedsAReason() {
        // Opens the second-step screen directly in e-mail mode with the old e-mail, so no settings
        // screen is involved.
        Intent email = new Intent().putExtra("type", "bindEmail").putExtra("pre", "lin@example.com");
        ChangePhoneNumberNestStepActivity nest = Robolectric.buildActivity(ChangePhoneNumberNestStepActivity.class, email).setup().get();
        assertEquals("旧邮箱", text(nest, R.id.tv_number_tag));
        click(nest, R.id.btn_control);
        assertEquals("新邮箱", text(nest, R.id.tv_number_tag));
        // Back on the new-e-mail step returns to the old-e-mail step instead of closing the
        // screen.
        nest.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("旧邮箱", text(nest, R.id.tv_number_tag));
        assertFalse(nest.isFinishing());
        click(nest, R.id.btn_control);
        type(nest, R.id.et_number, "lin2@example.com");
        click(nest, R.id.sms_code_btn);
        waitFor("code sent", () -> server.codes.containsKey("lin2@example.com"));
        type(nest, R.id.et_code, server.codes.get("lin2@example.com"));
        click(nest, R.id.btn_control);
        waitFor("changed", nest::isFinishing);
        assertEquals("lin2@example.com", account.get("email"));

        // Cancellation with an empty reason only shows a toast and stays; with a reason it submits
        // and finishes.
        AccountCancellationActivity cancel = Robolectric.buildActivity(AccountCancellationActivity.class).setup().get();
        click(cancel, R.id.tv_write_next);
        assertEquals("请输入注销原因", toast());
        assertFalse(cancel.isFinishing());
        type(cancel, R.id.ed_write_reason, "不再使用");
        click(cancel, R.id.tv_write_next);
        assertTrue(toast().startsWith("注销申请提交成功"));
        assertTrue(cancel.isFinishing());
    }
}
