package com.huawei.fast.voip.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A call that is talking, answered or retrieved.
 */
@Root(name = "call")
public class TalkingNotifyBean {

    @Element(name = "id", required = false)
    private int id;

    public int getId() {
        return id;
    }
}
