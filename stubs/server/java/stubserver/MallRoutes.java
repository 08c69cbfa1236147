/* Part of the server stand-in (see StubServer): the mall: goods, specs, banners, cart, orders and their states, payments, addresses (J15-J20). */
package stubserver;

final class MallRoutes {

    private MallRoutes() {
    }

    static void add(StubServer s) {
    }
}
