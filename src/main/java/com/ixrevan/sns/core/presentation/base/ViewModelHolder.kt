package com.ixrevan.sns.core.presentation.base

/** A screen that owns a view model, which its child screens may use as their host. */
interface ViewModelHolder {
    val viewModel: BaseViewModel
}
