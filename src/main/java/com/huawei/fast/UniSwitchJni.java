package com.huawei.fast;

/**
 * Wraps native methods and passes callbacks on to its bridge.
 */
public class UniSwitchJni {
    private static final String TAG = "UniSwitchJni";
    
    private IEngineBridge engineBridge;
    
    /**
     * The bridge is stored without a check; a null bridge makes executeCallback throw.
     */
    public UniSwitchJni(IEngineBridge bridge){
        engineBridge = bridge;
    }
    
    /**
     * 初始化框架
     */
    public native int initializeFrame();
    /**
     * 去初始化框架
     */    
    public native void uninitializeFrame();
    /**
     * 加载组件
     * @param component 
     * @return
     */
    public native int loadComponent(String component);
    /**
     * 卸载组件
     * @param component
     * @return
     */
    public native int unloadComponent(String component);
    /**
     * 订阅事件
     * @param component
     * @param event
     * @return
     */
    public native int subNotify(String component, int event);
  
    /**
     * Takes the same component and event pair as subNotify.
     */
    public native int unSubNotify(String component, int event);
    /**
     * 表达通知
     * @param component
     * @param msg
     * @param data
     * @return
     */
    public native int expressNotify(String component, int msg, String data);
    /**
     * 发送命令
     * @param ns
     * @param msg
     * @param data
     * @return
     */
    public native String executeCommand(String ns, int msg, String data);
    
    
         /**
          * Passes component, message and data to the bridge's notifyCallback; always returns null.
          */
         public java.lang.String executeCallback(String component, int nMsg, String data) {
                engineBridge.notifyCallback(component, nMsg, data);
                return null;
         }
    
}
