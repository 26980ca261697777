package com.seltano.sxczapp.bean;

/**
 * Reply to binding or unbinding an account and a device. The outcome is the String code
 * ("1", "3", ...), not the inherited status; the message stays in the inherited msg field.
 */
public class BindBean extends BaseBean {
    private String code;

    /**
     * Reads the inherited msg field; a second msg field here would clash with it in Gson.
     */
    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
