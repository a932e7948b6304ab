/*
 * Unit of work that takes one value; the core callback type here.
 */
package com.obsavo.operators.actions;

public interface ParametrizedAction<T> {
    void execute(T param);
}
