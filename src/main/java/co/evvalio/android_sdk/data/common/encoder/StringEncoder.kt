/*
 * Hashes a string's UTF-8 bytes with the given digest algorithm and returns lowercase hex.
 */
package co.evvalio.android_sdk.data.common.encoder

import java.security.MessageDigest

import javax.inject.Inject

class StringEncoder @Inject constructor() {

    fun encode(string: String, algorithm: Algorithm): String {

        val messageDigest = MessageDigest.getInstance(algorithm.value)
        val digest = messageDigest.digest(string.toByteArray())
        // Two hex digits per byte, so 32 bytes give 64 characters.
        return digest.joinToString("") {
            "%02x".format(it)
        }
    }
}
