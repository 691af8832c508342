/*
 * Built by the app and serialized as the register element; it has setters only. The element names
 * keep the fields' underscores, as in reregister_interval and auto_refresh. Every int and boolean
 * is always written, so an unset expires goes out as 0 and an unset flag as false, while aor and
 * registrar are left out while null.
 */
package com.huawei.fast.voip.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The register command.
 */
@Root(name = "register")
public class Register {

    @Element(name = "aor", required = false)
    private String aor;

    @Element(name = "registrar", required = false)
    private String registrar;

    @Element(name = "expires", required = false)
    private int expires;

    @Element(name = "reregister_interval", required = false)
    private int reregister_interval;

    /**
     * Written as the text true or false.
     */
    @Element(name = "auto_refresh", required = false)
    private boolean auto_refresh;

    @Element(name = "subscribe", required = false)
    private boolean subscribe;

    @Element(name = "auto_reregister", required = false)
    private boolean auto_reregister;

    public void setAor(String aor) {
        this.aor = aor;
    }

    public void setRegistrar(String registrar) {
        this.registrar = registrar;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public void setReregister_interval(int reregister_interval) {
        this.reregister_interval = reregister_interval;
    }

    public void setAuto_refresh(boolean auto_refresh) {
        this.auto_refresh = auto_refresh;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public void setAuto_reregister(boolean auto_reregister) {
        this.auto_reregister = auto_reregister;
    }
}
