/*
 * Stand-in for IVS chat messaging (com.amazonaws.ivs.chat.messaging, not served here): a chat room
 * over a websocket, speaking the IVS chat JSON messages.
 */
package com.amazonaws.ivs.chat.messaging

import com.amazonaws.ivs.chat.messaging.entities.ChatError
import com.amazonaws.ivs.chat.messaging.entities.ChatEvent
import com.amazonaws.ivs.chat.messaging.entities.ChatMessage
import com.amazonaws.ivs.chat.messaging.entities.DeleteMessageEvent
import com.amazonaws.ivs.chat.messaging.entities.DisconnectUserEvent
import com.amazonaws.ivs.chat.messaging.requests.DeleteMessageRequest
import com.amazonaws.ivs.chat.messaging.requests.DisconnectUserRequest
import com.amazonaws.ivs.chat.messaging.requests.SendMessageRequest
import com.amazonaws.ivs.chat.messaging.utils.makeWebSocketUrl
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * connect asks tokenProvider for a token, then opens a websocket to regionOrUrl (a ws:// or
 * wss:// URL is used as given) with the token as its subprotocol. Requests go out as JSON with an
 * "Action" and a "RequestId"; the server's MESSAGE, EVENT and ERROR answers carrying that id
 * confirm or reject them, and every MESSAGE and EVENT reaches the listener. Requests beyond
 * maxMessageRatePerSecond in one second are rejected here with code 429. Listener calls come on
 * the socket's thread.
 */
class ChatRoom(
    private val regionOrUrl: String,
    private val tokenProvider: (ChatTokenCallback) -> Unit,
    private val maxMessageRatePerSecond: Int = 3,
) {
    enum class State { DISCONNECTED, CONNECTING, CONNECTED }

    @Volatile
    var state: State = State.DISCONNECTED
        private set

    @Volatile
    var listener: ChatRoomListener? = null

    private val pending = ConcurrentHashMap<String, Pending<*, *>>()
    private val sendTimes = ArrayDeque<Long>()
    private var socket: WebSocket? = null

    fun connect() {
        synchronized(this) {
            if (state != State.DISCONNECTED) return
            state = State.CONNECTING
        }
        listener?.onConnecting(this)
        tokenProvider(object : ChatTokenCallback {
            override fun onSuccess(chatToken: ChatToken) = open(chatToken)

            override fun onFailure(throwable: Throwable) = closed(null, DisconnectReason.SOCKET_ERROR)
        })
    }

    fun disconnect() {
        val ws = socket
        ws?.close(1000, null)
        closed(ws, DisconnectReason.CLIENT_DISCONNECT)
    }

    fun sendMessage(request: SendMessageRequest, callback: RequestCallback<SendMessageRequest, ChatMessage>) =
        send(request.requestId, request, Pending(request, callback, ChatMessage::class.java))

    fun deleteMessage(request: DeleteMessageRequest, callback: RequestCallback<DeleteMessageRequest, DeleteMessageEvent>) =
        send(request.requestId, request, Pending(request, callback, DeleteMessageEvent::class.java))

    fun disconnectUser(request: DisconnectUserRequest, callback: RequestCallback<DisconnectUserRequest, DisconnectUserEvent>) =
        send(request.requestId, request, Pending(request, callback, DisconnectUserEvent::class.java))

    private fun open(token: ChatToken) {
        synchronized(this) {
            if (state != State.CONNECTING) return
            val request = Request.Builder()
                .url(makeWebSocketUrl(regionOrUrl))
                .header("Sec-WebSocket-Protocol", token.token)
                .build()
            socket = CLIENT.newWebSocket(request, SocketListener())
        }
    }

    private fun send(requestId: String, request: Any, entry: Pending<*, *>) {
        val ws = socket
        val refusal = synchronized(this) {
            val now = System.currentTimeMillis()
            while (sendTimes.isNotEmpty() && now - sendTimes.peekFirst() >= 1000) sendTimes.pollFirst()
            when {
                state != State.CONNECTED || ws == null -> ChatError(requestId, 0, "Not connected")
                sendTimes.size >= maxMessageRatePerSecond -> ChatError(requestId, 429, "Rate limit exceeded")
                else -> null.also { sendTimes.addLast(now) }
            }
        }
        if (refusal != null) {
            entry.reject(refusal)
            return
        }
        pending[requestId] = entry
        ws!!.send(GSON.toJson(request))
    }

    /** Moves to DISCONNECTED once; from is the socket that ended, or null when none was open. */
    private fun closed(from: WebSocket?, reason: DisconnectReason) {
        synchronized(this) {
            if (state == State.DISCONNECTED || socket !== from) return
            state = State.DISCONNECTED
            socket = null
        }
        val dropped = pending.values.toList()
        pending.clear()
        dropped.forEach { it.reject(ChatError(null, 0, "Disconnected")) }
        listener?.onDisconnected(this, reason)
    }

    private fun receive(json: JsonObject) {
        val requestId = json.get("RequestId")?.takeUnless { it.isJsonNull }?.asString
        val entry = requestId?.let { pending.remove(it) }
        when (json.get("Type")?.asString) {
            "MESSAGE" -> {
                val message = GSON.fromJson(json, ChatMessage::class.java)
                entry?.confirm(message)
                listener?.onMessageReceived(this, message)
            }
            "EVENT" -> {
                val event = GSON.fromJson(json, ChatEvent::class.java)
                val attrs = event.attributes.orEmpty()
                when (event.eventName) {
                    "aws:DELETE_MESSAGE" -> {
                        val deleted = DeleteMessageEvent(event.id, requestId, attrs["MessageID"], attrs["Reason"])
                        entry?.confirm(deleted)
                        listener?.onMessageDeleted(this, deleted)
                    }
                    "aws:DISCONNECT_USER" -> {
                        val gone = DisconnectUserEvent(event.id, requestId, attrs["UserId"], attrs["Reason"])
                        entry?.confirm(gone)
                        listener?.onUserDisconnected(this, gone)
                    }
                    else -> listener?.onEventReceived(this, event)
                }
            }
            "ERROR" -> entry?.reject(GSON.fromJson(json, ChatError::class.java))
        }
    }

    private inner class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@ChatRoom) {
                if (socket !== webSocket) return
                state = State.CONNECTED
            }
            listener?.onConnected(this@ChatRoom)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (socket !== webSocket) return
            val json = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
            receive(json)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            closed(webSocket, DisconnectReason.SERVER_DISCONNECT)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            closed(webSocket, DisconnectReason.SOCKET_ERROR)
        }
    }

    /** A request waiting for its answer, with the type of result that confirms it. */
    private class Pending<Req, Resp : Any>(
        val request: Req,
        val callback: RequestCallback<Req, Resp>,
        val type: Class<Resp>,
    ) {
        fun confirm(response: Any) {
            if (type.isInstance(response)) callback.onConfirmed(request, type.cast(response))
        }

        fun reject(error: ChatError) = callback.onRejected(request, error)
    }

    private companion object {
        val CLIENT = OkHttpClient()
        val GSON = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create()
    }
}
