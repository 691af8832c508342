/*
 * Serialized into the call element that starts a new call: from, to and new-call-type as text,
 * plus an optional session. Session wraps a count and a c-list of session-content entries, each
 * with its own sendmode and content. The string fields and the session are omitted while null,
 * while Session's count is always written.
 */
package com.huawei.fast.voip.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The new call command: who calls whom, and the media of the session.
 */
@Root(name = "call")
public class NewCallSetting {

    @Element(name = "from", required = false)
    private String from;

    @Element(name = "to", required = false)
    private String to;

    @Element(name = "new-call-type", required = false)
    private String newCallType;

    @Element(name = "session", required = false)
    private Session session;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setNewCallType(String newCallType) {
        this.newCallType = newCallType;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    @Root(name = "session")
    public static class Session {

        /**
         * Set on its own and never derived from cList, so a count of 2 with a one-entry list is
         * written exactly as is.
         */
        @Element(name = "count", required = false)
        private int count;

        /**
         * Written as a c-list element that wraps one session-content per entry; a null list leaves
         * c-list out.
         */
        @ElementList(name = "c-list", required = false)
        private List<SessionContent> cList;

        public void setCount(int count) {
            this.count = count;
        }

        public void setcList(List<SessionContent> cList) {
            this.cList = cList;
        }
    }

    @Root(name = "session-content")
    public static class SessionContent {

        @Element(name = "sendmode", required = false)
        private String sendmode;

        @Element(name = "content", required = false)
        private String content;

        public void setSendmode(String sendmode) {
            this.sendmode = sendmode;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
