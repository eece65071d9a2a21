/*
 * Handles the new-user tasks request. The JSON array body is turned back into text, parsed with
 * Gson, and converted by controller.parseActivities into the shared tasks holder. A parse
 * exception or a failed request sets tasksFailed. onEnd then sets tasksDone and calls
 * NewUserTaskBarController.onLoadFinished with the holders for both requests, in the same way as
 * the invite callback.
 */
package com.obvitec.cpt.ui.home

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.entity.NewUserActivityEntity
import com.obvitec.cpt.http.model.HttpData
import kotlin.jvm.internal.Ref
import okhttp3.Call
import org.json.JSONArray

    /**
     * @param dialogToken 对话框绑定的 token
     * @param userId 用户 ID
     */
    class NewUserTaskBarControllerTasksCallback(
        private val tasks: Ref.ObjectRef<List<NewUserActivityEntity>?>,
        private val controller: NewUserTaskBarController,
        private val tasksFailed: Ref.BooleanRef,
        private val tasksDone: Ref.BooleanRef,
        private val dialogToken: Int,
        private val userId: Int?,
        private val inviteDone: Ref.BooleanRef,
        private val invite: Ref.ObjectRef<Boolean>,
    ) : HttpCallback<HttpData<JSONArray>>(null) {

        /**
         * 请求成功：只解析，不弹窗
         */
        override fun onSucceed(data: HttpData<JSONArray>?) {
            // The JSONArray is serialised so Gson can read it. A missing response or missing data
            // gives null here.
            val jsonRaw = data?.data?.toString()
            LogUtils.e("NewUserTasksApi data=$jsonRaw")
            try {
                // A null or blank string becomes a null element, so parseActivities gets null
                // instead of an empty string being parsed.
                val jsonEl: JsonElement? = if (jsonRaw.isNullOrBlank()) {
                    null
                } else {
                    JsonParser.parseString(jsonRaw)
                }
                tasks.element = controller.parseActivities(jsonEl)
                // Only the first activity is logged. An empty or null list logs null for id,
                // status and groups.
                val activity = tasks.element?.firstOrNull()
                LogUtils.e(
                    "NewUserTasksApi parsed size=${tasks.element?.size} id=${activity?.activityId} status=${activity?.activityStatus} groups=${activity?.groups?.size}"
                )
            } catch (e: Exception) {
                // A parse error is reported like a request failure. If parseActivities throws,
                // tasks keeps the value it had before this call.
                tasksFailed.element = true
                LogUtils.e("NewUserTasksApi parse ${e.message}")
            }
        }

        /**
         * 请求失败：只记录失败
         */
        override fun onFail(e: Exception?) {
            tasksFailed.element = true
            LogUtils.e("NewUserTasksApi fail ${e?.message}")
        }

        /**
         * 请求结束：标记完成并交给控制器汇总两个接口的结果
         */
        override fun onEnd(call: Call) {
            // This is set on both the success path and the failure path, because onEnd runs after
            // either one.
            tasksDone.element = true
            NewUserTaskBarController.onLoadFinished(
                dialogToken,
                controller,
                userId,
                tasksDone,
                tasksFailed,
                inviteDone,
                invite,
                tasks
            )
        }

        override fun onStart(call: Call) {}
    }
