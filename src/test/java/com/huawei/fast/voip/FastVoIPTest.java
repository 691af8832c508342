/*
 * Drives the FastVoIP singleton the way an app would, with UniSwitchJni and
 * AudioDeviceAndroidService shadowed by ShadowUniSwitchJni and ShadowAudioDeviceAndroidService,
 * and checks what reaches the app's RecordingNotify. setUp fills FastVoIPConfig with an IMS
 * account, temporary work and log folders and empty tones, then calls init. Each test then issues
 * commands and reads the recorded callbacks through events, which idles the main looper first so
 * any callbacks posted to it are recorded. Far-end activity comes either from the shadow's
 * incomingCall and remoteAnswer or from calling executeCallback on a UniSwitchJni directly.
 */
package com.huawei.fast.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.AudioDeviceAndroidService;
import com.huawei.fast.UniSwitchJni;
import com.huawei.fast.voip.bean.AudioCapsBean;

import fastengine.ShadowAudioDeviceAndroidService;
import fastengine.ShadowUniSwitchJni;
import imssdk.UniSwitch;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What FastVoIP does as an app calls it, through the engine stand-in and back to its FastVoIPNotify. */
@RunWith(RobolectricTestRunner.class)
public class FastVoIPTest {

    private static final String CALL = FastId.FASTCOMID.FAST_COM_CALL_ID;
    private static final String REGISTER = FastId.FASTCOMID.FAST_COM_REGISTER_ID;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final FastVoIP fastVoIP = FastVoIP.getInstance();
    private final FastVoIPConfig config = FastVoIPConfig.getInstance();
    private final RecordingNotify notify = new RecordingNotify();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // IMS mode makes identities be built from the aor and the proxy domain, which the remote
        // numbers expected in the call tests depend on.
        config.setImsType(true);
        config.setAor("1001");
        config.setPassword("secret");
        config.setProxyDomain("sip.example");
        config.setWorkDir(new File(tmp.getRoot(), "work").getPath());
        config.setFastVoIPLogDir(new File(tmp.getRoot(), "log").getPath());
        // Tones reach the shadow as play-file commands, which it refuses unless the path names an
        // existing file; with empty paths isPlaying stays false, and tests that check ringing set
        // a real file.
        config.setSipRingtone("");
        config.setSipQueuedtone("");
        // Device 0 is one of the shadow's two playback devices; audioCaps later adds 5 to see the
        // refusal.
        config.setDevice_playbackIndex("0");
        assertTrue(fastVoIP.init(app, notify, true));
    }

    /**
     * Returns the live list after idling, so callers may clear it and later calls see only newer
     * callbacks.
     */
    private List<String> events() {
        shadowOf(Looper.getMainLooper()).idle();
        return notify.events;
    }

    /**
     * An empty file is enough, because the shadow checks only that the path is an existing file,
     * not what it holds.
     */
    private String tone(String name) throws IOException {
        File file = tmp.newFile(name);
        return file.getPath();
    }

    /**
     * An outgoing call the far end has answered, with its ringing and talking callbacks cleared;
     * remoteAnswer moves a call only while it is ringing, so this must follow call directly.
     */
    private int talkingCall() {
        int callId = fastVoIP.call("1001", "1002");
        ShadowUniSwitchJni.remoteAnswer(callId);
        events().clear();
        return callId;
    }

    @Test
    public void initStartsTheAudioServiceAndTheEngine() {
        // init must have started AudioDeviceAndroidService; the next test builds the service from
        // this same started intent.
        assertEquals(AudioDeviceAndroidService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(new File(tmp.getRoot(), "log").isDirectory());
        // Ids are positive because the shadow numbers registrations, calls and play handles from
        // one counter whose first value is 1.
        assertTrue(fastVoIP.login() > 0);
        // A null context or a null notify must make init return false, even after a successful
        // init.
        assertFalse(fastVoIP.init(null, notify, true));
        assertFalse(fastVoIP.init(app, null, true));
    }

    @Test
    public void theStartedAudioServiceHandsItsClassToTheEngine() {
        // Creating the service is expected to call setAndroidObjects, whose argument the shadow
        // records.
        Robolectric.buildService(AudioDeviceAndroidService.class, shadowOf(app).getNextStartedService()).create();
        assertEquals("com/huawei/AudioDeviceAndroid", ShadowAudioDeviceAndroidService.getClassPath());
    }

    @Test
    public void loginThenLogout() {
        int regId = fastVoIP.login();
        assertTrue(regId > 0);
        // The shadow's register response carries result 0 when the SIP config gave it a password;
        // the last number is the error code.
        assertEquals(Arrays.asList("onLogin " + regId + " 0 0"), events());
        assertTrue(fastVoIP.logout(regId));
        // The shadow removed the registration on the first logout, so the second gets ret -1,
        // which the test expects as false.
        assertFalse(fastVoIP.logout(regId));
        assertEquals("onLogout " + regId + " 0", events().get(1));
    }

    @Test
    public void loginWithoutPasswordIsRefused() {
        config.setPassword(null);
        int regId = fastVoIP.login();
        // The shadow answers result 401 when the password in the last SIP config it received is
        // null or empty.
        assertEquals(Arrays.asList("onLogin " + regId + " 401 0"), events());
    }

    @Test
    public void callRingsThenTalksWhenTheFarEndAnswers() throws IOException {
        config.setSipRingtone(tone("ring.wav"));
        int callId = fastVoIP.call("1001", "1002");
        assertTrue(callId > 0);
        // In IMS mode the bare number becomes a sip URI on the proxy domain; the last 0 is the
        // with-sdp value of the shadow's ringing notification.
        assertEquals(Arrays.asList("onRinging " + callId + " sip:1002@sip.example 0"), events());
        assertTrue(ShadowUniSwitchJni.isPlaying());
        ShadowUniSwitchJni.remoteAnswer(callId);
        assertEquals("onTalking " + callId, events().get(1));
        // The ring tone plays while the call rings and must end once the call is talking.
        assertFalse(ShadowUniSwitchJni.isPlaying());
    }

    @Test
    public void callWithoutImsGoesToTheNumberAsGiven() {
        config.setImsType(false);
        // Without IMS the to-address passes through unchanged and the shadow stores it as the
        // remote number.
        int callId = fastVoIP.call("sip:1001@pbx.example", "sip:1002@pbx.example");
        assertEquals("sip:1002@pbx.example", fastVoIP.getRemoteNum(callId));
    }

    @Test
    public void answerAnIncomingCall() {
        int callId = ShadowUniSwitchJni.incomingCall("sip:1003@sip.example");
        assertEquals(Arrays.asList("onAlerting " + callId + " sip:1003@sip.example"), events());
        assertTrue(fastVoIP.answer(callId, ""));
        assertEquals("onTalking " + callId, events().get(1));
        // The call is now talking and the shadow answers only alerting calls, so a second answer
        // gets ret -1, as does an id that has no call.
        assertFalse(fastVoIP.answer(callId, ""));
        assertFalse(fastVoIP.answer(callId + 100, ""));
    }

    @Test
    public void closeEndsTheCallAndTheRing() throws IOException {
        config.setSipRingtone(tone("ring.wav"));
        int callId = fastVoIP.call("1001", "1002");
        events().clear();
        assertTrue(fastVoIP.close(callId));
        // Closing must also end the ring tone; the shadow then drops the call, so the second close
        // fails.
        assertFalse(ShadowUniSwitchJni.isPlaying());
        assertEquals(Arrays.asList("onClosed " + callId + " bye 0"), events());
        assertFalse(fastVoIP.close(callId));
    }

    @Test
    public void holdThenRetrieve() {
        int callId = talkingCall();
        assertTrue(fastVoIP.hold(callId));
        // For a talking call the shadow sends holding and then held, and retrieving from held
        // sends retrieved.
        assertEquals(Arrays.asList("onHolding " + callId, "onHeld " + callId), events());
        assertTrue(fastVoIP.retrieve(callId));
        assertEquals("onRetrieved " + callId, events().get(2));
    }

    @Test
    public void holdAndRetrieveInTheWrongStateFail() {
        int ringing = fastVoIP.call("1001", "1002");
        events().clear();
        // Both commands succeed in the wrong state: the shadow replies 0 and reports the failure
        // only as a notification, so the outcome is read from the callbacks, while an unknown id
        // fails at once.
        assertTrue(fastVoIP.hold(ringing));
        assertTrue(fastVoIP.retrieve(ringing));
        assertEquals(Arrays.asList("onHoldFailure " + ringing, "onRetrieveFailure " + ringing), events());
        assertFalse(fastVoIP.hold(ringing + 100));
        assertFalse(fastVoIP.retrieve(ringing + 100));
    }

    @Test
    public void remoteNumberAndCallState() {
        int callId = fastVoIP.call("1001", "1002");
        // Both getters read what the shadow stored for the call; an id with no call gives null.
        assertEquals("sip:1002@sip.example", fastVoIP.getRemoteNum(callId));
        assertEquals("ringing", fastVoIP.getCallState(callId));
        assertNull(fastVoIP.getRemoteNum(callId + 100));
        assertNull(fastVoIP.getCallState(callId + 100));
    }

    @Test
    public void redialMovesTheCallToTheNewNumber() {
        int callId = talkingCall();
        // The new number is stored exactly as given, without the sip URI expansion that call
        // applies in IMS mode.
        assertTrue(fastVoIP.redial(callId, "1004"));
        assertEquals("1004", fastVoIP.getRemoteNum(callId));
        assertFalse(fastVoIP.redial(callId + 100, "1004"));
    }

    @Test
    public void playThenEndAFile() throws IOException {
        int handle = fastVoIP.playFile(tone("music.wav"), 0, 3);
        assertTrue(handle > 0);
        // Each handle can be ended once; the second end finds no handle and gets -1, and a path
        // that is no file is refused at play time.
        assertEquals(0, fastVoIP.endFile(handle));
        assertEquals(-1, fastVoIP.endFile(handle));
        assertEquals(-1, fastVoIP.playFile(new File(tmp.getRoot(), "missing.wav").getPath(), 0, 3));
    }

    @Test
    public void audioCaps() {
        AudioCapsBean caps = fastVoIP.getAudioCaps();
        // The shadow always reports playback devices 0 and 1, so there are two entries and the
        // second has index 1.
        List<AudioCapsBean.PlaybackInfo> devices = caps.getDevice().getPlaybackListInfo().getpList();
        assertEquals(2, devices.size());
        assertEquals(1, devices.get(1).getIndex());
        assertTrue(fastVoIP.setAudioCaps());
        // The shadow splits the playback indexes on commas and refuses the whole set if any is not
        // a known device, so adding 5 makes setAudioCaps fail.
        config.setDevice_playbackIndex("0,5");
        assertFalse(fastVoIP.setAudioCaps());
    }

    @Test
    public void recordWritesTheCallsAudio() {
        int callId = talkingCall();
        File file = new File(tmp.getRoot(), "call.pcm");
        assertTrue(fastVoIP.startRecord(callId, 0, 2, file.getPath()));
        // The expected length is two seconds at the shadow's default 8000 Hz, one channel and 16
        // bits: 2 × 8000 × 1 × 16 / 8 = 32000 bytes.
        assertEquals(2 * 16000, file.length());
        assertTrue(fastVoIP.stopRecord(callId, 0, 2));
        // Stopping clears the recording mark, so a second stop fails, and a call id with no call
        // cannot record at all.
        assertFalse(fastVoIP.stopRecord(callId, 0, 2));
        assertFalse(fastVoIP.startRecord(callId + 100, 0, 2, file.getPath()));
    }

    @Test
    public void unInitStopsTheRingAndTheEngine() throws IOException {
        config.setSipRingtone(tone("ring.wav"));
        int callId = fastVoIP.call("1001", "1002");
        // Called only to run the main looper, so the ringing callback is handled before unInit.
        events();
        fastVoIP.unInit();
        assertFalse(ShadowUniSwitchJni.isPlaying());
        // The shadow's frame reset drops every call and component, so the call state is null, and
        // login is expected to fail with -1 because no register component is loaded.
        assertNull(fastVoIP.getCallState(callId));
        assertEquals(-1, FastVoIPImpl.getInstance().login());
    }

    @Test
    public void networkEventsReachTheApp() throws IOException {
        // Calling executeCallback directly lets the test inject engine events; the component id
        // and event number choose which FastVoIPNotify method is called.
        UniSwitchJni engine = new UniSwitchJni(UniSwitch.getInstance());
        // The queued event is expected to start playing this tone, so the file must exist.
        config.setSipQueuedtone(tone("queued.wav"));
        engine.executeCallback(CALL, FastId.ECALLID.FAST_CALL_NTF_QUEUE, "<call><id>7</id><remote-uri>sip:1005@sip.example</remote-uri></call>");
        engine.executeCallback(CALL, FastId.ECALLID.FAST_CALL_NTF_QUEUED, "<call><id>7</id><remote-uri>sip:1005@sip.example</remote-uri><with-sdp>0</with-sdp></call>");
        engine.executeCallback(REGISTER, FastId.EREGID.FAST_REGISTER_NTF_REGSTATE, "<register><id>3</id><state>registered</state><event>refreshed</event><retry-after>30</retry-after></register>");
        assertEquals(Arrays.asList("onQueue 7 sip:1005@sip.example", "onQueued 7 sip:1005@sip.example 0",
                "onRegState 3 registered refreshed 30"), events());
        assertTrue(ShadowUniSwitchJni.isPlaying());
    }

    @Test
    public void serviceLostIsALoginFailureBeforeRegistrationAndAStateAfter() {
        UniSwitchJni engine = new UniSwitchJni(UniSwitch.getInstance());
        String lost = "<register><id>3</id><state>lost</state></register>";
        FastVoIPImpl.getInstance().setRegSuccess(false);
        engine.executeCallback(REGISTER, FastId.EREGID.FAST_REGISTER_NTF_SERVICE_LOST, lost);
        // Before a registration has succeeded, service lost is reported as a failed login carrying
        // an error code rather than a result.
        assertEquals(Arrays.asList("onLogin 3 0 533"), events());
        // A successful login is expected to mark registration as done, which changes how the same
        // event is reported.
        fastVoIP.login();
        events().clear();
        engine.executeCallback(REGISTER, FastId.EREGID.FAST_REGISTER_NTF_SERVICE_LOST, lost);
        // Now reported as a register-state change; the XML has no event element, so the reason
        // comes through as null.
        assertEquals(Arrays.asList("onRegState 3 lost null 1"), events());
    }
}
