/*
 * Builds a tree of screen components tied to one fragment. A component created without a parent
 * becomes the root. It adds a lifecycle observer to the fragment and attaches lifecycleObserver to
 * each view lifecycle owner the fragment emits. A child only appends itself to its parent's
 * children, so it receives events through the parent's recursive calls. Each event method runs all
 * children first and then the component's own hook, so children's hooks always run before their
 * parent's. View-bound properties from createStateHolder are cleared on destroyView.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.internal.core.common.StateFlowCollector
import com.ixrevan.sns.internal.log.AppLogs

internal abstract class LifecycleComponent(
    @JvmField val fragment: FragmentResultHelper,
    parent: LifecycleComponent?,
) {

    /**
     * Kept in registration order, and every event walks the children in that order.
     */
    val children = ArrayList<LifecycleComponent>()

    /**
     * Every component creates this observer, but only the root's init attaches it to view
     * lifecycle owners.
     */
    val lifecycleObserver = ScreenCreateObserver(this)

    abstract val logPrefix: String

    private val clearables = ArrayList<Clearable>()

    init {
        // A null owner, emitted when the view is gone, is skipped by the safe calls.
        val callback = { owner: LifecycleOwner? ->
            owner?.lifecycle?.addObserver(lifecycleObserver)
            Unit
        }
        val observer = ScreenLifecycleObserver(this)
        if (parent == null) {
            fragment.lifecycle.addObserver(observer)
            // The fragment itself is the LiveData owner, so this observation lasts for the
            // fragment's lifecycle, not one view's.
            fragment.viewLifecycleOwnerLiveData.observe(
                fragment,
                FunctionObserver(callback)
            )
        } else {
            parent.children.add(this)
        }
    }

    fun createView() {
        children.forEach { it.createView() }
        logDebug("onCreateView")
        onCreateViewHook()
    }

    open fun onStopHook() {}

    open fun onDestroyViewHook() {}

    open fun onResumeHook() {}

    open fun onCreateViewHook() {}

    open fun onCreateHook() {}

    private fun viewOf(component: LifecycleComponent): View? {
        return component.fragment.view
    }

    fun create() {
        children.forEach { it.create() }
        logDebug("onCreate")
        onCreateHook()
    }

    fun destroyView() {
        children.forEach { it.destroyView() }
        logDebug("onDestroyView")
        onDestroyViewHook()
        // Clearing happens after the hook, so onDestroyViewHook can still use its view properties.
        clearables.forEach { it.clear() }
    }

    /**
     * destroy and start only recurse and log; no hooks exist for them.
     */
    fun destroy() {
        children.forEach { it.destroy() }
        logDebug("onDestroy")
    }

    fun start() {
        children.forEach { it.start() }
        logDebug("onStart")
    }

    fun logDebug(message: String) {
        AppLogs.logger.d(fragment.logTag, "$logPrefix $message")
    }

    fun stop() {
        children.forEach { it.stop() }
        logDebug("onStop")
        onStopHook()
    }

    fun resume() {
        children.forEach { it.resume() }
        logDebug("onResume")
        onResumeHook()
    }

    fun <V : View> createStateHolder(viewId: Int): ViewIdProperty<V> {
        // The property is registered so that destroyView clears it along with the view.
        return ViewIdProperty<V>(viewId) { viewOf(this) }.also { clearables.add(it) }
    }

    fun withUniqueId(id: String): String {
        // For example, "title" becomes "title_" followed by the fragment's unique id.
        return "${id}_${fragment.getUniqueId()}"
    }

    fun logError(s: String, exception: Throwable) {
        AppLogs.errors.logger.e(fragment.logTag, "$logPrefix $s", exception)
    }

    fun collectState(stateHolder: StateHolder, collector: (Kind) -> Unit) {
        // Collection is bound to the view lifecycle owner, and null states never reach the
        // collector.
        StateFlowCollector.collect(stateHolder.getState(), fragment.viewLifecycleOwner) {
            it?.apply(collector)
        }
    }
}
