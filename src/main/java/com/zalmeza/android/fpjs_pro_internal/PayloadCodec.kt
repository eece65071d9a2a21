package com.zalmeza.android.fpjs_pro_internal

/**
 * Codec for the encoded key table. Like the table, its algorithm is not part of this source, so
 * decode fails with UnsupportedOperationException.
 */
class PayloadCodec {

    fun decode(encoded: ByteArray): ByteArray =
        throw UnsupportedOperationException("The key codec is not part of this source")
}
