/*
 * Plays a looping tone on a background thread and tears it down on request. start picks the file
 * from FastVoIPConfig by ring type and launches a worker only when none is alive. The worker
 * creates the MediaPlayer, which stop later stops and releases after joining the worker.
 */
package com.huawei.fast.voip;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class FastVoIPRingPlayer {
	private final static FastVoIPLog log = new FastVoIPLog(FastVoIP.class.getSimpleName());
	
	private MediaPlayer mMediaPlayer = null;
	private String ringFilePath;
	private Context mContext;
	private Thread mThread = null;
	
	public FastVoIPRingPlayer(Context context) {
        this.mContext = context;
    }
	
    public void start(int ringType) {
    	// A start call made while the worker is still running is ignored, ring type included.
    	if (mThread == null || !mThread.isAlive()) {
    		ringFilePath = getFilePath(ringType);
            log.d("start | ringFilePath : " + ringFilePath);
    		// 播放铃声
    		mThread = new InnerThread();
    		mThread.start();
    	}
    }
    
    public void stop() {
    	try {
    		if (mThread != null) mThread.join(); // wait until the ring thread has set up the player
    	} catch (InterruptedException e) {
    		log.e("stop | InterruptedException :"+e);
    	}
    	if (mMediaPlayer == null) {
    		return ;
    	}
    	if (mMediaPlayer.isPlaying()) {
    		mMediaPlayer.stop();
    	}
    	mMediaPlayer.release();
    	mMediaPlayer = null;
    }
    
    private class InnerThread extends Thread {  
        @Override  
        public void run() {
        	// The worker ends as soon as playback begins, so a later start spawns a new thread;
        	// this check keeps it from replacing a player that is still playing.
        	if (mMediaPlayer != null &&  mMediaPlayer.isPlaying()) // 正在播放
        	{
        		return;
        	}
        	try {   
                mMediaPlayer = new MediaPlayer();   
                Uri uri = Uri.parse(ringFilePath);
                mMediaPlayer.setDataSource(mContext, uri);   
                AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                // The player is prepared and started on the system stream only when that stream's
                // volume is not 0; at 0 it is created but left idle until stop releases it.
                if (audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) != 0)
                {
                	mMediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);   
                	mMediaPlayer.setLooping(true);   
                	mMediaPlayer.prepare();   
                	mMediaPlayer.start();   
                }
            } catch (IllegalStateException e) {   
            	log.e("InnerThread | MediaPlayer run IllegalStateException :"+e);
            } catch (IOException e) {   
            	log.e("InnerThread  | MediaPlayer run IOException :"+e);
            	// An unreadable source releases the player here, so stop then finds null and
            	// returns early.
            	mMediaPlayer.release();
            	mMediaPlayer = null;
            } 
        }  
    }  
    
    private String getFilePath(int ringType) {
    	String filePath = FastVoIPConfig.getInstance().getSipRingtone();
    	// Only the queued function id selects the queued tone; any other value falls back to the
    	// ringtone.
    	if (ringType == FastId.ECALLID.FAST_CALL_NTF_QUEUED) {
    		filePath = FastVoIPConfig.getInstance().getSipQueuedtone();
    	}
    	return filePath;
    }
}
