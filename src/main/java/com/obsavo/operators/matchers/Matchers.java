package com.obsavo.operators.matchers;

import java.util.Objects;

public final class Matchers {
    private Matchers() {
    }

    /**
     * Equality through Objects.equals, not identity, and null-safe on both sides.
     */
    public static <T> Matcher<T> isSame(T expected) {
        return value -> Objects.equals(expected, value);
    }

    public static Matcher<Boolean> isTrue() {
        // Null and FALSE both give false.
        return Boolean.TRUE::equals;
    }
}
