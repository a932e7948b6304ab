/*
 * Placeholder action whose target can be set later. Calls made while realAction is null are
 * dropped silently, param included.
 */
package com.obsavo.operators.actions;

public class LazyAction<T> implements ParametrizedAction<T> {
    private ParametrizedAction<T> realAction;

    public ParametrizedAction<T> getRealAction() {
        return realAction;
    }

    public void setRealAction(ParametrizedAction<T> realAction) {
        this.realAction = realAction;
    }

    @Override
    public void execute(T param) {
        if (realAction != null) {
            realAction.execute(param);
        }
    }
}
