/*
 * Mutable single-value cell that is both provider and setter. It holds null when built with the
 * no-argument constructor, and it has no synchronization.
 */
package com.obsavo.operators.values;

public class ValueHolder<T> implements ValueProvider<T>, ValueSetter<T> {
    private T value;

    public ValueHolder() {
    }

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value) {
        this.value = value;
    }
}
