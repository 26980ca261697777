package com.seltano.sxczapp.bean;

/**
 * EventBus message: a command name and an optional parameter (e.g. "watchTVLIVE" with a channel
 * title). Not a server reply, so it does not extend BaseBean.
 */
public class EventBean {
    private String cmd;
    private String params;

    public EventBean(String cmd, String params) {
        this.cmd = cmd;
        this.params = params;
    }

    public String getCmd() {
        return cmd;
    }

    public String getParams() {
        return params;
    }
}
