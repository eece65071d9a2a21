/*
 * Declares the accessors through which SDK code reaches shared objects: view-model creation,
 * navigation, launch results, logging, error analytics, transactions and clearing the SDK.
 */
package co.evvalio.android_sdk.di.dependencies;

import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager;
import co.evvalio.android_sdk.di.viewmodel.ViewModelFactory;
import co.evvalio.android_sdk.domain.three_ds.usecase.ClearSDKUseCase;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultCollector;
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultPublisher;
import co.evvalio.android_sdk.presentation.navigation.api.NavEventsCollector;
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter;

import org.jetbrains.annotations.NotNull;

public interface EvvalioDependencies {

    @NotNull
    ViewModelFactory getViewModelFactory();

    @NotNull LaunchResultPublisher getLaunchResultPublisher();
    @NotNull Logger getLogger();
    @NotNull NavRouter getRouter();
    @NotNull EvvalioSDKResultCallback getResultCallback();
    @NotNull NavEventsCollector getNavEventsCollector();
    @NotNull LaunchResultCollector getLaunchResultCollector();
    @NotNull ErrorAnalytics getErrorAnalytics();
    @NotNull TransactionManager getTransactionManager();
    @NotNull ClearSDKUseCase getClearSDKUseCase();
}
