/*
 * Receives a component name, event code and result string from an engine.
 */
package com.huawei.fast;

public interface IEngineListener {
    public void notifyCallback(String component, int event, String result);
}
