/*
 * Wraps the UniSwitch native framework as one process-wide VoIP object. It loads the native
 * libraries and starts the audio device service. It then loads the service components and turns
 * each API call into an XML command sent with executeCommand, reading the reply's ret, id or
 * handle field back out. Callers must run init before login, and login configures the system, SIP
 * stack, call and media settings before it sends the register command; the call commands take the
 * call id that sendNewCallCommand returns. Framework notifications reach notifyCallBack, which
 * rebroadcasts them as intents to the app's own package for the receiver registered in init. The
 * context, notify object, init flag and ring playback handle are held in fields of the single
 * instance.
 */
package com.huawei.fast.voip;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.AudioDeviceAndroidService;
import com.huawei.fast.voip.bean.AudioCapsBean;
import com.huawei.fast.voip.bean.BaseBean;
import com.huawei.fast.voip.bean.RedialBean;
import com.huawei.fast.voip.bean.SystemSetting;
import com.huawei.fast.voip.uniswichcallback.IUniSwitchCallBack;

import imssdk.UniSwitch;

import java.util.List;

public class FastVoIPImpl implements IUniSwitchCallBack {

    /**
     * Shared logger, created in the static block right after the libraries are loaded.
     */
    private static FastVoIPLog log = null;

    /**
     * Built eagerly in the static block; the constructor is private, so getInstance is the only
     * way to reach this object.
     */
    private static FastVoIPImpl instance = null;

    /**
     * Client callbacks handed to init; while this is null, notifyCallBack drops every notification
     * and returns -1.
     */
    private FastVoIPNotify fastVoIPNotify = null;

    /**
     * Set by init and used to start the service, register and unregister the receiver and send
     * broadcasts, so methods that touch it need init to have run first.
     */
    private Context mContext = null;

    private Intent intentService;
    /**
     * Created with the instance, registered in init for the action from getNotifyReceiveAction and
     * unregistered in unInit.
     */
    private FastVoIPNotifyReceive notifyReceive = new FastVoIPNotifyReceive();
    private UniSwitch uniSwitch = null;

    /**
     * True from the end of init until unInit; login returns -1 while it is false.
     */
    private boolean isInit = false;

    /**
     * Changed only through setRegSuccess; no other method in this class writes it.
     */
    private boolean isRegSuccess = false;

    /**
     * Handle of the ring file being played; it stays -1 until startFastVoIPRingService runs, and a
     * failed play command stores -1 here again.
     */
    private int playFileHandle = -1;

    static {
        // Loads the native libraries when the class is first initialised, before log and instance
        // are created below, so they are in place before the constructor runs.
        System.loadLibrary("FastKDCore");
        System.loadLibrary("us");
        System.loadLibrary("fastmedia");
        System.loadLibrary("sipstack");
        System.loadLibrary("FastFx");
        System.loadLibrary("sdp");
        log = new FastVoIPLog(FastVoIPImpl.class.getSimpleName());
        instance = new FastVoIPImpl();
    }

    private FastVoIPImpl() {
        uniSwitch = UniSwitch.getInstance();
        // Registering this object as listener routes framework events into notifyCallback and
        // notifyCallBack.
        uniSwitch.setListener(this);
    }

    public static FastVoIPImpl getInstance() {
        return instance;
    }

    public FastVoIPNotify getFastVoIPNotify() {
        return fastVoIPNotify;
    }

    /**
     * The context is stored first because every later step uses it, and the receiver is registered
     * before components load and events are subscribed, so broadcasts from notifyCallBack have
     * somewhere to go. Always returns true.
     */
    public boolean init(Context context, FastVoIPNotify fastVoIPNotify, boolean bIsVoIPEnable) {
        log.d("init| Enter");
        this.fastVoIPNotify = fastVoIPNotify;
        this.mContext = context;
        this.intentService = new Intent(mContext, AudioDeviceAndroidService.class);
        mContext.startService(intentService);
        mContext.registerReceiver(notifyReceive, new IntentFilter(getNotifyReceiveAction()));

        initModule();
        subNotify();

        // The log switch is sent only when bIsVoIPEnable is true.
        initFastVoIPLog(bIsVoIPEnable);

        this.isInit = true;
        log.d("init| End");
        return true;
    }

    private void initModule() {
        log.d("initModule| Enter");

        // The frame is set up before any component is loaded, and in unInit it is torn down last,
        // after the components are unloaded.
        int iRet = uniSwitch.initializeFrame();
        log.d("initModule |initializeFrame:" + iRet);

        // The trailing slash lets each library file name be appended directly. Every load's return
        // code is only logged, so a failed load stops neither the remaining loads nor init.
        String sDir = mContext.getApplicationInfo().nativeLibraryDir + "/";
        iRet = uniSwitch.loadComponent(sDir + "libSipStackService.so");
        log.d("initModule |loadmodule libSipStackService.so:" + iRet);

        iRet = uniSwitch.loadComponent(sDir + "libSubService.so");
        log.d("initModule |loadmodule libSubService.so:" + iRet);

        iRet = uniSwitch.loadComponent(sDir + "libRegService.so");
        log.d("initModule |loadmodule libRegService.so:" + iRet);

        iRet = uniSwitch.loadComponent(sDir + "libMediaService.so");
        log.d("initModule |loadmodule libMediaService.so:" + iRet);

        iRet = uniSwitch.loadComponent(sDir + "libCallService.so");
        log.d("initModule |loadmodule libCallService.so:" + iRet);
        log.d("initModule| End");
    }

    /**
     * Asks the framework to deliver four register events and eleven call events, each as a
     * component id and event id pair.
     */
    private void subNotify() {
        log.d("subNotify| Enter");
        // registration component notifications
        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_REGISTER_ID, FastId.EREGID.FAST_REGISTER_NTF_REGISTER_RSP);

        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_REGISTER_ID, FastId.EREGID.FAST_REGISTER_NTF_DEREGISTER_RSP);

        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_REGISTER_ID, FastId.EREGID.FAST_REGISTER_NTF_REGSTATE);

        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_REGISTER_ID, FastId.EREGID.FAST_REGISTER_NTF_SERVICE_LOST);

        // call component notifications
        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_NTF_ALERTING);

        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_NTF_RINGING);

        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_NTF_TALKING);

        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_NTF_CLOSED);

        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_NTF_QUEUE);

        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_NTF_QUEUED);

        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_NTF_HELD);

        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_NTF_HOLD_FAILURE);

        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_NTF_HOLDING);

        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_NTF_RETRIEVED);

        uniSwitch.subNotify(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_NTF_RETRIEVE_FAILURE);
        log.d("subNotify| End");
    }

    /********************************************* 用户管理 **************************************************/

    public int logout(int regId) {
        log.d("longout| Enter");
        // Returns the ret field of the deregister reply.
        int iRet = sendLogoutCommand(regId);
        log.d("longout| End");
        return iRet;
    }

    /**
     * Needs a prior init, since mContext is dereferenced to unregister the receiver. Ring playback
     * is stopped and the receiver removed first. The UNINIT broadcast then goes out, and
     * components are unloaded in the order call, register, subscribe, SIP stack. Clearing isInit
     * makes login refuse until init runs again.
     */
    public void unInit() {
        log.d("unInit| Enter");
        stopFastVoIPRingService();
        mContext.unregisterReceiver(notifyReceive);
        UniSwitch.getInstance().executeCommand(FastId.FASTCOMID.FAST_SC_BROADCAST_ID, FastId.ESYSID.FAST_SYSTEM_CMD_UNINIT, "");
        int iRet = UniSwitch.getInstance().unloadComponent(FastId.FASTCOMID.FAST_COM_CALL_ID);
        log.d("unInit |unloadmodule FAST_COM_CALL_ID : " + iRet);
        iRet = UniSwitch.getInstance().unloadComponent(FastId.FASTCOMID.FAST_COM_REGISTER_ID);
        log.d("unInit |unloadmodule FAST_COM_REGISTER_ID : " + iRet);
        iRet = UniSwitch.getInstance().unloadComponent(FastId.FASTCOMID.FAST_COM_SUBSCRIBE_ID);
        log.d("unInit |unloadmodule FAST_COM_SUBSCRIBE_ID : " + iRet);
        iRet = UniSwitch.getInstance().unloadComponent(FastId.FASTCOMID.FAST_COM_SIPSTACK_ID);
        log.d("unInit |unloadmodule FAST_COM_SIPSTACK_ID : " + iRet);
        UniSwitch.getInstance().uninitializeFrame();
        this.isInit = false;
        log.d("unInit | End");
    }

    /********************************************* 配置接口 **************************************************/
    private void initSipStack(String sParam) {
        // Sends INIT, then CONFIG with sParam, to the SIP stack component; only the CONFIG reply
        // is logged, because sRet is overwritten.
        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_SIPSTACK_ID, FastId.ESIPXID.FAST_SIPSTACK_CMD_INIT, "");

        sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_SIPSTACK_ID, FastId.ESIPXID.FAST_SIPSTACK_CMD_CONFIG, sParam);
        log.d("initSipStack | FAST_SIPSTACK_CMD_CONFIG  result:" + sRet);

    }

    /**
     * Configures the call component, then the media component. It then reads the audio
     * capabilities to store the playback device indexes in FastVoIPConfig and finally sets the
     * audio caps. The returned string is the SET_AUDIO_CAPS reply.
     */
    private String initCallConfig() {
        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_CMD_CONFIG, FastVoIPUtils.buildCallConfigParam());
        log.d("initCallConfig | FAST_CALL_CMD_CONFIG  result:" + sRet);

        sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_MEDIA_ID, FastId.EMEDIAID.E_MEDIA_CMD_CONFIG, FastVoIPUtils.buildMediaConfigParam());
        log.d("initCallConfig | E_MEDIA_CMD_CONFIG  result:" + sRet);

        AudioCapsBean audioCapsBean = sendGetAudioCapsCommand();
        // Each step of the chain is null-checked because the parsed caps can lack parts; with no
        // playback entries the stored index is left unchanged.
        if (null != audioCapsBean && null != audioCapsBean.getDevice() && null != audioCapsBean.getDevice().getPlaybackListInfo() && !audioCapsBean.getDevice().getPlaybackListInfo().getpList().isEmpty()) {
            String sPlayBackIndex = "";
            List<AudioCapsBean.PlaybackInfo> playList = audioCapsBean.getDevice().getPlaybackListInfo().getpList();
            // Indexes are joined with commas: a single device with index 3 gives "3", while
            // devices 0 and 2 build "0,2," and the substring drops the trailing comma to give
            // "0,2".
            if (playList.size() == 1) {
                sPlayBackIndex += String.valueOf(playList.get(0).getIndex());
                FastVoIPConfig.getInstance().setDevice_playbackIndex(sPlayBackIndex);
            } else {
                for (int i = 0; i < playList.size(); i++) {
                    sPlayBackIndex += String.valueOf(playList.get(i).getIndex()) + ',';
                }
                FastVoIPConfig.getInstance().setDevice_playbackIndex(sPlayBackIndex.substring(0, sPlayBackIndex.length() - 1));
            }
        }

        // Runs after the playback index is stored in FastVoIPConfig, so the caps parameter is
        // built after that value is set.
        sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_MEDIA_ID, FastId.EMEDIAID.E_MEDIA_CMD_SET_AUDIO_CAPS, FastVoIPUtils.buildMediaAudioCapsParam());
        log.d("initCallConfig | E_MEDIA_CMD_SET_AUDIO_CAPS  result:" + sRet);

        log.d("initCallConfig | End");

        return sRet;
    }

    /**
     * Creates the log directory and sends the log switch broadcast only when enabled; the reply is
     * only logged and true is always returned.
     */
    private boolean initFastVoIPLog(boolean bIsVoIPEnable) {
        if (bIsVoIPEnable) {
            FastVoIPUtils.makeDir(FastVoIPConfig.getInstance().getFastVoIPLogDir());
            String sParam = FastVoIPUtils.buildLogSwitchParam();
            String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_SC_BROADCAST_ID, FastId.ESYSID.FAST_SYSTEM_CMD_LOGSWITCH, sParam);
            log.d("initFastVoIPLog | FAST_SYSTEM_CMD_LOGSWITCH  result:" + sRet);
        }
        return true;
    }

    /**
     * Creates the work directory, then sends it to the framework as XML serialised from a
     * SystemSetting with the broadcast INIT command; login calls this before setting up the SIP
     * stack.
     */
    private void initSystemSetting() {
        log.d("initSystemSetting | Enter");
        FastVoIPUtils.makeDir(FastVoIPConfig.getInstance().getWorkDir());
        SystemSetting setting = new SystemSetting();
        setting.setWorkDir(FastVoIPConfig.getInstance().getWorkDir());
        String sParam = FastVoIPUtils.getSerializationXml(setting);
        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_SC_BROADCAST_ID, FastId.ESYSID.FAST_SYSTEM_CMD_INIT, sParam);
        log.d("initSystemSetting | End : " + sRet);
    }

    /******************************************指令发送接口 ************************************************************/
    public int login() {
        // Returns -1 without sending anything if init has not completed. Otherwise configuration
        // runs in a fixed order: system setting, SIP stack, then call and media. Only then is the
        // register command sent. No configuration reply is checked, so register is sent even if
        // one of them failed. The result is the id field of the register reply, which callers pass
        // to logout.
        log.d("login | Enter");
        if (!isInit) {
            log.d("login | not init ");
            return -1;
        }
        initSystemSetting();

        String sParam = FastVoIPUtils.buildInitSipParam();
        initSipStack(sParam);

        initCallConfig();

        sParam = FastVoIPUtils.buildRegisterParam();
        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_REGISTER_ID, FastId.EREGID.FAST_REGISTER_CMD_REGISTER, sParam);
        log.d("login | send reg result : " + sRet);
        int iRegId = FastVoIPUtils.getXmlId(sRet, "id");
        log.d("login | End login regid : " + iRegId);
        return iRegId;
    }

    public int sendLogoutCommand(int regId) {
        log.d("sendLogoutCommand | Enter");

        // Serialises the reg id into a deregister command and returns the reply's ret field.
        String sParam = FastVoIPUtils.buildUnRegisterParam(regId);
        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_REGISTER_ID, FastId.EREGID.FAST_REGISTER_CMD_DEREGISTER, sParam);
        int ret = FastVoIPUtils.getXmlId(sRet, "ret");
        log.d("sendLogoutCommand | End result : " + sRet);

        return ret;
    }

    public int sendNewCallCommand(String number, String reason) {
        log.d("sendNewCallCommand | Enter");

        String sParam = FastVoIPUtils.buildNewCallParam(number, reason);
        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_CMD_NEW, sParam);
        // The id field of the reply is the call id that answer, close, hold, retrieve and the
        // query commands take.
        int callId = FastVoIPUtils.getXmlId(sRet, "id");
        log.d("sendNewCallCommand | End : " + sRet);

        return callId;
    }

    public int sendAnswerCallCommand(int callID, String addInfo) {
        log.d("sendAnswerCallCommand | Enter");

        // Answer, close, hold, retrieve and both get commands follow this pattern: a BaseBean
        // holding only the call id is serialised to XML, sent to the call component, and the
        // reply's ret field is read back.
        BaseBean bean = new BaseBean();
        bean.setCallId(callID);
        String sXml = FastVoIPUtils.getSerializationXml(bean);

        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_CMD_ANSWER, sXml);
        int ret = FastVoIPUtils.getXmlId(sRet, "ret");
        log.d("sendAnswerCallCommand | End : " + sRet);
        return ret;
    }

    public int sendCloseCallCommand(int callID) {
        log.d("sendCloseCallCommand | Enter");

        // Ring playback is ended with the stored handle before the close command is sent.
        stopFastVoIPRingService();

        BaseBean bean = new BaseBean();
        bean.setCallId(callID);
        String sXml = FastVoIPUtils.getSerializationXml(bean);

        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_CMD_CLOSE, sXml);
        int iRet = FastVoIPUtils.getXmlId(sRet, "ret");
        log.d("sendCloseCallCommand | End : " + sRet);

        return iRet;
    }

    /**
     * Ends the playback recorded in playFileHandle; before any ring has started that handle is -1,
     * and -1 is sent as is. Returns the ret field of the end reply.
     */
    public int stopFastVoIPRingService() {
        log.d("stopFastVoIPRingService | Enter");
        int iRet = sendEndFileCommand(playFileHandle);
        log.d("stopFastVoIPRingService | iRet :" + iRet);

        log.d("stopFastVoIPRingService | End");
        return iRet;
    }

    /**
     * The parameter shadows the field of the same name, so the handle sent is whatever the caller
     * passes; handle 5 gives <media><handle>5</handle></media>.
     */
    public int sendEndFileCommand(int playFileHandle) {
        log.d("stopEndFileCommand | Enter");
        StringBuffer xml = new StringBuffer();
        xml.append("<media>");
        xml.append("<handle>" + playFileHandle + "</handle>");
        xml.append("</media>");

        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_MEDIA_ID, FastId.EMEDIAID.E_MEDIA_CMD_END_PLAY_FILE, xml.toString());
        int iRet = FastVoIPUtils.getXmlId(sRet, "ret");
        log.d("stopEndFileCommand | iRet :" + iRet);
        log.d("stopEndFileCommand | End");
        return iRet;
    }

    public int sendPlayFileCommand(String sPlayFilePath, int iPlayTimes, int iDeviceIndex) {
        log.d("sendPlayFileCommand | Enter");

        // A path of a.wav, 2 loops and device 0 give
        // <media><filename>a.wav</filename><loops>2</loops><playback-index>0</playback-index></media>.
        StringBuffer xml = new StringBuffer();
        xml.append("<media>");
        xml.append("<filename>" + sPlayFilePath + "</filename>");
        xml.append("<loops>" + iPlayTimes + "</loops>");
        xml.append("<playback-index>" + iDeviceIndex + "</playback-index>");
        xml.append("</media>");

        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_MEDIA_ID, FastId.EMEDIAID.E_MEDIA_CMD_PLAY_FILE, xml.toString());

        int hPlayHandFile = FastVoIPUtils.getXmlId(sRet, "ret");
        // A ret of -1 returns -1 with no handle read; any other ret value goes on to read the
        // handle element, which becomes the result.
        if (hPlayHandFile == -1) {
            return -1;
        } else {
            hPlayHandFile = FastVoIPUtils.getXmlId(sRet, "handle");
        }
        log.d("sendPlayFileCommand | handle :" + hPlayHandFile);

        log.d("sendPlayFileCommand | End");
        return hPlayHandFile;
    }

    public void startFastVoIPRingService(String sPlayFilePath, int iPlayTimes) {
        log.d("startFastVoIPRingService | Enter");
        // Plays on device index 0 and keeps the handle for stopFastVoIPRingService and
        // sendCloseCallCommand; a failed play stores -1.
        playFileHandle = sendPlayFileCommand(sPlayFilePath, iPlayTimes, 0);
        log.d("startFastVoIPRingService | playFileHandle :" + playFileHandle);
        log.d("startFastVoIPRingService | End");
    }

    public int sendHoldCommand(int callId) {
        log.d("sendHoldCommand | Enter");
        BaseBean bean = new BaseBean();
        bean.setCallId(callId);
        String sXml = FastVoIPUtils.getSerializationXml(bean);

        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_CMD_HOLD, sXml);
        int ret = FastVoIPUtils.getXmlId(sRet, "ret");
        log.d("sendHoldCommand | End : " + sRet);

        return ret;
    }

    public int sendRetrieveCommand(int callId) {
        log.d("sendRetrieveCommand | Enter");
        BaseBean bean = new BaseBean();
        bean.setCallId(callId);
        String sXml = FastVoIPUtils.getSerializationXml(bean);

        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_CMD_RETRIEVE, sXml);
        int ret = FastVoIPUtils.getXmlId(sRet, "ret");
        log.d("sendRetrieveCommand | End : " + sRet);

        return ret;
    }

    public String sendGetRemoteNumCommand(int callId) {
        log.d("sendGetRemoteNumCommand | Enter");
        BaseBean bean = new BaseBean();
        bean.setCallId(callId);
        String sXml = FastVoIPUtils.getSerializationXml(bean);

        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_CMD_GET_REMOTENUM, sXml);
        int ret = FastVoIPUtils.getXmlId(sRet, "ret");
        String remoteNumberXml = null;
        // Returns null unless ret is 0, in which case the remote-number value of the reply is
        // returned.
        if (ret == 0) {
            remoteNumberXml = FastVoIPUtils.getXmlUri(sRet, "remote-number");
        }
        log.d("sendGetRemoteNumCommand | End : " + sRet);
        return remoteNumberXml;

    }

    public String sendGetCallStateCommand(int callId) {
        log.d("sendGetCallStateCommand | Enter");
        BaseBean bean = new BaseBean();
        bean.setCallId(callId);
        String sXml = FastVoIPUtils.getSerializationXml(bean);

        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_CALL_ID, FastId.ECALLID.FAST_CALL_CMD_GET_STATE, sXml);
        int ret = FastVoIPUtils.getXmlId(sRet, "ret");
        String callState = null;
        // Returns null unless ret is 0, in which case the state value of the reply is returned.
        if (ret == 0) {
            callState = FastVoIPUtils.getXmlUri(sRet, "state");
        }
        log.d("sendGetCallStateCommand | End : " + sRet);
        return callState;

    }

    public int sendRedialCommand(int callId, String sApartyCode) {
        log.d("sendRedialCommand | Enter");
        RedialBean bean = new RedialBean();
        bean.setCallId(callId);
        bean.setCode(sApartyCode);
        String sParam = FastVoIPUtils.getSerializationXml(bean);

        // Redial goes to the media component, not the call component, with a RedialBean carrying
        // both the call id and the code.
        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_MEDIA_ID, FastId.EMEDIAID.E_MEDIA_CMD_REDIAL, sParam);
        int ret = FastVoIPUtils.getXmlId(sRet, "ret");

        log.d("sendRedialCommand | End : " + sRet);

        return ret;
    }

    public AudioCapsBean sendGetAudioCapsCommand() {
        log.d("sendGetAudioCapsCommand | Enter");
        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_MEDIA_ID, FastId.EMEDIAID.E_MEDIA_CMD_GET_AUDIO_CAPS, "");
        log.d("sendGetAudioCapsCommand | GetAudioCaps : " + sRet);
        // The result is whatever parseAudioCaps makes of the reply; initCallConfig checks it for
        // null at every level before use.
        AudioCapsBean audioCapsBean = FastVoIPUtils.parseAudioCaps(sRet);
        log.d("sendGetAudioCapsCommand | End");
        return audioCapsBean;
    }

    public int sendSetAudioCapsCommand() {
        log.d("sendSetAudioCapsCommand | Enter");
        // Sends the same SET_AUDIO_CAPS command that ends initCallConfig and returns the reply's
        // ret field.
        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_MEDIA_ID, FastId.EMEDIAID.E_MEDIA_CMD_SET_AUDIO_CAPS, FastVoIPUtils.buildMediaAudioCapsParam());
        int ret = FastVoIPUtils.getXmlId(sRet, "ret");
        log.d("sendSetAudioCapsCommand | End : " + sRet);
        return ret;
    }

    /**
     * Start sends handle, use, mode and filename; sendStopRecord sends the same fields without the
     * filename. Both return the reply's ret field.
     */
    public int sendStartRecordCommand(int handle, int use, int mode, String srcyuv_filepath) {
        log.d("sendStartRecordCommand | Enter");
        StringBuffer xml = new StringBuffer();
        xml.append("<media>");
        xml.append("<handle>" + handle + "</handle>");
        xml.append("<use>" + use + "</use>");
        xml.append("<mode>" + mode + "</mode>");
        xml.append("<filename>" + srcyuv_filepath + "</filename>");
        xml.append("</media>");

        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_MEDIA_ID, FastId.EMEDIAID.E_MEDIA_CMD_START_RECORD, xml.toString());
        int iRet = FastVoIPUtils.getXmlId(sRet, "ret");
        log.d("sendStartRecordCommand | End : " + sRet);
        return iRet;
    }

    public int sendStopRecord(int handle, int use, int mode) {
        log.d("sendStopRecord | Enter");
        StringBuffer xml = new StringBuffer();
        xml.append("<media>");
        xml.append("<handle>" + handle + "</handle>");
        xml.append("<use>" + use + "</use>");
        xml.append("<mode>" + mode + "</mode>");
        xml.append("</media>");

        String sRet = uniSwitch.executeCommand(FastId.FASTCOMID.FAST_COM_MEDIA_ID, FastId.EMEDIAID.E_MEDIA_CMD_STOP_RECORD, xml.toString());
        int iRet = FastVoIPUtils.getXmlId(sRet, "ret");
        log.d("sendStopRecord | End : " + sRet);
        return iRet;
    }

    /**
     * Both spellings belong to the callback interface; this one forwards to notifyCallBack and
     * discards its int result.
     */
    @Override
    public void notifyCallback(String component, int event, String result) {
        notifyCallBack(component, event, result);
    }

    /**
     * Drops the event and returns -1 when no notify object is set, when the component id or param
     * is null, or when the message id is negative. Otherwise it packs param, message id and
     * component id into intent extras. setPackage limits the broadcast to this app, sent with the
     * action notifyReceive was registered for in init, and 0 is returned.
     */
    @Override
    public int notifyCallBack(String componentID, int messageID, String param) {
        log.e("notifyCallBack | Enter");
        if (null == fastVoIPNotify) {
            log.e("notifyCallBack | fastVoIPNotify == null");
            return -1;
        }

        if ((componentID == null) || (messageID < 0) || (param == null)) {
            log.e("notifyCallBack | param error");
            return -1;
        }

        Intent intent = new Intent();
        intent.putExtra(FastVoIPConstant.EXTRA_PARAM, param);
        intent.putExtra(FastVoIPConstant.EXTRA_FUNID, messageID);
        intent.putExtra(FastVoIPConstant.EXTRA_COMID, componentID);
        intent.setAction(getNotifyReceiveAction());
        intent.setPackage(getPackageName());
        mContext.sendBroadcast(intent);
        log.e("notifyCallBack | End");
        return 0;
    }

    public String getNotifyReceiveAction() {
        // Before init sets mContext the package part is null, so string concatenation makes it
        // "null" followed by a dot and the constant.
        String sAction = getPackageName() + "." + FastVoIPConstant.NOTIFYRECEIVEACTION;
        log.d("getNotifyreceiveaction | current Broadcast action :" + sAction);
        return sAction;
    }

    public String getPackageName() {
        String sPackageName = null;
        // Returns null until init has stored a context.
        if (null != mContext) {
            sPackageName = mContext.getPackageName();
        }
        return sPackageName;
    }

    public boolean isRegSuccess() {
        return isRegSuccess;
    }

    public void setRegSuccess(boolean isRegSuccess) {
        this.isRegSuccess = isRegSuccess;
    }

}
