/*
 * Inflates an optional layout and hands each non-null state its view model emits to handleState
 * while the view is at least started. The base class's onViewCreated runs first, so the view model
 * is attached, and its events and progress are delivered, before states are collected here.
 */
package com.ixrevan.sns.core.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * A screen inflated from a layout that renders every state its view model emits.
 */
abstract class BaseFragment2<S : Any, VM : BaseViewModel2> : FragmentResultHelper() {

    /**
     * Narrows the base class's view model to VM, so viewState is read from the typed model.
     */
    abstract override val viewModel: VM

    /** The layout to inflate, or null for none. */
    open fun getLayoutId(): Int? = null

    abstract fun handleState(state: S, savedInstanceState: Bundle?)

    /**
     * With no layout, no view is created, and onViewCreated and state rendering never run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getLayoutId()?.let { inflater.inflate(it, container, false) }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The latest state is replayed each time the view returns to STARTED.
                viewModel.viewState.collect { state ->
                    if (state != null) {
                        // The cast is unchecked, so VM must emit states of type S.
                        handleState(state as S, savedInstanceState)
                    }
                }
            }
        }
    }
}
