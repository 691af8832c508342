/*
 * Parsed from one call notification, with every element optional. An absent id, with-sdp or
 * rspcode reads as 0, and an absent remote-uri or reason reads as null. A missing rspcode
 * therefore looks the same as a 0.
 */
package com.huawei.fast.voip.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A call notification: ringing, queued, closed, holding, held, hold or retrieve failure.
 */
@Root(name = "call")
public class CallResultBean {

    @Element(name = "id", required = false)
    private int id;

    @Element(name = "with-sdp", required = false)
    private int withSdp;

    @Element(name = "rspcode", required = false)
    private int rspcode;

    @Element(name = "remote-uri", required = false)
    private String remoteUri;

    @Element(name = "reason", required = false)
    private String reason;

    public int getId() {
        return id;
    }

    public int getWithSdp() {
        return withSdp;
    }

    public int getRspcode() {
        return rspcode;
    }

    public String getRemoteUri() {
        return remoteUri;
    }

    public String getReason() {
        return reason;
    }
}
