package fastengine;

import com.huawei.AudioDeviceAndroidService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowService;

/**
 * Stand-in for the native audio-device layer, which is not here: a Robolectric shadow of
 * AudioDeviceAndroidService's native setAndroidObjects. The engine keeps the class path it was
 * handed.
 */
@Implements(AudioDeviceAndroidService.class)
public class ShadowAudioDeviceAndroidService extends ShadowService {

    private static String classPath;

    @Resetter
    public static void reset() {
        classPath = null;
    }

    /** The class path that the engine was handed, or null. */
    public static String getClassPath() {
        return classPath;
    }

    @Implementation
    protected void setAndroidObjects(String classPath) {
        ShadowAudioDeviceAndroidService.classPath = classPath;
    }
}
