/*
 * Holds one shared, eagerly built set of settings for audio capture, codec, transport, SIP
 * registration, authentication and call media; callers reach it through getInstance because the
 * constructor is private. Most members are plain getter and setter pairs with field defaults. A
 * few getters compute their result instead. While isImsType is true, which is the default, getAor,
 * getRegistrar, getUserUri and getImpi ignore their stored fields and build values from aor and
 * proxyDomain, so setAor and setProxyDomain decide what they return. getFastVoIPLogDir and
 * getWorkDir use the stored path only when it is non-empty and otherwise compute a fallback on
 * each call.
 */
package com.huawei.fast.voip;

import android.os.Environment;

import java.util.List;

public class FastVoIPConfig {
	
	/**
	 * Created when the class is initialised, so every getInstance call returns this same object,
	 * and a value set in one place is seen everywhere else.
	 */
	private static final FastVoIPConfig INSTANCE = new FastVoIPConfig(); 
	
	//session id
	private int sessionId;
	public int getSessionId() {
		return sessionId;
	}
	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	//录制相关
	private int device_capturerIndex;
	private String device_infilename = "";
	/**
	 * Held as a String, unlike the other device settings, so callers pass "0" or "1" rather than
	 * an int.
	 */
	private String device_playbackIndex = "0";	//0 表示麦克风, 1 表示外放
	private int device_clockrate = 8000;
	private int device_channel = 1;				//通道数 1
	private int device_bit = 16;				//采样格式 16
	/**
	 * The three audio processing options are int flags, not booleans: 1 for noise reduction and
	 * echo cancellation, and 0 (the int default) for gain.
	 */
	private int option_anc = 1;					//降噪
	private int option_aec = 1;					//回声消除
	private int option_agc;						//自动增益 0
	
	public int getDevice_capturerIndex() {
		return device_capturerIndex;
	}
	public void setDevice_capturerIndex(int device_capturerIndex) {
		this.device_capturerIndex = device_capturerIndex;
	}
	public String getDevice_infilename() {
		return device_infilename;
	}
	public void setDevice_infilename(String device_infilename) {
		this.device_infilename = device_infilename;
	}
	public String getDevice_playbackIndex() {
		return device_playbackIndex;
	}
	public void setDevice_playbackIndex(String device_playbackIndex) {
		this.device_playbackIndex = device_playbackIndex;
	}
	public int getDevice_clockrate() {
		return device_clockrate;
	}
	public void setDevice_clockrate(int device_clockrate) {
		this.device_clockrate = device_clockrate;
	}
	public int getDevice_channel() {
		return device_channel;
	}
	public void setDevice_channel(int device_channel) {
		this.device_channel = device_channel;
	}
	public int getDevice_bit() {
		return device_bit;
	}
	public void setDevice_bit(int device_bit) {
		this.device_bit = device_bit;
	}
	/**
	 * Although named like a boolean getter, this returns the raw int flag, which is 1 unless it
	 * has been set otherwise.
	 */
	public int isOption_anc() {
		return option_anc;
	}
	public void setOption_anc(int option_anc) {
		this.option_anc = option_anc;
	}
	public int isOption_aec() {
		return option_aec;
	}
	public void setOption_aec(int option_aec) {
		this.option_aec = option_aec;
	}
	public int isOption_agc() {
		return option_agc;
	}
	public void setOption_agc(int option_agc) {
		this.option_agc = option_agc;
	}

				//编解码器相关
	private String codec_name = "PCMU";			//PCMU
	/**
	 * The payload type is kept as a String, so it pairs with codec_name as text.
	 */
	private String codec_pt = "0";				//0
	private int codec_datarate;
	private int codec_ingain;
	private int codec_outgain;
	private int codec_inpitch;
	private int codec_outpitch;
	
	public String getCodec_name() {
		return codec_name;
	}
	public void setCodec_name(String codec_name) {
		this.codec_name = codec_name;
	}
	public String getCodec_pt() {
		return codec_pt;
	}
	public void setCodec_pt(String codec_pt) {
		this.codec_pt = codec_pt;
	}
	public int getCodec_datarate() {
		return codec_datarate;
	}
	public void setCodec_datarate(int codec_datarate) {
		this.codec_datarate = codec_datarate;
	}
	public int getCodec_ingain() {
		return codec_ingain;
	}
	public void setCodec_ingain(int codec_ingain) {
		this.codec_ingain = codec_ingain;
	}
	public int getCodec_outgain() {
		return codec_outgain;
	}
	public void setCodec_outgain(int codec_outgain) {
		this.codec_outgain = codec_outgain;
	}
	public int getCodec_inpitch() {
		return codec_inpitch;
	}
	public void setCodec_inpitch(int codec_inpitch) {
		this.codec_inpitch = codec_inpitch;
	}
	public int getCodec_outpitch() {
		return codec_outpitch;
	}
	public void setCodec_outpitch(int codec_outpitch) {
		this.codec_outpitch = codec_outpitch;
	}
	/**
	 * option_dvi and option_dvo are declared further down; Java lets methods use instance fields
	 * declared later in the class.
	 */
	public int isOption_dvi() {
		return option_dvi;
	}
	public void setOption_dvi(int option_dvi) {
		this.option_dvi = option_dvi;
	}
	public int isOption_dvo() {
		return option_dvo;
	}
	public void setOption_dvo(int option_dvo) {
		this.option_dvo = option_dvo;
	}

				//option 相关
	private int option_dvi;						//选择输入数字声音（音频声音）方式  默认0 表示从麦克风
	private int option_dvo;						//选择输出播放声音方式 默认0 表示从外放
	
	
				//transport相关
	int trans_localPort = 10500;				//指定本地端口
	private int trans_qos;						//指定服务质量(类似于传输优先级) 取值为0-63
	
	public int getTrans_localPort() {
		return trans_localPort;
	}
	public void setTrans_localPort(int trans_localPort) {
		this.trans_localPort = trans_localPort;
	}
	public int getTrans_qos() {
		return trans_qos;
	}
	public void setTrans_qos(int trans_qos) {
		this.trans_qos = trans_qos;
	}
				
				//多媒体处理选项
	private int bandwidthIndex;
	public int getBandwidthIndex() {
		return bandwidthIndex;
	}
	public void setBandwidthIndex(int bandwidthIndex) {
		this.bandwidthIndex = bandwidthIndex;
	}
	
	
	/**
	 * Null or empty means unset; the getter then derives a directory instead of returning this
	 * field.
	 */
	private String fastVoIPLogDir;
	public String getFastVoIPLogDir() {
		// Both null and "" count as unset, so setFastVoIPLogDir("") restores the computed default.
		if(fastVoIPLogDir != null && !fastVoIPLogDir.equals("")){
			return fastVoIPLogDir;
		}
		
		// The storage state is queried on each call and not cached, so the chosen directory
		// follows the current mount state.
		String sdcardState = Environment.getExternalStorageState();
		if(sdcardState.equals(Environment.MEDIA_MOUNTED)){
			// When external storage is mounted, the result is its root followed by
			// "/FASTVOIPLOG/", always with a trailing slash.
			return Environment.getExternalStorageDirectory().toString() + "/FASTVOIPLOG/";
		}else{
			// Otherwise it falls back to the work directory, e.g. with no workDir set and package
			// "a.b" this yields "/data/data/a.b/log/".
			return getWorkDir() + "/log/";
		}
	}
	public void setFastVoIPLogDir(String fastVoIPLogDir) {
		this.fastVoIPLogDir = fastVoIPLogDir;
	}
	
	//linux 版本使用到的工作空间目录
	private String workDir;
	
	//android版本使用到的工作空间目录
	private final static String APPDIR = "/data/data/";
	public String getWorkDir() {
		// When workDir is null or empty, the path is APPDIR plus the package name reported by the
		// FastVoIPImpl singleton. That object must therefore answer getPackageName before this
		// fallback is used.
		return workDir != null && !workDir.equals("") ? workDir : APPDIR+FastVoIPImpl.getInstance().getPackageName();
	}
	public void setWorkDir(String workDir) {
		this.workDir = workDir;
	}
	
	/**
	 * Default true; it selects the computed branch in getAor, getRegistrar, getUserUri and
	 * getImpi.
	 */
	private boolean isImsType = true; //是否是来自IMS的协议栈
	public boolean isImsType() {
		return isImsType;
	}
	public void setImsType(boolean isImsType) {
		this.isImsType = isImsType;
	}

	private String sipRingtone = "";
	private String sipQueuedtone = "";
	public String getSipRingtone() {
		return sipRingtone;
	}
	public void setSipRingtone(String sipRingtone) {
		this.sipRingtone = sipRingtone;
	}
	public String getSipQueuedtone() {
		return sipQueuedtone;
	}
	public void setSipQueuedtone(String sipQueuedtone) {
		this.sipQueuedtone = sipQueuedtone;
	}

	
/******************************* dividing lines ******************************/

	private String aor;
	public String getAor() {
		if(isImsType){
			return aor + "@" + proxyDomain; //如果是来自Ims的协议栈，这里要补充个域名后缀
		}
		return aor;
	}
	public void setAor(String aor) {
		this.aor = aor;
	}
	
	private String registrar;
	public String getRegistrar() {
		if(isImsType){
			// In this mode the stored registrar is never read: the result is the domain's URI,
			// e.g. sip:sip.example.
			return "sip:" +proxyDomain; //如果是来自IMS的登陆，sdk已经把sip固定为字符串了，这里补充个域名后缀
		}
		// The stored registrar is returned only when isImsType is false; it may then be null if
		// never set.
		return registrar;
	}
	public void setRegistrar(String registrar) {
		this.registrar = registrar;
	}
	
	private int expires = 600;
	public int getExpires() {
		return expires;
	}
	public void setExpires(int expires) {
		this.expires = expires;
	}
	
	private String displayname = "";
	public String getDisplayname() {
		return displayname;
	}
	public void setDisplayname(String displayname) {
		this.displayname = displayname;
	}
	
	private boolean auto_refresh = true;
	public boolean isAuto_refresh() {
		return auto_refresh;
	}
	public void setAuto_refresh(boolean auto_refresh) {
		this.auto_refresh = auto_refresh;
	}
	
	private boolean subscribe = false;
	public boolean isSubscribe() {
		return subscribe;
	}
	public void setSubscribe(boolean subscribe) {
		this.subscribe = subscribe;
	}
	
	private boolean auto_reregister = true;
	public boolean isAuto_reregister() {
		return auto_reregister;
	}
	public void setAuto_reregister(boolean auto_reregister) {
		this.auto_reregister = auto_reregister;
	}
	
	private int reregister_interval = 30;
	public int getReregister_interval() {
		return reregister_interval;
	}
	public void setReregister_interval(int reregister_interval) {
		this.reregister_interval = reregister_interval;
	}
	
	/**
	 * contact_param, user_agent and require default to null rather than "", so readers must handle
	 * null.
	 */
	private String contact_param = null;
	public String getContact_param() {
		return contact_param;
	}
	public void setContact_param(String contact_param) {
		this.contact_param = contact_param;
	}
	
	private String user_agent = null;
	public String getUser_agent() {
		return user_agent;
	}
	public void setUser_agent(String user_agent) {
		this.user_agent = user_agent;
	}
	
	private String require = null;
	public String getRequire() {
		return require;
	}
	public void setRequire(String require) {
		this.require = require;
	}
	
	private String userUri;
	public String getUserUri() {
		if(isImsType){
			return "sip:" + aor + "@" + proxyDomain;
		}
		// Returned as stored when isImsType is false, which is null until setUserUri is called.
		return userUri;
	}
	public void setUserUri(String userUri) {
		this.userUri = userUri;
	}
	
	private String password;
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	
	/**
	 * Besides being a plain setting, proxyDomain feeds the IMS-mode results of getAor,
	 * getRegistrar, getUserUri and getImpi, so changing it changes all four.
	 */
	private String proxyDomain = "sip.example";
	private String proxyIp = "";
	/**
	 * Proxy and destination ports both default to 5080, while the local SIP port below defaults to
	 * "5060" and is held as a String.
	 */
	private int proxyPort = 5080;

	private String destIp = "";
	private int destPort = 5080;
	
	private String protocol = "UDP";
	
	private int localType = 2;
	
	private String localIp = "";
	/**
	 * Kept as text, so callers that need a number must parse it.
	 */
	private String localSipPort = "5060";
	private int ipv6ScopeId;
	
	//sip server
	public int getDestPort() {
		return destPort;
	}
	public void setDestPort(int destPort) {
		this.destPort = destPort;
	}
	public String getProtocol() {
		return protocol;
	}
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	public String getProxyDomain() {
		return proxyDomain;
	}
	public void setProxyDomain(String proxyDomain) {
		this.proxyDomain = proxyDomain;
	}
	public String getProxyIp() {
		return proxyIp;
	}
	public void setProxyIp(String proxyIp) {
		this.proxyIp = proxyIp;
	}
	public int getProxyPort() {
		return proxyPort;
	}
	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}
	public String getDestIp() {
		return destIp;
	}
	public void setDestIp(String destIp) {
		this.destIp = destIp;
	}

	//local sip msg
	public int getLocalType() {
		return localType;
	}
	public void setLocalType(int localType) {
		this.localType = localType;
	}
	public String getLocalIp() {
		return localIp;
	}
	public void setLocalIp(String localIp) {
		this.localIp = localIp;
	}
	public String getLocalSipPort() {
		return localSipPort;
	}
	public void setLocalSipPort(String localSipPort) {
		this.localSipPort = localSipPort;
	}

	//ipv6 scopeId
	public int getIpv6ScopeId() {
		return ipv6ScopeId;
	}
	public void setIpv6ScopeId(int ipv6ScopeId) {
		this.ipv6ScopeId = ipv6ScopeId;
	}
	
/******************************* dividing lines ******************************/
	
	//sip auth
	private int useAuth = 1;
	private String authMode = "MD5"; //"AKAV1-MD5 new digest"
	private String impi;
	/**
	 * akaK and akaOpc hold their default strings until replaced; the setters store whatever is
	 * passed without checking length or format.
	 */
	private String akaK = "11223344556677889900AABBCCDDEEFF";
	private String akaOpc = "11223344556677889900AABBCCDDEEFF";
	
	public int getUseAuth() {
		return useAuth;
	}
	public void setUseAuth(int useAuth) {
		this.useAuth = useAuth;
	}
	public String getAuthMode() {
		return authMode;
	}
	public void setAuthMode(String authMode) {
		this.authMode = authMode;
	}
	public String getImpi() {
		if(isImsType){
			return aor + "@" + proxyDomain; //如果用的是IMS登陆，这里需要添加认证的
		}
		// Outside IMS mode the stored impi is returned, which is null until setImpi is called.
		return impi;
	}
	public void setImpi(String impi) {
		this.impi = impi;
	}
	public String getAkaK() {
		return akaK;
	}
	public void setAkaK(String akaK) {
		this.akaK = akaK;
	}
	public String getAkaOpc() {
		return akaOpc;
	}
	public void setAkaOpc(String akaOpc) {
		this.akaOpc = akaOpc;
	}

	
	private int maxCallNum = 1;  //最大的呼叫个数
	private String addvideomode = "optional";  //outgoing call 是否可添加视频参数， optional/mandatory/donothing
		
	public int getMaxCallNum() {
		return maxCallNum;
	}
	public void setMaxCallNum(int maxCallNum) {
		this.maxCallNum = maxCallNum;
	}
	public String getAddvideomode() {
		return addvideomode;
	}
	public void setAddvideomode(String addvideomode) {
		this.addvideomode = addvideomode;
	}

	/**
	 * Defaults to 0, like sessionExpires below, where the existing note says 0 leaves the session
	 * timer unset.
	 */
	private int optionsInterval = 0; //option ping
	
	private int sessionExpires = 0; //get sme session expires time in seconds   0 means not set session timer
	private int minSe = 90; //min session timer
	private int refresher = 0; //who is refresher  0: uac
	
	/**
	 * Null until setCallExtension is called. Each entry is a String array whose layout is set by
	 * the callers.
	 */
	private List<String[]> callExtension; //扩展参数
	
	public int getOptionsInterval() {
		return optionsInterval;
	}
	public void setOptionsInterval(int optionsInterval) {
		this.optionsInterval = optionsInterval;
	}
	public int getSessionExpires() {
		return sessionExpires;
	}
	public void setSessionExpires(int sessionExpires) {
		this.sessionExpires = sessionExpires;
	}
	public int getMinSe() {
		return minSe;
	}
	public void setMinSe(int minSe) {
		this.minSe = minSe;
	}
	public int getRefresher() {
		return refresher;
	}
	public void setRefresher(int refresher) {
		this.refresher = refresher;
	}
	public List<String[]> getCallExtension() {
		// Returns the stored list itself, not a copy, so changes a caller makes to it are visible
		// through this config.
		return callExtension;
	}
	public void setCallExtension(List<String[]> callExtension) {
		// Keeps the caller's list reference, so later changes the caller makes to that list also
		// show up here.
		this.callExtension = callExtension;
	}

	//call multimedia
	private String newCallType = "normal";
	private String subject = "";
	private String serviceType = "";
	private String filepath = "";
	
	private String translocal_addr = "";
	private int translocal_addrType = 0;
	private int translocal_scopeId;
	
	/**
	 * The audio payload types are one comma-separated string, stored and returned without being
	 * parsed or checked here.
	 */
	private String sdp_audioCodec = "0,8,18,96,97,102,106";
	
	private String sdp_videoCodec = "precondition";
	
	//2833
	private boolean sdp_rfc2833_use2833 = false;
	
	private boolean encrypt = false;
	
	//call multimedia
	public String getNewCallType() {
		return newCallType;
	}
	public void setNewCallType(String newCallType) {
		this.newCallType = newCallType;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getServiceType() {
		return serviceType;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public String getFilepath() {
		return filepath;
	}
	public void setFilepath(String filepath) {
		this.filepath = filepath;
	}
	public String getTranslocal_addr() {
		return translocal_addr;
	}
	public void setTranslocal_addr(String translocal_addr) {
		this.translocal_addr = translocal_addr;
	}
	public int getTranslocal_addrType() {
		return translocal_addrType;
	}
	public void setTranslocal_addrType(int translocal_addrType) {
		this.translocal_addrType = translocal_addrType;
	}
	public int getTranslocal_scopeId() {
		return translocal_scopeId;
	}
	public void setTranslocal_scopeId(int translocal_scopeId) {
		this.translocal_scopeId = translocal_scopeId;
	}
	public String getSdp_audioCodec() {
		return sdp_audioCodec;
	}
	public void setSdp_audioCodec(String sdp_audioCodec) {
		this.sdp_audioCodec = sdp_audioCodec;
	}
	public String getSdp_videoCodec() {
		return sdp_videoCodec;
	}
	public void setSdp_videoCodec(String sdp_videoCodec) {
		this.sdp_videoCodec = sdp_videoCodec;
	}
	public boolean isSdp_rfc2833_use2833() {
		return sdp_rfc2833_use2833;
	}
	public void setSdp_rfc2833_use2833(boolean sdp_rfc2833_use2833) {
		this.sdp_rfc2833_use2833 = sdp_rfc2833_use2833;
	}
	public boolean isEncrypt() {
		return encrypt;
	}
	public void setEncrypt(boolean encrypt) {
		this.encrypt = encrypt;
	}
	
	/**
	 * Returns the single eagerly created instance; no lazy creation or locking is involved.
	 */
	public static FastVoIPConfig getInstance() {
		return INSTANCE;
	}

	/**
	 * Private so no second instance can be built, which keeps INSTANCE the one shared
	 * configuration.
	 */
	private FastVoIPConfig(){
		
	}	
	
}
