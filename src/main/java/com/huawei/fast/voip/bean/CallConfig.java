/*
 * Written as the call element of the engine configuration and filled only through setters. The
 * four int fields are always written, as 0 when unset. addvideomode and callExtension are left out
 * of the XML while null; once set, callExtension nests a call-extension element inside call.
 */
package com.huawei.fast.voip.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The call component's configuration.
 */
@Root(name = "call")
public class CallConfig {

    @Element(name = "max-call-num", required = false)
    private int maxCallNum;

    @Element(name = "session-expires", required = false)
    private int sessionExpires;

    @Element(name = "min-se", required = false)
    private int minSe;

    @Element(name = "refresher", required = false)
    private int refresher;

    @Element(name = "addvideomode", required = false)
    private String addvideomode;

    @Element(name = "call-extension", required = false)
    private CallExtension callExtension;

    public void setMaxCallNum(int maxCallNum) {
        this.maxCallNum = maxCallNum;
    }

    public void setSessionExpires(int sessionExpires) {
        this.sessionExpires = sessionExpires;
    }

    public void setMinSe(int minSe) {
        this.minSe = minSe;
    }

    public void setRefresher(int refresher) {
        this.refresher = refresher;
    }

    public void setAddvideomode(String addvideomode) {
        this.addvideomode = addvideomode;
    }

    public void setCallExtension(CallExtension callExtension) {
        this.callExtension = callExtension;
    }
}
