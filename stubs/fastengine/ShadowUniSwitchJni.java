package fastengine;

import com.huawei.fast.UniSwitchJni;
import com.huawei.fast.voip.FastId.ECALLID;
import com.huawei.fast.voip.FastId.EMEDIAID;
import com.huawei.fast.voip.FastId.EREGID;
import com.huawei.fast.voip.FastId.ESIPXID;
import com.huawei.fast.voip.FastId.FASTCOMID;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the native FAST engine (FastKDCore, us, fastmedia, sipstack, FastFx, sdp), which is
 * not here: a Robolectric shadow of UniSwitchJni's native methods. It keeps the frame, the loaded components, the subscriptions, the registrations, the calls,
 * the played files and the recordings, answers each command from what it is given, and sends its
 * notifications through executeCallback of the UniSwitchJni that initialized the frame.
 * incomingCall and remoteAnswer play the far end. Its state lives for the process, as the
 * engine's does, and is reset between tests.
 */
@Implements(UniSwitchJni.class)
public class ShadowUniSwitchJni {

    private static final Map<String, String> LIBRARIES = Map.of(
            "libSipStackService.so", FASTCOMID.FAST_COM_SIPSTACK_ID,
            "libSubService.so", FASTCOMID.FAST_COM_SUBSCRIBE_ID,
            "libRegService.so", FASTCOMID.FAST_COM_REGISTER_ID,
            "libMediaService.so", FASTCOMID.FAST_COM_MEDIA_ID,
            "libCallService.so", FASTCOMID.FAST_COM_CALL_ID);

    /** The playback devices: 0 the earpiece, 1 the speaker. */
    private static final List<String> PLAYBACK_DEVICES = List.of("0", "1");

    private static final String RINGING = "ringing";
    private static final String ALERTING = "alerting";
    private static final String TALKING = "talking";
    private static final String HELD = "held";

    private static class Call {
        String remote;
        String state;

        Call(String remote, String state) {
            this.remote = remote;
            this.state = state;
        }
    }

    private static class Engine {
        UniSwitchJni jni;
        boolean frame;
        final Set<String> components = new HashSet<String>();
        final Set<String> subscriptions = new HashSet<String>();
        final Set<Integer> registrations = new HashSet<Integer>();
        final Map<Integer, Call> calls = new HashMap<Integer, Call>();
        final Set<Integer> playing = new HashSet<Integer>();
        final Set<Integer> recording = new HashSet<Integer>();
        String password;
        int clockrate = 8000;
        int channel = 1;
        int bit = 16;
        int nextId;
    }

    private static Engine engine = new Engine();

    @RealObject
    private UniSwitchJni realJni;

    @Resetter
    public static void reset() {
        engine = new Engine();
    }

    @Implementation
    protected int initializeFrame() {
        engine.jni = realJni;
        engine.frame = true;
        return 0;
    }

    @Implementation
    protected void uninitializeFrame() {
        reset();
    }

    @Implementation
    protected int loadComponent(String component) {
        String id = LIBRARIES.get(new File(component).getName());
        if (!engine.frame || id == null) {
            return -1;
        }
        engine.components.add(id);
        return 0;
    }

    @Implementation
    protected int unloadComponent(String component) {
        return engine.components.remove(component) ? 0 : -1;
    }

    @Implementation
    protected int subNotify(String component, int event) {
        engine.subscriptions.add(component + event);
        return 0;
    }

    @Implementation
    protected int unSubNotify(String component, int event) {
        engine.subscriptions.remove(component + event);
        return 0;
    }

    @Implementation
    protected String executeCommand(String ns, int msg, String data) {
        if (FASTCOMID.FAST_SC_BROADCAST_ID.equals(ns)) {
            return reply(0);
        }
        if (!engine.components.contains(ns)) {
            return reply(-1);
        }
        switch (ns) {
            case FASTCOMID.FAST_COM_SIPSTACK_ID:
                return sipstack(msg, data);
            case FASTCOMID.FAST_COM_REGISTER_ID:
                return register(msg, data);
            case FASTCOMID.FAST_COM_CALL_ID:
                return call(msg, data);
            case FASTCOMID.FAST_COM_MEDIA_ID:
                return media(msg, data);
            default:
                return reply(-1);
        }
    }

    /** The far end calls: a new alerting call, notified as FAST_CALL_NTF_ALERTING. */
    public static int incomingCall(String remoteUri) {
        int id = ++engine.nextId;
        engine.calls.put(id, new Call(remoteUri, ALERTING));
        notify(FASTCOMID.FAST_COM_CALL_ID, ECALLID.FAST_CALL_NTF_ALERTING,
                xml("call", "id", id, "remote-uri", remoteUri));
        return id;
    }

    /** The far end answers a ringing outgoing call. */
    public static void remoteAnswer(int callId) {
        Call call = engine.calls.get(callId);
        if (call != null && RINGING.equals(call.state)) {
            call.state = TALKING;
            notify(FASTCOMID.FAST_COM_CALL_ID, ECALLID.FAST_CALL_NTF_TALKING, xml("call", "id", callId));
        }
    }

    /** Whether a file is playing: a ring or queued tone, or a file of playFile. */
    public static boolean isPlaying() {
        return !engine.playing.isEmpty();
    }

    private static String sipstack(int msg, String data) {
        switch (msg) {
            case ESIPXID.FAST_SIPSTACK_CMD_INIT:
                return reply(0);
            case ESIPXID.FAST_SIPSTACK_CMD_CONFIG:
                engine.password = value(data, "password");
                return reply(0);
            default:
                return reply(-1);
        }
    }

    private static String register(int msg, String data) {
        switch (msg) {
            case EREGID.FAST_REGISTER_CMD_REGISTER:
                int id = ++engine.nextId;
                engine.registrations.add(id);
                boolean noPassword = engine.password == null || engine.password.isEmpty();
                notify(FASTCOMID.FAST_COM_REGISTER_ID, EREGID.FAST_REGISTER_NTF_REGISTER_RSP,
                        xml("register", "id", id, "result", noPassword ? 401 : 0));
                return reply(0, "id", id);
            case EREGID.FAST_REGISTER_CMD_DEREGISTER:
                int regId = intValue(data, "id");
                if (!engine.registrations.remove(regId)) {
                    return reply(-1);
                }
                notify(FASTCOMID.FAST_COM_REGISTER_ID, EREGID.FAST_REGISTER_NTF_DEREGISTER_RSP,
                        xml("register", "id", regId, "result", 0));
                return reply(0);
            default:
                return reply(-1);
        }
    }

    private static String call(int msg, String data) {
        if (msg == ECALLID.FAST_CALL_CMD_CONFIG) {
            return reply(0);
        }
        if (msg == ECALLID.FAST_CALL_CMD_NEW) {
            String to = value(data, "to");
            if (to == null) {
                return reply(-1);
            }
            int id = ++engine.nextId;
            engine.calls.put(id, new Call(to, RINGING));
            notify(FASTCOMID.FAST_COM_CALL_ID, ECALLID.FAST_CALL_NTF_RINGING,
                    xml("call", "id", id, "remote-uri", to, "with-sdp", 0));
            return reply(0, "id", id);
        }
        int callId = intValue(data, "call-id");
        Call call = engine.calls.get(callId);
        if (call == null) {
            return reply(-1);
        }
        switch (msg) {
            case ECALLID.FAST_CALL_CMD_ANSWER:
                if (!ALERTING.equals(call.state)) {
                    return reply(-1);
                }
                call.state = TALKING;
                notify(FASTCOMID.FAST_COM_CALL_ID, ECALLID.FAST_CALL_NTF_TALKING, xml("call", "id", callId));
                return reply(0);
            case ECALLID.FAST_CALL_CMD_CLOSE:
                engine.calls.remove(callId);
                engine.recording.remove(callId);
                notify(FASTCOMID.FAST_COM_CALL_ID, ECALLID.FAST_CALL_NTF_CLOSED,
                        xml("call", "id", callId, "reason", "bye", "rspcode", 0));
                return reply(0);
            case ECALLID.FAST_CALL_CMD_HOLD:
                if (TALKING.equals(call.state)) {
                    call.state = HELD;
                    notify(FASTCOMID.FAST_COM_CALL_ID, ECALLID.FAST_CALL_NTF_HOLDING, xml("call", "id", callId));
                    notify(FASTCOMID.FAST_COM_CALL_ID, ECALLID.FAST_CALL_NTF_HELD, xml("call", "id", callId));
                } else {
                    notify(FASTCOMID.FAST_COM_CALL_ID, ECALLID.FAST_CALL_NTF_HOLD_FAILURE, xml("call", "id", callId));
                }
                return reply(0);
            case ECALLID.FAST_CALL_CMD_RETRIEVE:
                if (HELD.equals(call.state)) {
                    call.state = TALKING;
                    notify(FASTCOMID.FAST_COM_CALL_ID, ECALLID.FAST_CALL_NTF_RETRIEVED, xml("call", "id", callId));
                } else {
                    notify(FASTCOMID.FAST_COM_CALL_ID, ECALLID.FAST_CALL_NTF_RETRIEVE_FAILURE,
                            xml("call", "id", callId));
                }
                return reply(0);
            case ECALLID.FAST_CALL_CMD_GET_REMOTENUM:
                return reply(0, "remote-number", call.remote);
            case ECALLID.FAST_CALL_CMD_GET_STATE:
                return reply(0, "state", call.state);
            default:
                return reply(-1);
        }
    }

    private static String media(int msg, String data) {
        switch (msg) {
            case EMEDIAID.E_MEDIA_CMD_CONFIG:
                return reply(0);
            case EMEDIAID.E_MEDIA_CMD_GET_AUDIO_CAPS:
                StringBuilder list = new StringBuilder();
                for (String index : PLAYBACK_DEVICES) {
                    list.append(xml("playback-info", "index", index));
                }
                return "<media><device><playback-list-info><p-list>" + list
                        + "</p-list></playback-list-info></device></media>";
            case EMEDIAID.E_MEDIA_CMD_SET_AUDIO_CAPS:
                for (String index : value(data, "playback-index").split(",")) {
                    if (!PLAYBACK_DEVICES.contains(index)) {
                        return reply(-1);
                    }
                }
                engine.clockrate = intValue(data, "clockrate");
                engine.channel = intValue(data, "channel");
                engine.bit = intValue(data, "bit");
                return reply(0);
            case EMEDIAID.E_MEDIA_CMD_PLAY_FILE:
                if (!new File(value(data, "filename")).isFile()
                        || !PLAYBACK_DEVICES.contains(value(data, "playback-index"))) {
                    return reply(-1);
                }
                int handle = ++engine.nextId;
                engine.playing.add(handle);
                return reply(0, "handle", handle);
            case EMEDIAID.E_MEDIA_CMD_END_PLAY_FILE:
                return reply(engine.playing.remove(intValue(data, "handle")) ? 0 : -1);
            case EMEDIAID.E_MEDIA_CMD_REDIAL:
                Call call = engine.calls.get(intValue(data, "call-id"));
                if (call == null) {
                    return reply(-1);
                }
                call.remote = value(data, "code");
                return reply(0);
            case EMEDIAID.E_MEDIA_CMD_START_RECORD:
                return reply(record(intValue(data, "handle"), intValue(data, "mode"), value(data, "filename")));
            case EMEDIAID.E_MEDIA_CMD_STOP_RECORD:
                return reply(engine.recording.remove(intValue(data, "handle")) ? 0 : -1);
            default:
                return reply(-1);
        }
    }

    /** Writes the given seconds of silence in the capture format. */
    private static int record(int callId, int seconds, String filename) {
        File file = new File(filename);
        if (!engine.calls.containsKey(callId) || file.getParentFile() == null
                || !file.getParentFile().isDirectory()) {
            return -1;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[seconds * engine.clockrate * engine.channel * engine.bit / 8]);
        } catch (IOException e) {
            return -1;
        }
        engine.recording.add(callId);
        return 0;
    }

    private static void notify(String component, int event, String xml) {
        if (engine.subscriptions.contains(component + event)) {
            engine.jni.executeCallback(component, event, xml);
        }
    }

    private static String reply(int ret, Object... fields) {
        return "<reply><ret>" + ret + "</ret>" + elements(fields) + "</reply>";
    }

    private static String xml(String root, Object... fields) {
        return "<" + root + ">" + elements(fields) + "</" + root + ">";
    }

    /** Elements of the given names and values, in pairs. */
    private static String elements(Object... fields) {
        StringBuilder xml = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            xml.append("<" + fields[i] + ">" + fields[i + 1] + "</" + fields[i] + ">");
        }
        return xml.toString();
    }

    private static String value(String xml, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int intValue(String xml, String name) {
        String value = value(xml, name);
        return value == null ? -1 : Integer.parseInt(value.trim());
    }
}
