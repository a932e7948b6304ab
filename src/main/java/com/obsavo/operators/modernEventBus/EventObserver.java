/*
 * Marker type with no methods for observers of events of type T.
 */
package com.obsavo.operators.modernEventBus;

public interface EventObserver<T> {
}
