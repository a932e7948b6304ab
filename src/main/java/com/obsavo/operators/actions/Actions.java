/*
 * Static helpers that compose and adapt actions.
 */
package com.obsavo.operators.actions;

import com.obsavo.operators.fillers.ViewFiller;
import com.obsavo.operators.values.ValueProvider;

public final class Actions {
    private Actions() {
    }

    /**
     * Runs the actions in array order; an exception stops the remaining ones.
     */
    public static Action execute(Action... actions) {
        return () -> {
            for (Action action : actions) {
                action.execute();
            }
        };
    }

    /**
     * Binds the param once, when the action is created.
     */
    public static <T> Action withStaticParam(ParametrizedAction<T> action, T param) {
        return () -> action.execute(param);
    }

    /**
     * Reads the provider on each run. A ValueHolder changed to 5 after creation makes the action
     * receive 5.
     */
    public static <T> Action withDynamicParam(ParametrizedAction<T> action, ValueProvider<T> provider) {
        return () -> action.execute(provider.getValue());
    }

    public static <T> ParametrizedAction<T> fill(ViewFiller<T> filler) {
        return filler::fill;
    }
}
