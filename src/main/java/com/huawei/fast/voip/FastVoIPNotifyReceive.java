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
        if (intent.getAction().equals(FastVoIPImpl.getInstance().getNotifyReceiveAction()))
        {
            String comId = intent.getStringExtra("comId");
            int funId = intent.getIntExtra("funId", -1);
            String param = intent.getStringExtra("param");
            FastVoIPNotify fastVoIPNotify = FastVoIPImpl.getInstance().getFastVoIPNotify();
            if ("{8836E13D-A307-43DF-8C88-B7783DC728BF}".equals(comId))
            {
                switch (funId)
                {
                
                /**
                 * 注册及系统类型notify------注册
                 */
                    case 4096:
                        log.d("notifyCallBack | FAST_REGISTER_NTF_REGISTER_RSP" + param);
                        RegBean registerBean = (RegBean) FastVoIPUtils.getDeserializationXml(param,
                                RegBean.class);
                        if (0 == registerBean.getResult())
                        {
                            FastVoIPImpl.getInstance().setRegSuccess(true);
                        }
                        fastVoIPNotify.onLogin(registerBean);
                        break;
                    
                    /**
                     * 注册及系统类型notify------取消注册
                     */
                    case 4097:
                        log.d("notifyCallBack | FAST_REGISTER_NTF_DEREGISTER_RSP" + param);
                        RegBean unRegisterBean = (RegBean) FastVoIPUtils.getDeserializationXml(param,
                                RegBean.class);
                        // 取消注册成功
                        if (0 == unRegisterBean.getResult())
                        {
                            FastVoIPImpl.getInstance().setRegSuccess(false);
                        }
                        fastVoIPNotify.onLogout(unRegisterBean);
                        break;
                    
                    /**
                     * 注册及系统类型notify------SIP注册状态回调
                     */
                    case 4098:
                        log.d("notifyCallBack | FAST_REGISTER_NTF_REGSTATE" + param);
                        RegBean regStateBean = (RegBean) FastVoIPUtils.getDeserializationXml(param,
                                RegBean.class);
                        fastVoIPNotify.onRegState(regStateBean.getId(),
                                regStateBean.getState(),
                                regStateBean.getEvent(),
                                regStateBean.getRetryAfter());
                        break;
                    
                    /**
                     * 注册及系统类型notify------SIP服务断链
                     */
                    case 4099:
                        log.d("notifyCallBack | FAST_REGISTER_NTF_SERVICE_LOST" + param);
                        RegBean serviceLost = (RegBean) FastVoIPUtils.getDeserializationXml(param,
                                RegBean.class);
                        if (!FastVoIPImpl.getInstance().isRegSuccess())
                        {
                            serviceLost.setErrorcode(533);
                            serviceLost.setRetryAfter(0);
                            fastVoIPNotify.onLogin(serviceLost);
                        }
                        else
                        {
                            serviceLost.setErrorcode(533);
                            serviceLost.setRetryAfter(1);
                            fastVoIPNotify.onRegState(serviceLost.getId(),
                                    serviceLost.getState(),
                                    serviceLost.getEvent(),
                                    serviceLost.getRetryAfter());
                        }
                        break;
                    default:
                        log.d("notifyCallBack | reg default");
                        break;
                }
                
            }
            else if ("{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}".equals(comId))
            {
                CallResultBean callListener = null;
                switch (funId)
                {
                    case 4098:
                        log.d("notifyCallBack | FAST_CALL_NTF_RINGING" + param);
                        CallResultBean ringingBean = (CallResultBean) FastVoIPUtils.getDeserializationXml(param, CallResultBean.class);
                        callListener =  ringingBean;
                        if (0 == callListener.getWithSdp())
                        {
                            FastVoIPImpl.getInstance().startFastVoIPRingService(FastVoIPConfig.getInstance().getSipRingtone(), -1);
                        }
                        fastVoIPNotify.onRinging(ringingBean.getId(), ringingBean.getRemoteUri(), ringingBean.getWithSdp());
                        break;
                    case 4100:
                        log.d("notifyCallBack | FAST_CALL_NTF_QUEUE" + param);
                        AlertingNotifyBean queueBean = (AlertingNotifyBean) FastVoIPUtils.getDeserializationXml(param,
                                AlertingNotifyBean.class);
                        fastVoIPNotify.onQueue(queueBean);
                        break;
                    case 4101:
                        log.d("notifyCallBack | FAST_CALL_NTF_QUEUED" + param);
                        CallResultBean queuedBean = (CallResultBean) FastVoIPUtils.getDeserializationXml(param, CallResultBean.class);
    					callListener = queuedBean;
    		            if (0 == callListener.getWithSdp())
    		            {
    		            	FastVoIPImpl.getInstance().startFastVoIPRingService(FastVoIPConfig.getInstance().getSipQueuedtone(), -1);
    		            }
    					fastVoIPNotify.onQueued(callListener.getId(),callListener.getRemoteUri(),callListener.getWithSdp());
                        break;
                    case 4102:
                        log.d("notifyCallBack | FAST_CALL_NTF_ALERTING" + param);
                        AlertingNotifyBean alertingBean = (AlertingNotifyBean) FastVoIPUtils.getDeserializationXml(param,
                                AlertingNotifyBean.class);
                        fastVoIPNotify.onAlerting(alertingBean);
                        break;
                    case 4104:
                        log.d("notifyCallBack | FAST_CALL_NTF_TALKING" + param);
                        FastVoIPImpl.getInstance().stopFastVoIPRingService();
                        TalkingNotifyBean talkingBean = (TalkingNotifyBean) FastVoIPUtils.getDeserializationXml(param,
                                TalkingNotifyBean.class);
                        fastVoIPNotify.onTalking(talkingBean);
                        break;
                    case 4105:
                    	log.d("notifyCallBack | FAST_CALL_NTF_CLOSED" + param);
    					//关闭回铃
    					 FastVoIPImpl.getInstance().stopFastVoIPRingService();
                        CallResultBean closeBean = (CallResultBean) FastVoIPUtils.getDeserializationXml(param, CallResultBean.class);
    					fastVoIPNotify.onClosed(closeBean.getId(),closeBean.getReason(),closeBean.getRspcode());
                        break;
                    case 4106:
                        log.d("notifyCallBack | FAST_CALL_NTF_HOLDING" + param);
                        CallResultBean holdingBean = (CallResultBean) FastVoIPUtils.getDeserializationXml(param, CallResultBean.class);
                        fastVoIPNotify.onHolding(holdingBean.getId());
                        break;
                    case 4107:
                        log.d("notifyCallBack | FAST_CALL_NTF_HELD" + param);
                        CallResultBean heldBean = (CallResultBean) FastVoIPUtils.getDeserializationXml(param, CallResultBean.class);
                        fastVoIPNotify.onHeld(heldBean.getId());
                        break;
                    case 4108:
                       log.d("notifyCallBack | FAST_CALL_NTF_RETRIEVED" + param);
                       TalkingNotifyBean retrievedBean = (TalkingNotifyBean) FastVoIPUtils.getDeserializationXml(param, TalkingNotifyBean.class);
                       fastVoIPNotify.onRetrieved(retrievedBean);
                       break;
                    case 4109:
                       log.d("notifyCallBack | FAST_CALL_NTF_HOLD_FAILURE" + param);
                       CallResultBean holdFailureBean = (CallResultBean) FastVoIPUtils.getDeserializationXml(param, CallResultBean.class);
                       fastVoIPNotify.onHoldFailure(holdFailureBean.getId());
                       break;
                    case 4110:
                       log.d("notifyCallBack | FAST_CALL_NTF_RETRIEVE_FAILURE" + param);
                       CallResultBean retrieveFailureBean = (CallResultBean) FastVoIPUtils.getDeserializationXml(param, CallResultBean.class);
                       fastVoIPNotify.onRetrieveFailure(retrieveFailureBean.getId());
                       break;
                    default:
                    	String message = "notifyCallBack | call default comId :";
                        log.d(message + comId);
                        break;
                }
                
            }
            else if ("{9738FC28-424D-4a18-BA87-FCB19C629A14}".equals(comId))
            {
            }
        }
    }
}
