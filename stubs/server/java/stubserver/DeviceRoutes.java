/* Part of the server stand-in (see StubServer): equipment, the instrument's models and nursing combos, nursing runs and their logs (J21-J24). */
package stubserver;

final class DeviceRoutes {

    private DeviceRoutes() {
    }

    static void add(StubServer s) {
    }
}
