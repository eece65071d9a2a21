package com.ixrevan.sns.internal.features.presentation.verification2.phone

import com.ixrevan.sns.core.presentation.base.BaseViewState
import com.ixrevan.sns.core.widget.PhoneKit
import com.ixrevan.sns.internal.features.domain.CountryState

/** A phone input whose number can be submitted when valid. */
interface PhoneInputState {
    val valid: Boolean
}

/** A number the user entered (with "+"), and whether it is a resend to the same number. */
class PhoneAttempt(@JvmField val phone: String, @JvmField val resend: Boolean) : PhoneInputState {
    override val valid: Boolean get() = phone.count { it.isDigit() } >= 6
}

/** The phone field: the number shown, an error, whether it is locked, its country. */
class PhoneState(
    @JvmField val phone: String?,
    @JvmField val error: CharSequence?,
    @JvmField val locked: Boolean,
    @JvmField val country: CountryState?,
    @JvmField val resend: Boolean,
) {
    @JvmField
    val submitEnabled: Boolean = !phone.isNullOrBlank()
}

/** The submit button: its text and whether it can be pressed. */
class PhoneButtonState(@JvmField val text: CharSequence?, @JvmField val enabled: Boolean)

/** The phone step's texts and button. */
class PhoneViewState(
    @JvmField val title: CharSequence?,
    @JvmField val subtitle: CharSequence?,
    @JvmField val footnote: CharSequence?,
    @JvmField val button: PhoneButtonState?,
) : BaseViewState()

/** The host of a phone step: takes the number to verify. */
interface PhoneVerificationHost {
    fun submitPhone(phone: String)
}

/** Passes the number typed in the phone field to the step's phone model. */
class PhoneKitListener(private val screen: PhoneNumberScreen) : PhoneKit.Listener {
    override fun onPhoneChanged(number: String, valid: Boolean) {
        (screen.viewModelLazy.value as PhoneNumberViewModel).setPhone(if (valid) number else null, false)
    }
}
