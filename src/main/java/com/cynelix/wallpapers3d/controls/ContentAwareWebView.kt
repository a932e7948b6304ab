/*
 * A WebView that runs an optional callback whenever a page finishes loading, using the
 * WebViewClient it installs at construction.
 */
package com.cynelix.wallpapers3d.controls

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obsavo.operators.actions.Action

class ContentAwareWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    private var finishAction: Action? = null

    init {
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Does nothing until setLoadingFinishAction is called; assigning another
                // webViewClient would replace this hook.
                finishAction?.execute()
            }
        }
    }

    fun setLoadingFinishAction(action: Action) {
        finishAction = action
    }
}
