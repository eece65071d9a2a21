package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream
import java.security.MessageDigest

/** Click listener that ignores clicks coming within interval ms of the last one. */
fun View.setSafeOnClickListener(interval: Int = 1000, onSafeClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            onSafeClick(view)
        }
    }
}

/** The same, for callers that pass the view. */
@JvmName("setSafeOnClickListenerOn")
fun setSafeOnClickListener(view: View, interval: Int, onSafeClick: (View) -> Unit) =
    view.setSafeOnClickListener(interval, onSafeClick)

/** Draws a drawable resource to a bitmap and returns it with its JPEG base64 and SHA-256. */
fun drawableToBitmapBase64Hash(context: Context, drawableRes: Int): ImageResult {
    val drawable = ContextCompat.getDrawable(context, drawableRes)!!
    val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 640
    val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 400
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(canvas)
    val out = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
    val bytes = out.toByteArray()
    val hash = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
    return ImageResult(bitmap, Base64.encodeToString(bytes, Base64.NO_WRAP), hash)
}

/** Equal padding on all sides, given in dp. */
fun View.setDpPadding(dp: Int) {
    val px = (dp * resources.displayMetrics.density).toInt()
    setPadding(px, px, px, px)
}
