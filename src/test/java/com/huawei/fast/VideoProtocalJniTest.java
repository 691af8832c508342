/*
 * Checks VideoProtocalJni.startCompress and startCompressCut against small input files in a
 * per-test folder. setUp routes every Handler message into a list, turning progress messages into
 * text. messages() idles the main looper before returning that list, so the assertions see the
 * posted messages in order. One test expects a good run to report progress, report success and
 * write both sources into the mp4. The other expects bad input to return an error code and to post
 * one COMPRESS_ERROR per call.
 */
package com.huawei.fast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Compressing an audio and a video source into an mp4, reported through the app's Handler. */
@RunWith(RobolectricTestRunner.class)
public class VideoProtocalJniTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> messages = new ArrayList<String>();
    private String audio;
    private String video;

    @Before
    public void setUp() throws Exception {
        // The instance itself is dropped; the tests rely on the static calls below reporting
        // through this Handler.
        new VideoProtocalJni().setHandler(new Handler(Looper.getMainLooper(), message -> {
            messages.add(message.what == VideoProtocalJni.REFRUSH_PROGRESS ? "progress " + message.obj
                    : String.valueOf(message.what));
            return true;
        }));
        // Two bytes of audio and three of video, so the expected output is all five bytes joined,
        // audio first.
        audio = Files.write(tmp.getRoot().toPath().resolve("in.pcm"), new byte[] {1, 2}).toString();
        video = Files.write(tmp.getRoot().toPath().resolve("in.yuv"), new byte[] {3, 4, 5}).toString();
    }

    private List<String> messages() {
        shadowOf(Looper.getMainLooper()).idle();
        return messages;
    }

    @Test
    public void compressWritesBothSourcesAndReportsProgress() throws Exception {
        File mp4 = new File(tmp.getRoot(), "out.mp4");
        assertEquals(0, VideoProtocalJni.startCompress(audio, video, mp4.getPath(), 1, 0, 1, 0, 25));
        assertEquals(Arrays.asList("progress 50", "progress 100", String.valueOf(VideoProtocalJni.COMPRESS_SUCCESS)),
                messages());
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, Files.readAllBytes(mp4.toPath()));
    }

    @Test
    public void badInputIsACompressError() {
        String mp4 = new File(tmp.getRoot(), "out.mp4").getPath();
        String missing = new File(tmp.getRoot(), "missing.pcm").getPath();
        assertEquals(VideoProtocalJni.PCM_ERROR, VideoProtocalJni.startCompress(missing, video, mp4, 1, 0, 1, 0, 25));
        // The cut variant, called with its extra arguments, is expected to return PARAMS_ERROR and
        // also post a COMPRESS_ERROR.
        assertEquals(VideoProtocalJni.PARAMS_ERROR,
                VideoProtocalJni.startCompressCut(audio, video, mp4, 1, 0, 1, 0, 25, 10, 10, 1));
        String error = String.valueOf(VideoProtocalJni.COMPRESS_ERROR);
        assertEquals(Arrays.asList(error, error), messages());
    }
}
