/*
 * Drives one full FastVoIP session from a Robolectric test. It fills FastVoIPConfig, calls init
 * with a PrintingNotify, then calls login, call, hold, retrieve, getCallState, close, logout and
 * unInit on the one FastVoIP instance, and prints each return value. The ids flow forward: login's
 * regId goes to logout, and call's callId goes to remoteAnswer, hold, retrieve, getCallState and
 * close. After each step, idle() drains the main looper, so callback lines print right after the
 * step that caused them. The test asserts nothing; it fails only if a call throws.
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.fast.voip.FastVoIP;
import com.huawei.fast.voip.FastVoIPConfig;
import com.huawei.fast.voip.FastVoIPNotify;
import com.huawei.fast.voip.bean.AlertingNotifyBean;
import com.huawei.fast.voip.bean.RegBean;
import com.huawei.fast.voip.bean.TalkingNotifyBean;

import fastengine.ShadowUniSwitchJni;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app's part, under Robolectric: it logs in with an IMS account, calls 1002, holds and
 * retrieves the call once the far end (the engine stand-in) answers, closes it and logs out,
 * printing what FastVoIP returns and each FastVoIPNotify callback.
 */
@RunWith(RobolectricTestRunner.class)
public class FastVoIPExample {

    /**
     * Each callback prints one line that names itself and gives the id it got, so the console
     * shows the notifications in the order they reached the app.
     */
    static class PrintingNotify extends FastVoIPNotify {
        public void onLogin(RegBean regBean) {
            System.out.println("onLogin regId=" + regBean.getId() + " result=" + regBean.getResult());
        }

        public void onLogout(RegBean regBean) {
            System.out.println("onLogout regId=" + regBean.getId() + " result=" + regBean.getResult());
        }

        public void onRegState(int regId, String info, String reason, int state) {
            System.out.println("onRegState regId=" + regId + " " + info + " " + reason + " " + state);
        }

        public void onAlerting(AlertingNotifyBean alertingBean) {
            System.out.println("onAlerting callId=" + alertingBean.getId() + " " + alertingBean.getRemoteUri());
        }

        public void onClosed(int callId, String reason, int code) {
            System.out.println("onClosed callId=" + callId + " reason=" + reason + " code=" + code);
        }

        public void onTalking(TalkingNotifyBean talkingBean) {
            System.out.println("onTalking callId=" + talkingBean.getId());
        }

        public void onRinging(int callId, String number, int type) {
            System.out.println("onRinging callId=" + callId + " " + number);
        }

        public void onHolding(int callId) {
            System.out.println("onHolding callId=" + callId);
        }

        public void onHeld(int callId) {
            System.out.println("onHeld callId=" + callId);
        }

        public void onRetrieved(TalkingNotifyBean talkingBean) {
            System.out.println("onRetrieved callId=" + talkingBean.getId());
        }

        public void onHoldFailure(int callId) {
            System.out.println("onHoldFailure callId=" + callId);
        }

        public void onRetrieveFailure(int callId) {
            System.out.println("onRetrieveFailure callId=" + callId);
        }

        public void onQueued(int callId, String info, int code) {
            System.out.println("onQueued callId=" + callId + " " + info);
        }

        public void onQueue(AlertingNotifyBean alertingBean) {
            System.out.println("onQueue callId=" + alertingBean.getId());
        }
    }

    /** Lets the notifications that the engine sent reach the app. */
    private static void idle() {
        // Runs the tasks already queued on the main looper. Under Robolectric, posted messages
        // wait there until the looper is idled, so a step's callbacks would otherwise print only
        // after a later idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        // Each run gets a fresh temporary directory that holds both the work folder and the log
        // folder, so runs don't share engine files.
        File dir = Files.createTempDirectory("fastvoip").toFile();
        FastVoIPConfig config = FastVoIPConfig.getInstance();
        config.setAor("1001");
        config.setPassword("secret");
        config.setProxyDomain("sip.example");
        config.setWorkDir(new File(dir, "work").getPath());
        config.setFastVoIPLogDir(new File(dir, "log").getPath());

        FastVoIP fastVoIP = FastVoIP.getInstance();
        // init gets the Robolectric application as its context; its return value is only printed.
        System.out.println("init: " + fastVoIP.init(RuntimeEnvironment.getApplication(), new PrintingNotify(), true));
        // regId is kept for the logout at the end. The login result itself arrives later through
        // onLogin, which the following idle lets print.
        int regId = fastVoIP.login();
        System.out.println("login: regId=" + regId);
        idle();
        int callId = fastVoIP.call("1001", "1002");
        System.out.println("call: callId=" + callId);
        idle();
        // The far side answers, using the callId that call returned, before hold is tried.
        ShadowUniSwitchJni.remoteAnswer(callId);
        idle();
        System.out.println("hold: " + fastVoIP.hold(callId));
        idle();
        System.out.println("retrieve: " + fastVoIP.retrieve(callId));
        idle();
        // No idle follows, since the answer here is the return value itself.
        System.out.println("getCallState: " + fastVoIP.getCallState(callId));
        System.out.println("close: " + fastVoIP.close(callId));
        idle();
        System.out.println("logout: " + fastVoIP.logout(regId));
        idle();
        // unInit comes last, after the idle before it has drained logout's callbacks.
        fastVoIP.unInit();
        System.out.println("unInit");
    }
}
