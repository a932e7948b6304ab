package com.obsavo.operators.modernEventBus;

public interface EventObserver<T> {
    void onEvent(T event);
}
