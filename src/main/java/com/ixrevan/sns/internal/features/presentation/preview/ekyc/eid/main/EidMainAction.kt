package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Something the eID screen does next (request the PIN, start over, close, ...). The companion
 * names the actions that Kotlin code refers to as EidMainAction.X.
 */
abstract class EidMainAction : Parcelable {
    companion object {
        val StartOver: EidMainAction get() = com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.StartOver.INSTANCE
        val CancelReading: EidMainAction get() = com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.CancelReading.INSTANCE
        val CloseAndRestart: EidMainAction get() = com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.CloseAndRestart.INSTANCE
        val RequestPuk: EidMainAction get() = com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.RequestPuk.INSTANCE
        val EkycResult: EidMainAction get() = com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.EkycResult
        val LegalInfo: EidMainStep get() = com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.LegalInfo.INSTANCE
    }
}

/** A state of the card reading (scanning, PIN entry, PIN change, unblocking). */
abstract class EidMainAction2 : Parcelable

/** A screen of the eID step (legal information, PIN changed). */
abstract class EidMainStep : Parcelable

/** Leave the eID step with its result. */
@Parcelize
object EkycResult : EidMainAction()

/** Told the eID screen's events. */
interface EidMainCallback {
    fun onAction(action: Parcelable)
}

/** The eID step succeeded; message is the service's return address. */
data class EidSuccessEvent(val message: String) : com.ixrevan.sns.core.presentation.base.BaseEvent

/** Events of the eID screen under their UI names. */
object UI {
    object Event {
        val NFCDisabledEvent: NFCDisabledEvent get() = com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.NFCDisabledEvent.INSTANCE
    }
}
