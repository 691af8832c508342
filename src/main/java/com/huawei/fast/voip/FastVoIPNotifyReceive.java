/*
 * Turns engine notification broadcasts into calls on the application's FastVoIPNotify listener.
 * onReceive accepts only intents whose action matches the one held by the FastVoIPImpl singleton.
 * It then reads a component id, a function id and an XML payload from the extras. The component id
 * picks the register or call group, and the function id picks a case that deserializes the payload
 * through FastVoIPUtils into a bean and forwards it, or some of its fields. Along the way it
 * updates shared state on FastVoIPImpl: a registration flag set by login and logout results and
 * read on service loss, and a ring service started on ringing or queued and stopped on talking or
 * closed.
 */
package com.huawei.fast.voip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.fast.voip.bean.AlertingNotifyBean;
import com.huawei.fast.voip.bean.CallResultBean;
import com.huawei.fast.voip.bean.RegBean;
import com.huawei.fast.voip.bean.TalkingNotifyBean;

/**
 * <FastVoipEngine消息广播接收器>
 */
public class FastVoIPNotifyReceive extends BroadcastReceiver
{
    private static FastVoIPLog log = new FastVoIPLog(FastVoIPNotifyReceive.class.getSimpleName());
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The expected action is read from the singleton on every broadcast, so intents carrying
        // any other action are ignored entirely.
        if (intent.getAction().equals(FastVoIPImpl.getInstance().getNotifyReceiveAction()))
        {
            String comId = intent.getStringExtra(FastVoIPConstant.EXTRA_COMID);
            // A missing function id reads as -1, and a missing component id or payload reads as
            // null.
            int funId = intent.getIntExtra(FastVoIPConstant.EXTRA_FUNID, -1);
            String param = intent.getStringExtra(FastVoIPConstant.EXTRA_PARAM);
            // The listener is fetched once before branching, so every case below forwards to the
            // same instance held by FastVoIPImpl at receive time.
            FastVoIPNotify fastVoIPNotify = FastVoIPImpl.getInstance().getFastVoIPNotify();
            // Calling equals on the constant rather than on comId keeps a null comId from
            // throwing; it then matches neither group.
            if (FastId.FASTCOMID.FAST_COM_REGISTER_ID.equals(comId))
            {
                switch (funId)
                {
                
                /**
                 * 注册及系统类型notify------注册
                 */
                    case FastId.EREGID.FAST_REGISTER_NTF_REGISTER_RSP:
                        log.d("notifyCallBack | FAST_REGISTER_NTF_REGISTER_RSP" + param);
                        RegBean registerBean = (RegBean) FastVoIPUtils.getDeserializationXml(param,
                                RegBean.class);
                        // A result of 0 marks the account as registered; on any other result the
                        // flag stays as it was, but the listener still gets the bean.
                        if (0 == registerBean.getResult())
                        {
                            FastVoIPImpl.getInstance().setRegSuccess(true);
                        }
                        fastVoIPNotify.onLogin(registerBean);
                        break;
                    
                    /**
                     * 注册及系统类型notify------取消注册
                     */
                    case FastId.EREGID.FAST_REGISTER_NTF_DEREGISTER_RSP:
                        log.d("notifyCallBack | FAST_REGISTER_NTF_DEREGISTER_RSP" + param);
                        RegBean unRegisterBean = (RegBean) FastVoIPUtils.getDeserializationXml(param,
                                RegBean.class);
                        // 取消注册成功
                        if (0 == unRegisterBean.getResult())
                        {
                            // Only a successful deregistration clears the flag, so after a failed
                            // logout the service-lost case still treats the account as registered.
                            FastVoIPImpl.getInstance().setRegSuccess(false);
                        }
                        fastVoIPNotify.onLogout(unRegisterBean);
                        break;
                    
                    /**
                     * 注册及系统类型notify------SIP注册状态回调
                     */
                    case FastId.EREGID.FAST_REGISTER_NTF_REGSTATE:
                        log.d("notifyCallBack | FAST_REGISTER_NTF_REGSTATE" + param);
                        RegBean regStateBean = (RegBean) FastVoIPUtils.getDeserializationXml(param,
                                RegBean.class);
                        // Only the id, state, event and retry-after fields reach the listener; any
                        // other parsed fields are dropped.
                        fastVoIPNotify.onRegState(regStateBean.getId(),
                                regStateBean.getState(),
                                regStateBean.getEvent(),
                                regStateBean.getRetryAfter());
                        break;
                    
                    /**
                     * 注册及系统类型notify------SIP服务断链
                     */
                    case FastId.EREGID.FAST_REGISTER_NTF_SERVICE_LOST:
                        log.d("notifyCallBack | FAST_REGISTER_NTF_SERVICE_LOST" + param);
                        RegBean serviceLost = (RegBean) FastVoIPUtils.getDeserializationXml(param,
                                RegBean.class);
                        // The flag set by the login and logout cases chooses the callback: before
                        // a successful login the loss is reported through onLogin, afterwards
                        // through onRegState.
                        if (!FastVoIPImpl.getInstance().isRegSuccess())
                        {
                            // Both branches overwrite the error code with 533 whatever the payload
                            // carried; only the retry-after differs, 0 here and 1 below.
                            serviceLost.setErrorcode(533);
                            serviceLost.setRetryAfter(0);
                            fastVoIPNotify.onLogin(serviceLost);
                        }
                        else
                        {
                            serviceLost.setErrorcode(533);
                            serviceLost.setRetryAfter(1);
                            // The listener gets the payload's own id, state and event together
                            // with the forced retry-after of 1.
                            fastVoIPNotify.onRegState(serviceLost.getId(),
                                    serviceLost.getState(),
                                    serviceLost.getEvent(),
                                    serviceLost.getRetryAfter());
                        }
                        break;
                    default:
                        // Unknown register function ids are only logged, and no listener method is
                        // called.
                        log.d("notifyCallBack | reg default");
                        break;
                }
                
            }
            else if (FastId.FASTCOMID.FAST_COM_CALL_ID.equals(comId))
            {
                switch (funId)
                {
                    case FastId.ECALLID.FAST_CALL_NTF_RINGING:
                        log.d("notifyCallBack | FAST_CALL_NTF_RINGING" + param);
                        CallResultBean ringingBean = (CallResultBean) FastVoIPUtils.getDeserializationXml(param, CallResultBean.class);
                        // The local ringtone from FastVoIPConfig starts only when withSdp is 0;
                        // with any other value the listener is still told about ringing, but
                        // nothing is played here.
                        if (0 == ringingBean.getWithSdp())
                        {
                            FastVoIPImpl.getInstance().startFastVoIPRingService(FastVoIPConfig.getInstance().getSipRingtone(), -1);
                        }
                        fastVoIPNotify.onRinging(ringingBean.getId(), ringingBean.getRemoteUri(), ringingBean.getWithSdp());
                        break;
                    case FastId.ECALLID.FAST_CALL_NTF_QUEUE:
                        log.d("notifyCallBack | FAST_CALL_NTF_QUEUE" + param);
                        AlertingNotifyBean queueBean = (AlertingNotifyBean) FastVoIPUtils.getDeserializationXml(param,
                                AlertingNotifyBean.class);
                        // Queue and alerting notices share AlertingNotifyBean and pass the whole
                        // bean on, unlike ringing and queued, which pass selected fields.
                        fastVoIPNotify.onQueue(queueBean);
                        break;
                    case FastId.ECALLID.FAST_CALL_NTF_QUEUED:
                        log.d("notifyCallBack | FAST_CALL_NTF_QUEUED" + param);
                        CallResultBean queuedBean = (CallResultBean) FastVoIPUtils.getDeserializationXml(param, CallResultBean.class);
    		            // Same rule as ringing, but this case plays the queued tone instead of the
    		            // ringtone.
    		            if (0 == queuedBean.getWithSdp())
    		            {
    		            	FastVoIPImpl.getInstance().startFastVoIPRingService(FastVoIPConfig.getInstance().getSipQueuedtone(), -1);
    		            }
    					fastVoIPNotify.onQueued(queuedBean.getId(),queuedBean.getRemoteUri(),queuedBean.getWithSdp());
                        break;
                    case FastId.ECALLID.FAST_CALL_NTF_ALERTING:
                        log.d("notifyCallBack | FAST_CALL_NTF_ALERTING" + param);
                        AlertingNotifyBean alertingBean = (AlertingNotifyBean) FastVoIPUtils.getDeserializationXml(param,
                                AlertingNotifyBean.class);
                        fastVoIPNotify.onAlerting(alertingBean);
                        break;
                    case FastId.ECALLID.FAST_CALL_NTF_TALKING:
                        log.d("notifyCallBack | FAST_CALL_NTF_TALKING" + param);
                        // The ring service is stopped before the payload is parsed, so any ringing
                        // or queued tone ends when the call is answered, whatever the payload
                        // holds.
                        FastVoIPImpl.getInstance().stopFastVoIPRingService();
                        TalkingNotifyBean talkingBean = (TalkingNotifyBean) FastVoIPUtils.getDeserializationXml(param,
                                TalkingNotifyBean.class);
                        fastVoIPNotify.onTalking(talkingBean);
                        break;
                    case FastId.ECALLID.FAST_CALL_NTF_CLOSED:
                    	log.d("notifyCallBack | FAST_CALL_NTF_CLOSED" + param);
    					//关闭回铃
    					 FastVoIPImpl.getInstance().stopFastVoIPRingService();
                        CallResultBean closeBean = (CallResultBean) FastVoIPUtils.getDeserializationXml(param, CallResultBean.class);
    					// The listener gets the call id together with the reason and response code
    					// carried in the payload.
    					fastVoIPNotify.onClosed(closeBean.getId(),closeBean.getReason(),closeBean.getRspcode());
                        break;
                    case FastId.ECALLID.FAST_CALL_NTF_HOLDING:
                        log.d("notifyCallBack | FAST_CALL_NTF_HOLDING" + param);
                        CallResultBean holdingBean = (CallResultBean) FastVoIPUtils.getDeserializationXml(param, CallResultBean.class);
                        // Hold, held, hold-failure and retrieve-failure notices each parse a
                        // CallResultBean but hand the listener only the call id.
                        fastVoIPNotify.onHolding(holdingBean.getId());
                        break;
                    case FastId.ECALLID.FAST_CALL_NTF_HELD:
                        log.d("notifyCallBack | FAST_CALL_NTF_HELD" + param);
                        CallResultBean heldBean = (CallResultBean) FastVoIPUtils.getDeserializationXml(param, CallResultBean.class);
                        fastVoIPNotify.onHeld(heldBean.getId());
                        break;
                    case FastId.ECALLID.FAST_CALL_NTF_RETRIEVED:
                       log.d("notifyCallBack | FAST_CALL_NTF_RETRIEVED" + param);
                       // Retrieval parses the same bean type as the talking notice and forwards it
                       // whole; the ring service is not touched here.
                       TalkingNotifyBean retrievedBean = (TalkingNotifyBean) FastVoIPUtils.getDeserializationXml(param, TalkingNotifyBean.class);
                       fastVoIPNotify.onRetrieved(retrievedBean);
                       break;
                    case FastId.ECALLID.FAST_CALL_NTF_HOLD_FAILURE:
                       log.d("notifyCallBack | FAST_CALL_NTF_HOLD_FAILURE" + param);
                       CallResultBean holdFailureBean = (CallResultBean) FastVoIPUtils.getDeserializationXml(param, CallResultBean.class);
                       fastVoIPNotify.onHoldFailure(holdFailureBean.getId());
                       break;
                    case FastId.ECALLID.FAST_CALL_NTF_RETRIEVE_FAILURE:
                       log.d("notifyCallBack | FAST_CALL_NTF_RETRIEVE_FAILURE" + param);
                       CallResultBean retrieveFailureBean = (CallResultBean) FastVoIPUtils.getDeserializationXml(param, CallResultBean.class);
                       fastVoIPNotify.onRetrieveFailure(retrieveFailureBean.getId());
                       break;
                    default:
                        // Unknown call function ids are only logged, and no callback is made.
                        log.d("notifyCallBack | call default comId :" + comId);
                        break;
                }
                
            }
            else if (FastId.FASTCOMID.FAST_COM_MEDIA_ID.equals(comId))
            {
            }
        }
    }
}
