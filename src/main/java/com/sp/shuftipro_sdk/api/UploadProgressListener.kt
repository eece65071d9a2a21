package com.sp.shuftipro_sdk.api

/** Receives the percentage of an upload body written so far. */
fun interface UploadProgressListener {
    fun onProgressUpdate(percentage: Int)
}
