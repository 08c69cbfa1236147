/* Stand-in for RxHttp's Parser (not served): turns a successful OkHttp response into the value a request
   emits. The app's own parser (networkService.parser.ResponseParser) implements it. */
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

public interface Parser<T> {

    T onParse(Response response) throws IOException;
}
