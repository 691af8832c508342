/*
 * Written as a system element with one log-switch child. logSwitch stays null, and so is left out
 * of the XML, until setLogSwitch is called. The nested LogSwitch has its own int element also
 * named log-switch, so that name appears at two levels.
 */
package com.huawei.fast.voip.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The system log switch command: where the engine logs, and how much.
 */
@Root(name = "system")
public class LogConfig {

    @Element(name = "log-switch", required = false)
    private LogSwitch logSwitch;

    public void setLogSwitch(LogSwitch logSwitch) {
        this.logSwitch = logSwitch;
    }

    @Root(name = "log-switch")
    public static class LogSwitch {

        @Element(name = "path", required = false)
        private String path;

        @Element(name = "max-size", required = false)
        private int maxSize;

        @Element(name = "file-count", required = false)
        private int fileCount;

        @Element(name = "level", required = false)
        private int level;

        /**
         * This inner element shares its parent's name. Like maxSize, fileCount and level, it is
         * written as 0 when unset.
         */
        @Element(name = "log-switch", required = false)
        private int logSwitch;

        public void setPath(String path) {
            this.path = path;
        }

        public void setMaxSize(int maxSize) {
            this.maxSize = maxSize;
        }

        public void setFileCount(int fileCount) {
            this.fileCount = fileCount;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLogSwitch(int logSwitch) {
            this.logSwitch = logSwitch;
        }
    }
}
