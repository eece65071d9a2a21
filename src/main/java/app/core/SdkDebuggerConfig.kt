package app.core

/**
 * Represents the configuration settings for the Braze SDK debugger.
 *
 * @property isEnabled Indicates whether the SDK debugger is enabled.
 * @property sdkDebuggerExpirationTime The expiration time of the SDK debugger.
 * @property sdkDebuggerAuthCode The authentication code of the SDK debugger.
 * @property sdkDebuggerFlushIntervalBytes The number of bytes after which SDK debugger uploads data in the background.
 * @property sdkDebuggerFlushIntervalSeconds The time interval in seconds after which SDK debugger uploads data in the background.
 * @property sdkDebuggerMaxPayloadBytes The maximum size of the payload in bytes that SDK debugger can upload.
 */
internal data class SdkDebuggerConfig(
    var isEnabled: Boolean = false,
    var sdkDebuggerExpirationTime: Long? = null,
    var sdkDebuggerAuthCode: String? = null,
    var sdkDebuggerFlushIntervalBytes: Long = 0,
    var sdkDebuggerFlushIntervalSeconds: Long = 0,
    var sdkDebuggerMaxPayloadBytes: Long = 0,
) {
    /**
     * Replaces the generated data-class text with a "Config(...)" prefix; names and order follow
     * the constructor, so update both together. Fields are var, so output shows values at call
     * time.
     */
    override fun toString(): String =
        "Config(isEnabled=$isEnabled, sdkDebuggerExpirationTime=$sdkDebuggerExpirationTime" +
            ", sdkDebuggerAuthCode=$sdkDebuggerAuthCode, sdkDebuggerFlushIntervalBytes=$sdkDebuggerFlushIntervalBytes" +
            ", sdkDebuggerFlushIntervalSeconds=$sdkDebuggerFlushIntervalSeconds" +
            ", sdkDebuggerMaxPayloadBytes=$sdkDebuggerMaxPayloadBytes)"
}
