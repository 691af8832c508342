/*
 * Groups shared string constants (extra keys, an action name and the audio and video type labels)
 * with no behaviour of its own.
 */
package com.huawei.fast.voip;

/**
 * Fast VoIPSDK相关常量值
 */
public class FastVoIPConstant {

	public static final String EXTRA_PARAM = "param";
	public static final String EXTRA_COMID = "comId";
	public static final String EXTRA_FUNID = "funId";
	public static final String NOTIFYRECEIVEACTION = "fast.voip.FastVoIPNotifyReceive";
	
	public static final String AUDIOTYPE = "audio";
	public static final String VIDEOTYPE = "video";
	
	
}
