/*
 * Predicate over a value, used by builders, queues and the event bus.
 */
package com.obsavo.operators.matchers;

public interface Matcher<T> {
    boolean match(T value);
}
