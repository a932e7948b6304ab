/*
 * Exposes a MatchQueue as an Extractor: the first matching case's value, otherwise the default.
 */
package com.obsavo.operators.extractors;

import com.obsavo.operators.matchers.MatchQueue;

public final class Extractors {
    private Extractors() {
    }

    public static <T, R> Extractor<T, R> matcher(MatchQueue<T, R> queue) {
        return queue::find;
    }
}
