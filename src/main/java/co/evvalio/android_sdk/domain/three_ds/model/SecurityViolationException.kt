package co.evvalio.android_sdk.domain.three_ds.model

/**
 * Exception that's thrown when one or more security concerns arise.
 */
class SecurityViolationException(val warnings: List<Pair<String, String>>) : Exception()
