package com.zalmeza.android.fpjs_pro

import android.content.Context
import com.zalmeza.android.fpjs_pro_internal.ZalmeZaClient

/**
 * Builds the identification client for a context and configuration.
 */
object ZalmeZaFactory {

    @JvmStatic
    fun getInstance(context: Context, configuration: Configuration): ZalmeZa =
        ZalmeZaClient(context.applicationContext ?: context, configuration)
}
