/*
 * Compresses audio and video sources into an MP4 through the fastavcompress library, which is
 * loaded when the class initializes, and can optionally cut between begin and end times. Progress
 * and result calls are relayed to one static Android Handler that all instances share, so
 * setHandler must run before onProgress or onResult is called.
 */
package com.huawei.fast;

import android.os.Handler;

public class VideoProtocalJni {
	public static final int REFRUSH_PROGRESS = 8;
	public static final int COMPRESS_ERROR = 9;
	public static final int COMPRESS_SUCCESS = 11;
	public static final int NORMAL_ERROR = -1;
    public static final int PCM_ERROR = -2;
    public static final int YUV_ERROR = -3;
    public static final int MP4_ERROR = -4;
    public static final int PARAMS_ERROR = -5;
    
    static{
        System.loadLibrary( "fastavcompress" );
    }
	
    public native static int startCompress(String AUDIO_SRC, String VIDEO_SRC, String MP4_SRC, int doAudioFlag, long filesize,
			            int doVideoFlag, int TOTAL_TYPE, int fps);
    
    public native static int startCompressCut(String AUDIO_SRC, String VIDEO_SRC, String MP4_SRC, int doAudioFlag, long filesize,
	            int doVideoFlag, int TOTAL_TYPE, int fps, int beginTime, int endTime, int cutFlag);

    public native static void stopCompress();
    

    static Handler handler = null;

    public void setHandler(Handler h){
        handler = h;
    }
    
    /**
     * Sends REFRUSH_PROGRESS with the progress boxed as the message object.
     */
    public static void onProgress(int progress){
    	handler.sendMessage( handler.obtainMessage(REFRUSH_PROGRESS, progress) );
    }
    
    /**
     * For example, -3 sends COMPRESS_ERROR, 1 sends COMPRESS_SUCCESS, and 0 or 2 send nothing.
     */
    public static void onResult(int type){
        if (type < 0 )
            handler.sendMessage( handler.obtainMessage(COMPRESS_ERROR) );
        else if (type == 1)
            handler.sendMessage( handler.obtainMessage(COMPRESS_SUCCESS) );
    }
	
}
