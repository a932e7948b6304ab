/*
 * Ordered lookup table. when starts a case, then stores the case's result and appends it, and find
 * returns the result of the first matching case. If no case matches, find returns the default,
 * which is null until setDefault. For example, after when(1).then("a").when(1).then("b"), find(1)
 * gives "a". A case that then is never called on is never added.
 */
package com.obsavo.operators.matchers;

import java.util.ArrayList;
import java.util.List;

public class MatchQueue<T, R> {
    private final List<Case> cases = new ArrayList<>();
    private R defaultValue;

    public Case when(Matcher<T> matcher) {
        return new Case(matcher);
    }

    public Case when(T value) {
        // Uses Objects.equals, so a null key matches a null value.
        return when(Matchers.isSame(value));
    }

    public void setDefault(R value) {
        defaultValue = value;
    }

    public R find(T value) {
        for (Case rule : cases) {
            if (rule.matcher.match(value)) {
                return rule.value;
            }
        }
        return defaultValue;
    }

    public class Case {
        private final Matcher<T> matcher;
        private R value;

        private Case(Matcher<T> matcher) {
            this.matcher = matcher;
        }

        public MatchQueue<T, R> then(R value) {
            this.value = value;
            cases.add(this);
            return MatchQueue.this;
        }
    }
}
