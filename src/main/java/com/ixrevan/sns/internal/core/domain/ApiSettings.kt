package com.ixrevan.sns.internal.core.domain

import com.ixrevan.sns.internal.core.common.JsonConfig
import com.ixrevan.sns.internal.core.common.SdkState
import com.ixrevan.sns.internal.features.data.utils.UntypedJsonConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The SDK's HTTP setup for one session: the API base address, the language header, the
 * credentials on every request and, on a 401, one retry with a token renewed through the host
 * app (OkHttp calls the authenticator off the main thread).
 */
class ApiSettings(
    @JvmField val baseUrl: String,
    @JvmField val lang: String,
    @JvmField val credentials: ApiCredentials,
) {
    /** Without credentials or renewal: for the log upload. */
    @JvmField
    val plainClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    private val renewToken = Authenticator { _, response ->
        val sent = response.request.header(ApiCredentials.HEADER_TOKEN)
        // One renewal per request: a second 401 with the renewed token is final.
        if (response.priorResponse != null) return@Authenticator null
        val current = credentials.token
        val token = if (current != null && current != sent) current else SdkState.renewToken()
        token?.let { response.request.newBuilder().header(ApiCredentials.HEADER_TOKEN, it).build() }
    }

    @JvmField
    val client: OkHttpClient = plainClient.newBuilder()
        .addInterceptor { chain ->
            val builder = chain.request().newBuilder().header("Accept-Language", lang)
            credentials.apply(builder)
            chain.proceed(builder.build())
        }
        .authenticator(renewToken)
        .build()

    @JvmField
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(UntypedJsonConverterFactory(JsonConfig.DEFAULT))
        .addConverterFactory(JsonConfig.DEFAULT.asConverterFactory("application/json".toMediaType()))
        .build()

    fun <T> create(api: Class<T>): T = retrofit.create(api)
}
