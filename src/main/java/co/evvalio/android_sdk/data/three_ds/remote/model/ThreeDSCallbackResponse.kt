package co.evvalio.android_sdk.data.three_ds.remote.model

/**
 * Carries the callback response fields as string keys mapped to string values.
 */
class ThreeDSCallbackResponse(val content: Map<String, String>)
