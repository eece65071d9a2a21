/*
 * Copies the player position into the seek bar and reposts itself every 500 ms until the owner's
 * player becomes null.
 */
package com.sp.shuftipro_sdk.utilities

internal class SeekUpdater(private val owner: VideoPlayerView) : Runnable {
    override fun run() {
        owner.player?.let {
            owner.seekBar.progress = it.currentPosition
            owner.handler.postDelayed(this, 500)
        }
    }
}
