package com.obsavo.operators.callbacks;

/**
 * Callback that receives only a response value.
 */
public interface ResponseCallback<R> {
    void onResponse(R response);
}
