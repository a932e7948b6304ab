/*
 * Defers an action by a fixed delay and captures the param when execute is called.
 */
package com.obsavo.operators.actions;

import android.os.Handler;
import android.os.Looper;

public class DelayParametrizedAction<T> implements ParametrizedAction<T> {
    /**
     * Bound to the main looper, so the action always runs on the main thread whatever thread
     * called execute.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ParametrizedAction<T> action;
    private final long delayMillis;

    public DelayParametrizedAction(ParametrizedAction<T> action, long delayMillis) {
        this.action = action;
        this.delayMillis = delayMillis;
    }

    @Override
    public void execute(T param) {
        // Each call posts its own callback, so quick repeated calls are not coalesced.
        handler.postDelayed(() -> action.execute(param), delayMillis);
    }
}
