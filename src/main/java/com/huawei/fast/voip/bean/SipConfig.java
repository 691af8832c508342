/*
 * Built by the app and serialized as the sipstack element of the engine configuration; it has
 * setters only. Its twelve String fields, from user-uri and password through aka-k, aka-opc and
 * auth-mode, are each left out of the XML while null. Its four int fields, proxyPort, destPort,
 * localType and useAuth, are always written, as 0 when unset.
 */
package com.huawei.fast.voip.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The SIP stack's configuration: the account, the proxy and the local address.
 */
@Root(name = "sipstack")
public class SipConfig {

    @Element(name = "user-uri", required = false)
    private String userUri;

    @Element(name = "password", required = false)
    private String password;

    @Element(name = "local-ip", required = false)
    private String localIp;

    /**
     * The local SIP port is a String, so an unset one is omitted, whereas proxy-port and dest-port
     * go out as 0 when unset.
     */
    @Element(name = "local-sip-port", required = false)
    private String localSipPort;

    @Element(name = "protocol", required = false)
    private String protocol;

    @Element(name = "proxy-domain", required = false)
    private String proxyDomain;

    @Element(name = "proxy-ip", required = false)
    private String proxyIp;

    @Element(name = "dest-ip", required = false)
    private String destIp;

    @Element(name = "impi", required = false)
    private String impi;

    @Element(name = "aka-k", required = false)
    private String akaK;

    @Element(name = "aka-opc", required = false)
    private String akaOpc;

    @Element(name = "auth-mode", required = false)
    private String authMode;

    /**
     * For example, a config with proxyDomain set that never called setProxyPort still carries
     * proxy-port 0 beside proxy-domain.
     */
    @Element(name = "proxy-port", required = false)
    private int proxyPort;

    @Element(name = "dest-port", required = false)
    private int destPort;

    @Element(name = "local-type", required = false)
    private int localType;

    /**
     * An int, not a boolean, so it carries whatever number setUseAuth was given.
     */
    @Element(name = "use-auth", required = false)
    private int useAuth;

    public void setUserUri(String userUri) {
        this.userUri = userUri;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public void setLocalSipPort(String localSipPort) {
        this.localSipPort = localSipPort;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setProxyDomain(String proxyDomain) {
        this.proxyDomain = proxyDomain;
    }

    public void setProxyIp(String proxyIp) {
        this.proxyIp = proxyIp;
    }

    public void setDestIp(String destIp) {
        this.destIp = destIp;
    }

    public void setImpi(String impi) {
        this.impi = impi;
    }

    public void setAkaK(String akaK) {
        this.akaK = akaK;
    }

    public void setAkaOpc(String akaOpc) {
        this.akaOpc = akaOpc;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public void setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
    }

    public void setDestPort(int destPort) {
        this.destPort = destPort;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public void setUseAuth(int useAuth) {
        this.useAuth = useAuth;
    }
}
