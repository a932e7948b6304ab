/*
 * Robolectric tests of choosing among the alternative servers listed in the config. Each is pinged
 * at ping.php and the fastest to answer becomes current; if none answers, the default ASSETS
 * server stays.
 */
package com.cynelix.wallpapers3d;

import static org.junit.Assert.assertEquals;

import com.cynelix.core.statics.BaseAppContext;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BestServerTest extends HostTest {
    /**
     * Server entry whose adres is the bare host, so current() can be compared with the host name.
     */
    private static Map<String, Object> alternative(String host) {
        Map<String, Object> entry = server("http://" + host + "/");
        entry.put("adres", host);
        return entry;
    }

    private static String current() {
        return BaseAppContext.getDaggerComponent().getCurrentServer().getCurrentServer().getAddress();
    }

    private void startWith(String... hosts) {
        config.put("servers", Arrays.stream(hosts).map(BestServerTest::alternative).toArray());
        Robolectric.buildActivity(MainActivity.class).setup();
        for (String host : hosts) {
            // Waits until every host has been pinged; hosts with no entry in answers, such as
            // down.example, get HostTest's 404.
            waitUntil(() -> requested(host + "/ping.php"));
        }
    }

    @Test
    public void fastestAnsweringAlternativeBecomesCurrent() {
        answers.put("slow.example/ping.php", new MockResponse().setBody("{}").setBodyDelay(1, TimeUnit.SECONDS));
        answers.put("fast.example/ping.php", new MockResponse().setBody("{}"));
        startWith("slow.example", "down.example", "fast.example");
        waitUntil(() -> "fast.example".equals(current()));
    }

    @Test
    public void defaultStaysWhenNoAlternativeAnswers() {
        startWith("down.example", "gone.example");
        // Gives the failed pings time to finish before checking that nothing replaced the default.
        idle(500);
        assertEquals(ASSETS, current());
    }
}
