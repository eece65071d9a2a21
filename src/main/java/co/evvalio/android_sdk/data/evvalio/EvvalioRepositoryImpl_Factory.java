/*
 * Builds an EvvalioRepositoryImpl for Dagger from twenty dependency providers: the remote api, the
 * session, the cache data source, the cards repository, and a set of request mappers, signature
 * generators and response converters. The constructor and create() only store the providers. Each
 * get() asks every provider for one value, in field order, and hands the twenty results to
 * newInstance(). newInstance() passes them by position to the repository constructor. Code that
 * already holds the dependencies can skip the providers and call newInstance() directly.
 */
package co.evvalio.android_sdk.data.evvalio;

import co.evvalio.android_sdk.data.evvalio.cache.EvvalioCacheDataSource;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizationRequestMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizeDetailsDataMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizeGooglePayRequestMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator;
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentPageDetailsDataMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentPageRequestDataMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentStatusMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.Secure3dsRequestDataMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.StatusRequestMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.ThreeDSParamsMapper;
import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi;
import co.evvalio.android_sdk.data.evvalio.remote.converter.AuthorizeResponseJsonConverter;
import co.evvalio.android_sdk.data.evvalio.remote.converter.FetchThreeDSParamsResponseConverter;
import co.evvalio.android_sdk.data.evvalio.remote.converter.EvvalioGooglePayResponseConverter;
import co.evvalio.android_sdk.data.evvalio.remote.converter.EvvalioResponseConverter;
import co.evvalio.android_sdk.data.evvalio.remote.converter.StatusResponseConverter;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSRequestSignatureGenerator;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.domain.credit_card.CardsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Assembles EvvalioRepositoryImpl from twenty providers. Nothing is resolved when the factory is
 * constructed, only when get() is called, so creating this factory never touches the remote api,
 * session or cache.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvvalioRepositoryImpl_Factory implements Factory<EvvalioRepositoryImpl> {
  // This is the first provider read in get(), so if it throws, no other dependency is requested
  // and no repository is built.
  private final Provider<EvvalioRemoteApi> remoteApiProvider;

  // The Session is passed second to the repository. It is read on each get() call, not when the
  // factory is built, so the repository gets whatever this provider returns at that moment.
  private final Provider<Session> sessionProvider;

  private final Provider<AuthorizationRequestMapper> authorizationRequestMapperProvider;

  private final Provider<AuthorizeGooglePayRequestMapper> authorizeGooglePayRequestMapperProvider;

  // The field name differs from its type: it supplies an AuthorizeDetailsDataMapper, which is
  // passed fifth.
  private final Provider<AuthorizeDetailsDataMapper> authorizePaymentDataMapperProvider;

  // Despite the mapper in its name, this supplies an AuthorizeResponseJsonConverter, which is
  // passed sixth.
  private final Provider<AuthorizeResponseJsonConverter> authorizeResponseJsonMapperProvider;

  private final Provider<FetchThreeDSParamsResponseConverter> fetchThreeDSParamsResponseConverterProvider;

  private final Provider<PaymentPageDetailsDataMapper> pageDetailsDataMapperProvider;

  private final Provider<PaymentPageRequestDataMapper> pageRequestMapperProvider;

  // Supplies the cache data source, passed as the tenth argument.
  private final Provider<EvvalioCacheDataSource> evvalioCacheDataSourceProvider;

  private final Provider<EvvalioGooglePayResponseConverter> evvalioGooglePayResponseConverterProvider;

  // Supplies the EvvalioRequestSignatureGenerator, passed twelfth. The
  // ThreeDSRequestSignatureGenerator held further down is a separate type and is passed
  // eighteenth.
  private final Provider<EvvalioRequestSignatureGenerator> evvalioRequestSignatureGeneratorProvider;

  private final Provider<EvvalioResponseConverter> evvalioResponseConverterProvider;

  private final Provider<PaymentStatusMapper> paymentStatusMapperProvider;

  private final Provider<Secure3dsRequestDataMapper> secure3dsRequestDataMapperProvider;

  private final Provider<StatusRequestMapper> statusRequestMapperProvider;

  private final Provider<ThreeDSParamsMapper> threeDSParamsMapperProvider;

  private final Provider<ThreeDSRequestSignatureGenerator> threeDSRequestSignatureGeneratorProvider;

  // Supplies the CardsRepository, passed nineteenth. It is imported from the domain package, while
  // the other dependencies come from data packages.
  private final Provider<CardsRepository> cardsRepositoryProvider;

  // This is the last provider read in get(). It runs only after all nineteen others have returned
  // a value.
  private final Provider<StatusResponseConverter> statusResponseConverterProvider;

  // Stores the twenty references exactly as given, with no null check. A null provider shows up
  // only later, as a NullPointerException when get() calls it. Parameter order matches the fields
  // and create().
  public EvvalioRepositoryImpl_Factory(Provider<EvvalioRemoteApi> remoteApiProvider,
      Provider<Session> sessionProvider,
      Provider<AuthorizationRequestMapper> authorizationRequestMapperProvider,
      Provider<AuthorizeGooglePayRequestMapper> authorizeGooglePayRequestMapperProvider,
      Provider<AuthorizeDetailsDataMapper> authorizePaymentDataMapperProvider,
      Provider<AuthorizeResponseJsonConverter> authorizeResponseJsonMapperProvider,
      Provider<FetchThreeDSParamsResponseConverter> fetchThreeDSParamsResponseConverterProvider,
      Provider<PaymentPageDetailsDataMapper> pageDetailsDataMapperProvider,
      Provider<PaymentPageRequestDataMapper> pageRequestMapperProvider,
      Provider<EvvalioCacheDataSource> evvalioCacheDataSourceProvider,
      Provider<EvvalioGooglePayResponseConverter> evvalioGooglePayResponseConverterProvider,
      Provider<EvvalioRequestSignatureGenerator> evvalioRequestSignatureGeneratorProvider,
      Provider<EvvalioResponseConverter> evvalioResponseConverterProvider,
      Provider<PaymentStatusMapper> paymentStatusMapperProvider,
      Provider<Secure3dsRequestDataMapper> secure3dsRequestDataMapperProvider,
      Provider<StatusRequestMapper> statusRequestMapperProvider,
      Provider<ThreeDSParamsMapper> threeDSParamsMapperProvider,
      Provider<ThreeDSRequestSignatureGenerator> threeDSRequestSignatureGeneratorProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<StatusResponseConverter> statusResponseConverterProvider) {
    this.remoteApiProvider = remoteApiProvider;
    this.sessionProvider = sessionProvider;
    this.authorizationRequestMapperProvider = authorizationRequestMapperProvider;
    this.authorizeGooglePayRequestMapperProvider = authorizeGooglePayRequestMapperProvider;
    this.authorizePaymentDataMapperProvider = authorizePaymentDataMapperProvider;
    this.authorizeResponseJsonMapperProvider = authorizeResponseJsonMapperProvider;
    this.fetchThreeDSParamsResponseConverterProvider = fetchThreeDSParamsResponseConverterProvider;
    this.pageDetailsDataMapperProvider = pageDetailsDataMapperProvider;
    this.pageRequestMapperProvider = pageRequestMapperProvider;
    this.evvalioCacheDataSourceProvider = evvalioCacheDataSourceProvider;
    this.evvalioGooglePayResponseConverterProvider = evvalioGooglePayResponseConverterProvider;
    this.evvalioRequestSignatureGeneratorProvider = evvalioRequestSignatureGeneratorProvider;
    this.evvalioResponseConverterProvider = evvalioResponseConverterProvider;
    this.paymentStatusMapperProvider = paymentStatusMapperProvider;
    this.secure3dsRequestDataMapperProvider = secure3dsRequestDataMapperProvider;
    this.statusRequestMapperProvider = statusRequestMapperProvider;
    this.threeDSParamsMapperProvider = threeDSParamsMapperProvider;
    this.threeDSRequestSignatureGeneratorProvider = threeDSRequestSignatureGeneratorProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.statusResponseConverterProvider = statusResponseConverterProvider;
  }

  // Factory extends Provider, so this factory can be passed anywhere a
  // Provider<EvvalioRepositoryImpl> is expected.
  @Override
  public EvvalioRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are called from remoteApiProvider
    // through statusResponseConverterProvider. If, say, the eighth provider throws, the first
    // seven have already run, their values are dropped and no repository is built. Every call goes
    // through newInstance() and so creates a new repository. This class keeps no instance between
    // calls, so sharing one repository depends on how the factory is wrapped.
    return newInstance(remoteApiProvider.get(), sessionProvider.get(), authorizationRequestMapperProvider.get(), authorizeGooglePayRequestMapperProvider.get(), authorizePaymentDataMapperProvider.get(), authorizeResponseJsonMapperProvider.get(), fetchThreeDSParamsResponseConverterProvider.get(), pageDetailsDataMapperProvider.get(), pageRequestMapperProvider.get(), evvalioCacheDataSourceProvider.get(), evvalioGooglePayResponseConverterProvider.get(), evvalioRequestSignatureGeneratorProvider.get(), evvalioResponseConverterProvider.get(), paymentStatusMapperProvider.get(), secure3dsRequestDataMapperProvider.get(), statusRequestMapperProvider.get(), threeDSParamsMapperProvider.get(), threeDSRequestSignatureGeneratorProvider.get(), cardsRepositoryProvider.get(), statusResponseConverterProvider.get());
  }

  // Static entry point with the same parameters as the constructor. It adds no logic and returns a
  // new factory on every call, unlike the holder-backed create() of the argument-free
  // GooglePayConfigBuilder_Factory.
  public static EvvalioRepositoryImpl_Factory create(Provider<EvvalioRemoteApi> remoteApiProvider,
      Provider<Session> sessionProvider,
      Provider<AuthorizationRequestMapper> authorizationRequestMapperProvider,
      Provider<AuthorizeGooglePayRequestMapper> authorizeGooglePayRequestMapperProvider,
      Provider<AuthorizeDetailsDataMapper> authorizePaymentDataMapperProvider,
      Provider<AuthorizeResponseJsonConverter> authorizeResponseJsonMapperProvider,
      Provider<FetchThreeDSParamsResponseConverter> fetchThreeDSParamsResponseConverterProvider,
      Provider<PaymentPageDetailsDataMapper> pageDetailsDataMapperProvider,
      Provider<PaymentPageRequestDataMapper> pageRequestMapperProvider,
      Provider<EvvalioCacheDataSource> evvalioCacheDataSourceProvider,
      Provider<EvvalioGooglePayResponseConverter> evvalioGooglePayResponseConverterProvider,
      Provider<EvvalioRequestSignatureGenerator> evvalioRequestSignatureGeneratorProvider,
      Provider<EvvalioResponseConverter> evvalioResponseConverterProvider,
      Provider<PaymentStatusMapper> paymentStatusMapperProvider,
      Provider<Secure3dsRequestDataMapper> secure3dsRequestDataMapperProvider,
      Provider<StatusRequestMapper> statusRequestMapperProvider,
      Provider<ThreeDSParamsMapper> threeDSParamsMapperProvider,
      Provider<ThreeDSRequestSignatureGenerator> threeDSRequestSignatureGeneratorProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<StatusResponseConverter> statusResponseConverterProvider) {
    return new EvvalioRepositoryImpl_Factory(remoteApiProvider, sessionProvider, authorizationRequestMapperProvider, authorizeGooglePayRequestMapperProvider, authorizePaymentDataMapperProvider, authorizeResponseJsonMapperProvider, fetchThreeDSParamsResponseConverterProvider, pageDetailsDataMapperProvider, pageRequestMapperProvider, evvalioCacheDataSourceProvider, evvalioGooglePayResponseConverterProvider, evvalioRequestSignatureGeneratorProvider, evvalioResponseConverterProvider, paymentStatusMapperProvider, secure3dsRequestDataMapperProvider, statusRequestMapperProvider, threeDSParamsMapperProvider, threeDSRequestSignatureGeneratorProvider, cardsRepositoryProvider, statusResponseConverterProvider);
  }

  // Lets callers build the repository from ready objects without any providers. get() also goes
  // through here, so this is the only place in the class where the repository constructor is
  // called.
  public static EvvalioRepositoryImpl newInstance(EvvalioRemoteApi remoteApi, Session session,
      AuthorizationRequestMapper authorizationRequestMapper,
      AuthorizeGooglePayRequestMapper authorizeGooglePayRequestMapper,
      AuthorizeDetailsDataMapper authorizePaymentDataMapper,
      AuthorizeResponseJsonConverter authorizeResponseJsonMapper,
      FetchThreeDSParamsResponseConverter fetchThreeDSParamsResponseConverter,
      PaymentPageDetailsDataMapper pageDetailsDataMapper,
      PaymentPageRequestDataMapper pageRequestMapper, EvvalioCacheDataSource evvalioCacheDataSource,
      EvvalioGooglePayResponseConverter evvalioGooglePayResponseConverter,
      EvvalioRequestSignatureGenerator evvalioRequestSignatureGenerator,
      EvvalioResponseConverter evvalioResponseConverter, PaymentStatusMapper paymentStatusMapper,
      Secure3dsRequestDataMapper secure3dsRequestDataMapper,
      StatusRequestMapper statusRequestMapper, ThreeDSParamsMapper threeDSParamsMapper,
      ThreeDSRequestSignatureGenerator threeDSRequestSignatureGenerator,
      CardsRepository cardsRepository, StatusResponseConverter statusResponseConverter) {
    // Argument order follows the EvvalioRepositoryImpl constructor. Adding a dependency there means
    // adding it at the same position in the fields, the constructor, create(), get() and this
    // method.
    return new EvvalioRepositoryImpl(remoteApi, session, authorizationRequestMapper, authorizeGooglePayRequestMapper, authorizePaymentDataMapper, authorizeResponseJsonMapper, fetchThreeDSParamsResponseConverter, pageDetailsDataMapper, pageRequestMapper, evvalioCacheDataSource, evvalioGooglePayResponseConverter, evvalioRequestSignatureGenerator, evvalioResponseConverter, paymentStatusMapper, secure3dsRequestDataMapper, statusRequestMapper, threeDSParamsMapper, threeDSRequestSignatureGenerator, cardsRepository, statusResponseConverter);
  }
}
