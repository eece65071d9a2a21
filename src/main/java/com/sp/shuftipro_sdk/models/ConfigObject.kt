package com.sp.shuftipro_sdk.models

/**
 * Settings from the config object passed to the SDK, plus the values the flow derives from the
 * server's verification data (the loader colour). Booleans default to off.
 */
data class ConfigObject(
    var baseUrl: String = "",
    var consentAge: String? = null,
    var active_liveness: Boolean = false,
    var themeColor: String = "#2B6AD8",
    var loaderPrimaryColor: String? = null,
    var shuftiproLightIcon: Boolean = false,
    var showPercentage: Boolean = false,
    var showRequirementPage: Boolean? = null,
    var hideNfc: Boolean = false,
    var demoAppRequest: Boolean = false,
    var flutterVersion: String? = null,
    var reactVersion: String? = null,
    var SDK_CUSTOMISATION_53672: Boolean = false,
    var SDK_CUSTOMISATION_90744: Boolean = false
)
