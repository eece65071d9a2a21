/*
 * Contributes six ViewModel implementations to a Dagger multibound map, each keyed by its own
 * concrete class through ViewModelKey. A factory that receives the map can then look up and create
 * any of these ViewModels from a class alone. Each method is an abstract @Binds, so Dagger builds
 * the concrete ViewModel with that class's own injectable constructor.
 */
package co.evvalio.android_sdk.di.module.presentation;

import androidx.lifecycle.ViewModel;

import co.evvalio.android_sdk.di.viewmodel.ViewModelKey;
import co.evvalio.android_sdk.presentation.cvv.CvvViewModel;
import co.evvalio.android_sdk.presentation.google_pay.GooglePayButtonViewModel;
import co.evvalio.android_sdk.presentation.instant_bank_transfer.InstantBankTransferViewModel;
import co.evvalio.android_sdk.presentation.pay_by_card.PayByCardViewModel;
import co.evvalio.android_sdk.presentation.payment_method.PaymentMethodViewModel;
import co.evvalio.android_sdk.presentation.three_ds.mock.MockThreeDSViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
public interface InitialScreenBindingModule {
    /**
     * Dagger rejects two entries with the same map key, so a new screen needs a ViewModelKey class
     * that no other method here already uses.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CvvViewModel.class)
    @NotNull
    ViewModel bindsCvvViewModel(@NotNull final CvvViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MockThreeDSViewModel.class)
    @NotNull
    ViewModel bindsMockThreeDSScreenViewModel(@NotNull final MockThreeDSViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(GooglePayButtonViewModel.class)
    @NotNull
    ViewModel bindsGooglePayButtonViewModel(@NotNull final GooglePayButtonViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PayByCardViewModel.class)
    @NotNull
    ViewModel bindsPayByCardViewModel(@NotNull final PayByCardViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PaymentMethodViewModel.class)
    @NotNull
    ViewModel bindsPaymentMethodViewModel(@NotNull final PaymentMethodViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InstantBankTransferViewModel.class)
    @NotNull
    ViewModel bindsInstantBankTransferViewModel(@NotNull final InstantBankTransferViewModel viewModel);
}
