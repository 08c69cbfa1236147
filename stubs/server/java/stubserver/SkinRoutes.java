/* Part of the server stand-in (see StubServer): skin tests, the smart mirror's analysis, and the records by step (J25-J27). */
package stubserver;

final class SkinRoutes {

    private SkinRoutes() {
    }

    static void add(StubServer s) {
    }
}
