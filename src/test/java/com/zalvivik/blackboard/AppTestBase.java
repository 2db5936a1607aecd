package com.zalvivik.blackboard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvivik.blackboard.util.SpImp;

import io.swagger.client.api.DefaultApi;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.BackendServer;

/**
 * Base of the Robolectric tests: starts one server stand-in (stubserver.BackendServer) per test
 * sandbox on a free port and points the app's setting blackboard.server at it, and has helpers to
 * let the screens' request threads finish, to make a registered user and to sign the app in.
 */
public abstract class AppTestBase {

    /** The running server; tests may look at what it holds (server.clazzes, server.members, ...). */
    protected static final BackendServer server;
    protected static final String PASSWORD = "123456";
    private static final AtomicInteger phones = new AtomicInteger();

    static {
        try {
            server = BackendServer.start(0);
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("blackboard.server", "http://localhost:" + server.getPort());
    }

    /**
     * Lets the screens' request threads finish and runs what they posted to the main looper, then
     * moves the clock on 1.5 s (the lists that are filled with postDelayed(…, 1000)) and does it once
     * more. Bounded: at most about 10 s.
     */
    protected static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int round = 0; round < 2; round++) {
            long end = System.currentTimeMillis() + 5000;
            for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
                boolean busy = workersRunning();
                main.idle();
                quiet = busy ? 0 : quiet + 1;
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            if (round == 0) main.idleFor(Duration.ofMillis(1500));
        }
    }

    /** The screens start unnamed threads ("Thread-N") for their requests. */
    private static boolean workersRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            Thread.State s = t.getState();
            if (t != Thread.currentThread() && t.getName().matches("Thread-\\d+")
                    && (s == Thread.State.RUNNABLE || s == Thread.State.BLOCKED || s == Thread.State.NEW)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the step with the setting blackboard.server pointed at a port where nothing listens, as
     * with no network: each request the step starts throws.
     */
    protected static void offline(Runnable step) throws java.io.IOException {
        String on = System.getProperty("blackboard.server");
        int closed;
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("blackboard.server", "http://localhost:" + closed);
        try {
            step.run();
        } finally {
            System.setProperty("blackboard.server", on);
        }
    }

    /** The toast a screen shows when its request fails for want of a network. */
    protected static String noNetwork() {
        return RuntimeEnvironment.getApplication().getString(R.string.nonet);
    }

    /** A new phone number, unique in this JVM. */
    protected static String newPhone() {
        return String.format("139%08d", phones.incrementAndGet());
    }

    /**
     * Registers a new user through DefaultApi (verification code taken from the server's store),
     * logs it in and returns {key, phone}; its password is PASSWORD.
     */
    protected static String[] newUser() throws Exception {
        DefaultApi api = new DefaultApi();
        String phone = newPhone();
        api.apiGetVerificationCodePost(phone);
        api.apiRegisterByPhoneNumPost(phone, server.codes.get(phone), PASSWORD, PASSWORD);
        return new String[]{api.apiLoginPost(phone, PASSWORD, 1, "1.0").getKey(), phone};
    }

    /** Stores key in the app's preferences as a logged-in user, the way LoginActivity does. */
    protected static void signIn(String key) {
        SpImp spImp = new SpImp(RuntimeEnvironment.getApplication());
        spImp.setData(key);
        spImp.setIs_login(true);
    }
}
