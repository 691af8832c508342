package com.huawei.fast.voip.uniswichcallback;

import com.huawei.fast.IEngineListener;

/**
 * The engine bridge's listener, as the VoIP layer names it: notifyCallBack takes what
 * notifyCallback is handed.
 */
public interface IUniSwitchCallBack extends IEngineListener {
    public int notifyCallBack(String componentID, int messageID, String param);
}
