package com.ixrevan.sns.core.widget.autocompletePhone

import com.ixrevan.sns.core.widget.PhoneKit
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout

/** Sets up phone entry on the layout for the country and fills in the known phone; none without a layout. */
fun getPhoneKit(
    layout: SNSFlaggedInputLayout?,
    countryCode: String,
    dialCode: String,
    listener: PhoneKit.Listener,
    phone: String?,
): PhoneKit? {
    layout ?: return null
    return PhoneKit(layout, countryCode, dialCode, listener).also { it.setPhone(phone) }
}
