/*
 * Wraps the activity manager lookup as a one-argument function, so a reflectively resolved helper
 * can call it.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class ActivityManagerProvider(
    private val owner: MemoryInfoProvider
) : (SafeWithTimeoutProContext) -> ActivityManager? {
    override operator fun invoke(context: SafeWithTimeoutProContext): ActivityManager? {
        // The context argument is ignored, and a service that isn't an ActivityManager becomes
        // null.
        return owner.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    }
}
