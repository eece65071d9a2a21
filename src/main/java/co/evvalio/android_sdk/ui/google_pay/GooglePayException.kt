package co.evvalio.android_sdk.ui.google_pay

/**
 * The Google Pay sheet ended without payment data; the message is the sheet's status message.
 */
class GooglePayException(message: String?) : Exception(message)
