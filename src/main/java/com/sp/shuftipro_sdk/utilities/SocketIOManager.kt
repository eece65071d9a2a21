/*
 * Keeps one process-wide Socket.IO connection and carries three kinds of traffic over it: detailed
 * log entries, verification status pushes, and the backside-proof question. connectSocket replaces
 * any existing socket and registers the connection listeners. On each connect, onConnectCallback
 * resets the error counter, may replay a pending backside query and flushes logs queued while
 * offline. saveDetailedLog wraps each entry in a JSON envelope and either emits it at once or
 * queues it in logsList. All state lives in the companion object, so lifecycleCoroutineScope and
 * verificationResponseListener must be assigned before any callback or log that uses them runs.
 */
package com.sp.shuftipro_sdk.utilities

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URISyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class SocketIOManager {
    companion object {
        /**
         * Counts connect_error events since the last successful connect; saveDetailedLog forces a
         * fresh connectSocket once this reaches maxReconnectionAttempts.
         */
        var reconnectionAttempts = 0
        /**
         * Sent as the q1 query parameter when connecting.
         */
        var encryptedID :String=""
        /**
         * Moves from idle to sent when the backside question is emitted, then to received when
         * emitterCallback accepts the answer; only idle allows an emit and only sent allows a
         * reply.
         */
        var backsideStatus="idle"
        var backsideResponse="idle"
        /**
         * Set to "1" or "0" by backsideListenerCallback from the first reply it accepts.
         */
        var backsideFromSocket="0"
        var currentScreen=""
        /**
         * Used as the log time in place of the current timestamp for status codes SPMOB9 and
         * SPMOB10.
         */
        var sdkKilledTime=""

        @SuppressLint("StaticFieldLeak")
        var socket: Socket? = null
        /**
         * Must be set before a requestStatus event arrives; it is called inside the main-thread
         * coroutine, outside the callback's try block.
         */
        lateinit var verificationResponseListener: (ShuftiResult.Success<VerificationStatusResponse>) -> Unit

        private var onConnect: Emitter.Listener = Emitter.Listener(::onConnectCallback)
        /**
         * Holds entries that could not be emitted while disconnected; every access is synchronized
         * on the list itself, because socket callbacks and callers can run on different threads.
         */
        private val logsList = ArrayList<JSONObject>()

        /**
         * Same limit as the reconnectionAttempts value passed to IO.Options.
         */
        private const val maxReconnectionAttempts = 5

        @JvmStatic fun onConnectCallback(args: Array<out Any>) {
            SPUtils.printLog("SocketIOManager", "onConnect")
            // Replays an interrupted backside query. The saved type, country and listener are
            // copied, so the reply reaches the listener that asked.
            if(backSideDisconnect){
                backSideDisconnect=false
                SPUtils.printLog("SocketIOManager", "backside from disconnect")
                val type =  bSideType
                val country = bSideCountry
                val currentBacksideRequiredListener=BsideListner
                currentBackSideListner=currentBacksideRequiredListener

                // If the socket has dropped again, the saved values and the flag are put back and
                // a new connection is started, so the replay happens on the next connect.
                if (socket?.connected() != true) {
                    bSideType=type
                    bSideCountry=country
                    BsideListner=currentBacksideRequiredListener
                    backSideDisconnect=true
                    connectSocket()
                } else {
                    SPUtils.printLog("SocketIOManager", "backside from connect")
                    val json = JSONObject()
                    json.put("supported_types",type)
                    json.put("country",country)
                    SPUtils.printLog("SocketIOManager", json.toString())
                    // Emits only from idle, so reconnecting while an answer is pending does not
                    // send the question twice.
                    if(backsideStatus=="idle" ) {
                        socket?.on("is-backside-required", emitter)
                        socket?.emit("is-backside-required", json)
                        backsideStatus = "sent"
                    }
                }
            }
            reconnectionAttempts = 0  // Reset attempts on successful connection
            // Flushes queued logs in insertion order, then clears the list so they are not emitted
            // again.
            synchronized(logsList) {
                if(logsList.isNotEmpty()){
                    for(i in logsList.indices){
                        socket?.emit("save-detailed-log", logsList[i])
                    }
                    logsList.clear()
                }
            }
        }
        private val onConnectError: Emitter.Listener = Emitter.Listener(::onConnectErrorCallback)
        @JvmStatic fun onConnectErrorCallback(args: Array<out Any>) {
            reconnectionAttempts++
        }
        private val onVerificationStatus: Emitter.Listener = Emitter.Listener(::onVerificationStatusCallback)
        @JvmStatic fun onVerificationStatusCallback(args: Array<out Any>) {
            try {
                var result = (args[0] as JSONObject)
                saveDetailedLog("SPMOB59",result.toString())
                val verificationStatus: VerificationStatusResponse = Gson().fromJson(result.toString(), VerificationStatusResponse::class.java)
                lifecycleCoroutineScope.launch(Dispatchers.Main) {
                    // A null data or null status also differs from the empty string, so for
                    // example {"data":null} is still forwarded; only an empty status is treated as
                    // invalid.
                    if (verificationStatus.data?.status != "") {
                        verificationResponseListener(ShuftiResult.Success(verificationStatus))
                    }else{
                        saveDetailedLog("SPMOB59","invalid response from socket")
                    }
                }
                SPUtils.printLog("SocketIOManager","onVerificationStatus $result")
            } catch (exception: Exception) {
                SPUtils.printLog("SocketIOManager","onVerificationStatus exception ${exception.message}")
                saveDetailedLog("SPMOB59",exception.message.toString())
            }
        }

        private val onDisconnect: Emitter.Listener = Emitter.Listener(::onDisconnectCallback)
        @JvmStatic fun onDisconnectCallback(args: Array<out Any>) {
            SPUtils.printLog("SocketIOManager", "onDisconnect")
        }


        private var emitter: Emitter.Listener = Emitter.Listener(::emitterCallback)
        private var bSideCountry=""
        private var bSideType=""
        private lateinit var BsideListner: (Boolean) -> Unit
        private lateinit var currentBackSideListner: (Boolean) -> Unit
        private var backSideDisconnect=false
        @JvmStatic fun emitterCallback(args: Array<out Any>) {
            val data = args[0] as JSONObject
            // Only the first reply after the question was sent is delivered; switching to received
            // turns later replies into no-ops.
            if (backsideStatus.equals("sent", ignoreCase = true)) {
                backsideStatus = "received"
                SPUtils.printLog("SocketIOManager", "${data}")
                val backsiede_required =
                    data.has("isBacksideProofRequired") && data.getBoolean("isBacksideProofRequired")
                currentBackSideListner(backsiede_required)
            }
        }


        private var backsideListener: Emitter.Listener = Emitter.Listener(::backsideListenerCallback)
        @JvmStatic fun backsideListenerCallback(args: Array<out Any>) {
            val data = args[0] as JSONObject
            // Accepts only the first reply while backsideResponse is still idle.
            if (backsideResponse.equals("idle", ignoreCase = true)) {
                backsideResponse = "received"
                SPUtils.printLog("SocketIOManager", "${data}")
                val backsiede_required =
                    data.has("isBacksideProofRequired") && data.getBoolean("isBacksideProofRequired")
                backsideFromSocket = if (backsiede_required) "1" else "0"
            }
        }


        @SuppressLint("StaticFieldLeak")
        lateinit var lifecycleCoroutineScope: CoroutineScope

        /**
         * Each call builds a new client with its own connection (forceNew, no multiplexing). It
         * uses the websocket transport only, allows up to five automatic reconnects at 1 to 2
         * second delays, and passes the encrypted ID in the query.
         */
        fun connectSocket() {
            try {
                val options = IO.Options()
                options.transports = arrayOf("websocket")
                options.forceNew = true
                options.multiplex = false
                options.reconnection = true
                options.reconnectionDelay = 1000
                options.reconnectionDelayMax = 2000
                options.reconnectionAttempts = 5
                options.query="q1=$encryptedID"
                options.path = "/v2.0"
                // Removes every listener from the old socket before disconnecting it, so its
                // callbacks cannot fire alongside those of the new socket.
                socket?.off()
                socket?.disconnect()
                socket = IO.socket(ServerSettings.socketUrl(), options)
                socket!!.connect()
                socket?.on("connect", onConnect)
                socket?.on("disconnect", onDisconnect)
                socket?.on("connect_error",onConnectError)
                socket?.on("requestStatus",onVerificationStatus)
            } catch (exception: URISyntaxException) {
                exception.printStackTrace()
            }
        }


        /** The same detailed log entry under the names the capture and phone screens use. */
        fun sendEvent(statusCode: String, message: String?) = saveDetailedLog(statusCode, message)

        fun logEvent(statusCode: String, message: String?) = saveDetailedLog(statusCode, message)

        /**
         * Marked JvmStatic so Java code can call it as a static method; like sendEvent and
         * logEvent it only forwards to saveDetailedLog.
         */
        @JvmStatic
        fun sendLog(
            statusCode: String,
            message: String?
        ) {
            saveDetailedLog(statusCode, message)
        }


        /**
         * Builds the envelope {request_id, data:{status_code, info:{time, data}}, source,
         * created_at, updated_at, token, initiated source and version, screen_name, platform,
         * client_id} around one entry, then sends or queues it.
         */
        fun saveDetailedLog(statusCode: String, data: String?) {
            val finalData = JSONObject()
            val jsonData = JSONObject()//data Object
            val jsonInfo = JSONObject()//info Object

            try {
                if(statusCode=="SPMOB9" || statusCode=="SPMOB10"){
                    jsonInfo.put("time", sdkKilledTime)
                }
                else{
                    jsonInfo.put("time", SPUtils.getCurrentTimeStamp())
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                // If the time cannot be added, the entry is dropped without being sent or queued.
                return
            }
            var dataJsonObj: JSONObject? = null
            // Text that parses as a JSON object is nested as an object, so {"a":1} becomes
            // info.data = {a:1}. Anything else, such as timeout, throws here and is kept as a
            // plain string. A null data also throws here, and org.json's put with a null value
            // removes the key, so info then has no data field.
            try {
                dataJsonObj = JSONObject(data)
            } catch (exception: Exception) {
            }
            try {
                if (dataJsonObj == null) {
                    jsonInfo.put("data", data)
                } else {
                    jsonInfo.put("data", dataJsonObj)
                }
                jsonData.put("status_code", statusCode)
                jsonData.put("info", jsonInfo)
                finalData.put("request_id", DataClass.reference)
                finalData.put("data", jsonData)
                finalData.put("source", "mobile")
                finalData.put("created_at", SPUtils.getCurrentCreatedAtTime())
                finalData.put("updated_at",SPUtils.getCurrentCreatedAtTime())
                // The token is the SHA-256 of a fixed prefix followed by the reference, so it
                // changes with DataClass.reference.
                finalData.put("token", SPUtils.sha256("YOUR_TOKEN_SALT" + DataClass.reference))
                finalData.put("initiated_source", SPUtils.initiatedSdkType())
                finalData.put("initiated_source_version", SPUtils.initiatedSdkVersion())
                finalData.put("screen_name", currentScreen)
                finalData.put("platform", "android")
                finalData.put("client_id", "")
                // When socket?.connected() is true, the entry is sent on the IO dispatcher. Otherwise it
                // is queued for onConnectCallback to flush.
                if (socket?.connected() == true) {
                    lifecycleCoroutineScope.launch(Dispatchers.IO) {
                        socket?.emit("save-detailed-log", finalData)
                    }}
                else{
                    // Once five or more connect errors have been counted, matching the client's
                    // reconnection limit, a brand new socket is created. The entry is still queued
                    // and goes out when that socket connects.
                    if(reconnectionAttempts>= maxReconnectionAttempts){
                        connectSocket()
                    }
                    synchronized(logsList) {
                        logsList.add(finalData)
                    }
                }
                SPUtils.printLog("SocketIOManager",finalData.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

}
