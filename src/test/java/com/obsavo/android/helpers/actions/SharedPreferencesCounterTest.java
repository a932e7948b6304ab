/*
 * Checks that a named counter built over the store from StoreModule keeps its count across
 * instances. Two raises on one instance read back as 2 from a fresh instance with the same name,
 * while a counter under another name reads 0.
 */
package com.obsavo.android.helpers.actions;

import static org.junit.Assert.assertEquals;

import com.obsavo.android.dagger.StoreModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesCounterTest {
    @Test
    public void countIsKeptForANewInstance() {
        SharedPreferencesCounter first = counter("handCounter");
        first.raiseCounter();
        first.raiseCounter();
        assertEquals(2, counter("handCounter").getCounter());
        assertEquals(0, counter("EXIT_COUNTER").getCounter());
    }

    private static SharedPreferencesCounter counter(String name) {
        return new SharedPreferencesCounter(name, new StoreModule().getStore(RuntimeEnvironment.getApplication()));
    }
}
