/* Part of the server stand-in (see StubServer): the main screen's tabs: home config, sign-in days, record index, advisory chat, community articles, likes, comments, uploads (J6-J11). */
package stubserver;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void add(StubServer s) {
    }
}
