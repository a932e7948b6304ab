/*
 * All the wiring happens in the constructor: it wraps an Action in a refresh listener and sets
 * that listener on the layout, so each pull to refresh runs the action with no arguments.
 */
package com.obsavo.android.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obsavo.operators.actions.Action;

public class OnSwipeToRefreshListener<I, T extends SwipeRefreshLayout> {

    public OnSwipeToRefreshListener(T swipeRefreshLayout, Action action) {
        swipeRefreshLayout.setOnRefreshListener(createOnRefreshListener(action));
    }

    /**
     * Any listener already on the layout is replaced by this one when the constructor sets it.
     */
    private SwipeRefreshLayout.OnRefreshListener createOnRefreshListener(Action action) {
        return new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                action.execute();
            }
        };
    }

}
