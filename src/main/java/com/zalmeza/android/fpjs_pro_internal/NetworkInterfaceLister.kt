/*
 * Lists the device's network interfaces as name and up-state pairs. getInterfaces builds a task
 * that enumerates NetworkInterface.getNetworkInterfaces and skips any interface whose name or
 * state cannot be read. It then hands the task to a static method obtained through ReflectionCache
 * and returns that method's result, cast to an Outcome. The companion counters are shared state
 * updated modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.net.NetworkInterface

class NetworkInterfaceLister {

    /**
     * Holds a snapshot of one interface's name and up flag. The accessors return these fields and
     * also update the shared accessTick and accessCount.
     */
    class NetworkInterfaceInfo(@JvmField val name: String, @JvmField val up: Boolean) {

        fun name(): String {
            val i = accessTick + 0x4f
            val i1 = i % 128
            accessCount = i1
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            val value = name
            accessTick = (i1 + 0xf) % 128
            return value
        }

        fun isUp(): Boolean {
            val i = accessTick + 97
            accessCount = i % 128
            if (i % 2 != 0) {
                38 / 0
            }
            return up
        }

        companion object {
            @JvmField
            var accessCount = 0

            @JvmField
            var accessTick = 1
        }
    }

    fun getInterfaces() : Outcome<List<NetworkInterfaceInfo>, Throwable> {
        val task : () -> List<NetworkInterfaceInfo> =  {
            listTick = (listState + 0x61) % 128
            val interfaces = NetworkInterface.getNetworkInterfaces()!!
                .toList()
                .filterNotNull()
            val result = ArrayList<NetworkInterfaceInfo>()
            val iterator = interfaces.iterator()
            var step = listState + 1
            while (true) {
                listTick = step % 128
                if (!iterator.hasNext()) {
                    break
                }
                val networkInterface = iterator.next()
                // Reading isUp can throw, and a null name throws at the !!. Either failure is
                // caught here, so only that interface is left out.
                val outcome: Outcome<NetworkInterfaceInfo, Throwable> = try {
                    val success = OutcomeSuccess(
                        NetworkInterfaceInfo(
                            networkInterface.name!!,
                            networkInterface.isUp
                        )
                    )
                    listState = (listTick + 73) % 128
                    success
                } catch (e: Throwable) {
                    OutcomeFailure(e)
                }
                val info = Outcomes.valueOrNull(outcome, null)
                if (info != null) {
                    listState = (listTick + 0x69) % 128
                    result.add(info)
                    step = listState + 0x37
                } else {
                    step = listState + 0x31
                }
            }
            listTick = (listState + 0x67) % 128
            result
        }
        // The task is run through a method that is looked up reflectively.
        val result = try {
            // The cached method is used when present; otherwise findMethod looks one up by the
            // name "component9" with parameters of type long, Function0, int and Object.
            val cached = ReflectionCache.cachedMethod(1944485796)
            val method = (cached ?: ReflectionCache.findMethod(
                787 - Gravity.getAbsoluteGravity(0, 0),
                51 - TextUtils.lastIndexOf("", '0', 0),
                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 52278).toChar(),
                879007582,
                false,
                "component9",
                arrayOf<Class<*>>(java.lang.Long.TYPE, Function0::class.java, java.lang.Integer.TYPE, Any::class.java)
            )) as Method
            // The null receiver requires a static method, and the arguments follow the four
            // looked-up parameter types in order.
            method.invoke(null, 0L, task, 1, null) as Outcome<List<NetworkInterfaceInfo>, Throwable>
        } catch (e: Throwable) {
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so rethrowing the cause surfaces the task's own failure. A throwable with no cause
            // is rethrown unchanged.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        tickCounter = (scanCount + 0x55) % 128
        return result
    }

    companion object {
        @JvmField
        var scanCount = 0

        @JvmField
        var tickCounter = 1

        private var listState = 0
        private var listTick = 1
    }
}
