/* Stand-in for RxHttp's RxHttpPlugins (not served): holds the OkHttpClient every request uses, the debug
   switch (logs each request and its status) and the assembly function applied to every request whose
   assembly is enabled, just before it is sent (e.g. to add a header read at that moment). */
package rxhttp;

import io.reactivex.rxjava3.functions.Function;
import okhttp3.OkHttpClient;

public class RxHttpPlugins {

    private static final RxHttpPlugins plugins = new RxHttpPlugins();

    private static OkHttpClient okClient;
    private static boolean debug;
    private static Function<? super RxHttp<?>, ? extends RxHttp<?>> onParamAssembly;

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        okClient = okHttpClient;
        return plugins;
    }

    public RxHttpPlugins setDebug(boolean isDebug) {
        debug = isDebug;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Function<? super RxHttp<?>, ? extends RxHttp<?>> onAssembly) {
        onParamAssembly = onAssembly;
        return this;
    }

    static synchronized OkHttpClient getOkHttpClient() {
        if (okClient == null) {
            okClient = new OkHttpClient();
        }
        return okClient;
    }

    static boolean isDebug() {
        return debug;
    }

    static Function<? super RxHttp<?>, ? extends RxHttp<?>> getOnParamAssembly() {
        return onParamAssembly;
    }
}
