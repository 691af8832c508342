package com.huawei.fast.voip.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The redial command: the call and the number it now goes to.
 */
@Root(name = "media")
public class RedialBean {

    @Element(name = "call-id", required = false)
    private int callId;

    @Element(name = "code", required = false)
    private String code;

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
