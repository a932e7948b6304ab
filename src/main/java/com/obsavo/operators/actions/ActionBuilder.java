/*
 * First stage of a fluent conditional. when captures a matcher and then pairs it with an action,
 * giving an ActionBuilderLast. The private constructor makes when the only entry point.
 */
package com.obsavo.operators.actions;

import com.obsavo.operators.actions.builder.ActionBuilderLast;
import com.obsavo.operators.matchers.Matcher;

public final class ActionBuilder<T> {
    private final Matcher<T> matcher;

    private ActionBuilder(Matcher<T> matcher) {
        this.matcher = matcher;
    }

    public static <T> ActionBuilder<T> when(Matcher<T> matcher) {
        return new ActionBuilder<>(matcher);
    }

    public ActionBuilderLast<T> then(ParametrizedAction<T> action) {
        return new ActionBuilderLast<>(matcher, action);
    }
}
