package com.amazonaws.ivs.chat.messaging.utils

@Suppress("HttpUrlsUsage")
/**
 * Gets a WebSocket URL for the given [regionOrUrl].
 *
 * @param regionOrUrl Either a full WebSocket URL or a region.
 *
 * @return If a ws:// or wss:// URL is passed, the same URL is returned.
 * Otherwise, this method constructs a WebSocket URL for the given region and returns it
 */
fun makeWebSocketUrl(regionOrUrl: String): String =
    if (regionOrUrl.startsWith("wss://") || regionOrUrl.startsWith("ws://")) {
        regionOrUrl // Already a WebSocket URL
    } else {
        // Validate region characters
        require(regionOrUrl.matches(regionRegex)) {
            "Region contains invalid characters"
        }
        "wss://edge.ivschat.$regionOrUrl.amazonaws.com"
    }

val regionRegex = "^[a-zA-Z0-9-._~]+$".toRegex()
