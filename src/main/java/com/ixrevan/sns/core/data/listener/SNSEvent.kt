package com.ixrevan.sns.core.data.listener

/** Events the SDK reports to a host app's SNSEventHandler while the applicant goes through it. */
sealed class SNSEvent {
    /** The applicant chose a document type (for a country) in the document step. */
    data class DocumentTypeSelected(val countryCode: String, val documentType: String) : SNSEvent()

    /** A step was completed. */
    data class StepCompleted(val idDocSetType: String) : SNSEvent()
}

/** Receives SNSEvents. */
fun interface SNSEventHandler {
    fun onEvent(event: SNSEvent)
}
