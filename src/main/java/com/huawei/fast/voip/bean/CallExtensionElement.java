/*
 * One entry of CallExtension's c-list, written with name and intension children; each child is
 * left out while null.
 */
package com.huawei.fast.voip.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One extension number and its name.
 */
@Root(name = "call-extension-element")
public class CallExtensionElement {

    @Element(name = "name", required = false)
    private String name;

    @Element(name = "intension", required = false)
    private String intension;

    public void setName(String name) {
        this.name = name;
    }

    public void setIntension(String intension) {
        this.intension = intension;
    }
}
