package fastengine;

import com.huawei.fast.VideoProtocalJni;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native video compressor (fastavcompress), which is not here: a Robolectric
 * shadow of VideoProtocalJni's native methods. It checks its
 * inputs and writes the asked-for sources one after the other into the mp4 file (no container is
 * built), reporting through onProgress and onResult as the compressor does.
 */
@Implements(VideoProtocalJni.class)
public class ShadowVideoProtocalJni {

    @Implementation
    protected static int startCompress(String AUDIO_SRC, String VIDEO_SRC, String MP4_SRC, int doAudioFlag,
            long filesize, int doVideoFlag, int TOTAL_TYPE, int fps) {
        return startCompressCut(AUDIO_SRC, VIDEO_SRC, MP4_SRC, doAudioFlag, filesize, doVideoFlag, TOTAL_TYPE, fps,
                0, 0, 0);
    }

    @Implementation
    protected static int startCompressCut(String AUDIO_SRC, String VIDEO_SRC, String MP4_SRC, int doAudioFlag,
            long filesize, int doVideoFlag, int TOTAL_TYPE, int fps, int beginTime, int endTime, int cutFlag) {
        File mp4 = new File(MP4_SRC);
        int code = 0;
        if (doAudioFlag != 0 && !new File(AUDIO_SRC).isFile()) {
            code = VideoProtocalJni.PCM_ERROR;
        } else if (doVideoFlag != 0 && !new File(VIDEO_SRC).isFile()) {
            code = VideoProtocalJni.YUV_ERROR;
        } else if (mp4.getParentFile() == null || !mp4.getParentFile().isDirectory()) {
            code = VideoProtocalJni.MP4_ERROR;
        } else if (fps <= 0 || (cutFlag != 0 && beginTime >= endTime)) {
            code = VideoProtocalJni.PARAMS_ERROR;
        } else {
            List<File> sources = new ArrayList<File>();
            if (doAudioFlag != 0) {
                sources.add(new File(AUDIO_SRC));
            }
            if (doVideoFlag != 0) {
                sources.add(new File(VIDEO_SRC));
            }
            try (FileOutputStream out = new FileOutputStream(mp4)) {
                for (int i = 0; i < sources.size(); i++) {
                    out.write(Files.readAllBytes(sources.get(i).toPath()));
                    VideoProtocalJni.onProgress((i + 1) * 100 / sources.size());
                }
            } catch (IOException e) {
                code = VideoProtocalJni.MP4_ERROR;
            }
        }
        VideoProtocalJni.onResult(code == 0 ? 1 : code);
        return code;
    }

    @Implementation
    protected static void stopCompress() {
        // nothing runs in the background here
    }
}
