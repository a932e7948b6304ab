/*
 * Base class for the app's Robolectric tests. Before each test it fills a default config, starts a
 * MockWebServer and sets the JVM's http and https proxy properties to it, so HTTP clients that
 * honour those properties reach one dispatcher. The dispatcher records every URL in requests and
 * answers from answers, then the shared config, then a generated JPEG, else 404. Subclasses change
 * config or answers before starting an activity, then use waitUntil, idle and requested to drive
 * the main looper and inspect traffic.
 */
package com.cynelix.wallpapers3d;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's servers for a test: MockWebServer as the JVM's HTTP proxy, answering by host and path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class HostTest {
    /**
     * Base URL of the default server; tests compare the current server's address against it.
     */
    protected static final String ASSETS = "http://assets.example/";

    protected final MockWebServer server = new MockWebServer();
    /** The SResponse JSON that every config.php answers, as key and value. */
    protected final Map<String, Object> config = new LinkedHashMap<>();
    /** Answers by "host/path"; a missing one falls back to config.php, *.jpg or 404. */
    protected final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so the test thread can iterate it while the server thread appends.
     */
    protected final List<HttpUrl> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        config.put("przewijanie_prawo_lewo", "true");
        config.put("przekieruj", "");
        config.put("adres_wejdz", "");
        // [GID], [JEZYK] and [LICZ] are left as written for the app to fill in.
        config.put("adres_wyjdz", ASSETS + "wyjdz.php?gid=[GID]&jezyk=[JEZYK]&licz=[LICZ]");
        for (String key : new String[]{"pobierz", "ustaw", "ustaw_po", "share", "po_ptaszek"}) {
            config.put("reklama_full_" + key, "false");
        }
        config.put("reklama_full_ilosc", "0");
        config.put("reklama_lista", "false");
        config.put("reklama_podglad", "false");
        config.put("domyslny_server", server(ASSETS));
        config.put("servers", new ArrayList<>());
        // Three news, two liked and one downloaded id, each paired by position with a kadr value.
        config.put("Lista_new", "13,12,11");
        config.put("kadr_new", "10,20,30");
        config.put("Lista_like", "12,11");
        config.put("kadr_like", "20,30");
        config.put("Lista_download", "11");
        config.put("kadr_download", "30");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Through a proxy, the request line carries the absolute URL, so its second token
                // gives both host and path.
                HttpUrl url = HttpUrl.get(request.getRequestLine().split(" ")[1]);
                requests.add(url);
                // The key has no scheme or query, so one answer covers http, https and every query
                // string.
                MockResponse answer = answers.get(url.host() + url.encodedPath());
                if (answer != null) {
                    return answer;
                }
                if (url.encodedPath().endsWith("config.php")) {
                    // Serialized on each request, so config changes made before a request are
                    // reflected in its answer.
                    return new MockResponse().setBody(new Gson().toJson(config));
                }
                if (url.encodedPath().endsWith(".jpg")) {
                    // Every .jpg with no answer set gets a black 1600 by 900 JPEG.
                    return new MockResponse().setBody(jpeg(1600, 900));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set after start, because the port is only known once the server is listening.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", server.getHostName());
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.getPort()));
        }
    }

    @After
    public void stopServer() throws IOException {
        // The proxy properties stay set; the next test's startServer overwrites them with its own
        // port.
        server.shutdown();
    }

    /** A server entry of the config whose addresses are under base. */
    protected static Map<String, Object> server(String base) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("adres", base);
        entry.put("search_tips", base + "tips.php");
        entry.put("img_lista", base + "thumb/[ID].jpg");
        entry.put("img_duze", base + "big/[ID].jpg");
        entry.put("img_pobierz", base + "download/[ID].jpg");
        entry.put("img_info", base + "info.php?id=[ID]&jezyk=[JEZYK]");
        entry.put("img_share", base + "share/[ID].jpg");
        entry.put("img_ustaw_na_ekranie", base + "set/[ID].jpg");
        return entry;
    }

    protected static Buffer jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Any IOException is rethrown unchecked, so callers need no throws clause.
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Buffer().write(out.toByteArray());
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The condition is checked again after the deadline, so the assertion reports its final
        // state.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(20);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // Each pass moves the looper clock by 5 ms and also sleeps 5 ms of real time, so
            // delayed posts and replies from the server thread both get a chance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and the loop still runs until the deadline.
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Whether a request whose path (with its query) contains the text has arrived. */
    protected boolean requested(String text) {
        for (HttpUrl url : requests) {
            // Host, path and query are joined, so a host alone or part of a query both match; a
            // URL without a query adds ?null.
            if ((url.host() + url.encodedPath() + "?" + url.encodedQuery()).contains(text)) {
                return true;
            }
        }
        return false;
    }
}
