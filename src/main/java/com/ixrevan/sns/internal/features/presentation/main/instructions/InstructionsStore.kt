package com.ixrevan.sns.internal.features.presentation.main.instructions

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/**
 * Which instruction screens were already shown in this session, so each shows once; the
 * instruction texts come from the strings.
 */
class InstructionsStore(
    private val handle: SavedStateHandle,
    private val dynamicRepository: DynamicRepository,
    private val shown: MutableSet<String>,
) {
    fun wasShown(key: String): Boolean = key in shown || handle.get<Boolean>("instructions_$key") == true

    fun markShown(key: String) {
        shown.add(key)
        handle["instructions_$key"] = true
    }

    /** The instruction text of the key, if the strings have one. */
    suspend fun text(key: String): String? = dynamicRepository.getStrings().resolve("sns_instructions_$key")
}
