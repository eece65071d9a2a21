package com.sp.shuftipro_sdk.utilities

/** What happened on a capture socket, reported with a SocketResponse. */
enum class SocketStatus {
    OPEN,
    MESSAGE,
    CLOSING,
    CLOSED,
    FAILURE
}
