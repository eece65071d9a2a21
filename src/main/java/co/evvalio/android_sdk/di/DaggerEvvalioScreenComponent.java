/*
 * Wires the payment SDK's screen-level object graph. Factory.create checks its five runtime inputs
 * for null and builds one EvvalioScreenComponentImpl, whose constructor runs initialize to chain
 * providers from the HTTP stack through repositories and use cases up to six view models.
 * Providers wrapped in DoubleCheck hand out one instance for the life of a component, so every
 * consumer shares the navigation and launch-result streams, the logger, the OkHttp client,
 * Retrofit, the card, payment, Google Pay and 3DS repositories, the Matomo tracker and the
 * transaction manager. The other providers build a fresh object on each get. The public getters
 * expose the view model factory and several of those shared instances to callers outside the
 * graph.
 */
package co.evvalio.android_sdk.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import co.evvalio.android_sdk.PBLPaymentResultMapper;
import co.evvalio.android_sdk.PBLPaymentResultMapper_Factory;
import co.evvalio.android_sdk.PBLStatusResultMapper_Factory;
import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.core.analytics.data.motomo.MatomoAnalyticsRepositoryImpl;
import co.evvalio.android_sdk.core.analytics.data.motomo.MatomoAnalyticsRepositoryImpl_Factory;
import co.evvalio.android_sdk.core.analytics.di.AnalyticsModule;
import co.evvalio.android_sdk.core.analytics.di.AnalyticsModule_ProvideTrackerFactory;
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics;
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase;
import co.evvalio.android_sdk.core.analytics.domain.TrackAnalyticsEventUseCase_Factory;
import co.evvalio.android_sdk.data.cards.CardsRepositoryImpl;
import co.evvalio.android_sdk.data.cards.CardsRepositoryImpl_Factory;
import co.evvalio.android_sdk.data.cards.mapper.CachedCardTokenMapper_Factory;
import co.evvalio.android_sdk.data.common.encoder.StringEncoder_Factory;
import co.evvalio.android_sdk.data.common.remote.adapter.ErrorsCallAdapterFactory;
import co.evvalio.android_sdk.data.common.remote.adapter.ErrorsCallAdapterFactory_Factory;
import co.evvalio.android_sdk.data.common.remote.mapper.NetworkExceptionMapper;
import co.evvalio.android_sdk.data.common.remote.mapper.NetworkExceptionMapper_Factory;
import co.evvalio.android_sdk.data.google_pay.GooglePayRepositoryImpl;
import co.evvalio.android_sdk.data.google_pay.GooglePayRepositoryImpl_Factory;
import co.evvalio.android_sdk.data.google_pay.mapper.CountryCodeMapper_Factory;
import co.evvalio.android_sdk.data.google_pay.mapper.GooglePayRequestDataMapper;
import co.evvalio.android_sdk.data.google_pay.mapper.GooglePayRequestDataMapper_Factory;
import co.evvalio.android_sdk.data.google_pay.model.GooglePayConfigBuilder_Factory;
import co.evvalio.android_sdk.data.instant_bank_transfer.InstantBankTransferRepositoryImpl;
import co.evvalio.android_sdk.data.instant_bank_transfer.InstantBankTransferRepositoryImpl_Factory;
import co.evvalio.android_sdk.data.instant_bank_transfer.mapper.InstantBankTransferMapper;
import co.evvalio.android_sdk.data.instant_bank_transfer.mapper.InstantBankTransferMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.EvvalioRepositoryImpl;
import co.evvalio.android_sdk.data.evvalio.EvvalioRepositoryImpl_Factory;
import co.evvalio.android_sdk.data.evvalio.cache.EvvalioCacheDataSource;
import co.evvalio.android_sdk.data.evvalio.cache.EvvalioCacheDataSource_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizationRequestMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizationRequestMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizeDetailsDataMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizeDetailsDataMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizeGooglePayRequestMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizePaymentDetailsDataMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator;
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentPageDetailsDataMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentPageDetailsDataMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentPageRequestDataMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentStatusMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.Secure3dsRequestDataMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.StatusRequestMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.mapper.ThreeDSParamsMapper_Factory;
import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi;
import co.evvalio.android_sdk.data.evvalio.remote.converter.AuthorizeResponseJsonConverter_Factory;
import co.evvalio.android_sdk.data.evvalio.remote.converter.FetchThreeDSParamsResponseConverter_Factory;
import co.evvalio.android_sdk.data.evvalio.remote.converter.EvvalioGooglePayResponseConverter_Factory;
import co.evvalio.android_sdk.data.evvalio.remote.converter.EvvalioResponseConverter_Factory;
import co.evvalio.android_sdk.data.evvalio.remote.converter.StatusResponseConverter_Factory;
import co.evvalio.android_sdk.data.three_ds.ThreeDSRepositoryImpl;
import co.evvalio.android_sdk.data.three_ds.ThreeDSRepositoryImpl_Factory;
import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager;
import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager_Factory;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSAuthParamsMapper_Factory;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSAuthenticationRequestMapper_Factory;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSProcessResponseMapper_Factory;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSRequestSignatureGenerator;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSRequestSignatureGenerator_Factory;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSWarningDataMapper_Factory;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSWarningRequestDataMapper;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSWarningRequestDataMapper_Factory;
import co.evvalio.android_sdk.data.three_ds.mapper.WarningVerificationResultDataMapper_Factory;
import co.evvalio.android_sdk.data.three_ds.remote.Evvalio3dsRemoteApi;
import co.evvalio.android_sdk.data.three_ds.remote.converter.ChallengeResultConverter_Factory;
import co.evvalio.android_sdk.data.three_ds.remote.converter.ThreeDSCallbackRequestConverter;
import co.evvalio.android_sdk.data.three_ds.remote.converter.ThreeDSCallbackRequestConverter_Factory;
import co.evvalio.android_sdk.data.three_ds.remote.converter.ThreeDSProcessResponseConverter_Factory;
import co.evvalio.android_sdk.di.module.data.NetworkModule;
import co.evvalio.android_sdk.di.module.data.NetworkModule_ProvideOkHttpClientFactory;
import co.evvalio.android_sdk.di.module.data.NetworkModule_ProvideRetrofitFactory;
import co.evvalio.android_sdk.di.module.data.NetworkModule_ProvidesLoggingInterceptorFactory;
import co.evvalio.android_sdk.di.module.data.EvvalioRemoteBindingModule;
import co.evvalio.android_sdk.di.module.data.EvvalioRemoteBindingModule_ProvideThreeDSRemoteApiFactory;
import co.evvalio.android_sdk.di.module.data.EvvalioRemoteBindingModule_ProvidesRemoteApiFactory;
import co.evvalio.android_sdk.di.viewmodel.ViewModelFactory;
import co.evvalio.android_sdk.domain.common.NetworkConfig;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper_Factory;
import co.evvalio.android_sdk.domain.credit_card.CardsRepository;
import co.evvalio.android_sdk.domain.credit_card.usecase.DeleteCardTokenUseCase;
import co.evvalio.android_sdk.domain.credit_card.usecase.DeleteCardTokenUseCase_Factory;
import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository;
import co.evvalio.android_sdk.domain.google_pay.usecase.AuthorizeGooglePayUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.AuthorizeGooglePayUseCase_Factory;
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase_Factory;
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase_Factory;
import co.evvalio.android_sdk.domain.google_pay.usecase.RequestGooglePayPaymentUseCase;
import co.evvalio.android_sdk.domain.google_pay.usecase.RequestGooglePayPaymentUseCase_Factory;
import co.evvalio.android_sdk.domain.instant_bank_transfer.usecase.InitiateInstantBankTransferUseCase;
import co.evvalio.android_sdk.domain.instant_bank_transfer.usecase.InitiateInstantBankTransferUseCase_Factory;
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository;
import co.evvalio.android_sdk.domain.evvalio.usecase.AuthorizePaymentUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.AuthorizePaymentUseCase_Factory;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentDetailsUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentDetailsUseCase_Factory;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase;
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase_Factory;
import co.evvalio.android_sdk.domain.three_ds.mapper.ThreeDSResultMapper_Factory;
import co.evvalio.android_sdk.domain.three_ds.usecase.ClearSDKUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase_Factory;
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase_Factory;
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyWarningsUseCase;
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyWarningsUseCase_Factory;
import co.evvalio.android_sdk.logger.LogcatLogger_Factory;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.cvv.CvvViewModel;
import co.evvalio.android_sdk.presentation.cvv.CvvViewModel_Factory;
import co.evvalio.android_sdk.presentation.google_pay.GooglePayButtonViewModel;
import co.evvalio.android_sdk.presentation.google_pay.GooglePayButtonViewModel_Factory;
import co.evvalio.android_sdk.presentation.google_pay.analytics.EvvalioGooglePayAnalytics;
import co.evvalio.android_sdk.presentation.google_pay.analytics.EvvalioGooglePayAnalytics_Factory;
import co.evvalio.android_sdk.presentation.google_pay.mapper.GooglePayResultConverter_Factory;
import co.evvalio.android_sdk.presentation.instant_bank_transfer.InstantBankTransferViewModel;
import co.evvalio.android_sdk.presentation.instant_bank_transfer.InstantBankTransferViewModel_Factory;
import co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics.InstantBankTransferAnalytics;
import co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics.InstantBankTransferAnalytics_Factory;
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultCollector;
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultPublisher;
import co.evvalio.android_sdk.presentation.navigation.api.NavEventsCollector;
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter;
import co.evvalio.android_sdk.presentation.navigation.impl.LaunchResultStream;
import co.evvalio.android_sdk.presentation.navigation.impl.LaunchResultStream_Factory;
import co.evvalio.android_sdk.presentation.navigation.impl.NavEventsStream;
import co.evvalio.android_sdk.presentation.navigation.impl.NavEventsStream_Factory;
import co.evvalio.android_sdk.presentation.pay_by_card.PayByCardViewModel;
import co.evvalio.android_sdk.presentation.pay_by_card.PayByCardViewModel_Factory;
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics;
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics_Factory;
import co.evvalio.android_sdk.presentation.payment_method.PaymentMethodViewModel;
import co.evvalio.android_sdk.presentation.payment_method.PaymentMethodViewModel_Factory;
import co.evvalio.android_sdk.presentation.payment_method.analytics.PaymentMethodAnalytics;
import co.evvalio.android_sdk.presentation.payment_method.analytics.PaymentMethodAnalytics_Factory;
import co.evvalio.android_sdk.presentation.payment_method.mapper.PaymentMethodCardMapper;
import co.evvalio.android_sdk.presentation.payment_method.mapper.PaymentMethodCardMapper_Factory;
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator;
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator_Factory;
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper_Factory;
import co.evvalio.android_sdk.presentation.three_ds.mock.MockThreeDSViewModel;
import co.evvalio.android_sdk.presentation.three_ds.mock.MockThreeDSViewModel_Factory;
import co.evvalio.android_sdk.ui.common.amount.AmountConverterDelegate_Factory;
import co.evvalio.android_sdk.ui.cvv.CvvConverter;
import co.evvalio.android_sdk.ui.cvv.CvvConverter_Factory;
import co.evvalio.android_sdk.ui.pay_by_card.PayByCardConverter;
import co.evvalio.android_sdk.ui.pay_by_card.PayByCardConverter_Factory;
import co.evvalio.android_sdk.ui.payment_method.PaymentMethodConverter;
import co.evvalio.android_sdk.ui.payment_method.PaymentMethodConverter_Factory;
import co.evvalio.android_sdk.ui.three_ds.mock.MockThreeDSScreenUiStateConverter_Factory;
import co.evvalio.android_sdk.ui.uikit.input.CardFormater_Factory;
import co.evvalio.android_sdk.ui.uikit.input.CardValidator;
import co.evvalio.android_sdk.ui.uikit.input.CardValidator_Factory;
import co.evvalio.android_sdk.utils.DateFormatter_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.matomo.sdk.Tracker;

import retrofit2.Retrofit;

/**
 * Holds only the entry point. The private constructor keeps the class from being instantiated, so
 * callers must go through factory().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEvvalioScreenComponent {
  private DaggerEvvalioScreenComponent() {
  }

  // Returns a new Factory on each call. Factory holds no fields, so every Factory builds
  // equivalent but fully independent components.
  public static EvvalioScreenComponent.CompanionFactory factory() {
    return new Factory();
  }

  public static final class Factory implements EvvalioScreenComponent.CompanionFactory {
    /**
     * Each call yields a new component with its own cached instances. Two components built this
     * way never share a Retrofit, a repository, a tracker or a navigation stream, even when they
     * receive the same session and config.
     */
    @Override
    public EvvalioScreenComponent create(Context appContext, Session session,
        NetworkConfig networkConfig, ErrorAnalytics errorAnalytics, EvvalioSDKResultCallback resultCallback) {
      // Preconditions.checkNotNull throws NullPointerException for a null argument. A missing
      // context, session, network config, error analytics or result callback therefore fails
      // before any module or provider is created.
      Preconditions.checkNotNull(appContext);
      Preconditions.checkNotNull(session);
      Preconditions.checkNotNull(networkConfig);
      Preconditions.checkNotNull(errorAnalytics);
      Preconditions.checkNotNull(resultCallback);
      // The three modules are constructed with no arguments. Only initialize uses them, passing
      // them to the module factories for the logging interceptor, OkHttp client, Retrofit, both
      // remote APIs and the tracker.
      return new EvvalioScreenComponentImpl(new NetworkModule(), new EvvalioRemoteBindingModule(), new AnalyticsModule(), appContext, session, networkConfig, errorAnalytics, resultCallback);
    }
  }

  // Component implementation whose lifetime bounds every cached instance. The DoubleCheck
  // providers live in its fields, so an instance cached here lasts exactly as long as this
  // component stays reachable.
  public static final class EvvalioScreenComponentImpl implements EvvalioScreenComponent {
    private final EvvalioScreenComponentImpl evvalioScreenComponentImpl = this;

    /**
     * Held alongside errorAnalyticsProvider so that getErrorAnalytics can return the caller's
     * object without going through a provider. Both refer to the same instance.
     */
    private final ErrorAnalytics errorAnalytics;

    /**
     * Returned directly by getResultCallback. resultCallbackProvider wraps this same instance for
     * the view models.
     */
    private final EvvalioSDKResultCallback resultCallback;

    /**
     * The provider fields are not final because initialize assigns them, not the constructor body.
     * Each field stays null until initialize reaches its assignment. The getters rely on
     * initialize having finished, which the constructor guarantees before returning.
     */
    private Provider<NavEventsStream> navEventsStreamProvider;

    private Provider<LaunchResultStream> launchResultStreamProvider;

    private Provider<PaymentMethodConverter> paymentMethodConverterProvider;

    private Provider<NetworkConfig> networkConfigProvider;

    private Provider<Interceptor> providesLoggingInterceptorProvider;

    private Provider<Logger> bindsLoggerProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Session> sessionProvider;

    private Provider<NetworkExceptionMapper> networkExceptionMapperProvider;

    private Provider<ErrorsCallAdapterFactory> errorsCallAdapterFactoryProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<EvvalioRemoteApi> providesRemoteApiProvider;

    private Provider<AuthorizationRequestMapper> authorizationRequestMapperProvider;

    private Provider<AuthorizeDetailsDataMapper> authorizeDetailsDataMapperProvider;

    private Provider<PaymentPageDetailsDataMapper> paymentPageDetailsDataMapperProvider;

    private Provider<EvvalioCacheDataSource> evvalioCacheDataSourceProvider;

    private Provider<EvvalioRequestSignatureGenerator> evvalioRequestSignatureGeneratorProvider;

    private Provider<ThreeDSRequestSignatureGenerator> threeDSRequestSignatureGeneratorProvider;

    private Provider<Context> appContextProvider;

    private Provider<CardsRepositoryImpl> cardsRepositoryImplProvider;

    private Provider<CardsRepository> bindCardRepositoryProvider;

    private Provider<EvvalioRepositoryImpl> evvalioRepositoryImplProvider;

    private Provider<EvvalioRepository> bindEvvalioRepositoryProvider;

    private Provider<ErrorAnalytics> errorAnalyticsProvider;

    private Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

    private Provider<GooglePayRequestDataMapper> googlePayRequestDataMapperProvider;

    private Provider<GooglePayRepositoryImpl> googlePayRepositoryImplProvider;

    private Provider<GooglePayRepository> bindGooglePayRepositoryProvider;

    private Provider<CanUseGooglePayUseCase> canUseGooglePayUseCaseProvider;

    private Provider<GetAllowedPaymentMethodsUseCase> getAllowedPaymentMethodsUseCaseProvider;

    private Provider<RequestGooglePayPaymentUseCase> requestGooglePayPaymentUseCaseProvider;

    private Provider<PaymentMethodCardMapper> paymentMethodCardMapperProvider;

    private Provider<AuthorizeGooglePayUseCase> authorizeGooglePayUseCaseProvider;

    private Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

    private Provider<Evvalio3dsRemoteApi> provideThreeDSRemoteApiProvider;

    private Provider<TransactionManager> transactionManagerProvider;

    private Provider<ThreeDSCallbackRequestConverter> threeDSCallbackRequestConverterProvider;

    private Provider<ThreeDSWarningRequestDataMapper> threeDSWarningRequestDataMapperProvider;

    private Provider<ThreeDSRepositoryImpl> threeDSRepositoryImplProvider;

    private Provider<ProcessChallengeUseCase> processChallengeUseCaseProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<MatomoAnalyticsRepositoryImpl> matomoAnalyticsRepositoryImplProvider;

    private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

    private Provider<PayByCardAnalytics> payByCardAnalyticsProvider;

    private Provider<ThreeDSChallengeCoordinator> threeDSChallengeCoordinatorProvider;

    private Provider<VerifyWarningsUseCase> verifyWarningsUseCaseProvider;

    private Provider<VerifyRequireThreeDSUseCase> verifyRequireThreeDSUseCaseProvider;

    private Provider<PBLPaymentResultMapper> pBLPaymentResultMapperProvider;

    private Provider<EvvalioSDKResultCallback> resultCallbackProvider;

    private Provider<PaymentMethodAnalytics> paymentMethodAnalyticsProvider;

    private Provider<PaymentMethodViewModel> paymentMethodViewModelProvider;

    private Provider<PayByCardConverter> payByCardConverterProvider;

    private Provider<CardValidator> cardValidatorProvider;

    private Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider;

    private Provider<PayByCardViewModel> payByCardViewModelProvider;

    private Provider<MockThreeDSViewModel> mockThreeDSViewModelProvider;

    private Provider<EvvalioGooglePayAnalytics> evvalioGooglePayAnalyticsProvider;

    private Provider<GooglePayButtonViewModel> googlePayButtonViewModelProvider;

    private Provider<InstantBankTransferMapper> instantBankTransferMapperProvider;

    private Provider<InstantBankTransferRepositoryImpl> instantBankTransferRepositoryImplProvider;

    private Provider<InitiateInstantBankTransferUseCase> initiateInstantBankTransferUseCaseProvider;

    private Provider<InstantBankTransferAnalytics> instantBankTransferAnalyticsProvider;

    private Provider<InstantBankTransferViewModel> instantBankTransferViewModelProvider;

    private Provider<CvvConverter> cvvConverterProvider;

    private Provider<DeleteCardTokenUseCase> deleteCardTokenUseCaseProvider;

    private Provider<CvvViewModel> cvvViewModelProvider;

    /**
     * Stores the two instances that the getters return directly, then builds every provider. No
     * object graph is created eagerly: initialize only connects providers, and instances appear on
     * the first get.
     */
    private EvvalioScreenComponentImpl(NetworkModule networkModuleParam,
        EvvalioRemoteBindingModule evvalioRemoteBindingModuleParam,
        AnalyticsModule analyticsModuleParam, Context appContextParam, Session sessionParam,
        NetworkConfig networkConfigParam, ErrorAnalytics errorAnalyticsParam,
        EvvalioSDKResultCallback resultCallbackParam) {
      this.errorAnalytics = errorAnalyticsParam;
      this.resultCallback = resultCallbackParam;
      initialize(networkModuleParam, evvalioRemoteBindingModuleParam, analyticsModuleParam, appContextParam, sessionParam, networkConfigParam, errorAnalyticsParam, resultCallbackParam);
    }

    /**
     * Builds a new six-entry map on every call, keyed by view model class, with that class's
     * unscoped provider as the value. The raw (Provider) casts are needed because a Provider of a
     * concrete view model is not a javax.inject.Provider<ViewModel> under Java generics. The cast
     * leaves each provider object unchanged.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(6).put(PaymentMethodViewModel.class, (Provider) paymentMethodViewModelProvider).put(PayByCardViewModel.class, (Provider) payByCardViewModelProvider).put(MockThreeDSViewModel.class, (Provider) mockThreeDSViewModelProvider).put(GooglePayButtonViewModel.class, (Provider) googlePayButtonViewModelProvider).put(InstantBankTransferViewModel.class, (Provider) instantBankTransferViewModelProvider).put(CvvViewModel.class, (Provider) cvvViewModelProvider).build();
    }

    /**
     * Assigns providers in dependency order. Each factory's create stores the provider objects it
     * is given, so a field must be assigned before any later line passes it on. Moving a line
     * above the assignment of a field it reads would hand a null provider to that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam,
        final EvvalioRemoteBindingModule evvalioRemoteBindingModuleParam,
        final AnalyticsModule analyticsModuleParam, final Context appContextParam,
        final Session sessionParam, final NetworkConfig networkConfigParam,
        final ErrorAnalytics errorAnalyticsParam, final EvvalioSDKResultCallback resultCallbackParam) {
      // Cached so that exactly one NavEventsStream exists per component. That instance is returned
      // by getRouter and getNavEventsCollector, and it is injected into
      // ThreeDSChallengeCoordinator and the payment method, pay by card and CVV view models.
      this.navEventsStreamProvider = DoubleCheck.provider((Provider) NavEventsStream_Factory.create());
      // One LaunchResultStream per component. It serves both launch-result getters and
      // PaymentMethodViewModel, which is the only view model that receives it.
      this.launchResultStreamProvider = DoubleCheck.provider((Provider) LaunchResultStream_Factory.create());
      // Unscoped, so each get creates a new PaymentMethodConverter with its own
      // AmountConverterDelegate. The pay by card and CVV converters below follow the same pattern.
      this.paymentMethodConverterProvider = PaymentMethodConverter_Factory.create(AmountConverterDelegate_Factory.create());
      // InstanceFactory returns the caller's NetworkConfig on every get. Retrofit, the Google Pay
      // mapper, the Google Pay repository and VerifyRequireThreeDSUseCase all read that one
      // object.
      this.networkConfigProvider = InstanceFactory.create(networkConfigParam);
      // One LogcatLogger per component. Many later providers take this same bindsLoggerProvider,
      // and getLogger returns the same instance, so all log output goes through one logger.
      this.bindsLoggerProvider = DoubleCheck.provider((Provider) LogcatLogger_Factory.create());
      // Built by NetworkModule from the shared logger and cached. The OkHttp client on the next
      // line depends on it, so on first use the interceptor is created before the client.
      this.providesLoggingInterceptorProvider = DoubleCheck.provider((Provider) NetworkModule_ProvidesLoggingInterceptorFactory.create(networkModuleParam, bindsLoggerProvider));
      // Cached, so the single Retrofit instance is built with one OkHttpClient that NetworkModule
      // creates from the logging interceptor.
      this.provideOkHttpClientProvider = DoubleCheck.provider((Provider) NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, providesLoggingInterceptorProvider));
      // The session is wrapped as given. The exception mapper, the evvalio, 3DS and instant bank
      // transfer repositories, and several use cases all receive this one object.
      this.sessionProvider = InstanceFactory.create(sessionParam);
      // NetworkExceptionMapper is unscoped, and its only consumer is ErrorsCallAdapterFactory,
      // which in turn feeds only the cached Retrofit. DoubleCheck calls its delegate once, so in
      // practice one mapper and one adapter factory are built per component.
      this.networkExceptionMapperProvider = NetworkExceptionMapper_Factory.create(sessionProvider);
      this.errorsCallAdapterFactoryProvider = ErrorsCallAdapterFactory_Factory.create(networkExceptionMapperProvider);
      // Combines the network config, the cached client and the error-mapping call adapter factory.
      // It is built on the first get of either remote API and reused afterwards, so the main API
      // and the 3DS API share it.
      this.provideRetrofitProvider = DoubleCheck.provider((Provider) NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, networkConfigProvider, provideOkHttpClientProvider, errorsCallAdapterFactoryProvider));
      // Not cached, so each get calls the module again, always with the same Retrofit. Its
      // consumers are the evvalio repository, the 3DS repository and the instant bank transfer
      // repository.
      this.providesRemoteApiProvider = EvvalioRemoteBindingModule_ProvidesRemoteApiFactory.create(evvalioRemoteBindingModuleParam, provideRetrofitProvider);
      // DateFormatter_Factory is unscoped, so each of these mappers gets its own DateFormatter
      // instance.
      this.authorizationRequestMapperProvider = AuthorizationRequestMapper_Factory.create(DateFormatter_Factory.create());
      this.authorizeDetailsDataMapperProvider = AuthorizeDetailsDataMapper_Factory.create(AuthorizePaymentDetailsDataMapper_Factory.create());
      this.paymentPageDetailsDataMapperProvider = PaymentPageDetailsDataMapper_Factory.create(DateFormatter_Factory.create());
      // Cached, and only the evvalio repository takes it, so whatever it holds lives as long as
      // the component.
      this.evvalioCacheDataSourceProvider = DoubleCheck.provider((Provider) EvvalioCacheDataSource_Factory.create());
      // Each signature generator gets its own StringEncoder. The generators are unscoped, so the
      // evvalio, 3DS and instant bank transfer repositories each hold a separate generator
      // instance.
      this.evvalioRequestSignatureGeneratorProvider = EvvalioRequestSignatureGenerator_Factory.create(StringEncoder_Factory.create());
      this.threeDSRequestSignatureGeneratorProvider = ThreeDSRequestSignatureGenerator_Factory.create(StringEncoder_Factory.create());
      // The application context is wrapped as given. The card, Google Pay and 3DS repositories and
      // the Matomo tracker all take it.
      this.appContextProvider = InstanceFactory.create(appContextParam);
      // CardsRepositoryImpl is unscoped on its own. Every consumer reads
      // bindCardRepositoryProvider instead, never this provider directly.
      this.cardsRepositoryImplProvider = CardsRepositoryImpl_Factory.create(appContextProvider, CachedCardTokenMapper_Factory.create());
      // DoubleCheck caches the first CardsRepositoryImpl. The evvalio repository and the
      // payment-details, challenge, authorize and delete-token use cases therefore all see one
      // card repository.
      this.bindCardRepositoryProvider = DoubleCheck.provider((Provider) cardsRepositoryImplProvider);
      // Twenty positional arguments in the order EvvalioRepositoryImpl_Factory.create declares
      // them. The cache data source, card repository and request signing pieces passed here are
      // the same providers other consumers get, so the cached ones among them are shared.
      this.evvalioRepositoryImplProvider = EvvalioRepositoryImpl_Factory.create(providesRemoteApiProvider, sessionProvider, authorizationRequestMapperProvider, AuthorizeGooglePayRequestMapper_Factory.create(), authorizeDetailsDataMapperProvider, AuthorizeResponseJsonConverter_Factory.create(), FetchThreeDSParamsResponseConverter_Factory.create(), paymentPageDetailsDataMapperProvider, PaymentPageRequestDataMapper_Factory.create(), evvalioCacheDataSourceProvider, EvvalioGooglePayResponseConverter_Factory.create(), evvalioRequestSignatureGeneratorProvider, EvvalioResponseConverter_Factory.create(), PaymentStatusMapper_Factory.create(), Secure3dsRequestDataMapper_Factory.create(), StatusRequestMapper_Factory.create(), ThreeDSParamsMapper_Factory.create(), threeDSRequestSignatureGeneratorProvider, bindCardRepositoryProvider, StatusResponseConverter_Factory.create());
      // Same pattern as the cards binding: the EvvalioRepository interface is cached while
      // evvalioRepositoryImplProvider is not, and only the cached one is handed to use cases.
      this.bindEvvalioRepositoryProvider = DoubleCheck.provider((Provider) evvalioRepositoryImplProvider);
      // Wraps the same object as the errorAnalytics field. Injected consumers and callers of
      // getErrorAnalytics therefore report to one instance.
      this.errorAnalyticsProvider = InstanceFactory.create(errorAnalyticsParam);
      // Unscoped. The payment method and Google Pay button view models each get their own use
      // case, but both wrap the cached evvalio and card repositories.
      this.getPaymentDetailsUseCaseProvider = GetPaymentDetailsUseCase_Factory.create(bindEvvalioRepositoryProvider, bindCardRepositoryProvider, sessionProvider, errorAnalyticsProvider, bindsLoggerProvider);
      // This mapper gets its own CountryCodeMapper and GooglePayConfigBuilder. The repository on
      // the next line receives a second, separate config builder.
      this.googlePayRequestDataMapperProvider = GooglePayRequestDataMapper_Factory.create(CountryCodeMapper_Factory.create(), GooglePayConfigBuilder_Factory.create(), networkConfigProvider);
      this.googlePayRepositoryImplProvider = GooglePayRepositoryImpl_Factory.create(appContextProvider, googlePayRequestDataMapperProvider, networkConfigProvider, bindsLoggerProvider, GooglePayConfigBuilder_Factory.create());
      // Cached under the GooglePayRepository interface. The three Google Pay use cases below all
      // read this provider, so they share one repository, and GooglePayRepositoryImpl itself is
      // never handed out directly.
      this.bindGooglePayRepositoryProvider = DoubleCheck.provider((Provider) googlePayRepositoryImplProvider);
      this.canUseGooglePayUseCaseProvider = CanUseGooglePayUseCase_Factory.create(bindGooglePayRepositoryProvider);
      this.getAllowedPaymentMethodsUseCaseProvider = GetAllowedPaymentMethodsUseCase_Factory.create(bindGooglePayRepositoryProvider);
      this.requestGooglePayPaymentUseCaseProvider = RequestGooglePayPaymentUseCase_Factory.create(bindGooglePayRepositoryProvider, errorAnalyticsProvider, bindsLoggerProvider);
      this.paymentMethodCardMapperProvider = PaymentMethodCardMapper_Factory.create(DateFormatter_Factory.create());
      // AuthorizeGooglePayUseCase and GetPaymentStatusUseCase are unscoped wrappers over the
      // cached EvvalioRepository. Every get creates a new use case but never a new repository.
      this.authorizeGooglePayUseCaseProvider = AuthorizeGooglePayUseCase_Factory.create(bindEvvalioRepositoryProvider, errorAnalyticsProvider, bindsLoggerProvider);
      this.getPaymentStatusUseCaseProvider = GetPaymentStatusUseCase_Factory.create(bindEvvalioRepositoryProvider, errorAnalyticsProvider);
      // The 3DS remote API comes from the same cached Retrofit as the main API and is not cached
      // itself. Only ThreeDSRepositoryImpl takes it.
      this.provideThreeDSRemoteApiProvider = EvvalioRemoteBindingModule_ProvideThreeDSRemoteApiFactory.create(evvalioRemoteBindingModuleParam, provideRetrofitProvider);
      // Cached, so ThreeDSRepositoryImpl and getTransactionManager use the same
      // TransactionManager.
      this.transactionManagerProvider = DoubleCheck.provider((Provider) TransactionManager_Factory.create(bindsLoggerProvider));
      this.threeDSCallbackRequestConverterProvider = ThreeDSCallbackRequestConverter_Factory.create(ChallengeResultConverter_Factory.create());
      this.threeDSWarningRequestDataMapperProvider = ThreeDSWarningRequestDataMapper_Factory.create(ThreeDSWarningDataMapper_Factory.create());
      // Unlike the card, evvalio and Google Pay repositories, the implementation itself is cached
      // here rather than an interface binding. It takes both remote APIs and both signature
      // generators. Its one instance reaches the challenge, warnings, require-3DS and authorize
      // use cases, as well as every ClearSDKUseCase.
      this.threeDSRepositoryImplProvider = DoubleCheck.provider((Provider) ThreeDSRepositoryImpl_Factory.create(provideThreeDSRemoteApiProvider, providesRemoteApiProvider, transactionManagerProvider, appContextProvider, ThreeDSAuthParamsMapper_Factory.create(), ThreeDSAuthenticationRequestMapper_Factory.create(), sessionProvider, threeDSRequestSignatureGeneratorProvider, ThreeDSProcessResponseConverter_Factory.create(), ThreeDSProcessResponseMapper_Factory.create(), threeDSCallbackRequestConverterProvider, AuthorizeResponseJsonConverter_Factory.create(), AuthorizePaymentDetailsDataMapper_Factory.create(), Secure3dsRequestDataMapper_Factory.create(), ThreeDSWarningDataMapper_Factory.create(), threeDSWarningRequestDataMapperProvider, WarningVerificationResultDataMapper_Factory.create(), evvalioRequestSignatureGeneratorProvider, bindsLoggerProvider));
      // The raw javax.inject.Provider cast only reconciles generic types. The use case receives
      // the cached provider object itself and so shares the one 3DS repository.
      this.processChallengeUseCaseProvider = ProcessChallengeUseCase_Factory.create((javax.inject.Provider) threeDSRepositoryImplProvider, bindCardRepositoryProvider, sessionProvider, errorAnalyticsProvider);
      // One Matomo Tracker per component, built by AnalyticsModule from the application context on
      // first use.
      this.provideTrackerProvider = DoubleCheck.provider((Provider) AnalyticsModule_ProvideTrackerFactory.create(analyticsModuleParam, appContextProvider));
      // Unscoped, so each TrackAnalyticsEventUseCase, and through it each analytics helper, gets a
      // new repository. All of those repositories wrap the same cached tracker.
      this.matomoAnalyticsRepositoryImplProvider = MatomoAnalyticsRepositoryImpl_Factory.create(provideTrackerProvider, bindsLoggerProvider);
      this.trackAnalyticsEventUseCaseProvider = TrackAnalyticsEventUseCase_Factory.create((javax.inject.Provider) matomoAnalyticsRepositoryImplProvider);
      // Unscoped. The coordinator and the payment method, pay by card and CVV view models each
      // receive their own PayByCardAnalytics, all tracking through the shared tracker.
      this.payByCardAnalyticsProvider = PayByCardAnalytics_Factory.create(trackAnalyticsEventUseCaseProvider);
      // Unscoped, so each view model that takes a coordinator gets its own. All of those
      // coordinators still share the cached NavEventsStream, and, through their use cases, the
      // cached 3DS and evvalio repositories.
      this.threeDSChallengeCoordinatorProvider = ThreeDSChallengeCoordinator_Factory.create(processChallengeUseCaseProvider, getPaymentStatusUseCaseProvider, (javax.inject.Provider) navEventsStreamProvider, bindsLoggerProvider, payByCardAnalyticsProvider);
      this.verifyWarningsUseCaseProvider = VerifyWarningsUseCase_Factory.create((javax.inject.Provider) threeDSRepositoryImplProvider);
      // Receives the same cached ThreeDSRepositoryImpl and EvvalioRepository as the other 3DS and
      // payment use cases, so their state is seen by all of them.
      this.verifyRequireThreeDSUseCaseProvider = VerifyRequireThreeDSUseCase_Factory.create((javax.inject.Provider) threeDSRepositoryImplProvider, bindEvvalioRepositoryProvider, ThreeDSResultMapper_Factory.create(), networkConfigProvider, errorAnalyticsProvider, verifyWarningsUseCaseProvider, bindsLoggerProvider);
      // The payment result mapper receives its own PBLStatusResultMapper. Several view models also
      // take a separate PBLStatusResultMapper directly.
      this.pBLPaymentResultMapperProvider = PBLPaymentResultMapper_Factory.create(PBLStatusResultMapper_Factory.create());
      // Same object as the resultCallback field. The payment method, pay by card, mock 3DS,
      // instant bank transfer and CVV view models receive it.
      this.resultCallbackProvider = InstanceFactory.create(resultCallbackParam);
      this.paymentMethodAnalyticsProvider = PaymentMethodAnalytics_Factory.create(trackAnalyticsEventUseCaseProvider);
      // Twenty-two positional arguments, in the order PaymentMethodViewModel_Factory.create
      // declares them. This is the only view model given the launch result stream and
      // PaymentMethodAnalytics, and it also receives the coordinator and the Google Pay use cases.
      this.paymentMethodViewModelProvider = PaymentMethodViewModel_Factory.create(paymentMethodConverterProvider, getPaymentDetailsUseCaseProvider, canUseGooglePayUseCaseProvider, getAllowedPaymentMethodsUseCaseProvider, requestGooglePayPaymentUseCaseProvider, paymentMethodCardMapperProvider, authorizeGooglePayUseCaseProvider, GooglePayResultConverter_Factory.create(), getPaymentStatusUseCaseProvider, threeDSChallengeCoordinatorProvider, verifyRequireThreeDSUseCaseProvider, EvvalioResultMapper_Factory.create(), pBLPaymentResultMapperProvider, PBLStatusResultMapper_Factory.create(), MockThreeDSParamsMapper_Factory.create(), bindsLoggerProvider, (javax.inject.Provider) navEventsStreamProvider, (javax.inject.Provider) launchResultStreamProvider, resultCallbackProvider, paymentMethodAnalyticsProvider, payByCardAnalyticsProvider, errorAnalyticsProvider);
      this.payByCardConverterProvider = PayByCardConverter_Factory.create(AmountConverterDelegate_Factory.create());
      // Unscoped. The pay by card and CVV view models each get their own CardValidator, each with
      // its own DateFormatter.
      this.cardValidatorProvider = CardValidator_Factory.create(DateFormatter_Factory.create());
      // Combines the cached evvalio, 3DS and card repositories with the require-3DS check. Its
      // consumers are the pay by card and CVV view models, and each gets a new instance.
      this.authorizePaymentUseCaseProvider = AuthorizePaymentUseCase_Factory.create(bindEvvalioRepositoryProvider, verifyRequireThreeDSUseCaseProvider, (javax.inject.Provider) threeDSRepositoryImplProvider, bindCardRepositoryProvider, sessionProvider, errorAnalyticsProvider);
      // Receives a coordinator for 3DS challenges and the navigation stream, but not the launch
      // result stream.
      this.payByCardViewModelProvider = PayByCardViewModel_Factory.create(payByCardConverterProvider, cardValidatorProvider, CardFormater_Factory.create(), authorizePaymentUseCaseProvider, EvvalioResultMapper_Factory.create(), pBLPaymentResultMapperProvider, PBLStatusResultMapper_Factory.create(), threeDSChallengeCoordinatorProvider, MockThreeDSParamsMapper_Factory.create(), bindsLoggerProvider, (javax.inject.Provider) navEventsStreamProvider, resultCallbackProvider, payByCardAnalyticsProvider, errorAnalyticsProvider);
      // Drives challenges through ProcessChallengeUseCase and GetPaymentStatusUseCase directly
      // instead of a ThreeDSChallengeCoordinator, and receives no navigation stream.
      this.mockThreeDSViewModelProvider = MockThreeDSViewModel_Factory.create(MockThreeDSScreenUiStateConverter_Factory.create(), processChallengeUseCaseProvider, getPaymentStatusUseCaseProvider, MockThreeDSParamsMapper_Factory.create(), EvvalioResultMapper_Factory.create(), pBLPaymentResultMapperProvider, PBLStatusResultMapper_Factory.create(), resultCallbackProvider, bindsLoggerProvider);
      this.evvalioGooglePayAnalyticsProvider = EvvalioGooglePayAnalytics_Factory.create(trackAnalyticsEventUseCaseProvider);
      // Unlike the other view models that handle payments, it receives neither the result callback
      // nor the navigation stream. It does receive a coordinator and the require-3DS check.
      this.googlePayButtonViewModelProvider = GooglePayButtonViewModel_Factory.create(getPaymentDetailsUseCaseProvider, requestGooglePayPaymentUseCaseProvider, authorizeGooglePayUseCaseProvider, getPaymentStatusUseCaseProvider, threeDSChallengeCoordinatorProvider, verifyRequireThreeDSUseCaseProvider, PBLStatusResultMapper_Factory.create(), MockThreeDSParamsMapper_Factory.create(), bindsLoggerProvider, GooglePayResultConverter_Factory.create(), evvalioGooglePayAnalyticsProvider, errorAnalyticsProvider);
      this.instantBankTransferMapperProvider = InstantBankTransferMapper_Factory.create(bindsLoggerProvider);
      // Shares the main remote API provider and the session with the evvalio repository but is not
      // cached. Each new InitiateInstantBankTransferUseCase therefore gets a fresh repository.
      this.instantBankTransferRepositoryImplProvider = InstantBankTransferRepositoryImpl_Factory.create(providesRemoteApiProvider, sessionProvider, instantBankTransferMapperProvider, bindsLoggerProvider, evvalioRequestSignatureGeneratorProvider);
      this.initiateInstantBankTransferUseCaseProvider = InitiateInstantBankTransferUseCase_Factory.create((javax.inject.Provider) instantBankTransferRepositoryImplProvider, errorAnalyticsProvider, bindsLoggerProvider);
      this.instantBankTransferAnalyticsProvider = InstantBankTransferAnalytics_Factory.create(trackAnalyticsEventUseCaseProvider);
      // Receives no navigation stream and no 3DS pieces. Status checks go through
      // GetPaymentStatusUseCase over the cached evvalio repository.
      this.instantBankTransferViewModelProvider = InstantBankTransferViewModel_Factory.create(initiateInstantBankTransferUseCaseProvider, getPaymentStatusUseCaseProvider, instantBankTransferAnalyticsProvider, bindsLoggerProvider, resultCallbackProvider, PBLStatusResultMapper_Factory.create(), errorAnalyticsProvider);
      this.cvvConverterProvider = CvvConverter_Factory.create(AmountConverterDelegate_Factory.create());
      // Only CvvViewModel takes this use case. It works over the cached card repository, the
      // session and error analytics.
      this.deleteCardTokenUseCaseProvider = DeleteCardTokenUseCase_Factory.create(bindCardRepositoryProvider, sessionProvider, errorAnalyticsProvider);
      // Fifteen positional arguments. Like the mock 3DS view model, it calls
      // ProcessChallengeUseCase directly rather than going through a coordinator.
      this.cvvViewModelProvider = CvvViewModel_Factory.create(cvvConverterProvider, authorizePaymentUseCaseProvider, getPaymentStatusUseCaseProvider, processChallengeUseCaseProvider, MockThreeDSParamsMapper_Factory.create(), cardValidatorProvider, CardFormater_Factory.create(), bindsLoggerProvider, (javax.inject.Provider) navEventsStreamProvider, resultCallbackProvider, EvvalioResultMapper_Factory.create(), pBLPaymentResultMapperProvider, PBLStatusResultMapper_Factory.create(), payByCardAnalyticsProvider, deleteCardTokenUseCaseProvider);
    }

    @Override
    public ViewModelFactory getViewModelFactory() {
      // Builds a new map and a new ViewModelFactory on each call. The map values are unscoped
      // providers, so each get on them builds a new view model.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public NavRouter getRouter() {
      // Returns the cached NavEventsStream as the router. getNavEventsCollector returns that same
      // object, so both sides of navigation use one stream per component.
      return navEventsStreamProvider.get();
    }

    @Override
    public NavEventsCollector getNavEventsCollector() {
      // Same instance that getRouter returns, because DoubleCheck keeps the first NavEventsStream
      // it built.
      return navEventsStreamProvider.get();
    }

    @Override
    public LaunchResultCollector getLaunchResultCollector() {
      // Same LaunchResultStream that getLaunchResultPublisher returns and that
      // PaymentMethodViewModel receives.
      return launchResultStreamProvider.get();
    }

    @Override
    public LaunchResultPublisher getLaunchResultPublisher() {
      // Shares the cached stream with getLaunchResultCollector, so the publisher and the collector
      // are one object.
      return launchResultStreamProvider.get();
    }

    @Override
    public ClearSDKUseCase getClearSDKUseCase() {
      // Creates a new ClearSDKUseCase on each call, always wrapping the one cached
      // ThreeDSRepositoryImpl that the challenge and authorize use cases also hold.
      return new ClearSDKUseCase(threeDSRepositoryImplProvider.get());
    }

    @Override
    public Logger getLogger() {
      // The same cached LogcatLogger that every consumer in the graph receives.
      return bindsLoggerProvider.get();
    }

    @Override
    public ErrorAnalytics getErrorAnalytics() {
      // Returned straight from the field, so it is exactly the object passed to create.
      return errorAnalytics;
    }

    @Override
    public TransactionManager getTransactionManager() {
      // The cached instance that is also injected into ThreeDSRepositoryImpl.
      return transactionManagerProvider.get();
    }

    @Override
    public EvvalioSDKResultCallback getResultCallback() {
      // The callback passed to create, the same one the view models receive through
      // resultCallbackProvider.
      return resultCallback;
    }
  }
}
