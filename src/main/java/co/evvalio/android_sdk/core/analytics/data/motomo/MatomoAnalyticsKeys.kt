package co.evvalio.android_sdk.core.analytics.data.motomo

/**
 * Object containing Matomo analytics keys.
 */
object MatomoAnalyticsKeys {
    private const val COMMA = ","
    const val EVENT_PARAMS = "params"
    const val EVENT_CATEGORY = "event_category"
    const val EVENT_ACTION = "event_action"
    const val EVENT_NAME = "event_name"

    /**
     * Builds the event parameters entry.
     *
     * @param params A vararg array of strings representing the event parameters.
     * @return A pair containing the key-value pair for the event parameters.
     */
    fun buildEventParams(vararg params: String?): Pair<String, String> {
        // Null entries are dropped, so buildEventParams("a", null, "b") gives "params" to "a,b".
        // All-null input gives an empty value.
        return EVENT_PARAMS to params.filterNotNull().joinToString(COMMA)
    }
}
