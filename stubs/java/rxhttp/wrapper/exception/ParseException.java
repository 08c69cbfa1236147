/* Stand-in for RxHttp's ParseException (not served): thrown by a parser when the server answers with an
   error in its response envelope; carries the envelope's code and message. */
package rxhttp.wrapper.exception;

import java.io.IOException;

public class ParseException extends IOException {

    private final int errorCode;

    public ParseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
