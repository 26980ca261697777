package com.seltano.sxczapp.httpModule.response;

/**
 * Why a request failed, as handed to Callback.onFailed, which logs it.
 */
public class ErrorInfo {
    /**
     * No HTTP answer: the connection failed or the body could not be read.
     */
    public static final int NETWORK_ERROR = -1;
    /**
     * The answer arrived but could not be parsed into the callback's type.
     */
    public static final int PARSE_ERROR = -2;

    /**
     * The HTTP status code for an unsuccessful answer, or one of the negative codes above.
     */
    private final int code;
    private final String message;
    private final String url;

    public ErrorInfo(int code, String message, String url) {
        this.code = code;
        this.message = message;
        this.url = url;
    }

    @Override
    public String toString() {
        return "ErrorInfo{code=" + code + ", message=" + message + ", url=" + url + "}";
    }
}
