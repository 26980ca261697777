package com.seltano.sxczapp.httpModule.util;

import com.seltano.sxczapp.httpModule.domain.OkBase;

import java.util.Map;

/**
 * Shorthand for building an OkBase.
 */
public class OkBaseUtil {

    /**
     * @param requestType "get" (parameters as a query string) or "post" (a form body)
     */
    public static OkBase getOkBase(String requestType, String url, Map<String, Object> params) {
        return new OkBase.Builder().setRequestType(requestType).setRequestUrl(url).setParams(params).build();
    }
}
