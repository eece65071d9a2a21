package com.sp.shuftipro_sdk.utilities

import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val NS_TAG = "NsServiceSocket"

/**
 * The frame socket (socket.io) that checks live camera frames: each frame goes out as a
 * "frame" event and the server's verdict comes back as "frame_result", handed to
 * responseListener on the capture screen's scope.
 */
object NsServiceSocketConnectionHandler {
    var socket: Socket? = null
    var responseListener: (String) -> Unit = {}
    var coroutineScope: CoroutineScope? = null

    val onConnect = Emitter.Listener { args -> onConnect(args) }
    val onDisconnect = Emitter.Listener { args -> onDisconnect(args) }
    val onConnectError = Emitter.Listener { args -> onError(args) }
    private val onFrameResult = Emitter.Listener { args ->
        val text = args.firstOrNull()?.toString() ?: return@Listener
        val scope = coroutineScope
        if (scope != null) scope.launch(Dispatchers.Main) { responseListener(text) } else responseListener(text)
    }

    @JvmStatic
    fun onConnect(args: Array<out Any?>) {
        SPUtils.printLog(NS_TAG, "connected")
        socket?.off("frame_result")
        socket?.on("frame_result", onFrameResult)
        SocketIOManager.saveDetailedLog("SPMOB26", "NS socket connected")
    }

    @JvmStatic
    fun onDisconnect(args: Array<out Any?>) {
        SPUtils.printLog(NS_TAG, "disconnected")
        SocketIOManager.saveDetailedLog("SPMOB27", "NS socket disconnected")
    }

    @JvmStatic
    fun onError(args: Array<out Any?>) {
        SPUtils.printLog(NS_TAG, "error ${args.firstOrNull()}")
    }

    /** Sends one frame; frames sent while the socket is down are dropped. */
    fun sendFrame(frame: JSONObject) {
        val current = socket ?: return
        if (current.connected()) current.emit("frame", frame)
    }
}
