/*
 * Turns a MatchQueue of actions into a single action. The value of the first matching case runs
 * with the param if it is a ParametrizedAction, and without it if it is an Action. Any other
 * value, including a null default, does nothing.
 */
package com.obsavo.operators.actions;

import com.obsavo.operators.matchers.MatchQueue;

public final class ActionWrappers {
    private ActionWrappers() {
    }

    @SuppressWarnings("unchecked")
    public static <T> ParametrizedAction<T> wrapMatcher(MatchQueue<T, ?> queue) {
        return param -> {
            Object action = queue.find(param);
            if (action instanceof ParametrizedAction) {
                ((ParametrizedAction<T>) action).execute(param);
            } else if (action instanceof Action) {
                ((Action) action).execute();
            }
        };
    }
}
