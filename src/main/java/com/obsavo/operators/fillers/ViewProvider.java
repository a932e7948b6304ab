/*
 * Supplies a view on demand, so callers can read it at use time.
 */
package com.obsavo.operators.fillers;

public interface ViewProvider<V> {
    V getView();
}
