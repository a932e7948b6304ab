/*
 * Adds and removes observers for events of type T.
 */
package com.obsavo.operators.modernEventBus;

public interface EventBusRegistrant<T> {
    void register(EventObserver<T> observer);

    void unregister(EventObserver<T> observer);
}
