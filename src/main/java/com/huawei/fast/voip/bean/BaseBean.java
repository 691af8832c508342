package com.huawei.fast.voip.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The call that a call command (answer, close, hold, retrieve, remote number, state) acts on.
 */
@Root(name = "call")
public class BaseBean {

    @Element(name = "call-id", required = false)
    private int callId;

    public void setCallId(int callId) {
        this.callId = callId;
    }
}
