/*
 * Selects the option automatically when exactly one is loaded; otherwise it does nothing.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

internal suspend fun PhotoViewModel.onOptionsLoaded(options: List<ChooserItem>?) {
    if (options?.size == 1) {
        selectOption(options.first())
    }
}
