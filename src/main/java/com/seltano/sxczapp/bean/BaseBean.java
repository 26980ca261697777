/*
 * Shared status code and message fields, extended by the other three bean classes.
 */
package com.seltano.sxczapp.bean;

public class BaseBean {
    public int status;
    public String msg;
}
