package com.zalmeza.android.fpjs_pro_internal

import java.nio.ByteBuffer
import kotlin.jvm.internal.Lambda

class ByteTableInitializer(
    private val reflectionConstants: ReflectionConstants,
) : Lambda<Any?>(0), () -> Any? {

    companion object {

        @JvmField
        val byteTableA: ByteArray? = null

        @JvmField
        val byteTableAKey: Int = 0

        @JvmField
        val byteTableB: ByteArray? = null

        @JvmField
        val byteTableBKey: Int = 0

        @JvmField
        var stateA: Int = 0

        @JvmField
        var stateB: Int = 0

        @JvmField
        var stateC: Int = 0

        @JvmField
        var stateD: Int = 0

        @JvmField
        var charTable: CharArray? = null

        @JvmField
        var seed: Long = 0

        init {
            initSecondaryTables()
            stateA = 0
            stateB = 1
            initPrimaryTables()
            stateC = 0
            stateD = 1
            // The character table is packed as big-endian UTF-16 units inside an ISO-8859-1 string.
            val chars = CharArray(2156)
            ByteBuffer.wrap(""
                .toByteArray(charset("ISO-8859-1"))).asCharBuffer()[chars, 0, 2156]
            charTable = chars
            seed = -1482767219193628521L
        }
    }
}
