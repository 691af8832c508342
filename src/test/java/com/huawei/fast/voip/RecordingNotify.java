/*
 * Subclass of FastVoIPNotify that records each callback it overrides as one string holding the
 * method name and the values the tests compare, appended to events in arrival order. FastVoIPTest
 * reads and clears that list, so the formats here must match its expected strings character for
 * character.
 */
package com.huawei.fast.voip;

import com.huawei.fast.voip.bean.AlertingNotifyBean;
import com.huawei.fast.voip.bean.RegBean;
import com.huawei.fast.voip.bean.TalkingNotifyBean;

import java.util.ArrayList;
import java.util.List;

/** The app's FastVoIPNotify in the tests: each callback as a line of its name and values. */
class RecordingNotify extends FastVoIPNotify {

    /**
     * Package-visible and never cleared here; tests clear it between steps to see only later
     * callbacks.
     */
    final List<String> events = new ArrayList<String>();

    public void onLogin(RegBean regBean) {
        // Both result and error code are kept, because a refused login and a service-lost report
        // differ only in which of the two is non-zero.
        events.add("onLogin " + regBean.getId() + " " + regBean.getResult() + " " + regBean.getErrorcode());
    }

    public void onLogout(RegBean regBean) {
        events.add("onLogout " + regBean.getId() + " " + regBean.getResult());
    }

    public void onRegState(int regId, String info, String reason, int state) {
        // The reason is appended as it is, so a missing reason shows as the text null.
        events.add("onRegState " + regId + " " + info + " " + reason + " " + state);
    }

    public void onAlerting(AlertingNotifyBean alertingBean) {
        // Only the id and remote URI are kept, and onQueue below records the same two values from
        // the same bean type.
        events.add("onAlerting " + alertingBean.getId() + " " + alertingBean.getRemoteUri());
    }

    public void onClosed(int callId, String reason, int code) {
        events.add("onClosed " + callId + " " + reason + " " + code);
    }

    public void onTalking(TalkingNotifyBean talkingBean) {
        // Only the call id is kept, for both talking and retrieved.
        events.add("onTalking " + talkingBean.getId());
    }

    public void onRinging(int callId, String number, int type) {
        events.add("onRinging " + callId + " " + number + " " + type);
    }

    public void onHolding(int callId) {
        events.add("onHolding " + callId);
    }

    public void onHeld(int callId) {
        events.add("onHeld " + callId);
    }

    public void onRetrieved(TalkingNotifyBean talkingBean) {
        events.add("onRetrieved " + talkingBean.getId());
    }

    public void onHoldFailure(int callId) {
        events.add("onHoldFailure " + callId);
    }

    public void onRetrieveFailure(int callId) {
        events.add("onRetrieveFailure " + callId);
    }

    public void onQueued(int callId, String info, int code) {
        events.add("onQueued " + callId + " " + info + " " + code);
    }

    public void onQueue(AlertingNotifyBean alertingBean) {
        events.add("onQueue " + alertingBean.getId() + " " + alertingBean.getRemoteUri());
    }
}
