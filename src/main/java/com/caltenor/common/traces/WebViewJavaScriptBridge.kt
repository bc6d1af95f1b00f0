/*
 * Contract for a JavaScript bridge, through which page scripts fetch a string with get and pass
 * trace state and statement strings in as text.
 */
package com.caltenor.common.traces

import android.webkit.JavascriptInterface
import org.json.JSONException
import java.text.ParseException

interface WebViewJavaScriptBridge {
    @JavascriptInterface
    @Throws(InterruptedException::class)
    fun get(): String?

    @JavascriptInterface
    fun trazaState(traceState: String)

    @JavascriptInterface
    @Throws(ParseException::class, JSONException::class)
    fun trazaStatement(traceStatement: String)
}
