/* Stand-in for the RxHttp class that RxHttp's annotation processor generates (not served). It sends real
   requests with OkHttp (the client given to RxHttpPlugins.init) as RxJava 3 Observables on the io scheduler:
   - get / postJson / postForm / postJsonArray make the four kinds of request the app uses;
   - setDomainTo<Name>IfAbsent() come from the app's @Domain(name = ...) fields in UrlConfig: each puts that
     field's value, read when the request is sent, before a relative URL;
   - asResponse / asResponseList / asResponsePageList come from the app's own response parser
     (networkService.parser.ResponseParser); asString gives the body as text; asDownload writes it to a file;
   - a status other than 2xx fails with HttpStatusCodeException. */
package rxhttp;

import android.util.Log;

import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.PageList;
import com.garreza.instrument.networkService.parser.ResponseParser;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.parse.Parser;

public abstract class RxHttp<R extends RxHttp<R>> {

    private static final String TAG = "RxHttp";

    private final String method;
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Supplier<String> domain;
    private boolean assemblyEnabled = true;
    private long connectTimeoutMillis;
    private long readTimeoutMillis;
    private long writeTimeoutMillis;

    protected RxHttp(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam("GET", url);
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam("POST", url);
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam("POST", url);
    }

    public static RxHttpJsonArrayParam postJsonArray(String url) {
        return new RxHttpJsonArrayParam("POST", url);
    }

    @SuppressWarnings("unchecked")
    protected final R self() {
        return (R) this;
    }

    public R addHeader(String name, String value) {
        headers.add(name, value);
        return self();
    }

    public R addAllHeader(Map<String, String> headerMap) {
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                addHeader(entry.getKey(), entry.getValue());
            }
        }
        return self();
    }

    /** false: RxHttpPlugins' assembly function is not applied to this request. */
    public R setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
        return self();
    }

    public R connectTimeout(long millis) {
        connectTimeoutMillis = millis;
        return self();
    }

    public R readTimeout(long millis) {
        readTimeoutMillis = millis;
        return self();
    }

    public R writeTimeout(long millis) {
        writeTimeoutMillis = millis;
        return self();
    }

    /** From @Domain(name = "BaseUrlTest") on UrlConfig.testBaseUrl. */
    public R setDomainToBaseUrlTestIfAbsent() {
        domain = () -> UrlConfig.testBaseUrl;
        return self();
    }

    /** From @Domain(name = "BaseUrlUAT") on UrlConfig.UATBaseUrl. */
    public R setDomainToBaseUrlUATIfAbsent() {
        domain = () -> UrlConfig.UATBaseUrl;
        return self();
    }

    /** From @Domain(name = "BaseUrlOYSJ") on UrlConfig.baseUrl. */
    public R setDomainToBaseUrlOYSJIfAbsent() {
        domain = () -> UrlConfig.baseUrl;
        return self();
    }

    /** The body of the request, or null for one without a body. */
    protected abstract RequestBody buildRequestBody();

    /** The full URL: the domain goes before a URL that has no scheme and host of its own. */
    protected HttpUrl buildUrl() {
        String fullUrl = url;
        if (HttpUrl.parse(url) == null && domain != null) {
            fullUrl = domain.get() + url;
        }
        HttpUrl httpUrl = HttpUrl.parse(fullUrl);
        if (httpUrl == null) {
            throw new IllegalArgumentException("Not an http(s) URL: " + fullUrl);
        }
        return httpUrl;
    }

    public Observable<String> asString() {
        return asParser(response -> response.body().string());
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(new ResponseParser<List<T>>(TypeToken.getParameterized(List.class, type).getType()));
    }

    public <T> Observable<PageList<T>> asResponsePageList(Class<T> type) {
        return asParser(new ResponseParser<PageList<T>>(TypeToken.getParameterized(PageList.class, type).getType()));
    }

    private <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.<T>create(emitter -> {
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    T value = parser.onParse(checkStatus(response));
                    emitter.onNext(value);
                    emitter.onComplete();
                }
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Downloads the body into destPath and emits that path. The progress (each time its percent changes) and
     * the path reach progressConsumer and the subscriber on the given scheduler.
     */
    public Observable<String> asDownload(String destPath, Scheduler observeOnScheduler,
                                         Consumer<Progress> progressConsumer) {
        Observable<Object> download = Observable.create(emitter -> {
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    ResponseBody body = checkStatus(response).body();
                    long total = body.contentLength();
                    File file = new File(destPath);
                    File parent = file.getAbsoluteFile().getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        int lastPercent = -1;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            Progress progress = new Progress(current, total);
                            if (progress.getProgress() != lastPercent) {
                                lastPercent = progress.getProgress();
                                emitter.onNext(progress);
                            }
                        }
                    }
                    emitter.onNext(destPath);
                    emitter.onComplete();
                }
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        });
        Observable<Object> observed = download.subscribeOn(Schedulers.io());
        if (observeOnScheduler != null) {
            observed = observed.observeOn(observeOnScheduler);
        }
        return observed.doOnNext(item -> {
            if (item instanceof Progress && progressConsumer != null) {
                progressConsumer.accept((Progress) item);
            }
        }).ofType(String.class);
    }

    /** Applies RxHttpPlugins' assembly function (unless disabled), then makes the call. */
    private Call newCall() throws Throwable {
        RxHttp<?> param = this;
        Function<? super RxHttp<?>, ? extends RxHttp<?>> onAssembly = RxHttpPlugins.getOnParamAssembly();
        if (assemblyEnabled && onAssembly != null) {
            param = onAssembly.apply(this);
        }
        return param.buildCall();
    }

    private Call buildCall() {
        Request request = new Request.Builder()
                .url(buildUrl())
                .headers(headers.build())
                .method(method, buildRequestBody())
                .build();
        OkHttpClient client = RxHttpPlugins.getOkHttpClient();
        if (connectTimeoutMillis > 0 || readTimeoutMillis > 0 || writeTimeoutMillis > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connectTimeoutMillis > 0) {
                builder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS);
            }
            if (readTimeoutMillis > 0) {
                builder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
            }
            if (writeTimeoutMillis > 0) {
                builder.writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        if (RxHttpPlugins.isDebug()) {
            Log.d(TAG, request.method() + " " + request.url());
        }
        return client.newCall(request);
    }

    private static Response checkStatus(Response response) throws IOException {
        if (RxHttpPlugins.isDebug()) {
            Log.d(TAG, response.code() + " " + response.request().url());
        }
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response.code(), response.message());
        }
        return response;
    }
}
