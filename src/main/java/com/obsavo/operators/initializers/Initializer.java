/*
 * Deferred setup step, run later by its owner.
 */
package com.obsavo.operators.initializers;

public interface Initializer {
    void initialize();
}
