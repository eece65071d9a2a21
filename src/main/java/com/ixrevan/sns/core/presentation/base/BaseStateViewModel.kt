package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.core.presentation.common.StateHolder
import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A part of a screen's view model with its own state (e.g. the phone input of a step). The
 * parent view model owns it; its state starts empty.
 */
abstract class BaseStateViewModel<S>(
    @JvmField val parent: BaseViewModel2,
    @JvmField val handle: SavedStateHandle,
    @JvmField val name: String,
    @JvmField val type: DataTypeModel,
) : StateHolder {

    @JvmField
    val stateFlow: MutableStateFlow<S?> = MutableStateFlow(null)

    /** The current state; null until the first update. */
    val inputState: StateFlow<S?> get() = stateFlow

    abstract fun getScreenName(): String

    override fun getState(): StateFlow<S?> = stateFlow
}
