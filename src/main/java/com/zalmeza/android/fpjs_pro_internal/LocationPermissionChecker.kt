/*
 * Reports which location permissions the app holds, as a list of Kind values.
 * getLocationPermissions builds a collector lambda that tests fine and then coarse location
 * through hasPermission. It passes that lambda to a runner method, taken from MethodCache or
 * resolved there when absent, and unwraps the returned SafeResult with an empty list as the
 * default.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.AndroidCharacter
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.lang.reflect.Method
import kotlin.math.sign

class LocationPermissionChecker(
    val context: Context
) {

    fun getLocationPermissions(): List<Kind> {
        // The add order fixes the list order: an app holding both permissions gets
        // [AlternateState, DefaultState], and one holding neither gets an empty list.
        val collector: SafeWithTimeoutProContext.() -> List<Kind> = {
            buildList<Kind> {
                if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    add(Kind.AlternateState)
                }
                if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    add(Kind.DefaultState)
                }
            }
        }

        // Looks up the timeout-guarded runner reflectively and runs the collector with its default options.
        val result: SafeResult<List<Kind>> = try {
            var method = MethodCache.cached(1664389433)
            // On a cache miss, resolve receives a parameter-type array that matches the six
            // arguments passed to invoke below.
            if (method == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                method = MethodCache.resolve(
                    787 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    53 - globalActionKeyTimeout.sign,
                    AndroidCharacter.getMirror('0') + 52230,
                    615938499,
                    false,
                    "D8871",
                    arrayOf<Class<*>>(
                        Long::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Function1::class.java,
                        Int::class.java,
                        Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, 0L, false, false, collector, 7, null) as SafeResult<List<Kind>>
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing the cause surfaces the original throwable.
            throw e.cause ?: e
        }

        return SafeResults.getOrDefault(result, emptyList())
    }

    fun hasPermission(permission: String): Boolean {
        val r: Boolean = when (ContextCompat.checkSelfPermission(
            context,
            permission
        )) {
            // Every other status, such as PERMISSION_DENIED, maps to false.
            PackageManager.PERMISSION_GRANTED -> true
            else -> false
        }

        return r
    }
}
