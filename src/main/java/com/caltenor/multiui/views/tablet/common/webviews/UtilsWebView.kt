package com.caltenor.multiui.views.tablet.common.webviews

import android.webkit.WebView
import android.webkit.WebViewClient

object UtilsWebView {

    /**
     * Sets the web view up for local HTML (JavaScript, DOM storage, file access) and loads url in
     * it; links keep loading inside the same view.
     */
    fun initWebViewLoadURL(webView: WebView, url: String) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
    }
}
