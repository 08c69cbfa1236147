/* Stand-in for RxHttp's generated RxHttpNoBodyParam (not served): a request without a body (GET); the
   parameters go into the URL's query. */
package rxhttp;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {

    private final Map<String, Object> queryParams = new LinkedHashMap<>();

    RxHttpNoBodyParam(String method, String url) {
        super(method, url);
    }

    public RxHttpNoBodyParam addAll(Map<String, ?> params) {
        queryParams.putAll(params);
        return this;
    }

    @Override
    protected HttpUrl buildUrl() {
        HttpUrl.Builder builder = super.buildUrl().newBuilder();
        for (Map.Entry<String, Object> entry : queryParams.entrySet()) {
            if (entry.getValue() != null) {
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }
}
