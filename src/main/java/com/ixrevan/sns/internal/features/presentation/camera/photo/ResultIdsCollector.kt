/*
 * Maps each document result to the ids the view model loads for its result id and forwards that
 * list downstream.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import com.ixrevan.sns.internal.features.domain.DocumentResult
import kotlinx.coroutines.flow.FlowCollector

internal class ResultIdsCollector(
    private val collector: FlowCollector<List<String>?>,
    private val viewModel: PhotoViewModel
) : FlowCollector<DocumentResult?> {
    override suspend fun emit(value: DocumentResult?) {
        // A null result passes on null, while a result with no result id passes on an empty list.
        val ids: List<String>? = value?.let { result ->
            result.resultId?.let {
                viewModel.loadResultIds(it)
            } ?: emptyList()
        }

        collector.emit(ids)
    }
}
