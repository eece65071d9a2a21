/*
 * Turns each emitted country into a document result by calling the view model's use case with that
 * country's code and the view model's document type, then passes the result downstream.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import com.ixrevan.sns.internal.features.domain.DocumentRequest
import com.ixrevan.sns.internal.features.domain.DocumentResult
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import kotlinx.coroutines.flow.FlowCollector

internal class CountryMappingCollector(
    private val collector: FlowCollector<DocumentResult?>,
    private val viewModel: PhotoViewModel
) : FlowCollector<CountryItem?> {
    override suspend fun emit(value: CountryItem?) {
        // A null country passes null on without calling the use case.
        collector.emit(
            value?.let { viewModel.documentUseCase(DocumentRequest(it.code, viewModel.documentType)) }
        )
    }
}
