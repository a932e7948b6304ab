/*
 * Shows a web page in the dialog_info layout, with the page's URL taken from an intent extra, and
 * hides a progress bar once the page has finished loading. Three initializer steps share one web
 * view provider: the first attaches the load-finished action, the second loads the URL and the
 * third turns on JavaScript.
 */
package com.cynelix.wallpapers3d.info;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.cynelix.wallpapers3d.R;
import com.cynelix.wallpapers3d.controls.ContentAwareWebView;
import com.obsavo.android.activities.BaseLogicActivity;
import com.obsavo.android.logic.initializers.InitializerManger;
import com.obsavo.operators.fillers.ViewProvider;

public class InfoActivity extends BaseLogicActivity {

    /**
     * Intent extra key for the page URL; if the extra is missing, getStringExtra returns null and
     * that null is passed to loadUrl.
     */
    public static final String URL = "InfoActivity.URL";

    @Override
    protected void setupInitializer(InitializerManger initializer, Bundle savedInstanceState) {
        ViewProvider<ContentAwareWebView> webViewProvider = view(R.id.webView);
        ViewProvider<ProgressBar> progressBarViewProvider = view(R.id.progressBar);
        initializer.add(
                webView -> webView.setLoadingFinishAction(() -> progressBarViewProvider.getView().setVisibility(View.GONE)),
                webViewProvider
        );
        initializer.add(
                webView -> webView.loadUrl(getIntent().getStringExtra(URL)),
                webViewProvider
        );
        initializer.add(
                webView -> webView.getSettings().setJavaScriptEnabled(true),
                webViewProvider
        );
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.dialog_info;
    }
}
