/*
 * Last stage of the when/then builder. It works as a one-branch conditional action itself, and
 * otherwise builds a two-branch one.
 */
package com.obsavo.operators.actions.builder;

import com.obsavo.operators.actions.ParametrizedAction;
import com.obsavo.operators.matchers.Matcher;

public class ActionBuilderLast<T> implements ParametrizedAction<T> {
    private final Matcher<T> matcher;
    private final ParametrizedAction<T> action;

    public ActionBuilderLast(Matcher<T> matcher, ParametrizedAction<T> action) {
        this.matcher = matcher;
        this.action = action;
    }

    @Override
    public void execute(T param) {
        if (matcher.match(param)) {
            action.execute(param);
        }
    }

    public ParametrizedAction<T> otherwise(ParametrizedAction<T> otherAction) {
        // Returns a new action and leaves this one unchanged. The matcher is evaluated once per
        // call, so exactly one branch runs.
        return param -> {
            if (matcher.match(param)) {
                action.execute(param);
            } else {
                otherAction.execute(param);
            }
        };
    }
}
