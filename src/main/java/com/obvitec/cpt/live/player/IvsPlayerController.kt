/*
 * Wraps one IVS Player created from the application context: it forwards playback commands to the
 * player and relays player callbacks to a single optional IvsPlayerListener. The player listener
 * is registered in init and removed on release. With autoPlay, playback starts once the player
 * reports READY. Attaching a LifecycleOwner makes ON_DESTROY call release. After release, the
 * control methods throw through ensureAlive, while getPosition and getSessionId fall back to
 * defaults.
 */
package com.obvitec.cpt.live.player

import android.content.Context
import android.net.Uri
import android.view.Surface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.Quality
import com.amazonaws.ivs.player.TextMetadataCue
import java.util.concurrent.atomic.AtomicBoolean

class IvsPlayerController(
    context: Context,
    private val autoPlay: Boolean = true,
) {
    private val appContext = context.applicationContext
    /**
     * Set to null by release; only this class can assign it.
     */
    var player: Player? = Player.Factory.create(appContext)
        private set
    private val released = AtomicBoolean(false)
    private var lifecycleOwner: LifecycleOwner? = null
    private var listener: IvsPlayerListener? = null

    /**
     * Removes the observer from any earlier owner first, so only the latest owner's destruction
     * triggers release.
     */
    fun attach(owner: LifecycleOwner) {
        detachLifecycle()
        lifecycleOwner = owner
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    fun load(playbackUrl: String) {
        ensureAlive().load(Uri.parse(playbackUrl))
    }

    fun play() {
        ensureAlive().play()
    }

    fun pause() {
        ensureAlive().pause()
    }

    fun setSurface(surface: Surface?) {
        ensureAlive().setSurface(surface)
    }

    fun setListener(listener: IvsPlayerListener?) {
        this.listener = listener
    }

    /**
     * Returns 0 instead of throwing once the player is released.
     */
    fun getPosition(): Long = player?.position ?: 0L

    fun getSessionId(): String? = player?.sessionId

    fun isReleased(): Boolean = released.get()

    fun release() {
        // The atomic swap lets release run only once. A manual release followed by ON_DESTROY
        // returns early on the second call.
        if (!released.compareAndSet(false, true)) return
        detachLifecycle()
        listener = null
        // The listener is removed before the player is released, so no callbacks arrive during or
        // after teardown.
        player?.removeListener(sdkListener)
        player?.release()
        player = null
    }

    private fun ensureAlive(): Player {
        // Throws IllegalStateException, so commands issued after release fail loudly instead of
        // being ignored.
        check(!released.get()) { "IvsPlayerController already released" }
        return player ?: error("IvsPlayerController player is null")
    }

    private fun detachLifecycle() {
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = null
    }

    private val sdkListener =
        object : Player.Listener() {
            override fun onDurationChanged(duration: Long) = Unit

            override fun onStateChanged(state: Player.State) {
                // The READY check lets play run on the player's own callback after load, without
                // the caller waiting for preparation.
                if (autoPlay && state == Player.State.READY) {
                    player?.play()
                }
                listener?.onStateChanged(state)
            }

            override fun onError(exception: PlayerException) {
                listener?.onError(exception)
            }

            override fun onRebuffering() {
                listener?.onRebuffering()
            }

            override fun onSeekCompleted(position: Long) = Unit

            override fun onVideoSizeChanged(width: Int, height: Int) {
                listener?.onVideoSizeChanged(width, height)
            }

            override fun onQualityChanged(quality: Quality) {
                listener?.onQualityChanged(quality)
            }

            override fun onCue(cue: Cue) {
                // Only text metadata cues are forwarded; a cue with null text is reported as an
                // empty string.
                if (cue is TextMetadataCue) {
                    listener?.onTimedMetadata(cue.text ?: "")
                }
            }
        }

    // Releases the player once the attached lifecycle is destroyed.
    private val lifecycleObserver =
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                release()
            }
        }

    /**
     * This block sits after sdkListener's declaration because Kotlin runs initializers in order;
     * moved above it, addListener would receive the property before it is set.
     */
    init {
        player?.addListener(sdkListener)
    }
}
