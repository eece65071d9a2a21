/*
 * Dagger module whose single @Binds method makes any request for ViewModelProvider.Factory resolve
 * to the injected ViewModelFactory, with no provider code of its own.
 */
package co.evvalio.android_sdk.di.module.common;

import androidx.lifecycle.ViewModelProvider;

import co.evvalio.android_sdk.di.viewmodel.ViewModelFactory;

import dagger.Binds;

import org.jetbrains.annotations.NotNull;

@dagger.Module
public interface ViewModelFactoryModule {
    @Binds
    @NotNull ViewModelProvider.Factory bindViewModelFactory(@NotNull ViewModelFactory factory);
}
