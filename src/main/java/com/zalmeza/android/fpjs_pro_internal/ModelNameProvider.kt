/*
 * Supplies Build.MODEL as a zero-argument function. ReflectiveStringReader.getValue passes this
 * object to its reflective entry point. invoke delegates to modelName, and both rewrite
 * repeatFrequency from runEndDetection, keeping it within 0..127.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build

internal object ModelNameProvider : () -> String {
    override fun invoke(): String {
        val i = runEndDetection + 17
        repeatFrequency = i % 128
        val model: String
        if (i % 2 != 0) {
            model = modelName()
            val guard = 34 / 0
        } else {
            model = modelName()
        }
        val k = runEndDetection
        repeatFrequency = ((k and 0x3d) + (k or 0x3d)) % 128
        return model
    }

    fun modelName(): String {
        val k = runEndDetection
        repeatFrequency = ((k and 0x69) + (k or 0x69)) % 128
        val model: String = Build.MODEL
        repeatFrequency = (runEndDetection + 69) % 128
        return model
    }

    var repeatFrequency = 0
    var runEndDetection = 1
    var seedBase = 0
    var modelNameVariant = 1

    init {
        val l = seedBase
        // ((l or 7) shl 1) - (l xor 7) equals l + 7, so a seedBase of 0 makes modelNameVariant 7,
        // which is odd.
        val i = ((l or 7) shl 1) - (l xor 7)
        modelNameVariant = i % 128
        if (i % 2 == 0) {
            val guard = 57 / 0
        }
    }
}
