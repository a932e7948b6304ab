/*
 * Accepts a new value.
 */
package com.obsavo.operators.values;

public interface ValueSetter<T> {
    void setValue(T value);
}
