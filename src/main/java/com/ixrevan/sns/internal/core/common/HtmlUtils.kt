package com.ixrevan.sns.internal.core.common

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The server's texts contain simple HTML; these turn it into styled text. */
object HtmlUtils {

    @JvmStatic
    fun fromHtml(text: String, context: Context?): Spanned =
        HtmlCompat.fromHtml(text.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun fromHtml(text: String, imageGetter: Html.ImageGetter?): Spanned =
        HtmlCompat.fromHtml(text.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null)

    @JvmStatic
    fun parseHtml(text: String, context: Context?): Spanned = fromHtml(text.trim(), context)

    /** Turns entities such as &amp;amp; back into characters, dropping tags. */
    @JvmStatic
    fun unescapeHtml(text: String): String =
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

    @JvmStatic
    fun toSpannableStringBuilder(text: CharSequence): SpannableStringBuilder = SpannableStringBuilder(text)
}

/** This text as styled text, images resolved by imageGetter. */
fun String.fromHtml(imageGetter: Html.ImageGetter?): Spanned = HtmlUtils.fromHtml(this, imageGetter)
