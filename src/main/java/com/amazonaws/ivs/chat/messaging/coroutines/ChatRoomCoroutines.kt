package com.amazonaws.ivs.chat.messaging.coroutines

import android.util.Log
import com.amazonaws.ivs.chat.messaging.ChatException
import com.amazonaws.ivs.chat.messaging.ChatRoom
import com.amazonaws.ivs.chat.messaging.ChatToken
import com.amazonaws.ivs.chat.messaging.RequestCallback
import com.amazonaws.ivs.chat.messaging.entities.ChatError
import com.amazonaws.ivs.chat.messaging.entities.ChatEvent
import com.amazonaws.ivs.chat.messaging.entities.ChatMessage
import com.amazonaws.ivs.chat.messaging.entities.DeleteMessageEvent
import com.amazonaws.ivs.chat.messaging.entities.DisconnectUserEvent
import com.amazonaws.ivs.chat.messaging.requests.DeleteMessageRequest
import com.amazonaws.ivs.chat.messaging.requests.DisconnectUserRequest
import com.amazonaws.ivs.chat.messaging.requests.SendMessageRequest
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A convenience method to create a new [ChatRoom] bound to its own [kotlinx.coroutines.CoroutineScope]
 * on the main dispatcher. The suspending [tokenProvider] is run in that scope whenever the room asks
 * for a token; its result or failure is passed on to the room's token callback.
 */
public fun ChatRoom(
    regionOrUrl: String,
    tokenProvider: suspend () -> ChatToken,
    logLevel: Int = Log.DEBUG,
    id: String = UUID.randomUUID().toString(),
): ChatRoom {
  // A plain Job, not a SupervisorJob, shares one lifetime across every token fetch launched here.
  // Each launch catches its own failures, so none of them cancels the scope. The room receives
  // this scope through setScope.
  val scope = CoroutineScope(Dispatchers.Main + Job())
  return ChatRoom(
      regionOrUrl = regionOrUrl,
      tokenProvider = { callback ->
        scope.launch {
          // Catching Throwable also catches CancellationException. If the scope is cancelled
          // mid-fetch, the room still gets a failure callback rather than no answer.
          try {
            val token = tokenProvider()
            callback.onSuccess(token)
          } catch (throwable: Throwable) {
            callback.onFailure(throwable)
          }
        }
      },
      logLevel = logLevel,
      id
  ).apply {
    setScope(scope)
  }
}

/**
 * A convenience method that wraps a call to [ChatRoom.deleteMessage]. Suitable for when a single
 * response from the service is expected.
 */
public suspend fun ChatRoom.awaitDeleteMessage(request: DeleteMessageRequest): DeleteMessageEvent {
  // A rejection is rethrown to the caller as ChatException. The request callback must fire at most
  // once, because a second resume of the continuation throws IllegalStateException.
  return suspendCancellableCoroutine { continuation ->
    deleteMessage(request, object : RequestCallback<DeleteMessageRequest, DeleteMessageEvent> {
      override fun onConfirmed(request: DeleteMessageRequest, response: DeleteMessageEvent) {
        continuation.resume(response)
      }

      override fun onRejected(request: DeleteMessageRequest, error: ChatError) {
        continuation.resumeWithException(ChatException(error))
      }
    })
  }
}

/**
 * A convenience method that wraps a call to [ChatRoom.disconnectUser]. Suitable for when a single
 * response from the service is expected.
 */
public suspend fun ChatRoom.awaitDisconnectUser(request: DisconnectUserRequest): DisconnectUserEvent {
  // The same single-answer rule applies here: exactly one of onConfirmed or onRejected resumes the
  // caller.
  return suspendCancellableCoroutine { continuation ->
    disconnectUser(request, object : RequestCallback<DisconnectUserRequest, DisconnectUserEvent> {
      override fun onConfirmed(request: DisconnectUserRequest, response: DisconnectUserEvent) {
        continuation.resume(response)
      }
      override fun onRejected(request: DisconnectUserRequest, error: ChatError) {
        continuation.resumeWithException(ChatException(error))
      }
    })
  }
}

/**
 * A convenience method that wraps a call to [ChatRoom.sendMessage]. Suitable for when a single
 * response from the service is expected.
 */
public suspend fun ChatRoom.awaitSendMessage(request: SendMessageRequest): ChatMessage {
  // Suspends until the service confirms or rejects this one message; a rejection surfaces as
  // ChatException.
  return suspendCancellableCoroutine { continuation ->
    sendMessage(request, object : RequestCallback<SendMessageRequest, ChatMessage> {
      override fun onConfirmed(request: SendMessageRequest, response: ChatMessage) {
        continuation.resume(response)
      }

      override fun onRejected(request: SendMessageRequest, error: ChatError) {
        continuation.resumeWithException(ChatException(error))
      }
    })
  }
}

/**
 * A convenience method that exposes a thin wrapper around [ChatRoom.setDeleteMessageListener]
 *
 *  Collecting the stream sets a [DeleteMessageEvent] listener that forwards each event to the
 *  stream. When the stream is closed the listener is cleared again.
 */
public fun ChatRoom.deletedMessages(): Flow<DeleteMessageEvent> {
  // callbackFlow starts the listener only when collection starts, so each collector installs the
  // listener again.
  return callbackFlow {
    setDeleteMessageListener { event ->
      logDebug("Sending delete message event to deletedMessages flow $event")
      // trySend never blocks the listener. When the flow's buffer is full or closed, the event is
      // dropped and only logged.
      trySend(event).onFailure {
        logError("Did fail to send delete message event to deletedMessages flow: $event", it)
      }
    }
    // awaitClose keeps the flow open until the collector cancels. Without it, callbackFlow fails
    // with IllegalStateException once this block returns.
    awaitClose { setDeleteMessageListener(null) }
  }
}

/**
 * A convenience method that exposes a thin wrapper around [ChatRoom.setDisconnectUserListener]
 *
 *  Collecting the stream sets a [DisconnectUserEvent] listener that forwards each event to the
 *  stream. When the stream is closed the listener is cleared again.
 */
public fun ChatRoom.disconnectedUsers(): Flow<DisconnectUserEvent> {
  return callbackFlow {
    setDisconnectUserListener { event ->
      logDebug("Sending disconnect user event to disconnectedUsers flow $event")
      trySend(event).onFailure {
        logError("Did fail to send disconnect user event to disconnectedUsers flow: $event", it)
      }
    }
    // Clearing the listener on close stops events from being sent to a closed channel.
    awaitClose { setDisconnectUserListener(null) }
  }
}

/**
 * A convenience method that exposes a thin wrapper around [ChatRoom.setReceiveEventListener]
 *
 *  Collecting the stream sets a [ChatEvent] listener that forwards each event to the
 *  stream. When the stream is closed the listener is cleared again.
 */
public fun ChatRoom.receivedEvents(): Flow<ChatEvent> {
  return callbackFlow {
    setReceiveEventListener { event ->
      logDebug("Sending event to receivedEvents flow $event")
      trySend(event).onFailure {
        logError("Did fail to send event to receivedEvents flow: $event", it)
      }
    }
    // The listener is removed here when collection of received events ends.
    awaitClose { setReceiveEventListener(null) }
  }
}

/**
 * A convenience method that exposes a thin wrapper around [ChatRoom.setReceiveMessageListener]
 *
 *  Collecting the stream sets a [ChatMessage] listener that forwards each message to the
 *  stream. When the stream is closed the listener is cleared again.
 */
public fun ChatRoom.receivedMessages(): Flow<ChatMessage> {
  return callbackFlow {
    setReceiveMessageListener { message ->
      logDebug("Sending message to receivedMessages flow $message")
      trySend(message).onFailure {
        logError("Did fail to send message to receivedMessages flow: $message", it)
      }
    }
    // The message listener is removed here when collection of received messages ends.
    awaitClose { setReceiveMessageListener(null) }
  }
}

/**
 * A convenience method that exposes a thin wrapper around [ChatRoom.setStateChangeListener]
 *
 *  Collecting the stream sets a [ChatRoom.State] listener that forwards each state to the
 *  stream. When the stream is closed the listener is cleared again.
 */
public fun ChatRoom.stateChanges(): Flow<ChatRoom.State> {
  return callbackFlow {
    setStateChangeListener { state ->
      trySend(state).onFailure {
        logError("Did fail to send state to stateChanges flow: $state", it)
      }
    }
    awaitClose { setStateChangeListener(null) }
  }
}
