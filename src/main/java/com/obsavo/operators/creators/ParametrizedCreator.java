package com.obsavo.operators.creators;

/**
 * Factory that produces an R from a parameter of type P.
 */
public interface ParametrizedCreator<R, P> {
    R create(P param);
}
