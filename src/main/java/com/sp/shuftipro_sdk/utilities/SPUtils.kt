package com.sp.shuftipro_sdk.utilities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.databinding.DialogboxSpCoreBinding
import com.sp.shuftipro_sdk.databinding.SpOrientationDialogBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.IconTextModel
import com.sp.shuftipro_sdk.models.eddModel.Option
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.AllowedCountry
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.StepView
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import io.sentry.Sentry
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Helpers shared by the SDK's screens: logging, phrases, formatting, system bars, network
 * checks, images, dialogs and the per-service settings read from the pending steps.
 */
object SPUtils {

    /** SDK version reported in logs and to the server. */
    private const val SDK_VERSION = "1.0.0"

    /** Phrase id of each document and service name shown to the user. */
    private val typePhraseIds = mapOf(
        "passport" to "1021", "id_card" to "1022", "driving_license" to "1023",
        "credit_or_debit_card" to "1024", "utility_bill" to "1025", "bank_statement" to "1026",
        "rent_agreement" to "1027", "employer_letter" to "1028", "insurance_agreement" to "1029",
        "tax_bill" to "1030", "envelope" to "1031", "cpr_smart_card_reader_copy" to "1032",
        "any" to "1033", "document" to "1034", "document_two" to "1035", "address" to "1036",
        "face" to "1037", "consent" to "1038", "residence_permit" to "1039", "printed" to "1040",
        "handwritten" to "1041"
    )

    /** Icon of each document type in the supported types list. */
    private val typeIcons = mapOf(
        "passport" to R.drawable.passport1, "id_card" to R.drawable.idcard1,
        "driving_license" to R.drawable.drivinglicense1, "credit_or_debit_card" to R.drawable.creditcard1
    )

    // ---------------------------------------------------------------- logging

    /** Debug log under the SDK's tag prefix. */
    @JvmStatic
    fun printLog(tag: String?, message: String?) {
        Log.d("SP_$tag", message.toString())
    }

    /** Logs a secret with only its first and last four characters shown. */
    fun printMaskLog(tag: String?, message: String?) {
        printLog(tag, maskMiddleChars(message ?: ""))
    }

    fun sendExceptionToSentry(e: Throwable) {
        Log.w("SP_Sentry", "reported", e)
        Sentry.captureException(e)
    }

    /** Sends the device facts once per screen start, through the status socket's log. */
    fun sendDeviceFingerPrintLog(activity: Activity) {
        val json = JSONObject()
        json.put("manufacturer", Build.MANUFACTURER)
        json.put("model", Build.MODEL)
        json.put("os_version", Build.VERSION.RELEASE)
        json.put("sdk_int", Build.VERSION.SDK_INT)
        json.put("display", DisplayUtils.getDisplayDetail(activity))
        SocketIOManager.sendLog("SPMOB1", json.toString())
    }

    fun initiatedSdkType(): String = when {
        DataClass.configObject.flutterVersion != null -> "flutter"
        DataClass.configObject.reactVersion != null -> "react_native"
        else -> "android"
    }

    fun initiatedSdkVersion(): String =
        DataClass.configObject.flutterVersion ?: DataClass.configObject.reactVersion ?: SDK_VERSION

    /** Time of day for log entries, UTC with milliseconds. */
    fun getCurrentTimeStamp(): String = utcFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(Date())

    fun getCurrentCreatedAtTime(): String = utcFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun utcFormat(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    // ---------------------------------------------------------------- phrases

    /** The phrase with this id from a list of Translations; empty when there is none. */
    @JvmStatic
    fun fetchPhraseAgainstID(translations: List<Any?>?, phraseId: String?): String {
        if (translations == null || phraseId == null) return ""
        for (item in translations) {
            if (item is Translations && item.phraseId == phraseId) return item.phrase
        }
        return ""
    }

    /** The translated name of a document type or service key; the key itself when unknown. */
    fun getTranslationFromText(text: String?, translations: List<Any?>?): String {
        val key = text ?: return ""
        val phrase = typePhraseIds[key]?.let { fetchPhraseAgainstID(translations, it) }.orEmpty()
        return phrase.ifEmpty { key.replace('_', ' ').replaceFirstChar { it.titlecase(Locale.ROOT) } }
    }

    /** Document types with their icons and names, for the supported types list. */
    fun getIconTextViewFromValue(items: List<String>, translations: List<Any?>?): ArrayList<IconTextModel> {
        return ArrayList(items.map {
            IconTextModel(typeIcons[it] ?: R.drawable.address1, getTranslationFromText(it, translations), it)
        })
    }

    /** Phrases the NFC reader screen shows, by key. */
    fun nfcPhrases(mainViewModel: MainViewModel, isUsa: Boolean): HashMap<String, String> {
        val list = mainViewModel.pendingList
        return hashMapOf(
            "title" to fetchPhraseAgainstID(list, "3711"),
            "instruction" to fetchPhraseAgainstID(list, if (isUsa) "3713" else "3712"),
            "reading" to fetchPhraseAgainstID(list, "3714"),
            "failed" to fetchPhraseAgainstID(list, "3715"),
            "skip" to fetchPhraseAgainstID(list, "3716")
        )
    }

    fun is90744SettingWithArabicLanguage(viewModel: MainViewModel): Boolean {
        return viewModel.verificationResponse.data?.settings?.contains("SDK_CUSTOMISATION_90744") == true &&
            DataClass.language.lowercase(Locale.ROOT) == "ar"
    }

    // ---------------------------------------------------------------- json

    fun jsonToHashMap(json: String): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        try {
            val obj = JSONObject(json)
            for (key in obj.keys()) {
                map[key] = obj.get(key)
            }
        } catch (e: Exception) {
            map["event"] = "request.invalid"
            map["message"] = json
        }
        return map
    }

    @JvmName("jsonStringToHashMap")
    fun String.jsonToHashMap(): HashMap<Any, Any> = HashMap(jsonToHashMap(this))

    fun hashMapToJson(map: Map<*, *>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) {
            json.put(key.toString(), value)
        }
        return json
    }

    fun jsonToGson(json: JSONObject): JsonObject = JsonParser.parseString(json.toString()).asJsonObject

    fun keyExistAndNotEmpty(json: JSONObject, key: String): Boolean =
        json.has(key) && !json.isNull(key) && json.optString(key).isNotEmpty()

    fun keyExistAndNotFalse(json: JSONObject, key: String): Boolean =
        json.has(key) && !json.isNull(key) && json.optString(key) != "false"

    /** The pending steps as an object: the server sends an empty array when none are left. */
    fun checkIsObject(value: Any?): PendingSteps? {
        return when (value) {
            null -> null
            is PendingSteps -> value
            is Map<*, *> -> Gson().let { it.fromJson(it.toJsonTree(value), PendingSteps::class.java) }
            else -> null
        }
    }

    /** An option stored in an answer, either as an Option or as its parsed map. */
    fun checkOptionObject(value: Any): Option? {
        return when (value) {
            is Option -> value
            is Map<*, *> -> Gson().let { it.fromJson(it.toJsonTree(value), Option::class.java) }
            else -> null
        }
    }

    /** The verification id: the last path segment of the verification URL. */
    fun extractEncryptedID(encryptedID: EncryptedID): String {
        return encryptedID.verificationUrl?.trimEnd('/')?.substringAfterLast('/').orEmpty()
    }

    fun eKycSourceRequestID(requestId: String): String = "ekyc_$requestId"

    /**
     * Encrypts a payload for the server: a fresh AES-256-GCM key encrypts the data and the
     * request's RSA public key (base64 X.509) wraps that key. Null when there is no key or the
     * encryption fails.
     */
    fun encryptData(requestId: String, data: String, rsaPublicKey: String?): JSONObject? {
        if (rsaPublicKey.isNullOrEmpty()) return null
        return try {
            val keyBytes = Base64.decode(
                rsaPublicKey.replace(Regex("-----[A-Z ]+-----"), "").replace("\\s".toRegex(), ""), Base64.DEFAULT
            )
            val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
            val aesKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
            val aes = Cipher.getInstance("AES/GCM/NoPadding")
            aes.init(Cipher.ENCRYPT_MODE, aesKey, GCMParameterSpec(128, iv))
            val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            rsa.init(Cipher.ENCRYPT_MODE, publicKey)
            JSONObject().apply {
                put("request_id", requestId)
                put("key", Base64.encodeToString(rsa.doFinal(aesKey.encoded), Base64.NO_WRAP))
                put("iv", Base64.encodeToString(iv, Base64.NO_WRAP))
                put("data", Base64.encodeToString(aes.doFinal(data.toByteArray()), Base64.NO_WRAP))
            }
        } catch (e: Exception) {
            sendExceptionToSentry(e)
            null
        }
    }

    // ---------------------------------------------------------------- services

    fun stepView(pendingSteps: PendingSteps?, service: String): StepView? = when (service) {
        "email_verify" -> pendingSteps?.emailVerifyView
        "phone" -> pendingSteps?.phoneView
        "document" -> pendingSteps?.documentView
        "document_two" -> pendingSteps?.documentTwoView
        "address" -> pendingSteps?.addressView
        "consent" -> pendingSteps?.consentView
        "face" -> pendingSteps?.faceView
        "kyb" -> pendingSteps?.kybView
        "background_checks" -> pendingSteps?.backgroundChecksView
        "aml_for_businesses" -> pendingSteps?.amlForBusinessesView
        "questionnaire" -> pendingSteps?.questionnaireView
        "ekyc_view" -> pendingSteps?.ekycView
        else -> null
    }

    /** The services with a pending step, in the default order. */
    fun getPendingServicesFromPendingSteps(pendingSteps: PendingSteps?): ArrayList<String> {
        val all = listOf(
            "email_verify", "phone", "document", "document_two", "address", "consent", "face",
            "kyb", "background_checks", "aml_for_businesses", "questionnaire", "ekyc_view"
        )
        return ArrayList(all.filter { stepView(pendingSteps, it) != null })
    }

    /** The default order with the caller's order taking precedence for the services it names. */
    fun sortArrayWithPrecedence(defaultOrder: ArrayList<String>, precedence: List<String>): ArrayList<String> {
        val result = ArrayList<String>()
        precedence.filterTo(result) { it in defaultOrder }
        defaultOrder.filterTo(result) { it !in result }
        return result
    }

    /**
     * "1" when the service allows capture (isCapture) or upload (otherwise): the step's own flag,
     * else the request's.
     */
    fun getServiceLevelStatus(isCapture: Boolean, pendingSteps: PendingSteps?, service: String, request: Request?): String {
        val view = stepView(pendingSteps, service)
        val value = if (isCapture) view?.allowOnline ?: request?.allowOnline else view?.allowOffline ?: request?.allowOffline
        return value ?: if (isCapture) "1" else "0"
    }

    /** The capture mode of the service: image_only, video_only or any. */
    fun getServiceLevelModeStatus(pendingSteps: PendingSteps?, service: String, request: Request?): String {
        return stepView(pendingSteps, service)?.verificationMode ?: "image_only"
    }

    /** The first document type the current service accepts. */
    fun getSelectedType(pendingSteps: PendingSteps?, service: String): String {
        return stepView(pendingSteps, service)?.supportedTypes?.firstOrNull() ?: service
    }

    /**
     * Works out, for each type the document steps accept, whether a back side is needed (the
     * step's flag, else every type but passport), stores it in the view model's fieldMap and
     * then calls onDone on the main thread.
     */
    fun checkBackSideProofs(
        activity: FragmentActivity?,
        pendingSteps: PendingSteps?,
        viewModel: MainViewModel,
        scope: LifecycleCoroutineScope,
        onDone: () -> Unit
    ) {
        scope.launch(Dispatchers.Default) {
            for (service in listOf("document", "document_two", "address")) {
                val view = stepView(pendingSteps, service) ?: continue
                for (type in view.supportedTypes.orEmpty()) {
                    val required = when (view.backsideProofRequired) {
                        "1" -> type != "passport"
                        "0" -> false
                        else -> type == "id_card" || type == "driving_license"
                    }
                    synchronized(viewModel.fieldMap) { viewModel.fieldMap[type] = required }
                }
            }
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    /** Shows the test ids button for trial requests while a capture screen is up. */
    fun setTestIdEnable(viewModel: MainViewModel, enable: Boolean) {
        val isTrial = viewModel.verificationResponse.data?.request?.isTrail == true
        viewModel.testIds.postValue(if (enable && isTrial) viewModel.currentServiceLiveData.value else null)
    }

    fun getCountryNameByIso(iso: String?, countries: List<AllowedCountry>?): String {
        return countries?.firstOrNull { it.iso.equals(iso, ignoreCase = true) }?.name ?: iso.orEmpty()
    }

    fun isClassAvailable(className: String): Boolean = try {
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    // ---------------------------------------------------------------- text and dates

    fun isValidEmail(text: CharSequence?): Boolean =
        !text.isNullOrEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches()

    /** "someone@example.com" becomes "so*****@example.com". */
    fun maskEmail(email: String): String {
        val at = email.indexOf('@')
        if (at <= 2) return email
        return email.take(2) + "*".repeat(at - 2) + email.substring(at)
    }

    /** Keeps the first and last four characters (fewer for short text) and stars the rest. */
    fun maskMiddleChars(text: String): String {
        val keep = minOf(4, text.length / 3)
        if (text.length <= keep * 2) return text
        return text.take(keep) + "*".repeat(text.length - keep * 2) + text.takeLast(keep)
    }

    /** Server date "yyyy-MM-dd" as shown in the form, "dd-MM-yyyy"; other text unchanged. */
    fun formatDate(date: String): String = reformat(date, "yyyy-MM-dd", "dd-MM-yyyy")

    /** Picked date "d-M-yyyy" as shown in the form, "dd-MM-yyyy". */
    fun formatDateForPicker(date: String): String = reformat(date, "d-M-yyyy", "dd-MM-yyyy")

    /** Server month "yyyy-MM" as shown in the form, "MM-yyyy". */
    fun formatMonth(month: String): String = reformat(month, "yyyy-M", "MM-yyyy")

    /** Picked month "d-M-yyyy" as shown in the form, "MM-yyyy". */
    fun formatMonthForPicker(date: String): String = reformat(date, "d-M-yyyy", "MM-yyyy")

    private fun reformat(value: String, from: String, to: String): String = try {
        val parser = SimpleDateFormat(from, Locale.US).apply { isLenient = false }
        SimpleDateFormat(to, Locale.US).format(parser.parse(value)!!)
    } catch (e: Exception) {
        value
    }

    /** The data URL prefix for a captured image ("capture") or a file name by its extension. */
    fun getFilePrefix(file: String): String {
        val lower = file.lowercase(Locale.ROOT)
        return when {
            lower.startsWith("data:") -> lower.substringBefore(",") + ","
            lower.endsWith(".png") -> "data:image/png;base64,"
            lower.endsWith(".pdf") -> "data:application/pdf;base64,"
            lower.endsWith(".mp4") -> "data:video/mp4;base64,"
            else -> "data:image/jpg;base64,"
        }
    }

    // ---------------------------------------------------------------- views

    fun getDp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), android.content.res.Resources.getSystem().displayMetrics
    ).toInt()

    /** "Bold" or "Normal" type face. */
    fun setTextSize(textView: TextView, style: String) {
        textView.setTypeface(textView.typeface, if (style == "Bold") Typeface.BOLD else Typeface.NORMAL)
    }

    /** Shows or hides the end arrow that marks a chip as changeable. */
    fun showHideDrawables(textView: TextView, show: Boolean) {
        val drawables = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawables[0], drawables[1],
            if (show) androidx.core.content.ContextCompat.getDrawable(textView.context, R.drawable.ic_baseline_keyboard_arrow_down) else null,
            drawables[3]
        )
    }

    /** Heading for the side being captured, with the country's flag and the document type. */
    fun setHeadingForDocumentSide(
        side: String?,
        mainViewModel: MainViewModel,
        heading: TextView,
        flag: TextView,
        supportedType: TextView
    ) {
        val list = mainViewModel.pendingList
        val sidePhrase = if (side == "BACK_SIDE" || side == "back") fetchPhraseAgainstID(list, "1111")
        else fetchPhraseAgainstID(list, "1110")
        val type = getTranslationFromText(mainViewModel.lastServiceName, list)
        heading.text = if (sidePhrase.isEmpty()) type else "$type - $sidePhrase"
        val country = DataClass.country.ifEmpty { mainViewModel.verificationResponse.data?.request?.country.orEmpty() }
        flag.text = (CountryFlags.getCountryFlag(country) + " " + country.uppercase(Locale.ROOT)).trim()
        supportedType.text = type
    }

    /** Greys the button out while it cannot be used. */
    fun setBackgroundViewGradient(enabled: Boolean, view: View, activity: Activity) {
        view.isEnabled = enabled
        view.background = if (enabled) {
            AppColors.createRoundedRectangleContinueChecked(activity, AppColors.buttonPrimaryColor, AppColors.buttonSecondaryColor)
        } else {
            AppColors.createRoundedRectangleDrawable(AppColors.strokeColor, AppColors.strokeColor, null)
        }
    }

    fun hideKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(activity: Activity, view: View) {
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Closes the keyboard when the user presses done or enter in the field. */
    fun hideKeyboardOnActionEnterEvent(activity: Activity, editText: EditText) {
        editText.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                hideKeyboard(activity, view)
                true
            } else {
                false
            }
        }
    }

    fun setSystemBarIconsDark(dark: Boolean, window: Window) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = dark
        controller.isAppearanceLightNavigationBars = dark
    }

    /** Colours the status bar; with edge-to-edge the root behind it takes the colour too. */
    fun setStatusBarColor(color: Int, window: Window, root: View? = null) {
        @Suppress("DEPRECATION")
        window.statusBarColor = color
        root?.setBackgroundColor(color)
    }

    fun setNavBarColor(color: Int, window: Window, root: View? = null) {
        @Suppress("DEPRECATION")
        window.navigationBarColor = color
        root?.setBackgroundColor(color)
    }

    /** Dims the view while the view model asks for the background to be blurred. */
    fun setBlurringView(owner: LifecycleOwner, view: View, viewModel: MainViewModel) {
        viewModel.blurBackground.observe(owner) { blur ->
            view.alpha = if (blur == true) 0.35f else 1f
        }
    }

    // ---------------------------------------------------------------- images

    /** Decodes a base64 image, with or without a data URL prefix. */
    fun base64ToBitmap(base64: String): Bitmap? = try {
        val bytes = Base64.decode(base64.substringAfter(","), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: IllegalArgumentException) {
        null
    }

    /** Scales the bitmap down to fit within maxWidth x maxHeight, keeping its shape. */
    fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        if (bitmap.width <= maxWidth && bitmap.height <= maxHeight) return bitmap
        val ratio = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt(), true)
    }

    fun brandFooterBitmap(imageView: ImageView, bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
    }

    /** The footer's own logo: this build carries none, so the place stays empty. */
    fun footerBitMap(imageView: ImageView) {
        imageView.setImageDrawable(null)
        imageView.visibility = View.GONE
    }

    fun renderSvgInWebView(svgDataUrl: String, webView: WebView) {
        webView.loadDataWithBaseURL(null, svgPage(svgDataUrl, "left"), "text/html", "UTF-8", null)
    }

    fun renderSvgInCenterOfWebView(svgDataUrl: String, webView: WebView) {
        webView.loadDataWithBaseURL(null, svgPage(svgDataUrl, "center"), "text/html", "UTF-8", null)
    }

    private fun svgPage(svgDataUrl: String, align: String): String =
        "<html><body style=\"margin:0;padding:0;background:transparent;text-align:$align\">" +
            "<img src=\"$svgDataUrl\" style=\"max-height:100%;max-width:100%\"/></body></html>"

    /** Shows a GIF resource in a web view, inlined as a data URL. */
    fun loadGifIntoWebView(context: Context, webView: WebView, drawableRes: Int) {
        val bytes = context.resources.openRawResource(drawableRes).use { it.readBytes() }
        val data = "data:image/gif;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.loadDataWithBaseURL(null, svgPage(data, "center"), "text/html", "UTF-8", null)
    }

    /** Loads an image from the network into the view. */
    fun loadImageFromUrl(imageView: ImageView, url: String, scope: LifecycleCoroutineScope) {
        scope.launch(Dispatchers.IO) {
            val bitmap = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                printLog("SPUtils", "image not loaded: $url")
                null
            }
            if (bitmap != null) withContext(Dispatchers.Main) { imageView.setImageBitmap(bitmap) }
        }
    }

    // ---------------------------------------------------------------- network

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun checkInternetConnection(context: Context): Boolean = isNetworkAvailable(context)

    /** Whether the SDK's server answers; run off the main thread. */
    fun doesNetworkHasInternet(): Boolean = try {
        val connection = URL(ServerSettings.apiBaseUrl()).openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        connection.requestMethod = "HEAD"
        connection.responseCode
        connection.disconnect()
        true
    } catch (e: Exception) {
        false
    }

    // ---------------------------------------------------------------- dialogs

    /**
     * The no internet dialog: retry calls onRetry, exit calls onExit and closes it. Returns the
     * dialog shown.
     */
    fun showNoInternetDialog(translations: List<Any?>?, activity: Activity, onRetry: () -> Unit, onExit: () -> Unit): Dialog {
        val dialog = Dialog(activity)
        val binding: DialogboxSpCoreBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialogbox_sp_core, null, false)
        binding.setAppColors(AppColors)
        binding.tvTitle.text = fetchPhraseAgainstID(translations, "1123").ifEmpty { "No internet connection" }
        binding.tvMessage.text = fetchPhraseAgainstID(translations, "1124").ifEmpty { "Please check your connection and try again." }
        binding.btnPositive.text = fetchPhraseAgainstID(translations, "1125").ifEmpty { "Retry" }
        binding.btnNegative.text = fetchPhraseAgainstID(translations, "1126").ifEmpty { activity.getString(R.string.sp_exit) }
        binding.btnPositive.setOnClickListener { onRetry() }
        binding.btnNegative.setOnClickListener {
            dialog.dismiss()
            onExit()
        }
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        DialogManager.track(dialog)
        if (!activity.isFinishing) dialog.show()
        return dialog
    }

    /** Asks the user to turn the phone back to portrait. */
    fun showOrientationDialog(dialog: Dialog, translations: List<Any?>?, activity: Activity) {
        if (dialog.isShowing || activity.isFinishing) return
        val binding: SpOrientationDialogBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.sp_orientation_dialog, null, false)
        binding.setColors(AppColors)
        binding.titleView.text = fetchPhraseAgainstID(translations, "3401")
        binding.messageView.text = fetchPhraseAgainstID(translations, "3402")
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    @JvmStatic
    fun onDialogDismiss(dialog: DialogInterface) {
        DialogManager.dialogs.removeAll { it.get() == null || it.get() === dialog }
    }

    @JvmStatic
    fun onDialogCancel(dialog: DialogInterface) {
        onDialogDismiss(dialog)
    }

}
