/*
 * Builds the screen from a view binding the subclass supplies, keeps that binding only while the
 * view exists, and renders each BaseViewState the view model emits. onCreateView stores the
 * binding, onViewCreated collects the view model's viewState while the view is at least started,
 * and onDestroyView drops the binding. Nothing is rendered unless the view model is a
 * BaseViewModel2.
 */
package com.ixrevan.sns.core.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch

/**
 * A screen built from a view binding that renders its view model's view states.
 */
abstract class BaseBindingFragment<VB : ViewBinding, VS : BaseViewState, VM : BaseViewModel> : FragmentResultHelper() {

    private var binding: ViewBinding? = null

    /**
     * Called from onCreateView each time the view is created; its root becomes the fragment's
     * view.
     */
    abstract fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    /** The binding while the view exists, else null. */
    @Suppress("UNCHECKED_CAST")
    fun getViewBinding(): VB? = binding as VB?

    /** Renders one view state. */
    open fun handleSuccessState(state: VS, savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vb = provideViewBinding(inflater, container)
        binding = vb
        return vb.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only BaseViewModel2 has a viewState; with any other view model, handleSuccessState is
        // never called.
        val vm = viewModel as? BaseViewModel2 ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, and the StateFlow then
            // replays its latest value, so the same state may be rendered more than once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.viewState.collect { state ->
                    if (state is BaseViewState) {
                        // Nulls and non-BaseViewState items are skipped. The cast is unchecked, so
                        // the view model must emit states of type VS. The bundle is the one from
                        // view creation and is passed with every state.
                        handleSuccessState(state as VS, savedInstanceState)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getViewBinding returns null until the view is created again.
        binding = null
    }
}
