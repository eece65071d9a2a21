package com.sp.shuftipro_sdk.utilities

import com.sp.shuftipro_sdk.models.DataClass

/**
 * Where the SDK's server is. Each address is a setting: the Java system property named beside
 * it when set (the host runner and tests point them at a server on this machine), otherwise
 * derived from the config's base_url.
 */
object ServerSettings {

    /** Root of the REST calls, ending in "/". Property shuftipro.baseUrl. */
    fun apiBaseUrl(): String {
        val url = System.getProperty("shuftipro.baseUrl")?.takeIf { it.isNotEmpty() }
            ?: DataClass.configObject.baseUrl.let { if (it.contains("://")) it else "https://$it" }
        return if (url.endsWith("/")) url else "$url/"
    }

    /** The status socket (socket.io). Property shuftipro.socketUrl, else the REST host. */
    fun socketUrl(): String =
        System.getProperty("shuftipro.socketUrl")?.takeIf { it.isNotEmpty() } ?: hostOf(apiBaseUrl())

    /** The frame socket (socket.io) that checks live frames. Property shuftipro.frameSocketUrl. */
    fun frameSocketUrl(): String =
        System.getProperty("shuftipro.frameSocketUrl")?.takeIf { it.isNotEmpty() } ?: socketUrl()

    /**
     * Root of the plain websockets (NFC chip and auto-capture checks), ws:// or wss://.
     * Property shuftipro.wsUrl.
     */
    fun webSocketUrl(): String {
        val url = System.getProperty("shuftipro.wsUrl")?.takeIf { it.isNotEmpty() }
            ?: hostOf(apiBaseUrl()).replaceFirst("http", "ws")
        return url.trimEnd('/')
    }

    private fun hostOf(url: String): String {
        val start = url.indexOf("://").let { if (it < 0) 0 else it + 3 }
        val slash = url.indexOf('/', start)
        return if (slash < 0) url else url.substring(0, slash)
    }
}
