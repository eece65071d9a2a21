package com.sp.shuftipro_sdk.utilities

import android.util.Log

/**
 * Helpers shared by the SDK's screens: logging, phrases, formatting, system bars and network
 * checks.
 */
object SPUtils {

    /** Debug log under the SDK's tag prefix. */
    fun printLog(tag: String?, message: String?) {
        Log.d("SP_$tag", message.toString())
    }
}
