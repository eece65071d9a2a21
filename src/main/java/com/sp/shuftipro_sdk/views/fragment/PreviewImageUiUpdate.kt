/*
 * Draws the bitmap into the referenced image view and does nothing while the reference is null.
 * Callers run it on Main.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.jvm.internal.Ref

class PreviewImageUiUpdate(
    private val imageViewRef: Ref.ObjectRef<ImageView?>,
    private val bitmap: Bitmap
) {
    fun execute() {
        imageViewRef.element?.setImageBitmap(bitmap)
    }
}
