package com.ixrevan.sns.internal.core.common

import com.ixrevan.sns.core.data.listener.SNSEventHandler
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.theme.SNSJsonCustomization
import kotlinx.serialization.json.Json

/**
 * The SDK's configurable parts: JSON settings, the theme customization, the icon handler and the
 * event handler.
 */
object JsonConfig {

    /** Lenient JSON that ignores unknown keys, as the server adds fields over time. */
    val DEFAULT: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        explicitNulls = false
        coerceInputValues = true
    }

    var customization: SNSJsonCustomization? = null

    var iconHandler: SNSIconHandler = SNSIconHandler.Default

    var eventHandler: SNSEventHandler? = null
}

/** The SDK's icons and settings under their older name. */
object SdkConfig {
    val iconHandler: SNSIconHandler get() = JsonConfig.iconHandler
}

/** Hands out the JSON instances. */
object JsonProvider {
    @JvmStatic
    fun json(config: Json): Json = config
}
