package com.zalmeza.android.fpjs_pro

/**
 * Client settings: the API key and the identification endpoint (full URL) the signals are posted
 * to, and the request timeout in milliseconds.
 */
class Configuration @JvmOverloads constructor(
    val apiKey: String,
    val endpointUrl: String,
    val timeoutMillis: Int = 10_000,
)
