/* Part of the server stand-in (see StubServer): accounts: login, register, codes, passwords, binding, the user's info, WeChat sign-in, app settings and versions. */
package stubserver;

import com.garreza.instrument.networkService.UrlConfig;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AccountRoutes {

    private static final Random RANDOM = new Random();
    /** The server's environment, as getAppLatestVersion tells the app ("pro": production). */
    private static final String ENV = "pro";
    /** Where uploaded files are served. */
    private static final String FILES = UrlConfig.mServiceIp + "/files/";

    private AccountRoutes() {
    }

    static void add(StubServer s) {
        s.auth(UrlConfig.getAppUser, r -> r.login().info);

        s.open(UrlConfig.checkLoginName, r -> s.byLogin(r.need("loginName")) == null ? 0 : 1);
        s.open(UrlConfig.phoneSmsCode, r -> sendCode(s, r.need("phone")));
        s.open(UrlConfig.emailSmsCode, r -> sendCode(s, r.need("email")));

        s.open(UrlConfig.register, r -> {
            String key = r.need("registerKey");
            checkCode(s, key, r.need("verifyCode"));
            if (s.byLogin(key) != null) {
                throw new StubServer.Fail("账号已存在");
            }
            StubServer.Account a = s.newAccount(key, r.need("password"));
            a.info.put("loginType", r.need("type"));
            a.info.put("initFlag", 1);
            return a.info;
        });

        s.open(UrlConfig.completeBaseInfo, r -> {
            StubServer.Account a = s.accounts.get(r.num("userId", -1));
            if (a == null) {
                throw new StubServer.Fail("用户不存在");
            }
            a.info.put("nickName", r.need("nickName"));
            saveBaseInfo(a, r);
            a.info.put("initFlag", 0);
            return "";
        });

        s.open(UrlConfig.numberLogin, r -> {
            String name = r.need("loginName");
            String type = r.need("loginType");
            StubServer.Account a;
            if (type.equals("WECHAT")) {
                a = byWeChat(s, name);
            } else {
                a = s.byLogin(name);
                if (a != null && !a.get("password").equals(r.str("password"))) {
                    throw new StubServer.Fail("密码错误");
                }
            }
            if (a == null) {
                throw new StubServer.Fail("账号不存在");
            }
            a.info.put("loginType", type);
            return s.tokenFor(a);
        });

        s.open(UrlConfig.forget, r -> {
            String key = r.need("registerKey");
            checkCode(s, key, r.need("verifyCode"));
            StubServer.Account a = s.byLogin(key);
            if (a == null) {
                throw new StubServer.Fail("账号不存在");
            }
            String pwd = r.need("newPwd");
            if (!pwd.equals(r.str("newConfirmedPwd"))) {
                throw new StubServer.Fail("两次密码输入不一致");
            }
            a.info.put("password", pwd);
            return "";
        });

        // WeChat sign-in: the auth code WeChat handed the app names a WeChat user (see addWeChatUser).
        s.open(UrlConfig.AuthLogin, r -> {
            Map<String, Object> wx = takeWeChatCode(s, r.need("wxUserCode"));
            String openId = (String) wx.get("openId");
            StubServer.Account a = byWeChat(s, openId);
            if (a == null) {
                a = new StubServer.Account();
                a.info.put("userId", s.newId());
                a.info.put("loginName", openId);
                a.info.put("nickName", "");
                a.info.put("wxOpenId", openId);
                a.info.put("wxNickName", wx.get("nickName"));
                a.info.put("initFlag", 1);
                s.accounts.put(a.id(), a);
            }
            return StubServer.obj("initFlag", a.info.get("initFlag"), "userId", a.id(), "wxOpenId", openId);
        });

        s.auth(UrlConfig.bind, r -> {
            StubServer.Account a = r.login();
            String type = r.need("type");
            if (type.equals("WECHANT")) {
                Map<String, Object> wx = takeWeChatCode(s, r.need("wxUserCode"));
                StubServer.Account other = byWeChat(s, (String) wx.get("openId"));
                if (other != null && other != a) {
                    throw new StubServer.Fail("该微信已绑定其他账号");
                }
                a.info.put("wxOpenId", wx.get("openId"));
                a.info.put("wxNickName", wx.get("nickName"));
                return "";
            }
            String field = type.equals("EMAIL") ? "email" : "phone";
            String number = r.need(type.equals("EMAIL") ? "mail" : "phone");
            checkCode(s, number, r.need("verifyCode"));
            StubServer.Account other = s.byLogin(number);
            if (other != null && other != a) {
                throw new StubServer.Fail("该账号已被其他用户绑定");
            }
            if (a.get("loginName").equals(a.get(field))) {
                a.info.put("loginName", number);
            }
            a.info.put(field, number);
            return "";
        });

        // A new password ends the account's sessions: the user logs in again with it.
        s.auth(UrlConfig.update, r -> {
            StubServer.Account a = r.login();
            if (!a.get("password").equals(r.str("orgPwd"))) {
                throw new StubServer.Fail("原密码错误");
            }
            String pwd = r.need("newPwd");
            if (!pwd.equals(r.str("newConfirmedPwd"))) {
                throw new StubServer.Fail("两次密码输入不一致");
            }
            a.info.put("password", pwd);
            s.tokens.values().removeIf(id -> id == a.id());
            return "";
        });

        s.auth(UrlConfig.updateUserInfo, r -> {
            StubServer.Account a = r.login();
            if (r.num("userId", a.id()) != a.id()) {
                throw new StubServer.Fail("用户信息异常");
            }
            if (r.str("nickName") != null) {
                a.info.put("nickName", r.str("nickName"));
            }
            if (r.str("avator") != null) {
                a.info.put("avator", r.str("avator"));
            }
            saveBaseInfo(a, r);
            return "";
        });

        s.open(UrlConfig.getCustomerService, r -> s.table("softConf"));

        // The newest release for the phone's system; none known: no version to offer.
        s.open(UrlConfig.getAppLatestVersion, r -> {
            Map<String, Object> latest = StubServer.obj("latestVersionCode", "", "env", ENV);
            for (Map<String, Object> v : s.table("appVersions")) {
                if (v.get("mobileSystem").equals(r.need("mobileSystem")) && (latest.get("versionName") == null
                        || Integer.parseInt((String) v.get("latestVersionCode")) > Integer.parseInt((String) latest.get("latestVersionCode")))) {
                    latest = v;
                }
            }
            return latest;
        });

        // Uploads (avatars, community pictures, shares): each file is kept and served back at the URL answered.
        s.auth(UrlConfig.uploadFile, r -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (StubServer.Upload u : r.files) {
                String name = s.newId() + (u.fileName.contains(".") ? u.fileName.substring(u.fileName.lastIndexOf('.')) : "");
                String path = FILES + name;
                byte[] bytes = u.bytes;
                s.open(path, get -> bytes);
                Map<String, Object> file = StubServer.obj("url", s.url() + path, "fileName", name, "originalFileName", u.fileName);
                s.table("uploads").add(file);
                answer.add(file);
            }
            if (answer.isEmpty()) {
                throw new StubServer.Fail("请选择文件");
            }
            return answer;
        });
    }

    /** A customer-service setting the about screen shows (reference data), e.g. "app_customer_service_phone". */
    public static void addSoftConf(StubServer s, String confKey, String confValue) {
        s.table("softConf").add(StubServer.obj("confKey", confKey, "confValue", confValue));
    }

    /** A release of the app the server offers (reference data): its notes and the apk it serves for download. */
    public static void addAppVersion(StubServer s, int versionCode, String versionName, boolean force, List<String> notes,
                                     byte[] apk) {
        String path = FILES + "app-" + versionName + ".apk";
        s.open(path, get -> apk);
        s.table("appVersions").add(StubServer.obj("latestVersionCode", String.valueOf(versionCode),
                "versionName", versionName, "force", force, "env", ENV, "downloadUrl", s.url() + path,
                "versionDesc", notes, "mobileSystem", "android"));
    }

    /** A WeChat user whose sign-in hands the app this auth code (WeChat's own sign-in is not rebuilt). */
    public static void addWeChatUser(StubServer s, String authCode, String openId, String nickName) {
        s.table("weChatCodes").add(StubServer.obj("code", authCode, "openId", openId, "nickName", nickName));
    }

    private static Map<String, Object> takeWeChatCode(StubServer s, String code) {
        for (Iterator<Map<String, Object>> it = s.table("weChatCodes").iterator(); it.hasNext(); ) {
            Map<String, Object> row = it.next();
            if (row.get("code").equals(code)) {
                it.remove();
                return row;
            }
        }
        throw new StubServer.Fail("微信授权失败");
    }

    private static StubServer.Account byWeChat(StubServer s, String openId) {
        for (StubServer.Account a : s.accounts.values()) {
            if (!openId.isEmpty() && openId.equals(a.get("wxOpenId"))) {
                return a;
            }
        }
        return null;
    }

    private static String sendCode(StubServer s, String to) {
        s.codes.put(to, String.valueOf(100000 + RANDOM.nextInt(900000)));
        return "";
    }

    /** A code is good once, for the number or address it was sent to. */
    private static void checkCode(StubServer s, String to, String code) {
        if (!code.equals(s.codes.get(to))) {
            throw new StubServer.Fail("验证码错误");
        }
        s.codes.remove(to);
    }

    /** The fields completeBaseInfo and updateUserInfo share; the age follows from the birthday. */
    private static void saveBaseInfo(StubServer.Account a, StubServer.Req r) {
        if (r.str("height") != null) {
            a.info.put("height", r.num("height", 0));
        }
        if (r.str("sex") != null) {
            a.info.put("sex", r.str("sex"));
        }
        String birthDay = r.str("birthDay");
        if (birthDay != null && birthDay.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            String[] ymd = birthDay.split("-");
            LocalDate born = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            a.info.put("birthDay", birthDay);
            a.info.put("age", Period.between(born, LocalDate.now()).getYears());
        }
    }
}
