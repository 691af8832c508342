package com.huawei.fast.voip;

import android.content.ContentValues;
import android.content.Context;

import com.huawei.fast.voip.bean.AudioCapsBean;

import java.util.List;

/**
 * FastVoIP main class
 * 
 */
public class FastVoIP {

	/**
	 * Log utility
	 */
	private static final FastVoIPLog log = new FastVoIPLog(
			FastVoIP.class.getSimpleName());

	/**
	 * Instance of FastVoIP
	 */
	private static final FastVoIP INSTANCE = new FastVoIP();

	/**
	 * fastVoIPImpl object
	 */
	private FastVoIPImpl fastVoIPImpl = null;

	/**
	 * Context
	 */
	private Context mContext = null;

	/**
	 * the database
	 */
	private FastVoIPDB fastVoIPDB = null;

	/**
	 * FastVoIP constructor
	 */
	private FastVoIP() {
		/* nothing to do at present */
	}

	/**
	 * Getting the instance
	 * 
	 * @return instance
	 */
	public static FastVoIP getInstance() {
		// The instance is created when the class loads. The constructor is private, so this is the
		// only instance.
		return INSTANCE;
	}

	/**
	 * Initializes the FastVoIP API
	 * 
	 * @param context
	 *            : android Context of the application
	 * @param fastNotify
	 *            : interface to notify the application events
	 * @param isMultiMedia
	 *            : flag passed on to the implementation
	 * @return true or false
	 */
	public boolean init(Context context, FastVoIPNotify fastNotify,
			boolean isMultiMedia) {

		log.d("init | Enter");

		// On a null argument it returns false before assigning anything. Fields set by an earlier
		// successful init stay as they were.
		if ((context == null) || (fastNotify == null)) {
			log.e("FastVoIP| Parameter is invalid");
			return false;
		}

		// The context is stored first because the database is built from it. A repeat call
		// replaces the database with a new one and runs the implementation's init again.
		this.mContext = context;
		fastVoIPDB = new FastVoIPDB(this.mContext);
		fastVoIPImpl = FastVoIPImpl.getInstance();
		fastVoIPImpl.init(mContext, fastNotify, isMultiMedia);

		log.d("init | End");

		return true;
	}

	/**
	 * Login
	 * 
	 * @return the result of the implementation
	 */
	public int login() {
		// fastVoIPImpl is null until init succeeds. This method and the other command methods throw
		// NullPointerException if called before then.
		return fastVoIPImpl.login();
	}

	/**
	 * Logout
	 * 
	 * @param regId
	 * @return true or false
	 */
	public boolean logout(int regId) {
		// Only a result of 0 counts as success. Every other code, negative or positive, becomes
		// false.
		int result = fastVoIPImpl.logout(regId);
		if (result == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Uninitializes the FastVoIP API
	 */
	public void unInit() {
		fastVoIPImpl.unInit();
	}

	/**
	 * Call the destination and returns the call id
	 * 
	 * @param fromNumber
	 *            : String my local phone number
	 * @param toNumber
	 *            : String remote phone number
	 * @return : call id for the outgoing call
	 */
	public int call(String fromNumber, String toNumber) {
		return fastVoIPImpl.sendNewCallCommand(toNumber, FastVoIPConstant.AUDIOTYPE);
	}

	/**
	 * Answer a call
	 * 
	 * @param callId
	 * @param remoteSdpInfo
	 * @return true or false
	 */
	public boolean answer(int callId, String remoteSdpInfo) {
		int result = fastVoIPImpl.sendAnswerCallCommand(callId, remoteSdpInfo);
		if (result == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Close a call
	 * 
	 * @param callId
	 * @return true or false
	 */
	public boolean close(int callId) {
		int result = fastVoIPImpl.sendCloseCallCommand(callId);
		if (result == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Hold a call
	 * 
	 * @param callId
	 * @return true or false
	 */
	public boolean hold(int callId) {
		int result = fastVoIPImpl.sendHoldCommand(callId);
		if (result == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Retrieve a call
	 * 
	 * @param callId
	 * @return true or false
	 */
	public boolean retrieve(int callId) {
		int result = fastVoIPImpl.sendRetrieveCommand(callId);
		if (result == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Get remote number
	 * 
	 * @param callId
	 * @return remote number
	 */
	public String getRemoteNum(int callId) {
		return fastVoIPImpl.sendGetRemoteNumCommand(callId);
	}

	/**
	 * Get call state
	 * 
	 * @param callId
	 * @return call state
	 */
	public String getCallState(int callId) {
		return fastVoIPImpl.sendGetCallStateCommand(callId);
	}

	/**
	 * Redial function
	 * 
	 * @param callId
	 *            : call id
	 * @param newPhoneNumber
	 *            : new phone number
	 * @return true or false
	 */
	public boolean redial(int callId, String newPhoneNumber) {
		int result = fastVoIPImpl.sendRedialCommand(callId, newPhoneNumber);
		if (result == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Play file
	 * 
	 * @param fileName
	 *            : name of file
	 * @param mediaType
	 *            : type of media
	 * @param times
	 *            : times of play audio or video file
	 * @return result
	 */
	public int playFile(String fileName, int mediaType, int times) {
		// The implementation's code is returned unchanged, not mapped to a boolean as in the
		// call-control methods.
		return fastVoIPImpl.sendPlayFileCommand(fileName, times, mediaType);
	}

	/**
	 * End playing file
	 * 
	 * @param playFileHandle
	 *            : handle that playFile returned
	 * @return result
	 */
	public int endFile(int playFileHandle) {
		return fastVoIPImpl.sendEndFileCommand(playFileHandle);
	}

	/**
	 * Get audio caps
	 */
	public AudioCapsBean getAudioCaps() {
		return fastVoIPImpl.sendGetAudioCapsCommand();
	}

	/**
	 * Set audio caps
	 */
	public boolean setAudioCaps() {
		return fastVoIPImpl.sendSetAudioCapsCommand() == 0;
	}

	/**
	 * Start record
	 * 
	 * @param callId
	 * @param mediaType
	 * @param recodeTime
	 * @param filePath
	 */
	public boolean startRecord(int callId, int mediaType, int recodeTime,
			String filePath) {
		return fastVoIPImpl.sendStartRecordCommand(callId, mediaType,
				recodeTime, filePath) == 0;
	}

	/**
	 * Stop record
	 * 
	 * @param callId
	 */
	public boolean stopRecord(int callId, int mediaType, int recodeTime) {
		return fastVoIPImpl.sendStopRecord(callId, mediaType, recodeTime) == 0;
	}

	/**
	 * insert a calllog
	 * 
	 * @param contentValues
	 */
	public long insertFastCalllog(ContentValues contentValues) {
		// Creates the database on first use if init has not done so. It uses whatever context is
		// stored, which is null before init.
		if (null == fastVoIPDB) {
			fastVoIPDB = new FastVoIPDB(mContext);
		}
		return fastVoIPDB.getCalllog().insert(contentValues);
	}

	/**
	 * query a calllog
	 * 
	 * @param columns
	 * @param selections
	 * @param selectArgs
	 */
	public List<ContentValues> queryFastCalllog(String[] columns,
			String[] selections, String selectArgs) {
		if (null == fastVoIPDB) {
			fastVoIPDB = new FastVoIPDB(mContext);
		}
		return fastVoIPDB.getCalllog().query(columns, selections, selectArgs);
	}

	/**
	 * delete a calllog
	 * 
	 * @param columns
	 * @param selections
	 */
	public void deleteFastCalllog(String[] columns, String[] selections) {
		if (null == fastVoIPDB) {
			fastVoIPDB = new FastVoIPDB(mContext);
		}
		fastVoIPDB.getCalllog().delete(columns, selections);
	}
}
