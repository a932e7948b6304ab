package com.obsavo.operators.creators;

/**
 * Factory that produces a value with no input.
 */
public interface NoParametrizedCreator<T> {
    T create();
}
