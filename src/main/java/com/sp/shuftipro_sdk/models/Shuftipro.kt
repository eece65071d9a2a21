package com.sp.shuftipro_sdk.models

import android.app.Activity
import android.content.Intent
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.utilities.SPUtils
import org.json.JSONObject

private const val TAG = "Shuftipro"

/** The verification screen, started by name so this entry point has no link to the screens. */
private const val MAIN_ACTIVITY = "com.sp.shuftipro_sdk.views.ShuftiProMainActivity"

/**
 * The SDK's entry point. shuftiproVerification checks the caller's request, auth and config
 * objects, keeps them in DataClass and opens the verification screen; every outcome, including
 * invalid input, reaches the listener as a map with an "event" key.
 */
class Shuftipro private constructor() {

    companion object {
        private val instance = Shuftipro()

        @JvmStatic
        fun getInstance(): Shuftipro = instance
    }

    /**
     * Starts a verification. Auth is {"auth_type": "access_token", "access_token": ...} or
     * {"auth_type": "basic_auth", "client_id": ..., "secret_key": ...}; the request needs a
     * reference; the config needs base_url and may set consent_age, active_liveness,
     * dark_mode, show_requirement_page and the other flags in ConfigObject. A start while
     * another verification is running is ignored.
     */
    fun shuftiproVerification(
        requestObject: JSONObject,
        authObject: JSONObject,
        configObject: JSONObject,
        parentActivity: Activity,
        shuftiVerifyListener: ShuftiVerifyListener
    ) {
        if (DataClass.sdkProcess) {
            SPUtils.printLog(TAG, "verification already running")
            return
        }
        val auth = readAuth(authObject)
        if (auth == null) {
            report(shuftiVerifyListener, "request.unauthorized", "Authorization keys are missing or invalid")
            return
        }
        val reference = requestObject.optString("reference")
        if (reference.isEmpty()) {
            report(shuftiVerifyListener, "request.invalid", "reference is required in the request object")
            return
        }
        val baseUrl = configObject.optString("base_url")
        if (baseUrl.isEmpty()) {
            report(shuftiVerifyListener, "request.invalid", "base_url is required in the config object")
            return
        }
        if (parentActivity.isFinishing || parentActivity.isDestroyed) {
            report(shuftiVerifyListener, "request.invalid", "The calling activity is finishing")
            return
        }

        DataClass.reset()
        DataClass.shuftiVerifyListener = shuftiVerifyListener
        DataClass.requestObject = requestObject
        DataClass.authObject = auth
        DataClass.configObject = readConfig(configObject, baseUrl)
        DataClass.reference = reference
        DataClass.language = requestObject.optString("language").lowercase()
        DataClass.country = requestObject.optString("country")
        DataClass.encrypted_id = configObject.optString("encrypted_id")
        DataClass.isDarkModeEnabled = configObject.optBoolean("dark_mode", false)
        DataClass.hasConsentScreen = configObject.optBoolean("show_consent", true)
        DataClass.demoApp = configObject.optBoolean("demo_app", false)
        DataClass.sdkProcess = true

        try {
            parentActivity.startActivity(Intent().setClassName(parentActivity, MAIN_ACTIVITY))
        } catch (e: Exception) {
            SPUtils.printLog(TAG, "cannot open the verification screen: $e")
            DataClass.sdkProcess = false
            report(shuftiVerifyListener, "request.invalid", "The verification screen is not available")
        }
    }

    /** Access token or basic auth; null when the type is unknown or its keys are empty. */
    private fun readAuth(json: JSONObject): AuthObject? {
        val auth = AuthObject(authType = json.optString("auth_type"))
        when (auth.authType) {
            "access_token" -> {
                auth.accessToken = json.optString("access_token").ifEmpty { return null }
            }
            "basic_auth" -> {
                auth.clientId = json.optString("client_id").ifEmpty { return null }
                auth.secret = json.optString("secret_key").ifEmpty { return null }
            }
            else -> return null
        }
        return auth
    }

    private fun readConfig(json: JSONObject, baseUrl: String): ConfigObject {
        return ConfigObject(
            baseUrl = baseUrl,
            consentAge = if (json.has("consent_age")) json.optString("consent_age") else null,
            active_liveness = json.optBoolean("active_liveness", false),
            themeColor = json.optString("theme_color").ifEmpty { ConfigObject().themeColor },
            shuftiproLightIcon = json.optBoolean("light_icons", false),
            showPercentage = json.optBoolean("show_percentage", false),
            showRequirementPage = if (json.has("show_requirement_page")) json.optBoolean("show_requirement_page") else null,
            hideNfc = json.optBoolean("hide_nfc", false),
            demoAppRequest = json.optBoolean("demo_app_request", false),
            flutterVersion = json.optString("flutter_version").ifEmpty { null },
            reactVersion = json.optString("react_version").ifEmpty { null }
        )
    }

    private fun report(listener: ShuftiVerifyListener, event: String, message: String) {
        SPUtils.printLog(TAG, "$event: $message")
        listener.verificationStatus(hashMapOf("event" to event, "message" to message))
    }
}
