/*
 * Builds a list of NetworkCellInfo from the device's cell readings and serves as a () ->
 * List<NetworkCellInfo> function object, where invoke() delegates to listCellInfo. The Context
 * comes from CellInfoReader.dispatch with the reader as its only argument. It must hold
 * ACCESS_FINE_LOCATION before any cell is read. Cells come from the reader's timestamps reader and
 * are converted one by one, and a cell whose conversion throws is dropped without failing the
 * list. The shared phase and tick counters are updated modulo 128 along the way.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.CellInfo
import androidx.core.content.ContextCompat

internal class CellInfoProvider(
    private val reader : CellInfoReader
) : () -> List<NetworkCellInfo> {

    fun listCellInfo(): List<NetworkCellInfo> {
        tick = (phase + 17) % 128
        val permissionArgs = arrayOf<Any?>(reader)
        val salt = DispatchSalt.next()
        val salt1 = DispatchSalt.next()
        val salt2 = DispatchSalt.next()
        // Without the location grant, MissingPermissionException is thrown before the
        // native-library check or any cell access.
        if (ContextCompat.checkSelfPermission(
                CellInfoReader.dispatch(
                    -1152634296, DispatchSalt.next(), 1152634297, permissionArgs, salt2, salt1, salt
                ) as Context,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            throw MissingPermissionException()
        }
        // For example, tick 17 gives i = 52, so phase becomes 52 and the even branch that reads
        // cells is taken.
        val i = tick + 0x23
        phase = i % 128
        if (i % 2 == 0) {
            val timestampsReader = CellInfoReader.getTimestampsReader(reader)
            val contextArgs = arrayOf<Any?>(reader)
            val contextSalt = DispatchSalt.next()
            val contextSalt1 = DispatchSalt.next()
            val contextSalt2 = DispatchSalt.next()
            val context = CellInfoReader.dispatch(
                -1152634296, DispatchSalt.next(), 1152634297, contextArgs, contextSalt2, contextSalt1, contextSalt
            ) as Context
            // When the native library is not loaded, ThreadKilledError is raised before
            // getCellInfos is called.
            if (!NativeLibrary.isNativeLoaded()) {
                throw ThreadKilledError()
            }
            // A null from getCellInfos is treated as an empty iterable, so the method returns an
            // empty list rather than failing.
            val cellInfos: Iterable<CellInfo> = timestampsReader.getCellInfos(context) ?: run {
                val i1 = phase + 83
                tick = i1 % 128
                val empty = emptyList<CellInfo>()
                if (i1 % 2 == 0) {
                    33 / 0
                }
                phase = (tick + 0x5f) % 128
                empty
            }
            val result = ArrayList<NetworkCellInfo>()
            for (info in cellInfos) {
                // Each conversion is wrapped on its own, so one malformed CellInfo cannot abort
                // the whole list.
                val outcome: Outcome<NetworkCellInfo, Throwable> = try {
                    val success = OutcomeSuccess(CellInfoReader.toNetworkCellInfo(reader, info))
                    phase = (tick + 0x45) % 128
                    success
                } catch (e: Throwable) {
                    OutcomeFailure(e)
                }
                // A cell is added only when valueOrNull yields a non-null value, so failed
                // conversions are skipped.
                val cell = Outcomes.valueOrNull(outcome, null)
                if (cell != null) {
                    phase = (tick + 1) % 128
                    result.add(cell)
                }
            }
            tick = (phase + 121) % 128
            return result
        }
        CellInfoReader.getTimestampsReader(reader)
        val contextArgs = arrayOf<Any?>(reader)
        val contextSalt = DispatchSalt.next()
        val contextSalt1 = DispatchSalt.next()
        val contextSalt2 = DispatchSalt.next()
        CellInfoReader.dispatch(
            -1152634296, DispatchSalt.next(), 1152634297, contextArgs, contextSalt2, contextSalt1, contextSalt
        ) as Context
        NativeLibrary.isNativeLoaded()
        throw NullPointerException()
    }

    /**
     * This lets the provider be passed wherever a no-argument list supplier is expected.
     */
    override fun invoke(): List<NetworkCellInfo> {
        val i = phase + 87
        tick = i % 128
        val list = listCellInfo()
        if (i % 2 == 0) {
            60 / 0
        }
        val i1 = tick + 0x1f
        phase = i1 % 128
        if (i1 % 2 != 0) {
            77 / 0
        }
        return list
    }

    companion object {
        /**
         * These counters are shared by all instances and start at 0 and 1. Every update takes %
         * 128 of a non-negative sum, so they stay within 0..127.
         */
        @JvmField
        var phase = 0

        @JvmField
        var tick = 1
    }
}
