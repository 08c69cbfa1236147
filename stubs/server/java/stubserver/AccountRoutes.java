/* Part of the server stand-in (see StubServer): accounts: login, register, codes, passwords, binding, the user's info, WeChat sign-in, app settings and versions (J2-J5, J12-J14). */
package stubserver;

import com.garreza.instrument.networkService.UrlConfig;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void add(StubServer s) {
        s.auth(UrlConfig.getAppUser, r -> r.login().info);
    }
}
