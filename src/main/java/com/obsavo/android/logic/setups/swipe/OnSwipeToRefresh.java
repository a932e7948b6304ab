/*
 * A Setup step that sets a stored refresh listener on a SwipeRefreshLayout when setup runs. The
 * static onRefresh factory lets callers get a correctly typed instance without naming the layout
 * type.
 */
package com.obsavo.android.logic.setups.swipe;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obsavo.operators.setups.Setup;

public class OnSwipeToRefresh<V extends SwipeRefreshLayout> implements Setup<V> {

    private SwipeRefreshLayout.OnRefreshListener onRefresh;

    public OnSwipeToRefresh(SwipeRefreshLayout.OnRefreshListener onRefresh) {
        this.onRefresh = onRefresh;
    }

    public static <V extends SwipeRefreshLayout> OnSwipeToRefresh<V> onRefresh(SwipeRefreshLayout.OnRefreshListener onRefresh) {
        return new OnSwipeToRefresh<>(onRefresh);
    }

    @Override
    public void setup(V view) {
        // The layout keeps one refresh listener, so this replaces any listener set on the view
        // before.
        view.setOnRefreshListener(onRefresh);
    }
}
