/*
 * Maps each document result to the chooser options the view model loads from that result and its
 * result id, then forwards them downstream.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import com.ixrevan.sns.internal.features.domain.DocumentResult
import kotlinx.coroutines.flow.FlowCollector

internal class ResultOptionsCollector(
    private val collector: FlowCollector<List<ChooserItem>?>,
    private val viewModel: PhotoViewModel
) : FlowCollector<DocumentResult?> {
    override suspend fun emit(value: DocumentResult?) {
        // A null result passes on null, while a result with no result id passes on an empty list.
        val options: List<ChooserItem>? = value?.let {
            it.resultId?.let { resultId ->
                viewModel.loadResultOptions(value, resultId)
            } ?: emptyList()
        }

        collector.emit(options)
    }
}
