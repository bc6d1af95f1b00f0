/*
 * Builds an OkHttp client with basic request logging, plugs it into a Retrofit instance rooted at
 * the configured base URL with Gson conversion, and exposes the generated SifApiServices
 * implementation. All setup runs once in init, so each instance owns its own client.
 */
package com.caltenor.multiui.views.common.login.data.retrofit

import com.caltenor.data.datasource.remote.config.ApiConfig
import com.caltenor.data.datasource.remote.login.SifApiServices
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient(apiConfig: ApiConfig) {
    private val okHttpClient: OkHttpClient
    private val retrofit: Retrofit
    val sifApiService: SifApiServices

    init {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs only request and response lines, with no headers or bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        okHttpClient = builder.addInterceptor(interceptor).build()
        retrofit = Retrofit.Builder()
            .baseUrl(apiConfig.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        sifApiService = retrofit.create(SifApiServices::class.java)
    }
}
