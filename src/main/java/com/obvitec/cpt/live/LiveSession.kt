/*
 * Drives one player controller and at most one chat controller from play, stop and an attached
 * lifecycle. The first play loads the player and creates, wires and connects a chat controller.
 * Later plays reload the player and reconnect that same controller. The started and stopped flags
 * gate the lifecycle reactions. stop is one-way: after it, play throws, and sendChatMessage throws
 * because the chat controller is gone.
 */
package com.obvitec.cpt.live

import android.content.Context
import android.view.Surface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.obvitec.cpt.live.chat.IvsChatController
import com.obvitec.cpt.live.chat.IvsChatListener
import com.obvitec.cpt.live.chat.IvsChatTokenProvider
import com.obvitec.cpt.live.player.IvsPlayerController
import com.obvitec.cpt.live.player.IvsPlayerListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Aggregates the IVS player and chat controllers while exposing a single lifecycle friendly API.
 *
 * Lifecycle:
 * ```
 * val liveSession = LiveSession(context, tokenProvider)
 * liveSession.setSurface(surface)
 * liveSession.attachLifecycle(lifecycleOwner)
 * liveSession.play(playbackUrl, chatRegion)
 * ...
 * liveSession.stop()
 * ```
 */
class LiveSession(
    context: Context,
    private val tokenProvider: IvsChatTokenProvider,
    autoPlay: Boolean = true
) {
    val playerController: IvsPlayerController = IvsPlayerController(context, autoPlay)
    var chatController: IvsChatController? = null
        private set
    /**
     * Kept so that a listener set before play reaches the chat controller that play creates later.
     */
    private var chatListener: IvsChatListener? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private val started = AtomicBoolean(false)
    private val stopped = AtomicBoolean(false)

    private var loadedPlaybackUrl: String? = null

    val playbackUrl: String?
        get() = loadedPlaybackUrl

    /**
     * Pausing and resuming touch only the chat connection; the player is released only through
     * stop on ON_DESTROY.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (!stopped.get() && started.get()) {
                    chatController?.connect()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                if (!stopped.get() && started.get()) {
                    chatController?.disconnect()
                }
            }

            Lifecycle.Event.ON_DESTROY -> stop()
            else -> Unit
        }
    }

    fun setSurface(surface: Surface?) {
        playerController.setSurface(surface)
    }

    fun attachLifecycle(owner: LifecycleOwner) {
        // Removing the previous owner first means only one lifecycle drives this session.
        // addObserver replays events up to the owner's current state, so attaching to a resumed
        // owner after play delivers ON_RESUME at once.
        detachLifecycle()
        lifecycleOwner = owner
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    fun detachLifecycle() {
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = null
    }

    fun setPlayerListener(listener: IvsPlayerListener?) {
        playerController.setListener(listener)
    }

    fun setChatListener(listener: IvsChatListener?) {
        chatListener = listener
        chatController?.setChatListener(listener)
    }

    fun play(playbackUrl: String, regionOrUrl: String) {
        check(!stopped.get()) { "LiveSession already stopped" }
        loadedPlaybackUrl = playbackUrl
        // Only the first play creates the chat controller, so regionOrUrl is ignored on later
        // calls; play(a, r1) then play(b, r2) loads b but keeps the room from r1.
        if (started.compareAndSet(false, true)) {
            playerController.load(playbackUrl)
            val controller = IvsChatController(regionOrUrl, tokenProvider)
            controller.setChatListener(chatListener)
            chatController = controller
            controller.connect()
        } else {
            playerController.load(playbackUrl)
            // connect does nothing unless the room is disconnected, so calling it when already
            // connected is a no-op.
            chatController?.connect()
        }
    }

    fun sendChatMessage(text: String, attributes: Map<String, String> = emptyMap()) {
        val controller = chatController ?: throw IllegalStateException("LiveSession not started or chat unavailable")
        controller.sendMessage(text, attributes)
    }

    fun stop() {
        // Only the first stop proceeds; a later ON_DESTROY after a manual stop returns here.
        if (!stopped.compareAndSet(false, true)) return
        started.set(false)
        detachLifecycle()
        chatController?.release()
        chatController = null
        chatListener = null
        playerController.release()
    }
}
