/*
 * Holds process-wide listener slots and shuts down keyed scheduled executors. Each listener
 * property is public to read, is set only through its matching setter, and stays null until that
 * setter is called. The shutdown methods look up a ScheduledExecutorService by key in the shared
 * AppExecutors map and stop it. They then go through removeKeyResources, which clears the Handler
 * stored under the same key and removes the key from both maps.
 */
package com.flyjingfish.android_aop_core.utils

import com.flyjingfish.android_aop_core.listeners.OnCheckNetworkListener
import com.flyjingfish.android_aop_core.listeners.OnCustomInterceptListener
import com.flyjingfish.android_aop_core.listeners.OnPermissionsInterceptListener
import com.flyjingfish.android_aop_core.listeners.OnThrowableListener
import com.flyjingfish.android_aop_core.listeners.OnToastListener

object AndroidAop {

    /**
     * Every listener below follows the same pattern: a later setter call replaces the earlier
     * listener, and there is no way to set a slot back to null.
     */
    var customInterceptListener: OnCustomInterceptListener? = null
        private set

    var throwableListener: OnThrowableListener? = null
        private set

    var permissionsInterceptListener: OnPermissionsInterceptListener? = null
        private set

    var checkNetworkListener: OnCheckNetworkListener? = null
        private set

    var toastListener: OnToastListener? = null
        private set

    /**
     * 可以设置自定义代码拦截
     * @param listener [OnCustomInterceptListener]
     */
    fun setCustomInterceptListener(listener: OnCustomInterceptListener) {
        this.customInterceptListener = listener
    }

    /**
     * 设置Toast的回调
     * @param listener [OnToastListener]
     */
    fun setToastListener(listener: OnToastListener) {
        this.toastListener = listener
    }

    /**
     * 设置权限申请的相关回调事件
     * @param listener [OnPermissionsInterceptListener]
     */
    fun setPermissionsInterceptListener(listener: OnPermissionsInterceptListener) {
        this.permissionsInterceptListener = listener
    }

    /**
     * 设置异常捕捉回调
     * @param listener [OnThrowableListener]
     */
    fun setThrowableListener(listener: OnThrowableListener) {
        this.throwableListener = listener
    }

    /**
     * 设置检测网络回调
     * @param listener [OnCheckNetworkListener]
     */
    fun setCheckNetworkListener(listener: OnCheckNetworkListener) {
        this.checkNetworkListener = listener
    }

    /**
     * 关闭 [key] 对应的定时线程池（已提交的任务执行完后关闭），
     * 并移除对应 Handler 的回调
     * @param key 线程池与 Handler 的标识
     */
    fun shutdownExecutor(key:String) {
        // An unknown key gives null here, so no executor is shut down, but removeKeyResources
        // still runs and clears any Handler stored under that key.
        val executor = AppExecutors.obtainScheduledExecutorMap()[key]
        // shutdown lets tasks already submitted finish but accepts no new ones. Removing the map
        // entry afterwards means later lookups by this key no longer find the stopped executor.
        executor?.shutdown()
        removeKeyResources(key)
    }

    /**
     * 立即关闭 [key] 对应的定时线程池，并尽可能停止正在执行的代码，
     * 同时移除对应 Handler 的回调
     * @param key 线程池与 Handler 的标识
     */
    fun shutdownExecutorNow(key:String) {
        val executor = AppExecutors.obtainScheduledExecutorMap()[key]
        // shutdownNow interrupts running tasks and drops queued ones. The list of unstarted tasks
        // it returns is ignored here.
        executor?.shutdownNow()
        removeKeyResources(key)
    }

    /**
     * Passing null to removeCallbacksAndMessages clears every pending callback and message on that
     * Handler. Both map entries are then removed, so the key can be registered again from scratch.
     */
    private fun removeKeyResources(key:String){
        val scheduledHandler = AppExecutors.obtainScheduledHandlerMap()[key]
        scheduledHandler?.removeCallbacksAndMessages(null)
        AppExecutors.obtainScheduledExecutorMap().remove(key)
        AppExecutors.obtainScheduledHandlerMap().remove(key)
    }

}
