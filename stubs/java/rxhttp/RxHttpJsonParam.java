/* Stand-in for RxHttp's generated RxHttpJsonParam (not served): a request whose body is a JSON object made
   of the added parameters (with Gson). */
package rxhttp;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {

    static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Map<String, Object> bodyParams = new LinkedHashMap<>();

    RxHttpJsonParam(String method, String url) {
        super(method, url);
    }

    public RxHttpJsonParam addAll(Map<String, ?> params) {
        bodyParams.putAll(params);
        return this;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(GsonUtil.toJson(bodyParams), JSON);
    }
}
