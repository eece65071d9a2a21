/*
 * Player events that IvsPlayerController relays, each with an empty default body. Timed metadata
 * arrives as the text of text metadata cues.
 */
package com.obvitec.cpt.live.player

import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.Quality

interface IvsPlayerListener {

    fun onStateChanged(state: Player.State) = Unit

    fun onQualityChanged(quality: Quality) = Unit

    fun onVideoSizeChanged(width: Int, height: Int) = Unit

    fun onRebuffering() = Unit

    fun onError(exception: PlayerException) = Unit

    fun onTimedMetadata(text: String) = Unit
}
