package com.ixrevan.sns.internal.features.presentation.camera.photo

import com.ixrevan.sns.core.presentation.base.ViewIntent
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import kotlinx.coroutines.flow.FlowCollector

/** What the document type picker shows: a list of choices (Chooser) or a text (Info). */
sealed interface PickerState

/** A document choice of a country: by identity type, or by the server's type name. */
sealed interface DocumentOption {
    val countryCode: String
}

/** A document type the server names, e.g. "RESIDENCE_PERMIT". */
data class DocumentTypeOption(override val countryCode: String, val value: String) : DocumentOption

/** One choice of the picker: its option and the text shown. */
data class ChooserItem(val documentOption: DocumentOption, val title: CharSequence)

/** The user picked a country in the country picker. */
class CountrySelectedIntent(val countryItem: CountryItem) : ViewIntent

/** The country picker was dismissed. */
object CountryPickerDismissedIntent : ViewIntent

/** Passes a mutable state's values on unchanged. */
class MutableStateFlowAdapterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}

/** Passes a state's values on unchanged. */
class StateFlowAdapterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}

/** Passes a selected country on, and tells the view model about it. */
class StateIntentCollector(private val downstream: FlowCollector<Any?>, private val viewModel: PhotoViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CountryItem) viewModel.countryChange(value)
        downstream.emit(value)
    }
}

/** Turns a selected option into the document type it stands for. */
class StateIntentMapCollector(private val downstream: FlowCollector<Any?>, private val viewModel: PhotoViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as? ChooserItem)?.let { viewModel.typeOf(it) } ?: value)
    }
}

/** Pairs each value with the two texts of the screen. */
class TextPairCollector(
    private val downstream: FlowCollector<Any?>,
    private val first: CharSequence,
    private val second: CharSequence,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(Triple(value, first, second))
}
