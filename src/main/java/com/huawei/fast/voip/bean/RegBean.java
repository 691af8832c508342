/*
 * Parsed from register notifications and, through its setters, written as the deregister command.
 * The ints are always written, so a RegBean with only setId(3) serializes as register with id 3
 * and with result, retry-after and errorcode all 0. state and event are left out while null. A
 * notification that lacks any of the int elements reads it as 0.
 */
package com.huawei.fast.voip.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A registration: the deregister command, and the register notifications handed to the app.
 */
@Root(name = "register")
public class RegBean {

    @Element(name = "id", required = false)
    private int id;

    @Element(name = "result", required = false)
    private int result;

    @Element(name = "retry-after", required = false)
    private int retryAfter;

    @Element(name = "errorcode", required = false)
    private int errorcode;

    @Element(name = "state", required = false)
    private String state;

    @Element(name = "event", required = false)
    private String event;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getResult() {
        return result;
    }

    public int getRetryAfter() {
        return retryAfter;
    }

    public void setRetryAfter(int retryAfter) {
        this.retryAfter = retryAfter;
    }

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getState() {
        return state;
    }

    public String getEvent() {
        return event;
    }
}
