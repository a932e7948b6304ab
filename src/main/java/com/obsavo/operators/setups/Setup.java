/*
 * Applies configuration to a given view.
 */
package com.obsavo.operators.setups;

public interface Setup<V> {
    void setup(V view);
}
