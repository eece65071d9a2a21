/*
 * Provides lazily created, process-wide executors: one single-thread executor, one cached thread
 * pool and one main-thread executor. It also provides two concurrent string-keyed maps for
 * scheduled executors and their Handlers, which AndroidAop clears per key. Each lazy value is
 * built on the first obtain call, and every later call returns that same instance.
 */
package com.flyjingfish.android_aop_core.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AppExecutors {
    /**
     * Runs tasks one at a time, in the order they were submitted.
     */
    private val mSingleIO: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    /**
     * The cached pool creates threads on demand and reuses idle ones, so it has no fixed upper
     * bound on concurrency.
     */
    private val mPoolIO: ExecutorService by lazy { Executors.newCachedThreadPool() }
    /**
     * Both maps are ConcurrentHashMap, so they can be updated from different threads without extra
     * locking.
     */
    private val mScheduledHandlerMap: ConcurrentHashMap<String,Handler> by lazy { ConcurrentHashMap<String,Handler>() }
    private val mScheduledExecutorMap: ConcurrentHashMap<String,ScheduledExecutorService> by lazy {
        ConcurrentHashMap<String,ScheduledExecutorService>()
    }
    private val mMainThread: MainThreadExecutor by lazy { MainThreadExecutor() }

    fun obtainMainThreadExecutor(): MainThreadExecutor {
        return mMainThread
    }

    fun obtainSingleIOExecutor(): ExecutorService {
        return mSingleIO
    }

    fun obtainPoolIOExecutor(): ExecutorService {
        return mPoolIO
    }

    fun obtainScheduledHandlerMap(): ConcurrentHashMap<String, Handler> {
        return mScheduledHandlerMap
    }

    fun obtainScheduledExecutorMap(): ConcurrentHashMap<String, ScheduledExecutorService> {
        return mScheduledExecutorMap
    }

    class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // When called off the main thread, the command is posted to the main looper and runs
            // later. When called on the main thread, it runs inline and has finished before
            // execute returns.
            if (Looper.getMainLooper()!=Looper.myLooper()){
                handler.post(command)
            }else{
                command.run()
            }
        }

        /**
         * This only removes a runnable that was posted and has not run yet. A command that execute
         * ran inline cannot be removed.
         */
        fun removeCallback(runnable: Runnable){
            handler.removeCallbacks(runnable)
        }

    }
}
