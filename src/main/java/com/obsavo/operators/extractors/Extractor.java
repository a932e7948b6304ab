/*
 * Function that derives a T from an F.
 */
package com.obsavo.operators.extractors;

public interface Extractor<F, T> {
    T from(F value);
}
