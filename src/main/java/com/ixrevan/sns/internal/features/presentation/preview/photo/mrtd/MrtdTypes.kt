package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.os.Parcelable
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.core.presentation.base.ViewIntent
import com.ixrevan.sns.internal.core.presentation.common.LifecycleComponent
import com.ixrevan.sns.internal.core.presentation.common.StateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

/** What the chip-reading screen shows. */
sealed class PreviewState

/** What the user asks the chip reading to do. */
abstract class MrtdViewIntent : ViewIntent {
    companion object {
        val RetryReadIntent: MrtdViewIntent get() = com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.RetryReadIntent
        val SkipIntent: MrtdViewIntent get() = com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.SkipIntent
        val FallbackIntent: MrtdViewIntent get() = com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.FallbackIntent
    }
}

/** Read the chip (again). */
object RetryReadIntent : MrtdViewIntent()

/** Leave the chip reading out. */
object SkipIntent : MrtdViewIntent()

/** Capture the fallback document instead. */
object FallbackIntent : MrtdViewIntent()

/** Stop reading. */
object CancelIntent : ViewIntent

/** The error's texts. */
data class ErrorState(val title: CharSequence?, val subtitle: CharSequence?)

/** The layout handler's model: the tips sheet's document, the instructions and the error. */
internal class MrtdLayoutModel(
    @JvmField val introState: MrtdReadConfig?,
    @JvmField val instructionConfig: InstructionConfig?,
    @JvmField val errorState: ErrorState?,
)

/** The instruction sheet's animation. */
data class MrtdInstructionConfig(val instructionRes: Int)

/** The document the chip is read from: its type and country. */
data class MrtdDocumentConfig(val idDocType: String, val country: String)

/** The answer of the exit confirmation. */
sealed class ExitDialogResult

object ExitConfirmedResult : ExitDialogResult()

object ExitDeclinedResult : ExitDialogResult()

/** The chip-reading screen. */
abstract class DialogHost : FragmentResultHelper()

/** The first state of the chip reading: the intro. */
object MrtdStateDefaults {
    @JvmStatic
    fun defaultState(): PreviewState = Intro(null, null, null, null, null)
}

/** Follows the exit confirmation's answers. */
internal fun LifecycleComponent.observeExitChoice(holder: StateHolder, action: (ExitDialogResult) -> Unit) =
    collectState(holder) { if (it is ExitDialogResult) action(it) }

/** The result sheet of the reading (a part of the layout handler). */
internal class MrtdResultComponent(
    parent: LifecycleComponent,
    private val onDismiss: () -> Unit,
    private val config: () -> InstructionConfig?,
) : LifecycleComponent(parent.fragment, parent) {
    override val logPrefix: String = "MrtdResult"
}

/** The error part of the layout handler. */
internal class MrtdErrorComponent(parent: LifecycleComponent, private val error: () -> ErrorState?) : LifecycleComponent(parent.fragment, parent) {
    override val logPrefix: String = "MrtdError"
}

/** Renders the view model's states with the layout handler. */
internal class MrtdStateRenderer(private val handler: MrtdLayoutHandler) : (Any) -> Unit {
    override fun invoke(state: Any) {
        if (state is PreviewState) {
            handler.layoutState = when (state) {
                is Intro -> MrtdLayoutHandler.LayoutState.INTRO
                is Listening, is Reading -> MrtdLayoutHandler.LayoutState.READING
                is Complete -> MrtdLayoutHandler.LayoutState.RESULT_SUCCESS
                is Error -> MrtdLayoutHandler.LayoutState.RESULT_ERROR
            }
            handler.applyLayoutState()
            handler.render(state)
        }
    }
}

/** Sends the view model's intents (kept for the screen's buttons). */
internal class MrtdEventDispatcher(private val viewModel: MrtdReadViewModel) {
    fun dispatch(intent: ViewIntent) = viewModel.intent(intent)
}

/** Builds the screen's states from the reader's state and the strings. */
internal class ViewStateFlow(
    private val readerState: Flow<Any?>,
    private val resolve: (String) -> String?,
    private val resolveWithType: (String, String) -> String?,
    private val viewModel: MrtdReadViewModel,
) : Flow<Any?> by readerState.map({ state ->
    when (state) {
        is com.ixrevan.sns.internal.core.presentation.nfc.ListeningState -> Listening(resolve("sns_mrtdscan_listening_title"), null, resolve("sns_alert_action_cancel"))
        is com.ixrevan.sns.internal.core.presentation.nfc.ReadingProgressState -> Reading(resolve("sns_mrtdscan_reading_title"), null, resolve("sns_alert_action_cancel"), state.progress)
        is com.ixrevan.sns.internal.core.presentation.nfc.NfcState.Done -> Complete(resolve("sns_mrtdscan_success_title"))
        is com.ixrevan.sns.internal.core.presentation.nfc.NfcState.Failed -> Error(resolve("sns_mrtdscan_error_title"), state.message,
            resolve("sns_mrtdscan_action_retry"), resolve("sns_mrtdscan_action_skip"), state.fallback)
        else -> Intro(resolveWithType("sns_mrtdscan_intro_title::%s", "sns_mrtdscan_intro_title"), resolve("sns_mrtdscan_intro_body"),
            resolve("sns_mrtdscan_action_more"), resolve("sns_mrtdscan_action_start"), resolve("sns_mrtdscan_action_skip"))
    }
})
