/*
 * Wraps one UniSwitchJni in a process-wide singleton. Each command method passes its arguments
 * straight to the UniSwitchJni method of the same name and returns that result unchanged.
 * notifyCallback relays engine events to whichever listener was set last.
 */
package imssdk;

import com.huawei.fast.IEngineBridge;
import com.huawei.fast.IEngineListener;
import com.huawei.fast.UniSwitchJni;

/**
 * The engine bridge: hands each command to the native method of the same name, and each engine
 * notification on to its listener.
 */
public class UniSwitch implements IEngineBridge {

    /**
     * Created when the class loads, so getInstance always returns this one object.
     */
    private static final UniSwitch INSTANCE = new UniSwitch();

    /**
     * Built with this bridge so that UniSwitchJni can call back into notifyCallback. It is made
     * while INSTANCE is being constructed.
     */
    private UniSwitchJni uniSwitchJni = new UniSwitchJni(this);

    private IEngineListener listener = null;

    private UniSwitch() {
    }

    public static UniSwitch getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any earlier listener; passing null stops delivery.
     */
    public void setListener(IEngineListener listener) {
        this.listener = listener;
    }

    public int initializeFrame() {
        return uniSwitchJni.initializeFrame();
    }

    public void uninitializeFrame() {
        uniSwitchJni.uninitializeFrame();
    }

    public int loadComponent(String component) {
        return uniSwitchJni.loadComponent(component);
    }

    public int unloadComponent(String component) {
        return uniSwitchJni.unloadComponent(component);
    }

    public String executeCommand(String ns, int msg, String data) {
        return uniSwitchJni.executeCommand(ns, msg, data);
    }

    public int subNotify(String component, int event) {
        return uniSwitchJni.subNotify(component, event);
    }

    public int unSubNotify(String component, int event) {
        return uniSwitchJni.unSubNotify(component, event);
    }

    /**
     * Called by UniSwitchJni.executeCallback; dropped while no listener is set.
     */
    public void notifyCallback(String component, int event, String data) {
        if (listener != null) {
            listener.notifyCallback(component, event, data);
        }
    }
}
