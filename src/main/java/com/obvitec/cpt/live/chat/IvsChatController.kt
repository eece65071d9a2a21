/*
 * Wraps one chat room. It forwards every room callback and every request rejection to a single
 * listener on the main thread, and it supplies the room's tokens from the injected provider. The
 * connection is driven either by direct connect and disconnect calls or by an attached lifecycle,
 * whose resume and pause map to those same methods. release is terminal and idempotent. After
 * release, connect, the send and moderation methods, and ensureNotReleased all throw
 * IllegalStateException, while disconnect returns quietly.
 */
package com.obvitec.cpt.live.chat

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.amazonaws.ivs.chat.messaging.ChatRoom
import com.amazonaws.ivs.chat.messaging.ChatRoomListener
import com.amazonaws.ivs.chat.messaging.ChatToken
import com.amazonaws.ivs.chat.messaging.ChatTokenCallback
import com.amazonaws.ivs.chat.messaging.DisconnectReason
import com.amazonaws.ivs.chat.messaging.RequestCallback
import com.amazonaws.ivs.chat.messaging.entities.ChatError
import com.amazonaws.ivs.chat.messaging.entities.ChatEvent
import com.amazonaws.ivs.chat.messaging.entities.ChatMessage
import com.amazonaws.ivs.chat.messaging.entities.DeleteMessageEvent
import com.amazonaws.ivs.chat.messaging.entities.DisconnectUserEvent
import com.amazonaws.ivs.chat.messaging.requests.DeleteMessageRequest
import com.amazonaws.ivs.chat.messaging.requests.DisconnectUserRequest
import com.amazonaws.ivs.chat.messaging.requests.SendMessageRequest
import java.util.concurrent.atomic.AtomicBoolean

/**
 * High level helper that manages an IVS Chat Room connection with lifecycle aware callbacks.
 *
 * Usage:
 * ```
 * val controller = IvsChatController(chatRegion, tokenProvider)
 * controller.setChatListener(listener)
 * controller.attachLifecycle(lifecycleOwner)
 * controller.connect()
 * ...
 * controller.sendMessage("hello")
 * ...
 * controller.release()
 * ```
 */
class IvsChatController(
    regionOrUrl: String,
    private val tokenProvider: IvsChatTokenProvider,
    maxMessageRatePerSecond: Int = 3
) {
    private val endpoint: String = regionOrUrl
    /**
     * provideToken is handed to the room as its token source, and the rate limit is passed through
     * unchanged.
     */
    val chatRoom: ChatRoom = ChatRoom(regionOrUrl, this::provideToken, maxMessageRatePerSecond)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var chatListener: IvsChatListener? = null
    private val released = AtomicBoolean(false)
    /**
     * Guards the observer so that events delivered after detachLifecycle are ignored.
     */
    private val lifecycleAttached = AtomicBoolean(false)
    private var lifecycleOwner: LifecycleOwner? = null

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (!released.get() && lifecycleAttached.get()) {
                    connect()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                if (!released.get() && lifecycleAttached.get()) {
                    disconnect()
                }
            }

            Lifecycle.Event.ON_DESTROY -> release()
            else -> Unit
        }
    }

    /**
     * Each callback reads chatListener inside the posted block, so a listener cleared by release
     * before the block runs receives nothing.
     */
    private val roomListener = object : ChatRoomListener {
        override fun onConnecting(room: ChatRoom) {
            runOnMainThread {
                chatListener?.onConnecting()
            }
        }

        override fun onConnected(room: ChatRoom) {
            runOnMainThread {
                chatListener?.onConnected()
            }
        }

        override fun onDisconnected(room: ChatRoom, reason: DisconnectReason) {
            runOnMainThread {
                chatListener?.onDisconnected(reason)
            }
        }

        override fun onMessageReceived(room: ChatRoom, message: ChatMessage) {
            runOnMainThread {
                chatListener?.onMessageReceived(message)
            }
        }

        override fun onEventReceived(room: ChatRoom, event: ChatEvent) {
            runOnMainThread {
                chatListener?.onEventReceived(event)
            }
        }

        override fun onMessageDeleted(room: ChatRoom, event: DeleteMessageEvent) {
            runOnMainThread {
                chatListener?.onMessageDeleted(event)
            }
        }

        override fun onUserDisconnected(room: ChatRoom, event: DisconnectUserEvent) {
            runOnMainThread {
                chatListener?.onUserDisconnected(event)
            }
        }
    }

    init {
        // Registered at construction so that callbacks from the first connect are not missed.
        chatRoom.listener = roomListener
    }

    fun attachLifecycle(owner: LifecycleOwner) {
        // Only one owner observes at a time; reattaching removes the previous observer first.
        detachLifecycle()
        lifecycleOwner = owner
        // Set before addObserver because addObserver replays events up to the owner's current
        // state, and the observer would otherwise ignore a replayed ON_RESUME.
        lifecycleAttached.set(true)
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    fun detachLifecycle() {
        lifecycleAttached.set(false)
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = null
    }

    fun setChatListener(listener: IvsChatListener?) {
        chatListener = listener
    }

    fun connect() {
        ensureNotReleased()
        // Only a disconnected room is connected, so repeated calls while connecting or connected
        // do nothing.
        if (chatRoom.state != ChatRoom.State.DISCONNECTED) {
            return
        }
        chatRoom.connect()
    }

    fun disconnect() {
        // Unlike connect, this returns quietly after release, so teardown can call it in any
        // order.
        if (released.get()) return
        if (chatRoom.state == ChatRoom.State.DISCONNECTED) return
        chatRoom.disconnect()
    }

    fun release() {
        // compareAndSet makes release run once even if ON_DESTROY and a manual call both arrive.
        if (!released.compareAndSet(false, true)) return
        detachLifecycle()
        // Listeners are cleared before the disconnect so that its state changes are not forwarded.
        chatListener = null
        chatRoom.listener = null
        chatRoom.disconnect()
    }

    fun isReleased(): Boolean = released.get()

    fun sendMessage(text: String, attributes: Map<String, String> = emptyMap()) {
        ensureNotReleased()
        // An empty map selects the text-only constructor: sendMessage("hi") builds
        // SendMessageRequest("hi"), while a one-entry map uses the two-argument form.
        val request = if (attributes.isEmpty()) {
            SendMessageRequest(text)
        } else {
            SendMessageRequest(text, attributes)
        }
        chatRoom.sendMessage(request, object : RequestCallback<SendMessageRequest, ChatMessage> {
            // Confirmations are dropped; only rejections reach the listener, through
            // onSendRejected.
            override fun onConfirmed(request: SendMessageRequest, response: ChatMessage) = Unit
            override fun onRejected(request: SendMessageRequest, error: ChatError) {
                runOnMainThread {
                    chatListener?.onSendRejected(error)
                }
            }
        })
    }

    fun deleteMessage(messageId: String, reason: String = "") {
        ensureNotReleased()
        val request = DeleteMessageRequest(messageId, reason)
        chatRoom.deleteMessage(request, object : RequestCallback<DeleteMessageRequest, DeleteMessageEvent> {
            override fun onConfirmed(request: DeleteMessageRequest, response: DeleteMessageEvent) = Unit
            override fun onRejected(request: DeleteMessageRequest, error: ChatError) {
                runOnMainThread {
                    // The action name tells onActionRejected which request failed, since
                    // deleteMessage and disconnectUser share that callback.
                    chatListener?.onActionRejected("deleteMessage", error)
                }
            }
        })
    }

    fun disconnectUser(userId: String, reason: String = "") {
        ensureNotReleased()
        val request = DisconnectUserRequest(userId, reason)
        chatRoom.disconnectUser(request, object : RequestCallback<DisconnectUserRequest, DisconnectUserEvent> {
            override fun onConfirmed(request: DisconnectUserRequest, response: DisconnectUserEvent) = Unit
            override fun onRejected(request: DisconnectUserRequest, error: ChatError) {
                runOnMainThread {
                    chatListener?.onActionRejected("disconnectUser", error)
                }
            }
        })
    }

    fun ensureNotReleased() {
        if (released.get()) {
            throw IllegalStateException("IvsChatController already released")
        }
    }

    fun provideToken(callback: ChatTokenCallback) {
        // The room's callback is answered asynchronously from the provider's result.
        tokenProvider.fetchToken { result -> onTokenResult(callback, result) }
    }

    /**
     * A success is copied field by field into the chat token; a failure is reported both to the
     * room and to the listener.
     */
    private fun onTokenResult(callback: ChatTokenCallback, result: Result<IvsChatToken>) {
        result.fold(
            onSuccess = { token ->
                callback.onSuccess(ChatToken(token.token, token.sessionExpirationTime, token.tokenExpirationTime))
            },
            onFailure = { throwable ->
                callback.onFailure(throwable)
                runOnMainThread {
                    // Only the listener call moves to the main thread; the room callback runs on
                    // whichever thread the provider completes on.
                    chatListener?.onTokenError(throwable)
                }
            }
        )
    }

    fun runOnMainThread(block: () -> Unit) {
        // On the main thread the block runs synchronously; from any other thread it is queued to
        // the main looper and runs later, in post order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }
}
