/*
 * Reads device strings by handing a string provider to a reflectively resolved static method:
 * getName passes ManufacturerNameProvider and getValue passes ModelNameProvider. Each call first
 * asks MethodRegistry for a cached Method and resolves one only when the cache gives null. The
 * Method is resolved with a fixed parameter list of long, two booleans, Function0, int and Object.
 * Exceptions from the call are unwrapped to their cause and rethrown, and a kotlin.Result failure
 * is replaced by the empty fallback. The companion counters seedValue and seedIndex are shared by
 * all instances.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

// Values returned by reflective calls to Result-returning functions are unboxed;
// a failed Result is carried as an instance of kotlin.Result.Failure.
internal fun isResultFailure(value: Any?): Boolean = value?.javaClass?.name == "kotlin.Result\$Failure"

internal class ReflectiveStringReader : NamedValue {
    override fun getName(): String {
            // (c and 0x4b) + (c or 0x4b) equals c + 75. With seedValue at 0, i is 75 and odd, so
            // the second path runs with 0L, false, false and 7. The even path passes 1L, false,
            // true and 71. Because getValue rewrites seedValue, the path taken can change after a
            // getValue call.
            val c = seedValue
            val i = (c and 0x4b) + (c or 0x4b)
            seedIndex = i % 128
            val fallback = ""
            if (i % 2 == 0) {
                // Resolves the cached reflective entry point and runs the provider through it.
                val result = try {
                    // All three lookups in this class and the one in SensorListProvider use the
                    // same key, method name and parameter types.
                    var method = MethodRegistry.cached(1857581410)
                    if (method == null) {
                        method = MethodRegistry.resolve(
                            ExpandableListView.getPackedPositionChild(0L) + 1469,
                            51 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            691706264,
                            false,
                            "setPivotYN16904",
                            arrayOf<Class<*>>(
                                java.lang.Long.TYPE,
                                java.lang.Boolean.TYPE,
                                java.lang.Boolean.TYPE,
                                Function0::class.java,
                                Integer.TYPE,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, 1L, false, true, ManufacturerNameProvider, 71, null)
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever the target throws in InvocationTargetException,
                    // so rethrowing the cause surfaces the provider's own exception. A throwable
                    // with no cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                // A failed Result would not cast to String, so it is checked first; the counters
                // are advanced and the fallback is returned instead.
                if (isResultFailure(result)) {
                    seedIndex = (seedValue + 73) % 128
                    seedIndex = (seedValue + 9) % 128
                    return fallback
                }
                seedIndex = (seedValue + 9) % 128
                return result as String
            }
            val result = try {
                var method = MethodRegistry.cached(1857581410)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = MethodRegistry.resolve(
                        TextUtils.lastIndexOf("", '0', 0) + 1469,
                        Color.blue(0) + 52,
                        (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                        691706264,
                        false,
                        "setPivotYN16904",
                        arrayOf<Class<*>>(
                            java.lang.Long.TYPE,
                            java.lang.Boolean.TYPE,
                            java.lang.Boolean.TYPE,
                            Function0::class.java,
                            Integer.TYPE,
                            Any::class.java
                        )
                    )
                }
                (method as Method).invoke(null, 0L, false, false, ManufacturerNameProvider, 7, null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (isResultFailure(result)) {
                seedIndex = (seedValue + 73) % 128
                seedIndex = (seedValue + 9) % 128
                return fallback
            }
            seedIndex = (seedValue + 9) % 128
            return result as String
        }
    override fun getValue(): String {
            // Unlike getName, this method has a single path. Every call invokes the entry point
            // with 0L, false, false, ModelNameProvider and 7.
            seedIndex = (seedValue + 51) % 128
            // model keeps the empty string unless the call succeeds, so a failed Result returns ""
            // rather than failing the cast.
            var model: Any? = ""
            val result = try {
                var method = MethodRegistry.cached(1857581410)
                if (method == null) {
                    method = MethodRegistry.resolve(
                        1468 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        52 - TextUtils.getCapsMode("", 0, 0),
                        (MotionEvent.axisFromString("") + 1).toChar(),
                        691706264,
                        false,
                        "setPivotYN16904",
                        arrayOf<Class<*>>(
                            java.lang.Long.TYPE,
                            java.lang.Boolean.TYPE,
                            java.lang.Boolean.TYPE,
                            Function0::class.java,
                            Integer.TYPE,
                            Any::class.java
                        )
                    )
                }
                (method as Method).invoke(null, 0L, false, false, ModelNameProvider, 7, null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (isResultFailure(result)) {
                seedIndex = (seedValue + 21) % 128
                seedValue = (seedIndex + 11) % 128
            } else {
                val d = seedIndex
                // (d xor 9) + ((d and 9) shl 1) equals d + 9. With seedValue starting at 0,
                // seedIndex is 51 here and seedValue becomes 60.
                seedValue = ((d xor 9) + ((d and 9) shl 1)) % 128
                model = result
            }
            return model as String
        }

    companion object {
        var maxMemoryCalls = 0
        var maxMemory = 0
        internal var seedValue = 0
        internal var seedIndex = 1

        // Re-reads the runtime's max memory once every 9912905 calls; otherwise returns the cached value.
        @JvmStatic
        fun sampledMaxMemory(): Int {
            // The read happens when the counter is 0, 9912905, 18 million-odd and so on. The Long
            // from maxMemory is narrowed with toInt before caching.
            val calls = maxMemoryCalls
            val i = calls % 9912905
            maxMemoryCalls = calls + 1
            if (i != 0) {
                return maxMemory
            }
            maxMemory = Runtime.getRuntime().maxMemory().toInt()
            return maxMemory
        }
    }
}
