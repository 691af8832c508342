package com.huawei.fast.voip.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The system init command: the engine's work folder.
 */
@Root(name = "system")
public class SystemSetting {

    @Element(name = "work-dir", required = false)
    private String workDir;

    public void setWorkDir(String workDir) {
        this.workDir = workDir;
    }
}
