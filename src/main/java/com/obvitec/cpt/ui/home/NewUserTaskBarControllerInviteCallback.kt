/*
 * Records the result of the invite request in shared Ref holders and hands control to the
 * controller once the request ends. A successful response stores true only when its data field is
 * exactly true; a failure stores false. onEnd sets inviteDone and passes every holder, including
 * the tasks request's flags and list, to NewUserTaskBarController.onLoadFinished.
 */
package com.obvitec.cpt.ui.home

import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.entity.NewUserActivityEntity
import com.obvitec.cpt.http.model.HttpData
import kotlin.jvm.internal.Ref
import okhttp3.Call

    /**
     * @param dialogToken   本次加载绑定的 token
     * @param controller    所属的 [NewUserTaskBarController] 实例
     * @param userId        用户 ID（可为空）
     * @param tasksDone     新手任务接口完成标记（成功或失败）
     * @param tasksFailed   新手任务接口失败标记
     */
    class NewUserTaskBarControllerInviteCallback(
        private val invite: Ref.ObjectRef<Boolean>,
        private val inviteDone: Ref.BooleanRef,
        private val dialogToken: Int,
        private val controller: NewUserTaskBarController,
        private val userId: Int?,
        private val tasksDone: Ref.BooleanRef,
        private val tasksFailed: Ref.BooleanRef,
        private val tasks: Ref.ObjectRef<List<NewUserActivityEntity>?>,
    ): HttpCallback<HttpData<Boolean>>(null) {

        override fun onSucceed(data: HttpData<Boolean>?) {
           // Comparing with true turns a null response, a null field or false into false, so
           // invite always holds a plain Boolean.
           invite.element = data?.data == true
        }

        override fun onFail(e: Exception?) {
            invite.element = false
        }

        override fun onEnd(call: Call) {
            // This is set before onLoadFinished runs, so the controller sees this request as
            // finished when it checks the flags.
            inviteDone.element = true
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
