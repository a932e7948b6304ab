/*
 * Receives a value to display; each implementation decides what it updates.
 */
package com.obsavo.operators.fillers;

public interface ViewFiller<T> {
    void fill(T value);
}
