/*
 * Android service whose creation hands a slash-separated class path to a native method, builds an
 * intent filter for headset, media-button, screen and volume broadcasts, and keeps a reference to
 * itself; binding returns no interface.
 */
package com.huawei;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

public class AudioDeviceAndroidService extends Service{

	 Service mService;
	 
	 @Override
	 public void onCreate()
	 {
		 Log.i("VoipService","AudioDeviceAndroidService onCreate in");

			  // Slashes rather than dots give the internal class-name form that JNI uses.
			  String classPath = "com/huawei/AudioDeviceAndroid";

			  setAndroidObjects(classPath);

		  IntentFilter intentfilter = new IntentFilter();
		  intentfilter.addAction(Intent.ACTION_HEADSET_PLUG);
		  intentfilter.addAction(Intent.ACTION_MEDIA_BUTTON);
		  intentfilter.addAction(Intent.ACTION_SCREEN_OFF);
		  intentfilter.addAction(Intent.ACTION_SCREEN_ON);
		  intentfilter.addAction("android.media.VOLUME_CHANGED_ACTION");

		  mService = this;		  
		 Log.i("VoipService","AudioDeviceAndroidService onCreate out");
	 }
	 
	 @Override
	 public void onDestroy()
	 {
		 Log.i("VoipService","AudioDeviceAndroidService onDestroy in");


		 Log.i("VoipService","AudioDeviceAndroidService onDestroy out");
	 }
	 
	    @Override
	    public IBinder onBind(Intent intent) {    
	      // Binding clients get no interface back.
	      return null;
	    }
	    
	    /**
	     * If no loaded library supplies this, onCreate fails with UnsatisfiedLinkError.
	     */
	    private native void setAndroidObjects(String classPath);

	}
