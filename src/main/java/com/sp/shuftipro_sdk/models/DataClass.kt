package com.sp.shuftipro_sdk.models

import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import org.json.JSONObject

/**
 * State of the running verification shared by the SDK's screens: what the caller passed in
 * (request, auth, config, listener) and what the flow learns on the way. Shuftipro resets it at
 * each start.
 */
object DataClass {
    lateinit var shuftiVerifyListener: ShuftiVerifyListener
    var requestObject: JSONObject = JSONObject()
    var authObject: AuthObject = AuthObject()
    var configObject: ConfigObject = ConfigObject()

    var reference: String = ""
    var language: String = ""
    var country: String = ""
    var encrypted_id: String = ""

    /** True from the start until the listener has been told the outcome. */
    var sdkProcess: Boolean = false
    var verificationCompleted: Boolean = false
    var isSingleWebSdk: Boolean = false
    var demoApp: Boolean = false

    var hasConsentScreen: Boolean = true
    var redirectDocFromEidv: Boolean = false
    var isDarkModeEnabled: Boolean = false
    var isSdkCustomisation181Enable: Boolean = false
    var isBehrainCustomization: Boolean = false
    var processBBV: Boolean = false
    var disableNsFrame: Boolean = false
    var rooted: Boolean = false
    var emulator: Boolean = false

    var documentPhraseId: String = "3"
    var documentTwoPhraseId: String = "4"
    var documentDeclinePhraseId: String = "15"
    var documentTwoDeclinePhraseId: String = "15"

    /** Country the user picked; an ISO code in the request takes precedence over it. */
    private var selectedCountry: String = ""

    @JvmName("selectCountry")
    fun setCountry(iso: String) {
        selectedCountry = iso
        country = iso
    }

    /** True when the caller's request named the country, so the user is not asked for it. */
    fun isUserSentCountryInRequestObject(): Boolean {
        return requestObject.optString("country").isNotEmpty()
    }

    /** NFC reading of ID cards is on unless the config hides NFC. */
    fun isIdCardNfcEnabled(): Boolean {
        return !configObject.hideNfc
    }

    /** Back to the state before any verification, keeping nothing from the previous run. */
    fun reset() {
        requestObject = JSONObject()
        authObject = AuthObject()
        configObject = ConfigObject()
        reference = ""
        language = ""
        country = ""
        selectedCountry = ""
        encrypted_id = ""
        sdkProcess = false
        verificationCompleted = false
        isSingleWebSdk = false
        demoApp = false
        hasConsentScreen = true
        redirectDocFromEidv = false
        isDarkModeEnabled = false
        isSdkCustomisation181Enable = false
        isBehrainCustomization = false
        processBBV = false
        disableNsFrame = false
        documentPhraseId = "3"
        documentTwoPhraseId = "4"
        documentDeclinePhraseId = "15"
        documentTwoDeclinePhraseId = "15"
    }
}
