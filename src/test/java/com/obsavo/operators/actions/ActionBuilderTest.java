/*
 * Exercises the action combinators through one shared call log: a when/then/otherwise chain built
 * on a boolean matcher, a MatchQueue wrapped into a parametrized action, a LazyAction set after
 * its first call, and a delayed action started from a worker thread. Each test compares the whole
 * log, so the order of execution is checked too.
 */
package com.obsavo.operators.actions;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obsavo.operators.actions.builder.ActionBuilderLast;
import com.obsavo.operators.matchers.MatchQueue;
import com.obsavo.operators.matchers.Matchers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionBuilderTest {
    /**
     * JUnit 4 creates a new instance for each test method, so each test starts with an empty log.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void composedActionsTakeTheMatchingBranch() {
        ActionBuilderLast<Boolean> last = ActionBuilder.when(Matchers.isTrue()).then(p -> calls.add("then " + p));
        ParametrizedAction<Boolean> both = last.otherwise(p -> calls.add("otherwise " + p));
        both.execute(true);
        both.execute(false);
        // null goes to the otherwise branch: the isTrue matcher rejects null instead of throwing.
        both.execute(null);
        // The chain without otherwise records nothing for false, since the expected list has
        // nothing between "otherwise null" and the second "then true".
        last.execute(false);
        last.execute(true);
        MatchQueue<String, Object> queue = new MatchQueue<>();
        queue.when("a").then((ParametrizedAction<String>) p -> calls.add("param " + p));
        queue.when("b").then((Action) () -> calls.add("plain"));
        ParametrizedAction<String> wrapped = ActionWrappers.wrapMatcher(queue);
        wrapped.execute("a");
        wrapped.execute("b");
        // "c" fits no case and the queue has no default, so nothing is recorded.
        wrapped.execute("c");
        assertEquals(Arrays.asList("then true", "otherwise false", "otherwise null", "then true", "param a", "plain"), calls);
    }

    @Test
    public void lazyRunsOnlyOnceSetAndDelayedRunsLaterOnTheMainThread() throws InterruptedException {
        LazyAction<String> lazy = new LazyAction<>();
        // This call comes before setRealAction and is not recorded; the final log holds only the
        // late call.
        lazy.execute("before");
        lazy.setRealAction(p -> calls.add(p + " " + (Looper.myLooper() == getMainLooper())));
        // The delayed action is executed on a worker thread, yet it records true for the main
        // looper, so it runs on the main looper rather than on the calling thread.
        Thread worker = new Thread(() -> new DelayParametrizedAction<>(lazy, 200).execute("late"));
        worker.start();
        worker.join();
        // Robolectric's paused main looper runs nothing until it is idled. After 199 ms of the 200
        // ms delay the call has not run, and the next 1 ms makes it due.
        shadowOf(getMainLooper()).idleFor(199, MILLISECONDS);
        assertEquals(Collections.emptyList(), calls);
        shadowOf(getMainLooper()).idleFor(1, MILLISECONDS);
        assertEquals(Collections.singletonList("late true"), calls);
    }
}
