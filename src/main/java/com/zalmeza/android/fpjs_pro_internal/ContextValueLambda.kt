/*
 * Wraps a holder's timestamp reader as a no-argument String function, so it can be passed where a
 * lambda is expected; each call takes the holder's current reader and context.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Reads a string through the holder's reader using the holder's context.
 * Throws [FeatureUnavailableException] when [FeatureFlags.isNativeLoaded] is false.
 */
internal class ContextValueLambda(private val holder: ContextProvider) : () -> String {
    override fun invoke(): String = readContext()

    fun readContext(): String {
        val reader = holder.timestampsReader
        val context = holder.appContext
        if (!FeatureFlags.isNativeLoaded) {
            throw FeatureUnavailableException()
        }
        // A null read surfaces as a NullPointerException to the invoker.
        return reader.read(context)!!
    }
}
