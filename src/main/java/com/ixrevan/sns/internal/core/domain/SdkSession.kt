package com.ixrevan.sns.internal.core.domain

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import androidx.core.content.ContextCompat
import com.ixrevan.sns.internal.core.common.SNSSession
import com.ixrevan.sns.internal.features.data.repository.extensions.ConfigExtensions

/**
 * The running session as the screens use it: the launch settings, how HTML texts load their
 * images, and the session data.
 */
class SdkSession(context: Context, @JvmField val session: SNSSession) : ConfigExtensions {

    /** Resolves images in HTML texts named after drawables ("sns_ic_x"); unknown names give none. */
    private val imageGetter = Html.ImageGetter { source ->
        val id = context.resources.getIdentifier(source, "drawable", context.packageName)
        val drawable: Drawable? = if (id != 0) ContextCompat.getDrawable(context, id) else null
        drawable?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    }

    val settings = Settings(imageGetter, session.toLocale().language)

    val data = Data(imageGetter)

    override val locale: String get() = session.locale

    class Settings(val imageGetter: Html.ImageGetter, val language: String)

    class Data(val common: Html.ImageGetter)
}
