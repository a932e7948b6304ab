/*
 * Callback that reports either a response or a failure, each with its own type.
 */
package com.obsavo.operators.callbacks;

public interface ActionCallback<R, F> {
    void onResponse(R response);

    void onFailure(F failure);
}
