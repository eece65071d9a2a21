/*
 * Holds two helpers. One runs a callback each time a lifecycle owner emits a chosen event while
 * the composable is present. The other walks a Context's wrapper chain to find its Activity.
 */
package co.evvalio.android_sdk.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun LifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    effectEvent: Lifecycle.Event,
    effect: () -> Unit
) {
    // Keyed on the owner, so a new owner removes the old observer and registers a fresh one.
    // onDispose removes the observer when the composable leaves.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == effectEvent) {
                effect()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Unwraps ContextWrapper layers recursively through baseContext. A chain with no Activity throws
 * NullPointerException.
 */
fun Context.requireActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext.requireActivity()
    else -> throw NullPointerException("Activity not found")
}
