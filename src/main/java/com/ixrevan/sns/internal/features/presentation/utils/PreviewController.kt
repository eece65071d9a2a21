package com.ixrevan.sns.internal.features.presentation.utils

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.core.common.AppConfig
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.DocumentSettingsProvider
import com.ixrevan.sns.internal.features.domain.DocumentStatusProvider
import com.ixrevan.sns.internal.features.domain.ExifRotator
import com.ixrevan.sns.internal.features.domain.PhoneRequestUseCase
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdPairHelper
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdValidator
import com.ixrevan.sns.internal.features.domain.utils.LoggerUtils
import java.io.File

/** When a document's back side is asked for. */
enum class SecondSidePolicy {
    AlwaysPrompt,
    Never,
}

/** Keeps track of which sides of a document are taken; the back is asked for by the policy. */
class SecondSideHandler(
    private val handle: SavedStateHandle,
    private val document: Document,
    private val policy: SecondSidePolicy,
) {
    var frontTaken: Boolean
        get() = handle.get<Boolean>("second_side_front_${document.type}") == true
        set(value) {
            handle["second_side_front_${document.type}"] = value
        }

    fun needsSecondSide(twoSided: Boolean): Boolean = policy == SecondSidePolicy.AlwaysPrompt && twoSided && frontTaken
}

/**
 * The preview of a captured document: applies the chosen rotation, and tells which side comes
 * next.
 */
class PreviewController(
    private val document: Document,
    private val handle: SavedStateHandle,
    private val dynamicRepository: DynamicRepository,
    private val statusProvider: DocumentStatusProvider,
    private val exifRotator: ExifRotator,
    private val settingsProvider: DocumentSettingsProvider,
    private val appConfig: AppConfig,
    private val phoneRequestUseCase: PhoneRequestUseCase,
    private val logger: LoggerUtils,
    private val mrtdValidator: MrtdValidator,
    private val mrtdPairHelper: MrtdPairHelper,
    private val secondSideHandler: SecondSideHandler,
) {
    /** Accepts a photo with its rotation; true when the back side is still needed. */
    fun accept(file: File, rotation: Int): Boolean {
        exifRotator.applyRotation(rotation, file)
        val wasFrontTaken = secondSideHandler.frontTaken
        secondSideHandler.frontTaken = true
        val needsBack = !wasFrontTaken && secondSideHandler.needsSecondSide(settingsProvider.isTwoSided(document.docType))
        return needsBack
    }
}
