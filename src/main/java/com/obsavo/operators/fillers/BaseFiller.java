/*
 * Binds a fixed view and forwards each fill to fillView with that view, so subclasses only
 * implement fillView.
 */
package com.obsavo.operators.fillers;

public abstract class BaseFiller<T, V> implements ViewFiller<T> {
    private final V view;

    public BaseFiller(V view) {
        this.view = view;
    }

    public abstract void fillView(V view, T item);

    @Override
    public void fill(T value) {
        fillView(view, value);
    }
}
