package com.ixrevan.sns.internal.features.presentation.verification2.status

import com.ixrevan.sns.core.presentation.base.BaseViewState

/** The host of a result screen. */
interface ResultHostViewModel

/**
 * A contact verification's result: its title (shown as the comment), icon and, when it failed,
 * the try-again button.
 */
class StatusViewState(
    val title: CharSequence?,
    val image: String,
    val primaryButton: Boolean,
    val primaryButtonTitle: CharSequence?,
) : BaseViewState() {
    @JvmField
    val isRejected: Boolean = primaryButton

    @JvmField
    val iconName: String = image

    @JvmField
    val comment: CharSequence? = title

    @JvmField
    val buttonText: CharSequence? = primaryButtonTitle
}
