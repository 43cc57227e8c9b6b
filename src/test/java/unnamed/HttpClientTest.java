/*
 * Tests HttpClient.request against a local HttpServer that each test starts fresh, with the JVM's
 * HTTP proxy properties pointed at it, so requests to the API host land there with their full
 * absolute URI. The handler serves the current value of answer, gzip-encoded when the request asks
 * for it, and records the request URI in lastUri. Tests change answer between calls to tell a
 * stored copy from a fresh fetch. They cover query passing and decoding, how the cache-time and
 * refresh arguments choose between stored and fetched copies, and the fallback to a stored copy
 * when the host fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The HTTP layer every job's request goes through, against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    /**
     * This host is only part of the URL; the proxy settings send the connection to the loopback
     * server.
     */
    private static final String API = "http://api.appbuilder.example";
    private HttpServer server;
    /**
     * Written on the test thread and read by the server's handler thread, hence volatile.
     */
    private volatile String answer = "first";
    private volatile String lastUri;
    private Context context;

    @Before
    public void startServer() throws IOException {
        // Port 0 picks any free port; the real one is read back for the proxy setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Acting as the JVM's HTTP proxy, it sees absolute request URIs; answers gzip when asked.
        server.createContext("/", exchange -> {
            lastUri = exchange.getRequestURI().toString();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // Only the exact header value "gzip" counts; a list such as "gzip, deflate" gets a
            // plain body.
            boolean gzip = "gzip".equals(exchange.getRequestHeaders().getFirst("Accept-Encoding"));
            if (gzip) {
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            }
            // Length 0 selects chunked streaming, needed because the gzip size is unknown before
            // compressing.
            exchange.sendResponseHeaders(200, 0);
            // Closing the stream writes the gzip trailer and ends the response; without it the
            // client would wait for more body.
            try (OutputStream out = gzip ? new GZIPOutputStream(exchange.getResponseBody()) : exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        // Cleared so later tests do not send requests through a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    @Test
    public void requestReachesTheServerWithItsQueryAndUnzipsTheAnswer() throws IOException {
        String url = API + "/content/List.json?ActionID=3&ZID=7&gzip=1";
        // Getting the plain text back shows that any gzip body the handler chose was decoded.
        assertEquals("first", HttpClient.request(context, url, -1, false, true));
        // A proxied request line carries the absolute URL, so equality shows the query arrived
        // unchanged.
        assertEquals(url, lastUri);
    }

    @Test
    public void freshCopyIsServedUntilRefreshAndNegativeCacheTimeNeverCaches() throws IOException {
        String url = API + "/content/List.json?ActionID=1";
        assertEquals("first", HttpClient.request(context, url, 5, true, false));
        answer = "second";
        // Still within cache time 5, so the stored "first" wins over the server's new answer.
        assertEquals("first", HttpClient.request(context, url, 5, true, false));
        // Refresh true skips the stored copy and fetches "second".
        assertEquals("second", HttpClient.request(context, url, 5, true, true));

        String uncached = API + "/content/List.json?ActionID=2";
        assertEquals("second", HttpClient.request(context, uncached, -1, false, false));
        answer = "third";
        // Cache time -1 stored nothing, so the new answer comes straight through.
        assertEquals("third", HttpClient.request(context, uncached, -1, false, false));
    }

    @Test
    public void failingHostThrowsUnlessAStoredCopyExists() throws IOException {
        int closedPort;
        // Binding port 0 and closing it leaves a port with no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String url = "http://127.0.0.1:" + closedPort + "/utility/Update.json";
        try {
            // With no stored copy for this URL, the failed connection must surface as IOException.
            HttpClient.request(context, url, -1, false, true);
            fail("no IOException");
        } catch (IOException expected) {
        }
        String stored = API + "/content/ZIDList.json?ZID=0";
        // Cache time 0 still stores this reply for the fallback below.
        assertEquals("first", HttpClient.request(context, stored, 0, true, false));
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        // The proxy now points at the closed port, yet the stored "first" is returned instead of
        // an exception.
        assertEquals("first", HttpClient.request(context, stored, 0, true, false));
    }
}
