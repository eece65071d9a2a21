/*
 * Maps StateTagC values to integer status codes and caches the process uid. mapStatus picks a code
 * for each state and updates the shared stateA and stateB counters modulo 128. mapStatusChecked
 * updates stateA and then delegates to mapStatus.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

object StatusMapper {

    @JvmField
    var stateA = 0

    @JvmField
    var stateB = 1

    @JvmField
    var uidCounter = 0

    @JvmField
    var cachedUid = 0

    @JvmStatic
    fun mapStatus(cc1: StateTagC): Int {
        stateA = (stateB + 0x53) % 128
        // Idle gives 0, EighthState gives 1 after two RuntimeProbe.probe calls, NinthState gives
        // 2, TenthState gives 3 and EleventhState gives 4. Unlisted states throw
        // NoWhenBranchMatchedException.
        return when (cc1) {
            StateTagC.Idle -> {
                stateA = (stateB + 125) % 128
                0
            }
            StateTagC.EighthState -> {
                RuntimeProbe.probe()
                RuntimeProbe.probe()
                stateB = (stateA + 0x79) % 128
                1
            }
            StateTagC.NinthState -> {
                stateA = (stateB + 0x71) % 128
                2
            }
            StateTagC.TenthState -> {
                stateB = (stateA + 3) % 128
                3
            }
            StateTagC.EleventhState -> {
                stateB = (stateA + 0x71) % 128
                val i = stateB + 17
                stateA = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                4
            }
            StateTagC.FourteenthState -> {
                val i = stateA + 0x75
                stateB = i % 128
                if (i % 2 == 0) 4 else 5
            }
            StateTagC.ThirteenthState -> {
                val i = stateB + 0x51
                val i1 = i % 128
                stateA = i1
                val status = if (i % 2 != 0) 84 else 6
                stateB = (i1 + 7) % 128
                status
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    fun currentUid(): Int {
        // The post-increment means the first call sees 0 and reads Process.myUid(). After that the
        // uid is re-read only when the counter is a multiple of 5785211, for example on call
        // 5785212, and every other call returns cachedUid.
        if (uidCounter++ % 5785211 == 0) {
            cachedUid = Process.myUid()
        }
        return cachedUid
    }

    @JvmStatic
    fun mapStatusChecked(cc1: StateTagC): Int {
        val i = stateB + 0x59
        stateA = i % 128
        if (i % 2 != 0) {
            mapStatus(cc1)
            throw NullPointerException()
        }
        return mapStatus(cc1)
    }
}
