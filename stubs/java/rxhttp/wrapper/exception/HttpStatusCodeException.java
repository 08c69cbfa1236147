/* Stand-in for RxHttp's HttpStatusCodeException (not served): a response whose HTTP status is not 2xx. */
package rxhttp.wrapper.exception;

import java.io.IOException;

public class HttpStatusCodeException extends IOException {

    private final int statusCode;

    public HttpStatusCodeException(int statusCode, String message) {
        super("HTTP " + statusCode + " " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
