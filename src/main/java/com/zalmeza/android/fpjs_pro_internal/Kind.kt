/*
 * Defines two singleton Kind states whose state fields are computed from their seed when each
 * object is first initialised, plus a companion that caches the process id behind a call counter.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class Kind {
    object DefaultState : Kind() {
        var seed = 0
        var state = 1

        init {
            // With seed 0 this gives 121; assigning seed later does not recompute state.
            state = (seed + 121) % 128
        }

    }
    object AlternateState : Kind() {
        var seed = 0
        var state = 1

        init {
            // With seed 0 this gives 73.
            state = (seed + 73) % 128
        }

    }

    companion object {
        var callCount = 0
        var cachedPid = 0

        // Returns the cached process id, refreshing it once every 7507732 calls.
        @JvmStatic
        fun getProcessId(): Int {
            // The count is read before it is incremented, so the first call (count 0) fetches the
            // real pid, and the next 7507731 calls return the cached value.
            val count = callCount
            callCount = count + 1
            if (count % 7507732 != 0) {
                return cachedPid
            }

            cachedPid = android.os.Process.myPid()

            return cachedPid

        }
    }
}
