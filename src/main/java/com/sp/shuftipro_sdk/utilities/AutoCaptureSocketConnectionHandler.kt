package com.sp.shuftipro_sdk.utilities

import com.sp.shuftipro_sdk.viewModels.MainViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

private const val SOCKET_TAG = "AutoCaptureSocket"

/**
 * The auto-capture check socket (a plain websocket under the SDK's socket root): the capture
 * screen sends frames as text and gets the check's answers through its listener. It keeps
 * whether the socket is up so the screen can reconnect after a drop.
 */
object AutoCaptureSocketConnectionHandler {
    lateinit var socket: WebSocket
    var isConnected = false
    var isDisconnected = false

    private var listener: WebSocketListener? = null
    private var requestId = ""
    private val client by lazy { OkHttpClient.Builder().pingInterval(20, TimeUnit.SECONDS).build() }

    /** Opens the socket for this verification; listener receives the messages and closes. */
    fun connect(viewModel: MainViewModel, scope: CoroutineScope, listener: WebSocketListener) {
        this.listener = listener
        this.requestId = viewModel.requestId
        open()
    }

    /** Opens the socket again with the last listener, after a drop. */
    fun reconnect() {
        if (listener == null) return
        // Counts as neither up nor down until the new socket answers, so frames don't reopen it.
        isDisconnected = false
        open()
    }

    private fun open() {
        val target = listener ?: return
        val request = Request.Builder()
            .url(ServerSettings.webSocketUrl() + "/auto-capture?request_id=" + requestId)
            .build()
        socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                isConnected = true
                isDisconnected = false
                target.onOpen(webSocket, response)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                target.onMessage(webSocket, text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                target.onClosing(webSocket, code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                isConnected = false
                isDisconnected = true
                target.onClosed(webSocket, code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                isConnected = false
                isDisconnected = true
                SPUtils.printLog(SOCKET_TAG, "failed: ${t.message}")
                target.onFailure(webSocket, t, response)
            }
        })
    }
}
