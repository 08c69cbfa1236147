package com.garreza.instrument.networkService.entity;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

/**
 * A failed request as code and message:
 * - the server's error envelope: its code and msg (401 = login expired);
 * - an HTTP status other than 2xx: that status;
 * - no connection, a time-out, an answer that is not the envelope, anything else: {@link #LOCAL_ERROR}.
 */
public class ErrorInfo {

    /** The code of a failure that has no code from the server. */
    public static final int LOCAL_ERROR = -1;

    private final int errorCode;
    private final String errorMsg;

    public ErrorInfo(Throwable throwable) {
        if (throwable instanceof ParseException) {
            errorCode = ((ParseException) throwable).getErrorCode();
            errorMsg = throwable.getMessage();
        } else if (throwable instanceof HttpStatusCodeException) {
            errorCode = ((HttpStatusCodeException) throwable).getStatusCode();
            errorMsg = "服务器异常(" + errorCode + ")";
        } else if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            errorCode = LOCAL_ERROR;
            errorMsg = "网络连接失败，请检查网络";
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
            errorCode = LOCAL_ERROR;
            errorMsg = "连接超时，请稍后再试";
        } else if (throwable instanceof JsonParseException) {
            errorCode = LOCAL_ERROR;
            errorMsg = "数据解析失败";
        } else {
            errorCode = LOCAL_ERROR;
            errorMsg = throwable.getMessage();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
