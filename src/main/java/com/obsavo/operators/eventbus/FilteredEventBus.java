/*
 * Synchronous event bus. Listeners are registered with a filter, and post delivers an event on the
 * caller's thread to each listener whose filter accepts it, in registration order. There is no
 * unregister. A pair registered twice runs twice.
 */
package com.obsavo.operators.eventbus;

import com.obsavo.operators.actions.ParametrizedAction;
import com.obsavo.operators.matchers.Matcher;

import java.util.ArrayList;
import java.util.List;

public class FilteredEventBus<T> {
    private final List<Registration<T>> registrations = new ArrayList<>();

    public void register(Matcher<T> filter, ParametrizedAction<T> listener) {
        registrations.add(new Registration<>(filter, listener));
    }

    public void post(T event) {
        // Registering from inside a listener changes the list during iteration, and ArrayList then
        // throws ConcurrentModificationException.
        for (Registration<T> registration : registrations) {
            if (registration.filter.match(event)) {
                registration.listener.execute(event);
            }
        }
    }

    private static final class Registration<T> {
        private final Matcher<T> filter;
        private final ParametrizedAction<T> listener;

        private Registration(Matcher<T> filter, ParametrizedAction<T> listener) {
            this.filter = filter;
            this.listener = listener;
        }
    }
}
