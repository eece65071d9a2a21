/*
 * Fixes the application context once, at construction, by passing the result of reading it,
 * together with the given context, to EnvironmentProbe.withFallback.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

class AppContextHolder(context: Context) {

    val appContext: Context

    init {
        val r = runCatching {
            // The !! turns a null applicationContext into a caught exception, so runCatching
            // reports a failure rather than a null value.
            context.applicationContext!!
        }
        appContext = EnvironmentProbe.withFallback(r.successOrNull(), context)
    }

}
