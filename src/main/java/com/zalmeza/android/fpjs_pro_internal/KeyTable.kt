package com.zalmeza.android.fpjs_pro_internal

/**
 * The table of encoded entries that SignalSource reads. The table itself is not part of this
 * source, so every lookup fails with IllegalStateException.
 */
internal object KeyTable {

    fun keys(): Array<ByteArray> = throw IllegalStateException(ABSENT)

    fun indexOf(holder: Class<*>): Int = throw IllegalStateException(ABSENT)

    /** The text stored for a holder outside SignalSource. */
    fun text(holder: Any): String = throw IllegalStateException(ABSENT)

    private const val ABSENT = "The encoded key table is not part of this source"
}
