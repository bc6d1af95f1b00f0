package com.caltenor.multiui.config

import com.caltenor.data.datasource.remote.config.ApiConfig

private const val URL_BASE_DEBUG = "https://pre.app.example"
private const val URL_BASE_RELEASE = "https://app.example"

class AppApiConfig : ApiConfig {
    /**
     * The release base URL, unconditionally; no build-type check happens here.
     */
    override val baseUrl: String get() = URL_BASE_RELEASE
}
