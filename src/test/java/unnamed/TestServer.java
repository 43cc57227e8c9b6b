package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in API server (stubs/server) once for all tests that need it, and points the JVM's
 * HTTP proxy at it, so the app's own URLs (api.appbuilder.example, apiimg.appvendor.example) reach it.
 */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    /** The running server; its data and state (accounts, submissions, orders) are public fields. */
    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                server = new ApiServer(Paths.get("stubs/server/data"), 0).start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Set on every call: each Robolectric sandbox loads its own copy of this class, and other
        // tests point the proxy elsewhere. Loopback itself stays direct.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        return server;
    }

    /** Idles the main looper until done holds, for at most 30 s, while the app's threads answer. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
