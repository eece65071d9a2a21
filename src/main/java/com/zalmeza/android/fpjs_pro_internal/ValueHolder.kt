package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.BoundedRandom

/**
 * Base for holders that expose one value of type T. Java subclasses pass a null marker to the
 * second constructor.
 */
internal abstract class ValueHolder<T>() {
    constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()

    abstract val value: T

    companion object {
        var outputCalls = 0
        var cascaded = 0

        // Refreshes the cached value once every 9002784 reads.
        @JvmStatic
        val emptyOutput: Int
            get() {
                val calls = outputCalls
                // The first read (calls = 0) draws a new value. Until then, cascaded is 0.
                val i = calls % 9002784
                outputCalls = calls + 1
                if (i != 0) {
                    return cascaded
                }
                cascaded = BoundedRandom.nextBoundedInt(1147421529)
                return cascaded
            }
    }
}
