/*
 * A Builder gathers the three values through chained setters, and build copies them into a new
 * OkBase that has getters only. The parameter map is kept by reference, not copied, so later
 * changes to it reach the request. FinalOkGo reads the type to pick GET or POST and walks the
 * map's entries, so the map must be set.
 */
package com.seltano.sxczapp.httpModule.domain;

import java.util.Map;

/**
 * One request for FinalOkGo: its type ("get", "post" or "downloadFile"), its URL and its
 * parameters. Built with OkBase.Builder or OkBaseUtil.getOkBase.
 */
public class OkBase {
    private String requestType;
    private String requestUrl;
    private Map<String, Object> params;

    private OkBase(Builder builder) {
        this.requestType = builder.requestType;
        this.requestUrl = builder.requestUrl;
        this.params = builder.params;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static class Builder {
        private String requestType;
        private String requestUrl;
        private Map<String, Object> params;

        public Builder setRequestType(String requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        /**
         * Nothing is checked here; the values are first read when FinalOkGo builds the request.
         */
        public OkBase build() {
            return new OkBase(this);
        }
    }
}
