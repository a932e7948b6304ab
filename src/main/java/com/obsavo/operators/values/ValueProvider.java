/*
 * Supplies the current value on demand.
 */
package com.obsavo.operators.values;

public interface ValueProvider<T> {
    T getValue();
}
