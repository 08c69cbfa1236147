/* Stand-in for RxHttp's generated RxHttpJsonArrayParam (not served): a request whose body is a JSON array
   of the added elements (with Gson). */
package rxhttp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class RxHttpJsonArrayParam extends RxHttp<RxHttpJsonArrayParam> {

    private final List<Object> bodyElements = new ArrayList<>();

    RxHttpJsonArrayParam(String method, String url) {
        super(method, url);
    }

    public RxHttpJsonArrayParam addAll(List<?> elements) {
        bodyElements.addAll(elements);
        return this;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(GsonUtil.toJson(bodyElements), RxHttpJsonParam.JSON);
    }
}
