package com.sp.shuftipro_sdk.viewModels

import com.sp.shuftipro_sdk.utilities.SocketIOManager
import org.json.JSONObject

/** Sends an event's data to the server's detailed log under its status code. */
object EventLogger {

    fun log(data: JSONObject, socket: SocketIOManager.Companion, statusCode: String) {
        socket.sendLog(statusCode, data.toString())
    }

    fun logEvent(data: JSONObject, socket: SocketIOManager.Companion, statusCode: String) = log(data, socket, statusCode)

    fun saveJsonLog(data: JSONObject, socket: SocketIOManager.Companion, statusCode: String) = log(data, socket, statusCode)
}
