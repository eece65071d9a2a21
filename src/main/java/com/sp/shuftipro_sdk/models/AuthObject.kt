package com.sp.shuftipro_sdk.models

/**
 * Credentials from the auth object: an access token, or a client id and secret key for basic
 * auth. Empty strings mean "not given".
 */
data class AuthObject(
    var authType: String = "",
    var accessToken: String? = null,
    var clientId: String = "",
    var secret: String = ""
)
