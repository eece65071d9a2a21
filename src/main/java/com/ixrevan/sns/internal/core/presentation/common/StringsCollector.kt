package com.ixrevan.sns.internal.core.presentation.common

import com.ixrevan.sns.internal.features.data.repository.dynamic.StringResolver
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine block that loads the SDK strings of the session and hands them to [action]. Strings
 * that cannot be loaded leave the views unchanged.
 */
@Suppress("FunctionName")
internal fun StringsCollector(
    component: LifecycleComponent,
    action: (StringResolver) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val strings = runCatching { component.fragment.serviceLocator.dynamicRepository.value.getStrings() }.getOrNull()
    if (strings != null) action(strings)
}
