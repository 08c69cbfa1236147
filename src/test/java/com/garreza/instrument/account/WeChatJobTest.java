/*
 * Drives two WeChat account flows against the stub server without a WeChat app; the tests build
 * the WeChat response objects themselves and hand them in through fromWeChat. In the login flow,
 * the SDK's send fails. An auth response then reaches WXEntryActivity, and the new user fills in
 * the info screen. Later that user binds a phone number from the account settings, which needs an
 * SMS code. In the pay flow, a pay response reaches WXPayEntryActivity. Results are read back from
 * the mesmoothToken preference and from the stub server's accounts, tokens and codes maps.
 */
package com.garreza.instrument.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garreza.instrument.R;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.personalInfo.activity.AccountSettingActivity;
import com.garreza.instrument.personalInfo.activity.BindNumberActivity;
import com.garreza.instrument.personalInfo.activity.LoginWayActivity;
import com.garreza.instrument.personalInfo.activity.PersonalInfoActivity;
import com.garreza.instrument.wxapi.WXEntryActivity;
import com.garreza.instrument.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubserver.AccountRoutes;
import stubserver.StubServer;

/** WeChat login (WeChat itself is not installed here) and the WeChat pay result. */
public class WeChatJobTest extends AccountTestBase {

    @Test
    public void weChatAuthLogsInANewUserWhoThenBindsANumber() {
        LoginWayActivity way = Robolectric.buildActivity(LoginWayActivity.class).setup().get();
        click(way, R.id.xieyi);
        click(way, R.id.auth2Login);
        // The real SDK refuses: there is no WeChat app to hand the request to.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.contains("sendReq failed")));
        // No activity is started, so the login screen stays where it is until the auth response
        // below arrives.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The user signs in within WeChat, which hands the app an auth code.
        AccountRoutes.addWeChatUser(server, "wx-code-1", "openid-1", "微信林");
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "wx-code-1";
        // The entry finishes at once. The info screen is then started from the login screen (way),
        // not from the entry, which is why the wait watches way.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(auth, WXEntryActivity.class)).setup().get();
        assertTrue(entry.isFinishing());
        waitFor("info screen", () -> started(way) != null);
        PersonalInfoActivity info = follow(way, PersonalInfoActivity.class);
        type(info, R.id.nickname, "Lin");
        // Each of the three rows opens a popup whose submit is pressed without touching the
        // picker, so each picker's default value is accepted.
        for (int row : new int[]{R.id.sex, R.id.birthday, R.id.height}) {
            click(info, row);
            popup(info).findViewById(R.id.submit).performClick();
        }
        click(info, R.id.submit);
        // The info screen stores the session token in prefs under mesmoothToken. The test maps
        // that token to an account through the stub server's tokens and accounts maps.
        waitFor("token", () -> prefs.getString("mesmoothToken", null) != null);
        StubServer.Account account = server.accounts.get(server.tokens.get(prefs.getString("mesmoothToken", null)));
        assertEquals("openid-1", account.get("wxOpenId"));
        assertEquals("Lin", account.get("nickName"));
        // The new account has an empty phone rather than none.
        assertEquals("", account.get("phone"));

        // The WeChat account has no number: account settings bind one.
        MainActivity main = follow(info, MainActivity.class);
        click(main, R.id.ly_fifth);
        // The wait makes sure userInfo is filled in prefs before the account settings open.
        waitFor("user loaded", () -> !prefs.getString("userInfo", "").isEmpty());
        click(main, R.id.rl_account_setting);
        AccountSettingActivity settings = follow(main, AccountSettingActivity.class);
        assertEquals("微信林", text(settings, R.id.tv_number));
        click(settings, R.id.rl_bind_phone);
        BindNumberActivity bind = follow(settings, BindNumberActivity.class);
        type(bind, R.id.et_number, "13700000003");
        click(bind, R.id.sms_code_btn);
        // The stub server keeps each SMS code it sends, keyed by number, so the test reads the
        // code from there.
        waitFor("code sent", () -> server.codes.containsKey("13700000003"));
        type(bind, R.id.et_code, server.codes.get("13700000003"));
        click(bind, R.id.btn_control);
        waitFor("bound", bind::isFinishing);
        assertEquals("绑定成功", toast());
        // account is the object held by the stub server, so it shows the bound number without a
        // new lookup.
        assertEquals("13700000003", account.get("phone"));
        // settings is still alive behind the bind screen and updates tv_bind_phone once binding
        // finishes.
        waitFor("settings show the number", () -> text(settings, R.id.tv_bind_phone).equals("13700000003"));
    }

    @Test
    public void payResultReachesThePayEntry() {
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_OK;
        pay.prepayId = "prepay-1";
        // The pay response takes the same fromWeChat path as the auth response. The pay entry
        // closes itself and toasts 支付成功.
        Intent intent = fromWeChat(pay, WXPayEntryActivity.class);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals("支付成功", toast());
    }
}
