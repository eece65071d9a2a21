/*
 * Bundles a Bitmap with base64 and hash strings in one data class value.
 */
package com.sp.shuftipro_sdk.utilities

import android.graphics.Bitmap

data class ImageResult(
    val bitmap: Bitmap,
    val base64: String,
    val hash: String
)
