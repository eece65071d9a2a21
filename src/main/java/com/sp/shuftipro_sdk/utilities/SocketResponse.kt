/*
 * Pairs a SocketStatus with a message; toString prints both fields.
 */
package com.sp.shuftipro_sdk.utilities

data class SocketResponse(val status: SocketStatus, val message: String) {
    override fun toString(): String {
        return "SocketResponse(status=$status, message=$message)"
    }
}
