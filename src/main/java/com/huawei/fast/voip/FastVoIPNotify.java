/*
 * Declares the callbacks a client hands to FastVoIPImpl.init, one abstract method per named call
 * or registration event. FastVoIPImpl keeps the instance and discards each framework notification
 * while it is null. Call events carry a call id, and registration events carry a reg id or a
 * RegBean.
 */
package com.huawei.fast.voip;

import com.huawei.fast.voip.bean.AlertingNotifyBean;
import com.huawei.fast.voip.bean.RegBean;
import com.huawei.fast.voip.bean.TalkingNotifyBean;

public abstract class FastVoIPNotify {

	public abstract void onLogin(RegBean regBean);

	public abstract void onLogout(RegBean regBean);

	public abstract void onRegState(int regId, String info, String reason, int state);

	public abstract void onAlerting(AlertingNotifyBean alertingBean);

	public abstract void onClosed(int callId, String reason, int code);

	public abstract void onTalking(TalkingNotifyBean talkingBean);

	public abstract void onRinging(int callId, String number, int type);

	public abstract void onHolding(int callId);

	public abstract void onHeld(int callId);

	public abstract void onRetrieved(TalkingNotifyBean talkingBean);

	public abstract void onHoldFailure(int callId);

	public abstract void onRetrieveFailure(int callId);

	public abstract void onQueued(int callId, String info, int code);

	public abstract void onQueue(AlertingNotifyBean alertingBean);

}
