/*
 * Adapts a plain Action into a listener that ignores the event it receives.
 */
package com.obsavo.operators.eventbus;

import com.obsavo.operators.actions.Action;
import com.obsavo.operators.actions.ParametrizedAction;

public final class EventListeners {
    private EventListeners() {
    }

    public static <T> ParametrizedAction<T> executeWithNoParam(Action action) {
        return param -> action.execute();
    }
}
