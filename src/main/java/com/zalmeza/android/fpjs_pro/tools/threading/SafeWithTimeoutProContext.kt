package com.zalmeza.android.fpjs_pro.tools.threading

/**
 * Receiver of blocks run with a timeout; it tells a block how long it may take. The collectors
 * only take it as their argument.
 */
class SafeWithTimeoutProContext(val timeoutMillis: Long)
