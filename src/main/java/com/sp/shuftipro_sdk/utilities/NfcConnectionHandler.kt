/*
 * Runs a one-shot request over a WebSocket that the caller opens and assigns. Each sendFrame sends
 * a signed JSON frame and arms a 15-second timeout, and the listener callbacks then race to
 * deliver a single outcome. That outcome is the parsed reply, or null after a timeout, a close or
 * a failure. Whichever path first moves the state out of "idle" wins, and the others do nothing.
 * Before a read, webSocket and responseListener must be assigned and status set back to "idle",
 * which also cancels pending timeouts.
 */
package com.sp.shuftipro_sdk.utilities

import android.os.Handler
import android.os.Looper
import com.sp.shuftipro_sdk.adapters.ErrorLogger
import com.sp.shuftipro_sdk.models.DataClass
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject

val TAG: String = NfcConnectionHandler::class.java.simpleName

object NfcConnectionHandler : WebSocketListener() {

    private lateinit var nfcSocket: WebSocket
    /**
     * Must be assigned before any socket event or timeout fires; as a lateinit it throws if read
     * while unassigned.
     */
    lateinit var responseListener: (JSONObject?) -> Unit

    /** The capture screen opens the socket and hands it over here. */
    var webSocket: WebSocket
        get() = nfcSocket
        set(value) { nfcSocket = value }

    /** True once the socket closed; the screen resets it with status before a new read. */
    var isClosed = false

    /**
     * Assigning any value first cancels every pending timeout, since the same runnable is posted
     * once per frame. Assigning "idle" lets one more outcome be delivered.
     */
    var status: String
        get() = state
        set(value) {
            mainHandler.removeCallbacks(timeoutRunnable)
            synchronized(this) { state = value }
        }

    /** The chip image the screen read, sent like any frame. */
    fun sendImage(image: String) = sendFrame(image)

    @JvmStatic
    fun closeOnTimeout() = nfcConnectRunnable()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable { nfcConnectRunnable() }
    var active = false
    private var state = "idle"

    /**
     * Atomic check-and-set: only the first caller after status became "idle" gets true, so a reply
     * and a timeout racing each other deliver exactly one result.
     */
    private fun leaveIdle(): Boolean = synchronized(this) {
        if (state.equals("idle", true)) {
            state = "received"
            true
        } else false
    }

    fun sendFrame(frame: String) {
        val json = JSONObject()
        try {
            json.put("reference", DataClass.reference)
            json.put(
                "token",
                SPUtils.sha256(frame + DataClass.reference + "YOUR_NFC_TOKEN_SALT")
            )
            json.put("frame", frame)

            // org.json escapes "/" as "\/". Removing every backslash turns those back, and it also
            // drops any backslash inside the frame.
            val req = json.toString().replace("\\", "")
            nfcSocket.send(req)

            // only register the timeout here
            mainHandler.postDelayed(timeoutRunnable, 15000)

        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(e, SPUtils, TAG + " processNFC")
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        // The state becomes "received" before the listener runs, so the close that follows does
        // not also report null. A reply that arrives after the idle state was left is ignored.
        if (!leaveIdle()) return
        // This normal close later reaches onClosed, which finds the state already left and reports
        // nothing.
        nfcSocket.close(1000, "sp_sdk_received")
        responseListener(JSONObject(text))
        SPUtils.printLog(TAG, "Nfc Socket Received " + JSONObject(text))
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        super.onMessage(webSocket, bytes)
        // Binary messages are only logged; they neither change the state nor reach the listener.
        SocketIOManager.saveDetailedLog("SPMOB17", "Nfc Socket Received bytesString")
        SPUtils.printLog(TAG, "")
    }

    /**
     * Posted on the main looper 15000 ms after each frame. If a reply already won, it finds the
     * state left and does nothing.
     */
    fun nfcConnectRunnable() {
        if (leaveIdle()) {
            nfcSocket.close(1000, "sp_sdk_timeout")
            responseListener(null)
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        // Set on every close, including one this object requested.
        isClosed = true
        SocketIOManager.saveDetailedLog("SPMOB17", "Nfc Socket Closed $reason")
        SPUtils.printLog(TAG, "Nfc Socket Closed $reason")
        if (leaveIdle()) {
            nfcSocket.close(1000, "sp_sdk_socket_connection_closed")
            responseListener(null)
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        SocketIOManager.saveDetailedLog("SPMOB17", "Nfc Socket Closing $reason")
        SPUtils.printLog(TAG, "Nfc Socket Closing")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        SocketIOManager.saveDetailedLog("SPMOB17", "Nfc Socket Failed ${response?.message}")
        SPUtils.printLog(TAG, "Nfc Socket Failed")
        if (leaveIdle()) {
            nfcSocket.close(1000, "sp_sdk_socket_connection_failed")
            responseListener(null)
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        SPUtils.printLog(TAG, "Nfc Socket Open")
        SocketIOManager.saveDetailedLog("SPMOB37", "Nfc Socket Open")
    }

}
