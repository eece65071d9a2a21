/*
 * Reports a chosen document option by building a document-type-selected event from its country
 * code and type string, logging the option, and handing the event to the configured event handler
 * if one is set.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import com.ixrevan.sns.core.data.listener.SNSEvent
import com.ixrevan.sns.internal.core.common.JsonConfig
import com.ixrevan.sns.internal.log.AppLogs
import com.ixrevan.sns.internal.log.tagOf

internal suspend fun PhotoViewModel.onDocumentTypeSelected(option: ChooserItem?) {
    option ?: return

    val documentOption = option.documentOption

    // This when has no else branch, so these two must be the only DocumentOption subtypes, and any
    // new subtype needs a branch here.
    val type: String = when (documentOption) {
        is DocumentOptionIdentifier -> documentOption.identityType.value
        is DocumentTypeOption -> documentOption.value
    }

    val event = SNSEvent.DocumentTypeSelected(
        documentOption.countryCode,
        type
    )

    AppLogs.logger.d(this.tagOf(), "Document option selected: $documentOption")
    JsonConfig.eventHandler?.onEvent(event)
}
