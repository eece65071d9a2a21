package co.evvalio.android_sdk.domain.evvalio.model

/**
 * The Google Pay authorization outcome under the name the response converter uses.
 */
typealias GooglePayAuthorizeDO = GooglePayAuthorizeResultDO
