/*
 * Suspending callable that reads the translation set from the host's view model and passes it to
 * the callback.
 */
package com.ixrevan.sns.internal.core.presentation.common

import com.ixrevan.sns.internal.features.data.model.common.TranslationSet
import com.ixrevan.sns.internal.features.presentation.sumsubid.SumsubIdScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class ConfigCollector(
    private val owner: SumsubIdScreen,
    private val callback: (TranslationSet) -> Unit,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing is delivered when the config is null or when the caller's scope is no longer
        // active.
        val config = owner.host.viewModel.getConfig() ?: return
        if (!scope.isActive) return
        callback(config)
    }
}
