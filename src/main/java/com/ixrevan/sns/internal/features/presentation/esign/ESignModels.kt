package com.ixrevan.sns.internal.features.presentation.esign

import androidx.fragment.app.Fragment
import com.ixrevan.sns.core.presentation.base.BaseEvent
import com.ixrevan.sns.internal.core.analytics.Screen

/** What the e-sign screen shows. */
sealed class ESignScreenState {
    /** Whether the state shows the signing bottom sheet. */
    open val hasBottomSheet: Boolean get() = false
}

/** Loading the documents. */
object Loading : ESignScreenState()

/** The documents and the signer's data form. */
object DocumentForm : ESignScreenState()

/** Signing is running; the sheet shows its progress. */
data class SignForm(val bottomSheet: BottomSheetData?) : ESignScreenState() {
    override val hasBottomSheet: Boolean get() = bottomSheet != null
}

/** The signed documents. */
object ResultForm : ESignScreenState()

/** Asking for the signing code. */
data class OtpInput(
    val identifier: String?,
    val resendParams: ResendParams?,
    val description: CharSequence?,
) : ESignScreenState()

/** How a new code is asked for: the link text and the details under it. */
data class ResendParams(val text: CharSequence?, val details: CharSequence?)

/** The signing sheet: title, progress, a warning and its button. */
data class BottomSheetData(
    val title: CharSequence?,
    val showProgress: Boolean,
    val warning: CharSequence?,
    val buttonText: CharSequence?,
)

/** The screen analytics reports, with its payload. */
data class ESignScreenChange(val screen: Screen, val payload: Map<String, Any?>)

/** The e-sign screen's state: what it shows, its button, and its flags. */
data class ESignState(
    val screenState: ESignScreenState = Loading,
    val screenInfo: ESignScreenChange? = null,
    val buttonText: CharSequence? = null,
    val isButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val isReset: Boolean = false,
    val isUpdated: Boolean = false,
)

/** Open a document of the list (its preview screen). */
data class ESignDocumentList(val destination: Fragment?, val docName: String?) : BaseEvent
