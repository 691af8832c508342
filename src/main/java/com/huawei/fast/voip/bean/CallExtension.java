/*
 * Written inside CallConfig as call-extension. count is set on its own and never derived from
 * cList, so each is written exactly as given. c-list wraps one call-extension-element per entry
 * and is left out while null.
 */
package com.huawei.fast.voip.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The extension numbers of the call configuration.
 */
@Root(name = "call-extension")
public class CallExtension {

    @Element(name = "count", required = false)
    private int count;

    @ElementList(name = "c-list", required = false)
    private List<CallExtensionElement> cList;

    public void setCount(int count) {
        this.count = count;
    }

    public void setcList(List<CallExtensionElement> cList) {
        this.cList = cList;
    }
}
