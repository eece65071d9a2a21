package com.ixrevan.sns.internal.core.presentation.screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** When and how a new code can be asked for: the link text and the details under it. */
@Parcelize
data class OtpResendInfo(val text: CharSequence?, val details: CharSequence?) : Parcelable

/** What the code screen shows: where the code went, the resend info, a description and a code length. */
@Parcelize
data class OtpParams(
    val identifier: String?,
    val resendInfo: OtpResendInfo?,
    val description: CharSequence?,
    val codeLength: Int?,
) : Parcelable
