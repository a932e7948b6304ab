/*
 * Checks that a MatchQueue read through an Extractor returns the value of the first case, in
 * insertion order, whose condition accepts the input. For example, 20 gives "big" even though the
 * isSame(20) case also fits. 3 gives null until a default is set.
 */
package com.obsavo.operators.matchers;

import static org.junit.Assert.assertEquals;

import com.obsavo.operators.extractors.Extractor;
import com.obsavo.operators.extractors.Extractors;

import org.junit.Test;

public class MatchQueueTest {
    @Test
    public void firstMatchingCaseWinsElseTheDefault() {
        MatchQueue<Integer, String> queue = new MatchQueue<>();
        queue.when(value -> value > 10).then("big");
        queue.when(Matchers.isSame(20)).then("twenty");
        queue.when(5).then("five");
        Extractor<Integer, String> extractor = Extractors.matcher(queue);
        assertEquals("big", extractor.from(20));
        assertEquals("five", extractor.from(5));
        assertEquals(null, extractor.from(3));
        queue.setDefault("other");
        assertEquals("other", extractor.from(3));
    }
}
