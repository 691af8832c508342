/*
 * Read from the call element of an engine notification. Both elements are optional, so a missing
 * id reads as 0 and a missing remote-uri as null.
 */
package com.huawei.fast.voip.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * An incoming call (alerting) or a queue notification.
 */
@Root(name = "call")
public class AlertingNotifyBean {

    @Element(name = "id", required = false)
    private int id;

    @Element(name = "remote-uri", required = false)
    private String remoteUri;

    public int getId() {
        return id;
    }

    public String getRemoteUri() {
        return remoteUri;
    }
}
