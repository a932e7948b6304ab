/*
 * Checks that a post reaches only the listeners whose filter accepts it, in registration order.
 * "resume" passes only the isSame filter. "pause" passes the prefix filter and also reaches the
 * third listener, whose no-parameter wrapper drops the event. "save" reaches no listener.
 */
package com.obsavo.operators.eventbus;

import static org.junit.Assert.assertEquals;

import com.obsavo.operators.matchers.Matchers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FilteredEventBusTest {
    @Test
    public void onlyListenersWhoseFilterAcceptsGetThePost() {
        List<String> calls = new ArrayList<>();
        FilteredEventBus<String> bus = new FilteredEventBus<>();
        bus.register(Matchers.isSame("resume"), event -> calls.add("first " + event));
        bus.register(event -> event.startsWith("p"), event -> calls.add("second " + event));
        bus.register(Matchers.isSame("pause"), EventListeners.executeWithNoParam(() -> calls.add("third")));
        bus.post("resume");
        bus.post("pause");
        bus.post("save");
        assertEquals(Arrays.asList("first resume", "second pause", "third"), calls);
    }
}
