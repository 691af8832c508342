/*
 * Converts between FastVoIPConfig settings and the XML strings the engine exchanges, using the
 * Simple XML Persister in both directions. Each build method reads the config singleton, fills a
 * bean and its nested parts, serializes it through getSerializationXml and logs the result.
 * Changing what the engine receives therefore means changing the bean fields set here. The two
 * conversion helpers catch their own exceptions: serialization then yields an empty string and
 * deserialization yields null. The other helpers find the device's IPv4 address for the SIP and
 * media setup, create directories, and pull one element's text out of raw XML by plain string
 * search.
 */
package com.huawei.fast.voip;

import com.huawei.fast.voip.bean.AudioCapsBean;
import com.huawei.fast.voip.bean.CallConfig;
import com.huawei.fast.voip.bean.CallExtension;
import com.huawei.fast.voip.bean.CallExtensionElement;
import com.huawei.fast.voip.bean.LogConfig;
import com.huawei.fast.voip.bean.MediaAudioCapsSetting;
import com.huawei.fast.voip.bean.MediaConfig;
import com.huawei.fast.voip.bean.NewCallSetting;
import com.huawei.fast.voip.bean.RegBean;
import com.huawei.fast.voip.bean.Register;
import com.huawei.fast.voip.bean.SipConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class FastVoIPUtils {
	
	private static FastVoIPLog log = new FastVoIPLog(FastVoIPUtils.class.getSimpleName());
	
	/**
     * 获取序列化后的xml字符串
     */
    public static String getSerializationXml(Object obj) {
        // Starting from an empty string means a failed write returns "" rather than null.
        String xml = "";
        try{
            Serializer s = new Persister();
            ByteArrayOutputStream bos = new ByteArrayOutputStream(8);
        	s.write(obj, bos);
            // The bytes are decoded with the platform default charset, the same one
            // getDeserializationXml uses to encode.
            xml = new String(bos.toByteArray());
        }catch(Exception e){
        	log.e("getSerializationXml | error :"+e.getMessage());
        }
        return xml;
    }
    
    public static Object getDeserializationXml(String xml,Class<?> clazz)
	{
    	Object obj =null;
    	Serializer s = new Persister();
    	try {
    		// xml.getBytes() sits inside the try, so a null xml is caught along with every parse
    		// error, and any failure returns null.
    		obj = s.read(clazz, new ByteArrayInputStream(xml.getBytes()));
		} catch (Exception e) {
			log.e("getDeserializationXml | error :"+e.getMessage());
		} 
		return obj;
	}
    
    public static String buildLogSwitchParam(){
    	log.d("buildLogSwitchParam | Enter");
    	FastVoIPConfig config = FastVoIPConfig.getInstance();
        LogConfig logConfig = new LogConfig();
        LogConfig.LogSwitch logsw = new LogConfig.LogSwitch();
        logsw.setPath(config.getFastVoIPLogDir());
        // Only the log directory comes from config; the size, file count, level and switch values
        // are fixed here.
        logsw.setMaxSize(5);
        logsw.setFileCount(2);
        logsw.setLevel(2);
        logsw.setLogSwitch(1);
        logConfig.setLogSwitch(logsw);
    	String logxml = getSerializationXml(logConfig);
        
    	log.d("buildLogSwitchParam | logxml : " + logxml);
    	log.d("buildLogSwitchParam | End");
		return logxml;
    	
    }
    
    protected static String buildCallConfigParam(){
    	log.d("buildCallConfigParam | Enter");
    	FastVoIPConfig config = FastVoIPConfig.getInstance();
        CallConfig callconfig = new CallConfig();
        callconfig.setMaxCallNum(config.getMaxCallNum());
        callconfig.setAddvideomode(config.getAddvideomode());
        callconfig.setSessionExpires(config.getSessionExpires());
        // The minimum session interval and refresher are written only when session expiry is
        // positive; at 0 or below they keep the bean defaults.
        if(config.getSessionExpires() > 0){
        	callconfig.setMinSe(config.getMinSe());
        	callconfig.setRefresher(config.getRefresher());
        }
        
        CallExtension callextension = new CallExtension();
        List<CallExtensionElement> cList = new ArrayList<CallExtensionElement>();
        if(config.getCallExtension() != null ){
        	List<String[]> numberList = config.getCallExtension();
            // The count is set only for a non-empty list, while cList is attached in every case,
            // possibly empty, so the extension element is still built.
            if(numberList.size() > 0){
            	callextension.setCount(numberList.size());
            	for(int i = 0; i < numberList.size(); i++){
            		CallExtensionElement cElement = new CallExtensionElement();
            		// Each entry needs at least two elements: index 0 becomes the intension and
            		// index 1 the name, so {"a","b"} yields intension a and name b.
            		String cx[] = numberList.get(i);
            		cElement.setName(cx[1]);
            		cElement.setIntension(cx[0]);
            		cList.add(cElement);
            	}
            }
        }

        callextension.setcList(cList);
        
        callconfig.setCallExtension(callextension);
        
        String callconfigxml = getSerializationXml(callconfig);
        log.d("buildCallConfigParam | callconfigxml : " + callconfigxml);
        log.d("buildCallConfigParam | End");
		return callconfigxml;
    }
    
    protected static String buildMediaConfigParam(){
    	log.d("buildMediaConfigParam | Enter");
    	FastVoIPConfig config = FastVoIPConfig.getInstance();
    	MediaConfig fastVoIPMediaConfig = new MediaConfig();
    	MediaConfig.Translocal translocal = new MediaConfig.Translocal();
    	// The address is looked up again on each build, so it follows the current network; the
    	// port is the same trans local port used in the audio caps XML.
    	translocal.setAddr(getLocalIpAddress());
    	translocal.setPort(config.getTrans_localPort());
    	translocal.setAddrType(config.getTranslocal_addrType());
    	MediaConfig.Sdp sdp = new MediaConfig.Sdp();
    	sdp.setAudioCodec(config.getSdp_audioCodec());
    	sdp.setVideoCodec(config.getSdp_videoCodec());
    	fastVoIPMediaConfig.setTranslocal(translocal);
    	fastVoIPMediaConfig.setSdp(sdp);
    	
    	String Mediaconfigxml = getSerializationXml(fastVoIPMediaConfig);
        log.d("buildMediaConfigParam | Mediaconfigxml : " + Mediaconfigxml);
        log.d("buildMediaConfigParam | End");
		return Mediaconfigxml;
    }
    
    protected static String buildMediaAudioCapsParam(){
    	log.d("buildMediaAudioCapsParam | Enter");
    	FastVoIPConfig config = FastVoIPConfig.getInstance();
    	MediaAudioCapsSetting mediaAudioCaps = new MediaAudioCapsSetting();
    	// A call id is included only when the config holds a positive session id; otherwise the
    	// caps are sent without one.
    	if (config.getSessionId() > 0 ) {
    		mediaAudioCaps.setCallId(config.getSessionId());
    	}
    	
    	MediaAudioCapsSetting.Device device = new MediaAudioCapsSetting.Device();
    	device.setCapturerIndex(config.getDevice_capturerIndex());
    	// The input file name is written only when the capturer index is negative; for 0 or above
    	// it is left out.
    	if(config.getDevice_capturerIndex() < 0 ){
    		device.setInfilename(config.getDevice_infilename());
    	}
    	device.setPlaybackIndex(config.getDevice_playbackIndex() );
    	device.setClockrate(config.getDevice_clockrate());
    	device.setChannel(config.getDevice_channel());
    	device.setBit(config.getDevice_bit());
    	MediaAudioCapsSetting.DeviceOption deviceOption = new MediaAudioCapsSetting.DeviceOption();
    	deviceOption.setAec(config.isOption_aec());
    	deviceOption.setAgc(config.isOption_agc());
    	deviceOption.setAnc(config.isOption_anc());
    	device.setDeviceOption(deviceOption);
    	mediaAudioCaps.setDevice(device);
    	
    	MediaAudioCapsSetting.Codec codec = new MediaAudioCapsSetting.Codec();
    	codec.setDatarate(config.getCodec_datarate());
    	codec.setIngain(config.getCodec_ingain());
    	codec.setInpitch(config.getCodec_inpitch());
    	codec.setName(config.getCodec_name());
    	codec.setOutgain(config.getCodec_outgain());
    	codec.setOutpitch(config.getCodec_outpitch());
    	codec.setPt(config.getCodec_pt());
    	MediaAudioCapsSetting.CodecOption codecOption = new MediaAudioCapsSetting.CodecOption();
    	codecOption.setDvi(config.isOption_dvi());
    	codecOption.setDvo(config.isOption_dvo());
    	codec.setCodecOption(codecOption);
    	mediaAudioCaps.setCodec(codec);
    	
    	MediaAudioCapsSetting.Trans trans = new MediaAudioCapsSetting.Trans();
    	// This uses the same trans local port as buildMediaConfigParam.
    	trans.setLocalPort(config.getTrans_localPort());
    	trans.setQos(config.getTrans_qos());
    	mediaAudioCaps.setTrans(trans);
    	
    	mediaAudioCaps.setBandwidthIndex(config.getBandwidthIndex());
    	String MediaAudioCapsxml = getSerializationXml(mediaAudioCaps);
        log.d("buildMediaAudioCapsParam | MediaAudioCapsxml : " + MediaAudioCapsxml);
        log.d("buildMediaAudioCapsParam | End ");
		return MediaAudioCapsxml;
    }
    
    
    protected static String buildRegisterParam(){
    	log.d("buildRegisterParam | Enter");
    	FastVoIPConfig config = FastVoIPConfig.getInstance();
    	Register register = new Register();
    	// Registration settings are copied one to one from the config; nothing is derived here.
    	register.setAor(config.getAor());
    	register.setRegistrar(config.getRegistrar());
    	register.setExpires(config.getExpires());
    	register.setAuto_refresh(config.isAuto_refresh());
    	register.setSubscribe(config.isSubscribe());
    	register.setAuto_reregister(config.isAuto_reregister());
    	register.setReregister_interval(config.getReregister_interval());
    	String regxml = getSerializationXml(register);
        
    	log.d("buildRegisterParam | regxml :" + regxml);
    	log.d("buildRegisterParam | End ");
		return regxml;
    }
    
    protected static String buildUnRegisterParam(int regId){
    	log.d("buildUnRegisterParam | Enter");
    	RegBean unregisterBean = new RegBean();
        // Only the registration id is set, so the XML carries nothing but that id.
        unregisterBean.setId(regId);
    	String unregxml = getSerializationXml(unregisterBean);
    	log.d("buildUnRegisterParam | unregxml :" + unregxml);
    	log.d("buildUnRegisterParam | End ");
		return unregxml;
    }
    
    protected static String buildInitSipParam(){
    	log.d("buildInitSipParam | Enter");
    	FastVoIPConfig config = FastVoIPConfig.getInstance();
        SipConfig sipConfig = new SipConfig();
        sipConfig.setUserUri(config.getUserUri());
        sipConfig.setPassword(config.getPassword());
        // The local IP is looked up at build time, while the destination ip and port simply repeat
        // the proxy values.
        sipConfig.setLocalIp(getLocalIpAddress());
        sipConfig.setLocalSipPort(config.getLocalSipPort());
        sipConfig.setProtocol(config.getProtocol());
        sipConfig.setProxyDomain(config.getProxyDomain());
        sipConfig.setProxyIp(config.getProxyIp());
        sipConfig.setProxyPort(config.getProxyPort());
        sipConfig.setDestIp(config.getProxyIp());
        sipConfig.setDestPort(config.getProxyPort());
        sipConfig.setLocalType(config.getLocalType());
        sipConfig.setImpi(config.getImpi());
        sipConfig.setAkaK(config.getAkaK());
        sipConfig.setAkaOpc(config.getAkaOpc());
        sipConfig.setAuthMode(config.getAuthMode());
        sipConfig.setUseAuth(config.getUseAuth());
    	//init sip          		
    	String initsipxml = getSerializationXml(sipConfig);
    	// the xml carries the password and AKA keys, so it is not logged
    	log.d("buildInitSipParam | create initsipxml");
    	log.d("buildInitSipParam | End ");
		return initsipxml;
    }
    
    protected static  String buildNewCallParam(String destUri,String callMode){
    	log.d("buildNewCallParam | Enter");
    	FastVoIPConfig config = FastVoIPConfig.getInstance();
    	
    	String to = destUri;//设置被叫用户号码
    	// For IMS the bare number is wrapped as a SIP URI on the proxy domain, so destUri 1001
    	// with domain D becomes sip:1001@D; otherwise destUri is used as given.
    	if(config.isImsType()){ //ims type
    		to = "sip:"+destUri+"@"+config.getProxyDomain();
    	}
    	NewCallSetting newCallSetting = new NewCallSetting();
    	newCallSetting.setFrom(config.getUserUri());
    	newCallSetting.setTo(to);
    	newCallSetting.setNewCallType(config.getNewCallType());//设置呼叫语音、视频类型
    	NewCallSetting.Session session = new NewCallSetting.Session();
    	List<NewCallSetting.SessionContent> sList=new ArrayList<NewCallSetting.SessionContent>();
        // callMode must not be null. The audio constant yields one sendrecv audio entry with count
        // 1; any other value yields audio plus video with count 2, so count always matches the
        // list size.
        if(callMode.equals(FastVoIPConstant.AUDIOTYPE)){
        	session.setCount(1);
        	NewCallSetting.SessionContent s = new NewCallSetting.SessionContent();
        	s.setSendmode("sendrecv"); 
        	s.setContent(FastVoIPConstant.AUDIOTYPE);
        	sList.add(s);
        }else{
        	session.setCount(2);
        	NewCallSetting.SessionContent sAudio = new NewCallSetting.SessionContent();
        	sAudio.setSendmode("sendrecv"); 
        	sAudio.setContent(FastVoIPConstant.AUDIOTYPE);
        	sList.add(sAudio);
        	NewCallSetting.SessionContent sVideo = new NewCallSetting.SessionContent();
        	sVideo.setSendmode("sendrecv"); 
        	sVideo.setContent(FastVoIPConstant.VIDEOTYPE);
        	sList.add(sVideo);
        }
        session.setcList(sList);
        newCallSetting.setSession(session);
        String newcallsettingxml = FastVoIPUtils.getSerializationXml(newCallSetting);
        log.d("buildNewCallParam | newcallsettingxml :" + newcallsettingxml);
        log.d("buildNewCallParam | End ");
        return newcallsettingxml;
    }
    
    /**
     * 获取本机IP地址
     */
    protected static String getLocalIpAddress()
    {
        String addr = "";
        try
        {
            // Every interface and address is scanned without stopping early, so with several
            // non-loopback IPv4 addresses the last one enumerated wins; with none, or after a
            // SocketException, the result is an empty string.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();)
            {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();)
                {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address)
                    {
                        addr = inetAddress.getHostAddress();
                        log.d("getLocalIpAddress | local address :" + addr);
                    }
                }
            }
        }
        catch (SocketException ex)
        {
        	log.e("getLocalIpAddress | error :" + ex.toString());
        }
        return addr;
    }
    
    protected static AudioCapsBean parseAudioCaps(String audioCapsXml){
    	AudioCapsBean audioCaps = null;
    	// Null and empty input skip parsing and return null, the same as a parse failure.
    	if(audioCapsXml != null && !audioCapsXml.equals("")){
    		audioCaps = (AudioCapsBean) getDeserializationXml(audioCapsXml, AudioCapsBean.class);
    	}else{
    		log.e("parseAudioCaps | xml error");
    	}
    	
    	return audioCaps;
    	
    }
    
    public static void makeDir(String dirPath){
        File f = new File(dirPath);
        if(f==null||!f.exists()){
        	// mkdirs also creates missing parent directories; its boolean result is ignored.
        	f.mkdirs();
        }        
    }
    
    public static int getXmlId(String xml,String subString) {
		int id = -1;

		// Any null or empty argument returns -1, the same value returned when the tag is missing
		// or its text is not a number.
		if (xml == null || xml.equals("") || subString == null || subString.equals("")) {
			return id;
		}
		StringBuffer startStringBuff = new StringBuffer();
		StringBuffer endStringBuff = new StringBuffer();
		startStringBuff.append("<");
		startStringBuff.append(subString);
		startStringBuff.append(">");
		endStringBuff.append("</");
		endStringBuff.append(subString);
		endStringBuff.append(">");
		
		log.d("getXmlId | Enter subString : "+ subString);
		
		// Adding the tag length to indexOf turns a missing tag (-1) into length minus 1, which the
		// check below rejects. For xml <id>12</id> and subString id, start is 0 + 4 = 4, end is 6,
		// and the text 12 parses to 12.
		int startIndex = xml.indexOf(startStringBuff.toString()) + startStringBuff.length();
		int endIndex = xml.indexOf(endStringBuff.toString());
		// Only the first opening and first closing tag are used; the closing tag must come after
		// the opening one, with at least one character between them.
		if (startIndex >= startStringBuff.length() && endIndex > startIndex) {
			try {
				id = Integer
						.valueOf(xml.substring(startIndex, endIndex));
			} catch (NumberFormatException e) {
				log.e("getXmlId | not a number :" + e);
			}
		}
		
		log.d("getXmlId | End id : "+ id);
		return id;
	}
    public static String getXmlUri(String xml,String subString) {
		String uri = null;

		// Unlike getXmlId, only subString is checked here, so xml must be non-null; a missing tag
		// or an empty element gives null.
		if (subString == null || subString.equals("")) {
			return uri;
		}
		StringBuffer startStringBuff = new StringBuffer();
		StringBuffer endStringBuff = new StringBuffer();
		startStringBuff.append("<");
		startStringBuff.append(subString);
		startStringBuff.append(">");
		endStringBuff.append("</");
		endStringBuff.append(subString);
		endStringBuff.append(">");
		
		log.d("getXmlUri | Enter subString : "+ subString);
		
		// This uses the same index arithmetic as getXmlId but returns the raw text between the
		// first matching tags, untrimmed and unparsed.
		int startIndex = xml.indexOf(startStringBuff.toString()) + startStringBuff.length();
		int endIndex = xml.indexOf(endStringBuff.toString());
		if (startIndex >= startStringBuff.length() && endIndex > startIndex) {
			uri =  xml.substring(startIndex, endIndex);
		}
		
		log.d("getXmlUri | End uri : "+ uri);
		return uri;
	}
    
}
