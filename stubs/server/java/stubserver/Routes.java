/* Part of the server stand-in (see StubServer): registers each area's paths. */
package stubserver;

final class Routes {

    private Routes() {
    }

    static void addAll(StubServer s) {
        AccountRoutes.add(s);
        HomeRoutes.add(s);
        MallRoutes.add(s);
        DeviceRoutes.add(s);
        SkinRoutes.add(s);
    }
}
