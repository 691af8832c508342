/*
 * Checks that FastVoIPRingPlayer, started for a queued-call event, plays the queued tone set in
 * FastVoIPConfig through an Android MediaPlayer and releases that player on stop. Robolectric's
 * ShadowMediaPlayer shows the player's state: the test registers media info for the tone so the
 * shadow can prepare it, then captures each created player through a create listener. It then
 * polls until the player has started, because the player may reach STARTED only after start has
 * returned. The same start and stop run again with the system volume at zero.
 */
package com.huawei.fast.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.media.AudioManager;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** The ring and queued tones of FastVoIPConfig played in a MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class FastVoIPRingPlayerTest {

    @Test
    public void theQueuedTonePlaysUntilStoppedAndThePlayerIsReleased() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FastVoIPConfig.getInstance().setSipRingtone("file:///tones/ring.wav");
        FastVoIPConfig.getInstance().setSipQueuedtone("file:///tones/queued.wav");
        DataSource queued = DataSource.toDataSource(app, Uri.parse("file:///tones/queued.wav"));
        // Without registered media info ShadowMediaPlayer cannot prepare this data source; the
        // arguments are a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(queued, new ShadowMediaPlayer.MediaInfo(1000, 0));
        AtomicReference<ShadowMediaPlayer> player = new AtomicReference<ShadowMediaPlayer>();
        // The reference always holds the shadow of the most recently created MediaPlayer, so the
        // checks below see the one the ring player made.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player.set(shadow));

        AudioManager audioManager = app.getSystemService(AudioManager.class);
        // A non-zero system volume for the first half, so that the tone is actually played.
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 5, 0);
        FastVoIPRingPlayer ringPlayer = new FastVoIPRingPlayer(app);
        ringPlayer.start(FastId.ECALLID.FAST_CALL_NTF_QUEUED);
        // Waits at most 500 × 10 ms, so a player that never starts fails the assertions below
        // instead of hanging the test.
        for (int i = 0; i < 500 && (player.get() == null || player.get().getState() != State.STARTED); i++) {
            Thread.sleep(10);
        }
        assertNotNull(player.get());
        // For the queued event the player must hold the queued tone, not the ring tone set just
        // above.
        assertEquals(queued, player.get().getDataSource());
        assertEquals(State.STARTED, player.get().getState());
        ringPlayer.stop();
        assertEquals(State.END, player.get().getState());

        // with the system volume at zero nothing plays, and stop still releases the player
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
        // Cleared so that the last assertion can only see a player made by this second start, not
        // the first one already in END.
        player.set(null);
        ringPlayer.start(FastId.ECALLID.FAST_CALL_NTF_QUEUED);
        ringPlayer.stop();
        assertEquals(State.END, player.get().getState());
    }
}
