package co.evvalio.android_sdk.presentation.navigation.impl

/**
 * Result of the Google Pay sheet: the payment data JSON, or the failure.
 */
internal class GooglePayResult(val result: Result<String>) : LaunchResultEvent()
