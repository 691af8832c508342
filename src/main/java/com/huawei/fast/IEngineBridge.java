/*
 * Contract for a component engine: initialize the frame, load or unload components, run commands
 * by namespace and message code, subscribe to component events, and deliver event data through
 * notifyCallback.
 */
package com.huawei.fast;

public interface IEngineBridge {
    public void setListener(IEngineListener listener);
    public int initializeFrame();

    public void uninitializeFrame();

    public int loadComponent(String component);

    public int unloadComponent(String component);

    public String executeCommand(String ns, int msg, String data);

    public int subNotify(String component, int event);

    public int unSubNotify(String component, int event);

    public void notifyCallback(String component, int event, String data);
}
