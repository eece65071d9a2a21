package co.evvalio.android_sdk.di

import androidx.compose.runtime.ProvidableCompositionLocal
import co.evvalio.android_sdk.di.dependencies.EvvalioDependencies

/**
 * The same composition local as [LocalEvvalioDependencies], under the name the host fragments use.
 */
val localEvvalioDependencies: ProvidableCompositionLocal<EvvalioDependencies?>
    get() = LocalEvvalioDependencies
