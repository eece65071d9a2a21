/*
 * Adapts a Boolean flow collector to exit-dialog results: true is forwarded downstream as
 * ExitConfirmedResult, false as ExitDeclinedResult.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanMappingCollector(private val downstream: FlowCollector<ExitDialogResult>) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val mapped = if (value) ExitConfirmedResult else ExitDeclinedResult
        downstream.emit(mapped)
    }
}
