package com.sp.shuftipro_sdk.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.github.angads25.toggle.widget.LabeledSwitch
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.DeclineReasonObject
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SPUtils.fetchPhraseAgainstID
import com.sp.shuftipro_sdk.utilities.SPUtils.getIconTextViewFromValue
import com.sp.shuftipro_sdk.utilities.SPUtils.getTranslationFromText
import com.sp.shuftipro_sdk.utilities.SPUtils.loadGifIntoWebView
import com.sp.shuftipro_sdk.utilities.SPUtils.printLog
import com.sp.shuftipro_sdk.utilities.SPUtils.sendExceptionToSentry
import com.sp.shuftipro_sdk.utilities.ZoomClass
import com.sp.shuftipro_sdk.viewModels.MainViewModel

import java.io.BufferedReader
import java.io.InputStreamReader

import kotlin.jvm.JvmStatic

private const val TAG = "BindingAdapter"

@Suppress("DEPRECATION")
object BindingAdapter {

    @BindingAdapter("android:imageIcon")
    @JvmStatic
    fun loadImageFromUrl(imageView: ImageView, url: Int) {
        imageView.setImageResource(url)
    }


    @BindingAdapter(value = ["android:setCustomTextColorLink", "android:setCustomTextColor"])
    @JvmStatic
    fun setCustomTextColorLink(view: CheckBox, colorRes: Int, color: Int) {
        try {
            val context = view.context
            // colorRes is tried as a color resource first. If it is not one, the catch uses it as
            // a color value for both the link color and the box tint.
            val resolvedColor = ContextCompat.getColor(context, colorRes)
            view.setLinkTextColor(resolvedColor)
            view.buttonTintList = ColorStateList.valueOf(resolvedColor)
        } catch (e: Exception) {
            view.setLinkTextColor(colorRes)
            view.buttonTintList = ColorStateList.valueOf(colorRes)
        }
        // color is the reverse of colorRes: it is applied as a color value first and resolved as a
        // resource only if that throws.
        try {
            view.setTextColor(color)
        } catch (e: Exception) {
            val context = view.context
            val resolvedColor = ContextCompat.getColor(context, color)
            view.setTextColor(resolvedColor)
        }
    }


    @BindingAdapter(value = ["android:phraseId", "android:translations"])
    @JvmStatic
    fun setPhraseText(
        textView: TextView, phrase_id: String?, translationsList: List<Translations>?
    ) {
        // A null or empty ID, or a null translation list, leaves the TextView unchanged.
        if (phrase_id.isNullOrEmpty() || translationsList == null) return
        // A phrase ID containing a colon is looked up with every colon removed, and one colon is
        // appended to the result. For example, "1234:" looks up "1234" and shows "<phrase>:".
        if (phrase_id.contains(":")) {
            textView.text = fetchPhraseAgainstID(translationsList, phrase_id.replace(":", "")) + ":"
            return
        }
        // Phrase 3353 is written to the hint, not the text; every other ID sets the text.
        if (phrase_id == "3353") {
            textView.hint = fetchPhraseAgainstID(translationsList, phrase_id)
        } else {
            textView.text = fetchPhraseAgainstID(translationsList, phrase_id)
        }
        // The text set above is overwritten here with a styled version of the same phrase.
        if (phrase_id == "7393") {
            val texts = fetchPhraseAgainstID(translationsList, phrase_id)
            val attributedString = SpannableStringBuilder(texts + "20MB")
            // The bold span covers exactly the four characters of "20MB" after the phrase. For
            // example, a 9-character phrase gives bold from 9 to 13.
            attributedString.setSpan(
                StyleSpan(Typeface.BOLD), texts.length, texts.length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = attributedString
        }
        if (phrase_id == "3900") {
            textView.text = fetchPhraseAgainstID(translationsList, phrase_id) + "..."
        }
        if (phrase_id == "3900") {
            textView.text = fetchPhraseAgainstID(translationsList, phrase_id) + "..."
        }
        if (phrase_id == "3900") {
            textView.text = fetchPhraseAgainstID(translationsList, phrase_id) + "..."
        }
    }

    @BindingAdapter(value = ["android:loadImageFromUrl", "android:lifeCycleScope"])
    @JvmStatic
    fun loadImageFromUrl(view: ImageView, url: String?, lifecycleCoroutineScope: LifecycleCoroutineScope) {
        // A null URL leaves the current image in place.
        if (url != null) {
            SPUtils.loadImageFromUrl(view, url, lifecycleCoroutineScope)
        }
    }

    @BindingAdapter(value = ["android:setCustomTextColorLink", "android:setCustomTextColor"])
    @JvmStatic
    fun setCustomTextColorLink(view: TextView, colorRes: Int, color: Int) {
        try {
            val context = view.context
            // The text color is always taken as a color value. Only the link color goes through
            // resource resolution.
            val resolvedColor = ContextCompat.getColor(context, colorRes)
            view.setLinkTextColor(resolvedColor)
            view.setTextColor(color)
        } catch (e: Exception) {
            // Fall back to using the value as a color directly
            view.setLinkTextColor(colorRes)
            view.setTextColor(color)
        }
    }


    @BindingAdapter(value = ["android:setCustomTextColorLink", "android:setCustomTextColor"])
    @JvmStatic
    fun setCustomTextColorLink(view: RadioButton, colorRes: Int, color: Int) {
        try {
            // Same order as the CheckBox version: resolve colorRes as a resource, and fall back to
            // the raw value for the link color and button tint.
            val context = view.context
            val resolvedColor = ContextCompat.getColor(context, colorRes)
            view.setLinkTextColor(resolvedColor)
            view.buttonTintList = ColorStateList.valueOf(resolvedColor)
        } catch (e: Exception) {
            view.setLinkTextColor(colorRes)
            view.buttonTintList = ColorStateList.valueOf(colorRes)
        }
        try {
            view.setTextColor(color)
        } catch (e: Exception) {
            val context = view.context
            val resolvedColor = ContextCompat.getColor(context, color)
            view.setTextColor(resolvedColor)
        }
    }


    @BindingAdapter(value = ["android:phraseId", "android:translations"])
    @JvmStatic
    fun setPhraseText(
        button: Button, phraseId: String, translations: List<Translations>
    ) {
        val text = fetchPhraseAgainstID(translations, phraseId)
        button.text = text
    }


    private fun filterLettersOnly(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // The whole inserted chunk is kept or dropped; characters are never stripped one by one. A
        // paste with one digit is rejected entirely.
        return lettersOnlyOrEmpty(source)
    }


    @BindingAdapter(value = ["android:customEditTextFilter"])
    @JvmStatic
    fun customEditTextFilter(editText: EditText, type: String) {
        // Assigning filters replaces any filters from the layout, including a maxLength set there.
        // The length cap here is fixed at 100 characters.
        editText.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                filterLettersOnly(
                    source, start, end, dest, dstart, dend
                )
            }, InputFilter.LengthFilter(100)
        )
    }


    // Rejects the input (returns "") if it holds anything but letters or whitespace, unless it is "N/A";
    // null keeps the input as typed.
    private fun lettersOnlyOrEmpty(source: CharSequence): CharSequence? {
        var removeAll = false
        for (i in 0 until source.length) {
            val c: Char = source.get(i)
            // "N/A" is compared with the whole inserted chunk, so it is accepted only when entered
            // in one piece, such as a paste or a programmatic set.
            if (!Character.isLetter(c) && !c.isWhitespace() && source != "N/A"
            ) {
                removeAll = true
                break
            }
        }
        return if (removeAll) "" else null
    }


    @BindingAdapter(value = ["android:customDottedRectangleBackground"])
    @JvmStatic
    fun customDottedRectangleBackground(view: View, appColor: AppColors) {
        view.background = appColor.dottedRectangleBackground(appColor)
    }


    @BindingAdapter(value = ["android:isLoadingState"])
    @JvmStatic
    fun isLoadingState(view: View, isLoading: Boolean) {
        // GONE, not INVISIBLE, so the view takes no space while not loading.
        if (isLoading) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }


    @BindingAdapter(value = ["android:isZoomAbleView"])
    @JvmStatic
    fun isZoomAbleView(view: ZoomClass, isZoomAble: Boolean) {
        if (isZoomAble) {
            view.enableZoom(view.context)
        } else {
            view.disableZoom()
        }
    }


    /**
     *
     * Sets a custom background color to a View.
     *
     * The color provided is applied to the view's background, and the view's background tint list
     * is set to the same color.
     *
     * @param view The `View` whose background color you want to change.
     * @param color The color to be set as the background for the `View`.
     */

    @BindingAdapter(value = ["android:setBackgroundColor"])
    @JvmStatic
    fun setBackgroundColor(view: View, color: Int) {
        view.setBackgroundColor(color)
        // The tint is set as well as the color, so a tinted background drawable also shows this
        // color.
        view.backgroundTintList = ColorStateList.valueOf(color)
    }


    /*Its used to set the title in the identity verifications in the fragment*/
    @BindingAdapter(value = ["android:setInstructionText", "android:isCapture"])
    @JvmStatic
    fun setInstructionText(view: TextView, viewModel: MainViewModel, isCapture: Boolean) {
        val types = arrayOf("id_card", "passport", "driving_license", "credit_or_debit_card")
        try {

            // A null current service throws here. The catch below reports it and leaves the text
            // unchanged.
            val value = viewModel.currentServiceLiveData.value!!

            val heading = when (value) {
                "consent" -> fetchPhraseAgainstID(viewModel.pendingList, "1547")
                "face" -> fetchPhraseAgainstID(viewModel.pendingList, "3768")
                "address" -> fetchPhraseAgainstID(viewModel.pendingList, "12")
                else -> getTranslationFromText(
                    viewModel.currentServiceLiveData.value!!, viewModel.pendingList
                )
            }

            // The side text is chosen by isCapture and appended directly after the heading, with
            // no separator added.
            val side = if (!isCapture) {
                fetchPhraseAgainstID(viewModel.pendingList, "3767")
            } else {
                fetchPhraseAgainstID(viewModel.pendingList, "7391")
            }
            val fullText = heading + side

            // Document services use the previously chosen document type's name as the heading
            // instead of the service heading.
            when (viewModel.currentServiceLiveData.value) {
                "document", "document_two" -> view.text =
                    getTranslationFromText(viewModel.lastServiceName, viewModel.pendingList) + side

                "address" -> if (types.contains(viewModel.lastServiceName)) {
                    view.text =
                        getTranslationFromText(viewModel.lastServiceName, viewModel.pendingList) + side
                } else {
                    view.text = fullText
                }

                else -> view.text = fullText
            }
        } catch (e: Exception) {
            sendExceptionToSentry(e)
            ErrorLogger.log(e, SPUtils, TAG)
        }
    }


    /**
     *
     * Sets a rounded rectangle background on a View.
     *
     * @param view The `View` whose background you want to change.
     * @param cornerColor The color used for the corners of the drawable.
     * @param backGroundColor The background color; when it equals the transparent color, no background fill is used.
     * @param float The corner radius.
     */

    @BindingAdapter(
        value = ["android:cornerColor", "android:backGroundColor", "android:cornerRadius"]
    )
    @JvmStatic
    fun setCustomBackGround(view: View, cornerColor: Int, backGroundColor: Int, float: Float?) {
        // backGroundColor may arrive as a color resource ID or as a color value. Resolving a plain
        // color value as a resource throws, and the catch then passes the raw value straight to
        // the drawable.
        try {
            val context = view.context

            // Resolve the background color using the context
            val resolvedCornerColor = ContextCompat.getColor(context, backGroundColor)

            // Use no background fill when the background color is the transparent color
            val colorToSet = if (backGroundColor == AppColors.transparentColor) {
                null
            } else {
                resolvedCornerColor // Use the resolved color otherwise
            }

            // Create the rounded drawable with the correct color
            val drawable = AppColors.createRoundedRectangleDrawable(
                cornerColor = cornerColor,
                backgroundColor = colorToSet, // Pass null or the resolved color
                cornerRadius = float
            )

            // Set the background drawable
            view.background = drawable
        } catch (e: Exception) {
            val context = view.context
            ContextCompat.getColor(context, R.color.white_color)
            view.background = AppColors.createRoundedRectangleDrawable(
                cornerColor = cornerColor, backgroundColor = backGroundColor, cornerRadius = float
            )
        }
    }


    /**
     * Sets a custom background for the given view with a fixed color of white
     * if the `visible` parameter is `true`. If a `TextView` is passed, its text color
     * will also be set to black.
     *
     * @param view The view to customize. This could be any type of `View`.
     * @param visible A boolean indicating whether the custom background should be applied.
     *                If true, a custom background drawable is applied, and the text color is set
     *                to black if the view is a `TextView`.
     *
     * The custom background drawable is created using the `AppColors.createRoundedRectangleDrawable`
     * method with the following parameters:
     * - `cornerColor`: The color of the corners (set to white in this case)
     * - `backgroundColor`: The background color (set to white in this case)
     * - `cornerRadius`: The radius of the corners (set to 20 units in this case)
     *
     * If the passed view is a `TextView`, its text color will be changed to black using
     * `R.color.black_color`.
     */

    @BindingAdapter(value = ["android:setCustomBackgroundVisibility"])
    @JvmStatic
    fun setCustomBackgroundVisibility(view: View, visible: Boolean) {
        // When visible is false nothing is reset; the previous background and text color stay.
        if (visible) {
            // The same white value is passed as both corner color and background color, so it goes
            // through the resource-or-raw handling in setCustomBackGround.
            setCustomBackGround(
                view = view,
                cornerColor = AppColors.colorWhite,
                backGroundColor = AppColors.colorWhite,
                float = 20f
            )
            if (view is TextView) view.setTextColor(
                ContextCompat.getColor(
                    view.context, R.color.black_color
                )
            )
        }
    }


    /**
     *
     * Sets a custom tint color to the compound drawables of a View.
     *
     * This method applies a custom tint color to the compound drawables of an `EditText` or `TextView`.
     *
     * @param view The `View` whose drawables you want to tint.
     * @param colorRes The color value to be applied to the drawables.
     */

    @BindingAdapter(value = ["android:setCustomDrawableTint"])
    @JvmStatic
    @SuppressLint("UseCompatTextViewDrawableApis")
    fun setCustomDrawableTint(view: View, colorRes: Int?) {
        // A null color leaves any existing drawable tint in place.
        if (colorRes == null) return
        try {
            // EditText is a TextView, so it has to be matched first to reach its own branch. Both
            // branches apply the same tint.
            view.apply {
                when (this) {
                    is EditText -> setCompoundDrawableTintList(ColorStateList.valueOf(colorRes))
                    is TextView -> compoundDrawableTintList = ColorStateList.valueOf(colorRes)
                }
            }
        } catch (e: Exception) {
            sendExceptionToSentry(e)
            ErrorLogger.log(e, SPUtils, TAG)
        }
    }


    /**
     *
     * Sets a custom background for a button or any view.
     *
     * The background is created from the `buttonPrimaryColor` and `buttonSecondaryColor` of `appColor`.
     *
     * @param view The `View` whose background you want to change.
     * @param appColor The `AppColors` object containing the color values for the primary and secondary button colors.
     */

    @BindingAdapter(value = ["android:setCustomGradientBackGround"])
    @JvmStatic
    fun setCustomGradientBackGround(view: View, appColor: AppColors) {
        // On failure the view keeps its previous background.
        try {
            view.background = AppColors.createRoundedRectangleContinueChecked(
                view.context, appColor.buttonPrimaryColor, appColor.buttonSecondaryColor
            )
        } catch (e: Exception) {
            val context = view.context
            ContextCompat.getColor(context, R.color.white_color)
        }
    }


    /**
     *
     * Sets a custom `colorFilter` for an `ImageView`'s drawable.
     *
     * This method applies a custom color tint to the drawable of the `ImageView`, which changes how
     * the image is displayed by modifying its colors. The `colorRes` parameter defines the color to tint the image.
     *
     * @param imageView The `ImageView` whose drawable you want to tint.
     * @param colorRes A nullable color value. If it's not null, it is set as the `colorFilter` of the drawable.
     */

    @BindingAdapter(value = ["android:setCustomIconTint"])
    @JvmStatic
    fun setCustomIconTint(imageView: ImageView, colorRes: Int?) {
        if (colorRes != null) {
            try {
                imageView.setColorFilter(colorRes)
            } catch (e: Exception) {
                imageView.setColorFilter(colorRes)
            }
        }
    }

    /**
     *
     * Sets a custom oval background to a `View`.
     *
     * This method creates an oval-shaped `Drawable` with the theme color of `appColor` and applies it as the
     * background of a `View`.
     *
     * @param view The `View` to which the custom oval background will be applied.
     * @param appColor The `AppColors` instance that holds the theme color for the oval.
     */

    @BindingAdapter(value = ["android:setCustomOvalBG"])
    @JvmStatic
    fun setCustomOvalBG(view: View, appColor: AppColors) {
        // On failure the view keeps its previous background.
        try {
            val oval = appColor.createOvalShapeDrawable(appColor.themeColor)
            view.background = oval
        } catch (e: Exception) {
            val context = view.context
            ContextCompat.getColor(context, R.color.white_color)
        }
    }


    /**
     *
     * Sets custom text for a given view.
     *
     * This method applies a custom text to a `View` based on its type. For `Button` and `TextView`,
     * it sets the text directly. If the view is an `EditText`, it sets the provided text to the `EditText`.
     * If the `text` parameter is null, the text assignment is skipped.
     *
     * @param view The view to which the custom text will be applied. Supported types are `Button`,
     *             `EditText`, and `TextView`.
     * @param text The text string to be applied to the view. If the text is null, no changes are made.
     */

    @BindingAdapter(value = ["android:setCustomText"])
    @JvmStatic
    fun setCustomText(view: View, text: String?) {
        // Check if the text is null, return early if so
        if (text == null) return

        // Apply text based on the view type
        view.apply {
            when (this) {
                is Button -> setText(text) // For Button, set text directly.
                is EditText -> setText(text) // For EditText, set text directly.
                is TextView -> setText(text) // For TextView, set text directly.
            }
        }
    }


    /**
     *
     * Sets a custom text color for the given view.
     *
     * This method applies a custom text color to supported views such as `Button`, `EditText`, `TextView`, and `CheckBox`.
     * For a `Button` or `CheckBox`, `colorRes` is first resolved as a color resource; if that fails, it is used
     * as a color value. Other views use it as a color value directly.
     *
     * @param view The view to which the custom text color will be applied. Supported types are `Button`, `EditText`, `TextView`, and `CheckBox`.
     * @param colorRes The color resource ID or color value to be applied as the text color.
     */

    @BindingAdapter(value = ["android:setCustomTextColor"])
    @JvmStatic
    fun setCustomTextColor(view: View, colorRes: Int) {
        // For a Button, colorRes is tried as a resource and falls back to the raw value. EditText
        // and TextView always take it as a raw color value.
        when (view) {
            is Button -> try {
                val context = view.context
                val resolvedColor = ContextCompat.getColor(context, colorRes)
                view.setTextColor(resolvedColor)
            } catch (e: Exception) {
                // Fall back to using the value as a color directly
                view.setTextColor(colorRes)
            }

            is EditText -> {
                view.setTextColor(colorRes)
                // The hint color is fixed to light grey whatever text color is passed.
                view.setHintTextColor(view.context.resources.getColor(R.color.light_grey_color))
            }

            is TextView -> view.setTextColor(colorRes)
            is CheckBox -> try {
                val context = view.context
                val resolvedColor = ContextCompat.getColor(context, colorRes)// Set the text color
                view.setTextColor(resolvedColor)
            } catch (e: Exception) {
                view.setTextColor(colorRes)
            }
        }
    }

    /**
     *
     * Sets a custom tint color for an `ImageView`.
     *
     * This method applies a color filter (tint) to the `ImageView`, changing the color of the image it displays.
     * The `colorRes` parameter defines the tint color to be applied to the image.
     *
     * @param imageView The `ImageView` to which the custom tint color will be applied.
     * @param colorRes The color to be applied as the tint color.
     */

    @BindingAdapter(value = ["android:setCustomTint"])
    @JvmStatic
    fun setCustomTint(imageView: ImageView, colorRes: Int) {
        try {
            imageView.setColorFilter(colorRes)
        } catch (e: Exception) {
            imageView.setColorFilter(colorRes)
        }
    }


    @BindingAdapter(value = ["android:declineReasons", "android:mainViewModel"])
    @JvmStatic
    fun setDeclineReasons(
        listView: RecyclerView, list: List<DeclineReasonObject>?, mainViewModel: MainViewModel
    ) {
        // A null list leaves the current adapter in place. Each non-null list builds a new adapter
        // from the decline phrases in order.
        if (list != null) {
            val texts = list.map { it.declinePhrase }
            val listOfReason = ArrayList(texts)
            val mAdapter = ResultAdapter(listOfReason)
            listView.adapter = mAdapter
        }
    }


    @BindingAdapter(value = ["android:setDeclineReasonsML", "android:mainViewModel"])
    @JvmStatic
    fun setDeclineReasonsML(
        listView: RecyclerView, list: List<DeclineReasonObject>?, mainViewModel: MainViewModel
    ) {
        // Same as setDeclineReasons, but the phrases go to MLReasonAdapter.
        if (list != null) {
            val texts = list.map { it.declinePhrase }
            val listOfReason = ArrayList(texts)
            val mAdapter = MLReasonAdapter(listOfReason)
            listView.adapter = mAdapter
        }
    }


    @BindingAdapter(value = ["android:setEmailOrPhoneLogo"])
    @JvmStatic
    fun setEmailOrPhoneLogo(view: ImageView, isEmail: Boolean) {
        if (isEmail) {
            view.setImageResource(R.drawable.ic_email_verification)
        } else {
            view.setImageResource(R.drawable.ic_phone_verification)
        }
    }

    @BindingAdapter(value = ["android:setHtmlString"])
    @JvmStatic
    fun setHtmlString(view: TextView, htmlString: String?) {
        if (htmlString != null) {
            // Flag 0 is legacy HTML mode, in which block elements are separated by blank lines.
            val text: Spanned = Html.fromHtml(htmlString, 0)
            // A string that parses to nothing, such as tags with no text, hides the view just like
            // a null string.
            if (text.isNotEmpty()) {
                printLog(TAG, text.toString())
                view.text = text
                // LinkMovementMethod is needed for links inside the parsed HTML to respond to
                // taps.
                view.movementMethod = LinkMovementMethod.getInstance()
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * requireAll = false lets layouts bind only some of these attributes. Unset ones arrive as
     * null and are handled by the checks below.
     */
    @BindingAdapter(
        value = ["android:setHtmlStringIfRequired", "android:isRequired", "android:isHeading"],
        requireAll = false
    )
    @JvmStatic
    fun setHtmlStringIfRequired(
        view: TextView, htmlString: String?, isRequired: Boolean?, isHeading: Boolean? = null
    ) {
        if (htmlString == null) return
        // When isRequired is null or false, the string is set as plain text with no HTML parsing,
        // so any tags show literally.
        if (isRequired == null || !isRequired) return view.run {
            text = htmlString
        }
        // The asterisk is a separate red font tag, so only the star is colored and the label keeps
        // its own color.
        val htmlWithAsterisk = "$htmlString <font color=\"#FF0000\">*</font>"
        view.run {
            // A heading marked true is parsed as HTML without the asterisk. A false or missing
            // isHeading gets the asterisk.
            text =
                isHeading?.takeIf { it }?.run { Html.fromHtml(htmlString, 0) }
                    ?: Html.fromHtml(htmlWithAsterisk, 0)
        }
    }

    @BindingAdapter(value = ["android:imageIcon"])
    @JvmStatic
    fun setImageIcon(imageView: ImageView, imageRes: Int) {
        imageView.setImageResource(imageRes)
    }

    @BindingAdapter(value = ["android:imageSequence", "android:mainViewModel"])
    @JvmStatic
    fun setInstructionImages(view: ImageView, imageResIndex: Int, viewModel: MainViewModel) {
        // This list matches the one in setInstructionText and is passed to addressService to
        // decide between document-specific and generic address images.
        val types = arrayOf("id_card", "passport", "driving_license", "credit_or_debit_card")
        // A service outside these four, or a null service, leaves the image unchanged.
        when (viewModel.currentServiceLiveData.value) {
            "document_two", "document" -> documentDocumentTwoService(
                viewModel, imageResIndex, view
            )

            "address" -> addressService(viewModel, types, imageResIndex, view)
            "face" -> faceService(viewModel, imageResIndex, view)
            "consent" -> consentService(imageResIndex, view)
        }
    }

    @BindingAdapter(value = ["android:items", "android:translations"])
    @JvmStatic
    fun setItems(listView: RecyclerView, items: List<String>?, translations: List<Translations>) {
        // A null list leaves the current adapter in place.
        if (items != null) {
            val allConfigQrCode = getIconTextViewFromValue(items, translations)
            val mAdapter = RequirementSupportedTypeAdapter(allConfigQrCode)
            listView.adapter = mAdapter
        }
    }

    @BindingAdapter(value = ["android:setLoaderBackGround", "android:setIsTransparent"])
    @JvmStatic
    fun setLoaderBackGround(view: View, appColors: AppColors, isTransparent: Boolean) {
        if (isTransparent) {
            // Both branches set the same background color. Only the tint alpha differs: 200 of
            // 255, about 78% opaque, when transparent, and fully opaque otherwise.
            view.setBackgroundColor(appColors.backGroundColor)
            view.backgroundTintList =
                ColorStateList.valueOf(appColors.backGroundColor).withAlpha(200)
        } else {
            view.setBackgroundColor(appColors.backGroundColor)
            view.backgroundTintList = ColorStateList.valueOf(appColors.backGroundColor)
        }
    }

    @BindingAdapter(value = ["android:textValue", "android:translations"])
    @JvmStatic
    fun setPhraseForHeader(
        textView: TextView, textValue: String?, translationsList: List<Translations>?
    ) {
        // A null translation list leaves the text unchanged. A null service name shows the same
        // default phrase as an unknown one.
        if (translationsList == null) return
        if (textValue == null) return textView.run {
            text = fetchPhraseAgainstID(translationsList, "1215")
        }
        with(textValue) {
            textView.text = when (this) {
                "background_checks" -> fetchPhraseAgainstID(translationsList, "1219")
                "phone" -> fetchPhraseAgainstID(translationsList, "7623")
                "questionnaire" -> fetchPhraseAgainstID(translationsList, "3897")
                "document_two" -> {
                    // The document phrase IDs are read from DataClass at bind time, not fixed
                    // here.
                    fetchPhraseAgainstID(translationsList, DataClass.documentTwoPhraseId)
                }

                "aml_for_businesses" -> fetchPhraseAgainstID(translationsList, "3433")
                "document" -> {
                    fetchPhraseAgainstID(translationsList, DataClass.documentPhraseId)
                }

                "kyb" -> fetchPhraseAgainstID(translationsList, "3281").uppercase()
                "face" -> fetchPhraseAgainstID(translationsList, "7625")
                "consent" -> fetchPhraseAgainstID(translationsList, "1218")
                "address" -> fetchPhraseAgainstID(translationsList, "1217")
                "email_verify" -> fetchPhraseAgainstID(translationsList, "3590")
                else -> fetchPhraseAgainstID(translationsList, "1215")
            }
        }
    }

    @BindingAdapter("android:serviceCount", "android:services")
    @JvmStatic
    fun setProgressBarValue(
        progressBar: LinearProgressIndicator, serviceCount: Int, services: List<String>?
    ) {
        // A null service list leaves the progress as it was.
        if (services != null) {
            // The percentage truncates toward zero. For example, 2 of 5 services gives 40 and 1 of
            // 3 gives 33. An empty list divides by zero in floating point: NaN becomes 0, and a
            // positive count becomes Int.MAX_VALUE.
            val percentage =
                ((serviceCount.toFloat() / services.size.toFloat()) * 100).toInt()
            progressBar.setProgressCompat(percentage, true)
        }
    }

    @BindingAdapter(value = ["android:setProgressOnGoingColor"])
    @JvmStatic
    fun setProgressOnGoingColor(view: LinearProgressIndicator, appColor: AppColors) {
        try {
            view.setIndicatorColor(appColor.themeColor)
            // An alpha of 150 of 255 makes the track about 59% opaque. Only a missing-resource
            // error is caught; other exceptions propagate to the binding.
            view.trackColor = ColorUtils.setAlphaComponent(
                appColor.bodyTextColor, 150
            ) // 0 = fully transparent, 255 = fully opaque
        } catch (e: Resources.NotFoundException) {
            sendExceptionToSentry(e)
        }
    }

    @BindingAdapter(value = ["android:setProgressTint"])
    @JvmStatic
    fun setProgressTint(view: ProgressBar, colors: AppColors?) {
        if (colors == null) return
        try {
            val context = view.context
            // primaryBtnTextColor may be a resource ID or a color value. A failed resolve falls
            // back to using it directly.
            val resolvedColor = ContextCompat.getColor(context, colors.primaryBtnTextColor)
            view.indeterminateTintList = ColorStateList.valueOf(resolvedColor)
        } catch (e: Exception) {
            view.indeterminateTintList = ColorStateList.valueOf(colors.primaryBtnTextColor)
        }

    }

    @BindingAdapter(value = ["android:setResult"])
    @JvmStatic
    fun setResult(view: ConstraintLayout, setResult: String) {
        printLog(TAG, setResult)
        // Each result layout is shown only for its own status string and hidden for every other
        // one. Views with other IDs are left untouched.
        when (view.id) {
            R.id.topLayout -> if (setResult == "verification.declined") {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }

            R.id.verified_layout -> if (setResult == "verification.accepted") {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }

            R.id.pending_layout -> if (setResult == "request.pending") {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }

            R.id.cancel_layout -> if (setResult == "verification.cancelled") {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }

            R.id.bgChecks_layout -> if (setResult == "request.bg_checks") {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    @BindingAdapter("android:serviceCount", "android:services", "android:translations")
    @JvmStatic
    fun setStepValue(
        textView: TextView, serviceCount: Int, services: List<String>?, translationsList: List<Translations>?
    ) {
        // A null translation list leaves the text unchanged.
        if (translationsList == null) return
        // "{0}" is replaced by the count and "{1}" by the number of services. For example, 2 and 5
        // services give "... 2 ... 5 ...". A null services list puts the text "null" in place of
        // "{1}".
        textView.text =
            fetchPhraseAgainstID(translationsList, "3406").replace("{0}", serviceCount.toString())
            .replace("{1}", services?.size.toString())
    }

    /***
     * Function to set color to switches
     * @param view The switch to color
     * @param appColor Current app colors
     */
    @BindingAdapter(value = ["android:setSwitchesColor"])
    @JvmStatic
    fun setSwitchesColor(view: LabeledSwitch, appColor: AppColors) {
        val greyOn = Color.parseColor("#91A1B4")
        view.setColorOn(greyOn)
        view.setColorOff(AppColors.themeLightColor)
        view.setColorBorder(greyOn)
    }


    @BindingAdapter(value = ["android:setCountryFlag"])
    @JvmStatic
    fun setCountryFlag(view: TextView, code: String) {
        // The code is passed through unchanged, so any case handling is left to CountryFlags.
        view.text = CountryFlags.getCountryFlag(code)
    }


    @BindingAdapter(value = ["android:flipArrow"])
    @JvmStatic
    fun flipArrow(imageView: ImageView, isTrue: Boolean) {
        // Set the drawable for the ImageView based on the boolean value
        if (isTrue) {
            imageView.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up)
        } else {
            imageView.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down)
        }
    }

    /**
     * This is used to show loading icon and loading text
     * @param view will be a [TextView] (please wait, loading state or percentage text) or a [WebView] showing the loader
     * @param type [String] naming the loading state to show, e.g. verification loading or upload loading
     * @param mainViewModel holds the data shared between screens
     */
    @BindingAdapter(value = ["android:loadingTextAndIcon", "android:mainViewModel"])
    @JvmStatic
    fun loadingTextAndIcon(view: View?, type: String, mainViewModel: MainViewModel) {
        if (view == null) return
        when (type) {
            "SHOW_VERIFICATION_LOADING" -> {
                if (view is TextView) showVerificationLoading(mainViewModel, view)
            }

            "SHOW_UPLOAD_LOADING" -> {
                if (view is TextView) showUploadLoading(mainViewModel, view)
            }

            "SHOW_SMS_WAIT_LOADING" -> {
                if (view is TextView) showSmsWaitLoading(mainViewModel, view)
            }

            "SHOW_PLEASE_WAIT_LOADING" -> {
                if (view is TextView) showPleaseWaitLoading(mainViewModel, view)
            }

            "SHOW_EMAIL_WAIT_LOADING" -> {
                if (view is TextView) showEmailWaitLoading(mainViewModel, view)
            }

            "SHOW_CHECKING_QUALITY" -> {
                if (view is TextView) showCheckingQuality(mainViewModel, view)
            }

            "SHOW_OCR_LOADING" -> {
                if (view is TextView) showOcrLoading(mainViewModel, view)
            }

            else -> Unit
        }
        // TextViews and the loader WebView share this binding. The text branches above do nothing
        // for a WebView, and this block does nothing for a TextView.
        if (view is WebView) view.apply {
            setBackgroundColor(Color.TRANSPARENT)
            // Without a connection the WebView only gets a transparent background and loads no
            // loader content.
            if (SPUtils.checkInternetConnection(view.context)) {
                // When a request ID is set, the loader is decided by whether the response settings
                // list contains the customisation key. The config flag is used only when those
                // settings are null. With no request ID, the config flag alone decides.
                val isGif = if (mainViewModel.requestId != "")
                    mainViewModel.verificationResponse.data?.settings?.contains("SDK_CUSTOMISATION_90744")
                        ?: DataClass.configObject.SDK_CUSTOMISATION_90744
                else DataClass.configObject.SDK_CUSTOMISATION_90744
                when {
                    // The GIF loader takes precedence over every type. Without it, SMS-wait and
                    // email-wait get no SVG, and neither does an unknown type.
                    isGif -> loadGifIntoWebView(
                        this.context, view, R.drawable.sdk_nine_zero_seven_four_four_customisation_loading
                    )

                    type == "SHOW_UPLOAD_LOADING" -> loadSvgWithColor(
                        view, "verify_loader.svg", AppColors.loaderLogoColor, AppColors.loaderLogoColor
                    )

                    type == "SHOW_VERIFICATION_LOADING" || type == "SHOW_PLEASE_WAIT_LOADING" || type == "SHOW_CHECKING_QUALITY" || type == "SHOW_OCR_LOADING" -> {
                        loadSvgWithColor(
                            view, "verify_loader.svg", AppColors.loaderLogoColor, AppColors.loaderLogoColor
                        )
                    }
                }
            }
        }
    }


    @BindingAdapter("android:loadUrlString")
    @JvmStatic
    fun loadUrlString(view: WebView, urlString: String?) {
        if (urlString.isNullOrEmpty()) return
        view.setBackgroundColor(Color.TRANSPARENT)
        // JavaScript is enabled before loading, so any scripts inside the inlined SVG can run.
        view.settings.javaScriptEnabled = true
        // Only the asset prefix is removed. A value without that prefix is opened as an asset path
        // exactly as given.
        val filePath = urlString.removePrefix("file:///android_asset/")
        try {
            // The SVG is inlined into the page instead of loaded by URL. Its CSS stretches it to
            // the full WebView size on a transparent background.
            view.context.assets.open(filePath).bufferedReader(charset = Charsets.UTF_8)
                .use { it.readText() }.also { svgContent ->
                    val html = """
            <html>
                <head>
                    <meta name="viewport" content="width=device-width, initial-scale=1.0"/>
                    <meta http-equiv="Content-Type" content="image/svg+xml; charset=utf-8"/>
                    <style>
                        html, body { margin:0; padding:0; width:100%; height:100%; background:transparent; }
                        svg { width:100%; height:100%; }
                    </style>
                </head>
                <body>
                    $svgContent
                </body>
            </html>
        """.trimIndent()
                    // The base URL is the asset root, so relative references inside the SVG
                    // resolve against the app's assets.
                    JSHookAop.loadDataWithBaseURL(view, "file:///android_asset/", html, "text/html", "utf-8", null)
                    view.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
                }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @BindingAdapter("android:layoutHeightBasedOnCondition", "android:isWhiteLabel")
    fun setLayoutHeight(view: View, bottomSheetHeight: Int, isWhiteLabel: Boolean) {
        if (isWhiteLabel) {
            val layoutParams = view.layoutParams
            // The height is given in dp and converted to pixels. For example, 300 dp at density
            // 2.75 gives 825 px. When isWhiteLabel is false the layout params are not touched.
            layoutParams.height = (bottomSheetHeight * view.resources.displayMetrics.density).toInt()
            view.layoutParams = layoutParams
        }
    }


    private fun loadSvgWithColor(
        webView: WebView, url: String, targetColorLight: String, targetColorDark: String
    ) {
        try {
            // Open the SVG file from assets
            val inputStream = webView.context.assets.open(url)
            val reader = BufferedReader(InputStreamReader(inputStream))
            val svgContentBuilder = StringBuilder()

            // Read the SVG content
            reader.forEachLine { svgContentBuilder.append(it) }
            reader.close()

            // Get the SVG content as a string
            val svgData = svgContentBuilder.toString()

            // Replace placeholder colors with the target colors
            val updatedSvgData = svgData.replace("#EF5350", targetColorLight, ignoreCase = true)
                .replace("#2B6AD8", targetColorDark, ignoreCase = true)

            // Wrap the updated SVG in an HTML body context
            val htmlData = "<html><body style=\"margin:0;padding:0;\">$updatedSvgData</body></html>"

            // Load the updated SVG content as HTML in the WebView
            JSHookAop.loadDataWithBaseURL(webView, null, htmlData, "text/html", "UTF-8", null)
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)

        } catch (e: Exception) {
            // Any read or load failure is reported and the WebView keeps whatever it showed
            // before.
            sendExceptionToSentry(e)
        }
    }

    /**
     * Displays the "Checking Quality" loading state in the UI.
     *
     * @param mainViewModel Instance of [MainViewModel] to manage data between fragments/activities.
     * @param view The loader [TextView] to update.
     */
    private fun showCheckingQuality(
        mainViewModel: MainViewModel, view: TextView
    ) {
        // Each show* helper runs once per loader TextView bound with this attribute. These
        // view-model updates therefore repeat for every bound TextView.
        mainViewModel.tokenLiveData.value = true

        when (view.id) {
            // Hide the "Please Wait" TextView
            R.id.tv_pleaseWait -> {
                view.isVisible = false
            }
            // For "Loading State" TextView, display the "Checking Quality" message
            R.id.tv_loaderState -> {
                view.isVisible = true
                view.text =
                    fetchPhraseAgainstID(mainViewModel.pendingList, "3614") // Set the loading message text
            }
            // Hide the "Percentage" TextView
            R.id.tv_percentage -> {
                view.isVisible = false
            }
        }
    }

    /**
     * Displays the "Loading for Email Wait" state in the UI.
     *
     * @param mainViewModel Instance of [MainViewModel] to manage data between fragments/activities.
     * @param view The loader [TextView] to update.
     */
    private fun showEmailWaitLoading(
        mainViewModel: MainViewModel, view: TextView
    ) {
        mainViewModel.tokenLiveData.value = true

        when (view.id) {
            // For "Please Wait" TextView, display the email wait message
            R.id.tv_pleaseWait -> {
                view.isVisible = true
                view.text = fetchPhraseAgainstID(
                    mainViewModel.pendingList, "3303"
                )
            }
            // Hide "Loading State" TextView
            R.id.tv_loaderState -> {
                view.isVisible = false
            }
            // Hide "Percentage" TextView
            R.id.tv_percentage -> {
                view.isVisible = false
            }
        }
    }

    /**
     * Displays the "OCR Loading" state in the UI.
     *
     * @param mainViewModel Instance of [MainViewModel] to manage data between fragments/activities.
     * @param view The loader [TextView] to update.
     */
    private fun showOcrLoading(
        mainViewModel: MainViewModel, view: TextView
    ) {
        mainViewModel.tokenLiveData.value = true

        when (view.id) {
            // For "Please Wait" TextView, display the message for OCR loading state
            R.id.tv_pleaseWait -> {
                view.isVisible = true
                view.text = fetchPhraseAgainstID(
                    mainViewModel.pendingList, "2962"
                )
            }

            // Hide "Loading State" TextView for OCR
            R.id.tv_loaderState -> {
                view.isVisible = false
            }

            // Hide "Percentage" TextView
            R.id.tv_percentage -> {
                view.isVisible = false
            }
        }
    }

    /**
     * Displays the "Please Wait" loading state in the UI.
     *
     * @param mainViewModel Instance of [MainViewModel] to manage data between fragments/activities.
     * @param view The loader [TextView] to update.
     */
    private fun showPleaseWaitLoading(
        mainViewModel: MainViewModel, view: TextView
    ) {
        // Submit is disabled only when the message state is explicitly false. A null state leaves
        // submit as it is.
        if (mainViewModel.messageLiveData.value == false) {
            mainViewModel.disableSubmit()
        }
        // Mirror the message state into the token state
        mainViewModel.tokenLiveData.value = mainViewModel.messageLiveData.value

        when (view.id) {
            // For "Please Wait" TextView, set the appropriate message
            R.id.tv_pleaseWait -> {
                view.isVisible = true
                view.text = fetchPhraseAgainstID(
                    mainViewModel.pendingList, "2333"
                ) // Set the message indicating a wait state
            }

            // Hide "Loading State" TextView for this case
            R.id.tv_loaderState -> {
                view.isVisible = false
            }

            // Hide "Percentage" TextView
            R.id.tv_percentage -> {
                view.isVisible = false
            }
        }
    }

    /**
     * Displays the "SMS Wait" loading state in the UI.
     *
     * @param mainViewModel Instance of [MainViewModel] to manage data between fragments/activities.
     * @param view The loader [TextView] to update.
     */
    private fun showSmsWaitLoading(
        mainViewModel: MainViewModel, view: TextView
    ) {
        mainViewModel.tokenLiveData.value = true

        when (view.id) {
            // For "Please Wait" TextView, display the relevant loading message
            R.id.tv_pleaseWait -> {
                view.isVisible = true
                view.text =
                    fetchPhraseAgainstID(mainViewModel.pendingList, "2992") // Set the loading message
            }

            // Hide "Loading State" TextView
            R.id.tv_loaderState -> {
                view.isVisible = false
            }

            // Hide "Percentage" TextView
            R.id.tv_percentage -> {
                view.isVisible = false
            }
        }
    }

    /**
     * Displays the "Upload Loading" state in the UI.
     *
     * @param mainViewModel Instance of [MainViewModel] to manage data between fragments/activities.
     * @param view The loader [TextView] to update.
     */
    private fun showUploadLoading(
        mainViewModel: MainViewModel, view: TextView
    ) {
        mainViewModel.tokenLiveData.value = true

        when (view.id) {
            // For "Please Wait" TextView, display the appropriate loading message
            R.id.tv_pleaseWait -> {
                view.isVisible = true
                view.text =
                    fetchPhraseAgainstID(mainViewModel.pendingList, "3404") // Set the upload loading message
            }

            // Hide "Loading State" TextView
            R.id.tv_loaderState -> {
                view.isVisible = false
            }

            // Show or hide the "Percentage" TextView based on configuration
            R.id.tv_percentage -> {
                // The percentage is shown only when showPercentage is exactly true; null hides it.
                view.isVisible = DataClass.configObject.showPercentage == true // Show if configured
            }
        }
    }

    /**
     * Displays the "Verification Loading" state in the UI.
     *
     * @param mainViewModel Instance of [MainViewModel] to manage data between fragments/activities.
     * @param view The loader [TextView] to update.
     */
    private fun showVerificationLoading(
        mainViewModel: MainViewModel, view: TextView
    ) {
        // When the service queue is finished or the retry delay is 1000, disable submit and clear the token state
        if (mainViewModel.isServiceQueueFinished() || mainViewModel.retryDelayMs.toInt() == 1000) {
            // The token state is cleared only together with disabling submit; every other case
            // sets it to true.
            mainViewModel.disableSubmit()
            mainViewModel.tokenLiveData.value = false
        } else {
            mainViewModel.tokenLiveData.value = true
        }

        when (view.id) {
            // Hide the "Please Wait" TextView
            R.id.tv_pleaseWait -> {
                view.isVisible = false
            }

            // For "Loading State" TextView, display the message
            R.id.tv_loaderState -> {
                view.isVisible = true
                view.text =
                    fetchPhraseAgainstID(mainViewModel.pendingList, "1118") // Set the loading message
            }

            // Hide "Percentage" TextView
            R.id.tv_percentage -> {
                view.isVisible = false
            }
        }
    }

    @BindingAdapter(value = ["android:topRightBottomLeftRoundedBackground"])
    @JvmStatic
    fun topRightBottomLeftRoundedBackground(view: View, appColor: AppColors) {
        view.background = AppColors.onlyTopRightBottomLeftRoundedBackground(view)
    }

    @BindingAdapter(value = ["android:topRightRoundedBackground"])
    @JvmStatic
    fun topRightRoundedBackground(view: View, appColor: AppColors) {
        view.background = AppColors.onlyRightRoundedBackground(view)
        if (view is TextView) {
            // A TextView here receives bodyTitleTextColor as a color value through
            // setCustomTextColor.
            setCustomTextColor(view, appColor.bodyTitleTextColor)
        }
    }

    @BindingAdapter(value = ["android:topRoundedBackground", "android:bgColor"])
    @JvmStatic
    fun topRoundedBackground(view: View, app: AppColors, bgColor: Int) {
        view.background = app.onlyTopRoundedBackground(view, bgColor)
        if (view is TextView) {
            // A TextView here receives bodyTitleTextColor as a color value through
            // setCustomTextColor.
            setCustomTextColor(view, app.bodyTitleTextColor)
        }
    }

    @BindingAdapter(value = ["app:custom_layout_constraintBottom_toBottomOf"])
    fun setBottomToBottomConstraint(
        view: View, toId: Int
    ) {
        // Only a ConstraintLayout parent is handled; other parents leave the view as laid out.
        view.parent.let { layout ->
            if (layout !is ConstraintLayout) return
            ConstraintSet().apply {
                clone(layout)
                // toId must be a sibling in the same ConstraintLayout, or the parent's ID, for the
                // connection to apply.
                connect(view.id, ConstraintSet.BOTTOM, toId, ConstraintSet.BOTTOM)
                applyTo(layout)
            }
        }
    }

    @BindingAdapter(
        value = ["android:isDocAutoCapture", "android:setOverlyType", "android:mainTargetId", "android:customTargetId"]
    )
    @JvmStatic
    fun setBlackOverlay(
        view: View, isDocAutoCapture: Boolean, overlay: String, mainTargetId: Int, customTargetId: Int
    ) {
        view.parent.let { layout ->
            if (layout !is ConstraintLayout) return
            ConstraintSet().apply {
                clone(layout)
                // An overlay value other than bottom, top, end or start adds no connections.
                when (overlay) {
                    "bottom" -> bottomOverlay(
                        isDocAutoCapture, customTargetId, view, layout, mainTargetId
                    )

                    "top" -> topOverlay(
                        isDocAutoCapture, customTargetId, view, layout, mainTargetId
                    )

                    "end" -> endOverlay(
                        isDocAutoCapture, customTargetId, view, layout, mainTargetId
                    )

                    "start" -> startOverlay(
                        isDocAutoCapture, customTargetId, view, layout, mainTargetId
                    )
                }
                applyTo(layout)
            }
        }
    }

    private fun ConstraintSet.bottomOverlay(
        isDocAutoCapture: Boolean,
        customTargetId: Int,
        overlay: View,
        layout: ConstraintLayout,
        mainTargetId: Int
    ) {
        connect(overlay.id, ConstraintSet.BOTTOM, layout.id, ConstraintSet.BOTTOM)
        when (isDocAutoCapture) {
            // The bottom edge is already pinned to the parent above. With auto capture, the top is
            // also tied below customTargetId, so the overlay fills from that target down to the
            // parent bottom.
            true -> connect(overlay.id, ConstraintSet.TOP, customTargetId, ConstraintSet.BOTTOM)
            else -> connect(
                overlay.id, ConstraintSet.BOTTOM, mainTargetId, ConstraintSet.TOP
            )
        }
    }

    private fun ConstraintSet.topOverlay(
        isDocAutoCapture: Boolean,
        customTargetId: Int,
        overlay: View,
        layout: ConstraintLayout,
        mainTargetId: Int
    ) {
        connect(overlay.id, ConstraintSet.TOP, layout.id, ConstraintSet.TOP)
        when (isDocAutoCapture) {
            true -> connect(
                overlay.id, ConstraintSet.BOTTOM, customTargetId, ConstraintSet.TOP
            )

            else -> connect(overlay.id, ConstraintSet.BOTTOM, mainTargetId, ConstraintSet.TOP)
        }
    }


    private fun ConstraintSet.endOverlay(
        isDocAutoCapture: Boolean,
        customTargetId: Int,
        overlay: View,
        layout: ConstraintLayout,
        mainTargetId: Int
    ) {
        connect(overlay.id, ConstraintSet.END, layout.id, ConstraintSet.END)
        when (isDocAutoCapture) {
            true -> {
                connect(overlay.id, ConstraintSet.TOP, customTargetId, ConstraintSet.TOP)
                connect(overlay.id, ConstraintSet.BOTTOM, customTargetId, ConstraintSet.BOTTOM)
                // With auto capture the overlay is lined up with customTargetId's top and bottom
                // and placed past its end edge.
                connect(overlay.id, ConstraintSet.START, customTargetId, ConstraintSet.END)
            }

            else -> {
                // Without auto capture the same three connections are made against mainTargetId.
                connect(overlay.id, ConstraintSet.TOP, mainTargetId, ConstraintSet.TOP)
                connect(overlay.id, ConstraintSet.BOTTOM, mainTargetId, ConstraintSet.BOTTOM)
                connect(overlay.id, ConstraintSet.START, mainTargetId, ConstraintSet.END)
            }
        }
    }

    private fun ConstraintSet.startOverlay(
        isDocAutoCapture: Boolean,
        customTargetId: Int,
        overlay: View,
        layout: ConstraintLayout,
        mainTargetId: Int
    ) {
        connect(overlay.id, ConstraintSet.START, layout.id, ConstraintSet.START)
        when (isDocAutoCapture) {
            // This mirrors endOverlay: the overlay matches the target's top and bottom and sits
            // before its start edge.
            true -> {
                connect(overlay.id, ConstraintSet.TOP, customTargetId, ConstraintSet.TOP)
                connect(overlay.id, ConstraintSet.BOTTOM, customTargetId, ConstraintSet.BOTTOM)
                connect(overlay.id, ConstraintSet.END, customTargetId, ConstraintSet.START)
            }

            else -> {
                connect(overlay.id, ConstraintSet.TOP, mainTargetId, ConstraintSet.TOP)
                connect(overlay.id, ConstraintSet.BOTTOM, mainTargetId, ConstraintSet.BOTTOM)
                connect(overlay.id, ConstraintSet.END, mainTargetId, ConstraintSet.START)
            }
        }
    }


    private fun faceService(
        mainViewModel: MainViewModel,
        imageResIndex: Int,
        view: ImageView
    ) {
        // Null settings count as the key being absent, so the regular face images are used.
        val isSimpleFaceImage =
            mainViewModel.verificationResponse.data?.settings?.contains("SDK_FACE_IMAGE_WITHOUT_REAL_PERSON")
                ?: false

        // The simple face set returns early so the regular set below cannot overwrite it.
        if (isSimpleFaceImage) {
            when (imageResIndex) {
                1 -> view.setBackgroundResource(R.drawable.simple_face1)
                2 -> view.setBackgroundResource(R.drawable.simple_face_2)
                3 -> view.setBackgroundResource(R.drawable.simple_face_3)
            }
            return
        }

        when (imageResIndex) {
            1 -> view.setBackgroundResource(R.drawable.face1)
            2 -> view.setBackgroundResource(R.drawable.face2)
            3 -> view.setBackgroundResource(R.drawable.face3)
        }
    }

    private fun consentService(
        imageResIndex: Int,
        view: ImageView
    ) {
        when (imageResIndex) {
            1 -> view.setBackgroundResource(R.drawable.consent1)
            2 -> view.setBackgroundResource(R.drawable.consent2)
            3 -> view.setBackgroundResource(R.drawable.consent3)
            else -> return
        }
    }

    private fun addressService(
        mainViewModel: MainViewModel,
        types: Array<String>,
        imageResIndex: Int,
        view: ImageView
    ) {
        // credit_or_debit_card is in types but has no branch below. It therefore gets no image and
        // does not fall back to the generic address images.
        if (types.contains(mainViewModel.lastServiceName)) {
            when (mainViewModel.lastServiceName) {
                "passport" -> when (imageResIndex) {
                    1 -> view.setBackgroundResource(R.drawable.address_passport1)
                    2 -> view.setBackgroundResource(R.drawable.address_passport2)
                    3 -> view.setBackgroundResource(R.drawable.address_passport3)
                    4 -> view.setBackgroundResource(R.drawable.address_passport4)
                }

                "driving_license" -> when (imageResIndex) {
                    1 -> view.setBackgroundResource(R.drawable.address_drivinglicense1)
                    2 -> view.setBackgroundResource(R.drawable.address_drivinglicense2)
                    3 -> view.setBackgroundResource(R.drawable.address_drivinglicense3)
                    4 -> view.setBackgroundResource(R.drawable.address_drivinglicense4)
                }

                "id_card" -> when (imageResIndex) {
                    1 -> view.setBackgroundResource(R.drawable.address_idcard1)
                    2 -> view.setBackgroundResource(R.drawable.address_idcard2)
                    3 -> view.setBackgroundResource(R.drawable.address_idcard3)
                    4 -> view.setBackgroundResource(R.drawable.address_idcard4)
                }
            }
        } else {
            // The generic address sequence has only two images; other indices change nothing.
            when (imageResIndex) {
                1 -> view.setBackgroundResource(R.drawable.address1)
                2 -> view.setBackgroundResource(R.drawable.address2)
            }
        }
    }

    private fun documentDocumentTwoService(
        mainViewModel: MainViewModel,
        imageResIndex: Int,
        view: ImageView
    ) {
        // An unlisted document type, or an index outside 1 to 5, leaves the current background in
        // place.
        when (mainViewModel.lastServiceName) {
            "credit_or_debit_card" -> when (imageResIndex) {
                1 -> view.setBackgroundResource(R.drawable.creditcard1)
                2 -> view.setBackgroundResource(R.drawable.creditcard3)
                3 -> view.setBackgroundResource(R.drawable.creditcard2)
                4 -> view.setBackgroundResource(R.drawable.creditcard4)
                5 -> view.setBackgroundResource(R.drawable.creditcard5)
            }

            "passport" -> when (imageResIndex) {
                1 -> view.setBackgroundResource(R.drawable.passport1)
                2 -> view.setBackgroundResource(R.drawable.passport3)
                3 -> view.setBackgroundResource(R.drawable.passport2)
                4 -> view.setBackgroundResource(R.drawable.passport4)
                5 -> view.setBackgroundResource(R.drawable.passport5)
            }

            "driving_license" -> when (imageResIndex) {
                1 -> view.setBackgroundResource(R.drawable.drivinglicense1)
                2 -> view.setBackgroundResource(R.drawable.drivinglicense3)
                3 -> view.setBackgroundResource(R.drawable.drivinglicense2)
                4 -> view.setBackgroundResource(R.drawable.drivinglicense4)
                5 -> view.setBackgroundResource(R.drawable.drivinglicense5)
            }

            "study_permit" -> {
                if (DataClass.isBehrainCustomization) {
                    when (imageResIndex) {
                        1 -> view.setBackgroundResource(R.drawable.bhr_idcard1)
                        2 -> view.setBackgroundResource(R.drawable.bhr_idcard3)
                        3 -> view.setBackgroundResource(R.drawable.bhr_idcard2)
                        4 -> view.setBackgroundResource(R.drawable.bhr_idcard4)
                        5 -> view.setBackgroundResource(R.drawable.bhr_idcard5)
                    }
                    return
                }

                when (imageResIndex) {
                    1 -> view.setBackgroundResource(R.drawable.idcard1)
                    2 -> view.setBackgroundResource(R.drawable.idcard3)
                    3 -> view.setBackgroundResource(R.drawable.idcard2)
                    4 -> view.setBackgroundResource(R.drawable.idcard4)
                    5 -> view.setBackgroundResource(R.drawable.idcard5)
                }
            }

            "id_card" -> {
                if (DataClass.isBehrainCustomization) {
                    when (imageResIndex) {
                        1 -> view.setBackgroundResource(R.drawable.bhr_idcard1)
                        2 -> view.setBackgroundResource(R.drawable.bhr_idcard3)
                        3 -> view.setBackgroundResource(R.drawable.bhr_idcard2)
                        4 -> view.setBackgroundResource(R.drawable.bhr_idcard4)
                        5 -> view.setBackgroundResource(R.drawable.bhr_idcard5)
                    }
                    return
                }

                when (imageResIndex) {
                    1 -> view.setBackgroundResource(R.drawable.idcard1)
                    2 -> view.setBackgroundResource(R.drawable.idcard3)
                    3 -> view.setBackgroundResource(R.drawable.idcard2)
                    4 -> view.setBackgroundResource(R.drawable.idcard4)
                    5 -> view.setBackgroundResource(R.drawable.idcard5)
                }
            }
        }
    }


}
