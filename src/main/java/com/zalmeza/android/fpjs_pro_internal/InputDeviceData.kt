/*
 * Pairs an input device's name with its vendor, both as strings.
 */
package com.zalmeza.android.fpjs_pro_internal

internal data class InputDeviceData(
        val name: String,
        val vendor: String,
)
