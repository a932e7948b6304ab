/*
 * Turns the refresh spinner of a SwipeRefreshLayout on and off. The layout is fetched from the
 * provider anew on each call, so the view must be available both when a load starts and when it
 * ends.
 */
package com.obsavo.android.helpers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obsavo.operators.fillers.ViewProvider;

public class SwipeToRefreshManager {
    ViewProvider<? extends SwipeRefreshLayout> swipeProvider;

    public SwipeToRefreshManager(ViewProvider<? extends SwipeRefreshLayout> swipeProvider) {
        this.swipeProvider = swipeProvider;
    }

    public void onRefreshStart() {
        swipeProvider.getView().setRefreshing(true);
    }

    public void onRefreshEnd() {
        swipeProvider.getView().setRefreshing(false);
    }
}
