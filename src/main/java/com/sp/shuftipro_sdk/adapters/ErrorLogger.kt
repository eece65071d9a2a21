package com.sp.shuftipro_sdk.adapters

import com.sp.shuftipro_sdk.utilities.SPUtils

/** Reports a caught exception to Sentry and the log under the caller's tag. */
object ErrorLogger {

    fun log(e: Throwable, utils: SPUtils, tag: String) {
        utils.sendExceptionToSentry(e)
        utils.printLog(tag, e.message ?: e.toString())
    }

    fun logException(e: Throwable, utils: SPUtils, tag: String) = log(e, utils, tag)

    fun sendToSentry(e: Throwable, utils: SPUtils, tag: String) = log(e, utils, tag)
}
