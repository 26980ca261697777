// Stands in for the app's server (Constant.URL) in tests: starts the stand-in server and points
// the app at it, and waits for the app's HTTP calls to be answered.
package stubserver;

import android.os.Looper;

import com.seltano.sxczapp.httpModule.request.FinalOkGo;
import com.seltano.sxczapp.util.Constant;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.Dispatcher;

/**
 * For Robolectric tests. Call {@link #start()} in @BeforeClass or @Before, before anything loads
 * the app's Constant class. There is one server per test class loader (Robolectric gives each
 * sandbox its own), shared by the tests that run in it; its data changes are not undone between
 * tests.
 */
public final class AppServer {

    private static StubServer server;

    private AppServer() {
    }

    /**
     * Starts the server on a free port (once), makes the JVM trust its https key and sets the
     * system property "sxcz.server" to its base URL. Throws if Constant was loaded before with
     * another address.
     */
    public static synchronized StubServer start() {
        if (server == null) {
            try {
                StubServer s = new StubServer();
                s.start();
                s.trust();
                server = s;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("sxcz.server", server.getBaseUrl());
        }
        if (!server.getBaseUrl().equals(Constant.URL.Server.MAIN_URL)) {
            throw new IllegalStateException("Constant was loaded before AppServer.start(): it points at "
                    + Constant.URL.Server.MAIN_URL + ", the server is at " + server.getBaseUrl());
        }
        return server;
    }

    /** The running server (starting it if needed). */
    public static StubServer server() {
        return start();
    }

    /** {@link #await(long)} with 10 seconds. */
    public static boolean await() {
        return await(10_000);
    }

    /**
     * Runs the main looper until no HTTP call is running or queued and the answers have been
     * handed to the app, for at most timeoutMs of real time. Delayed messages are not run (the
     * looper's clock does not move). Returns false on timeout.
     */
    public static boolean await(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        Dispatcher dispatcher = FinalOkGo.getClient().dispatcher();
        int quiet = 0;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && Looper.getMainLooper().getQueue().isIdle()) {
                if (++quiet >= 3) {
                    return true;
                }
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
