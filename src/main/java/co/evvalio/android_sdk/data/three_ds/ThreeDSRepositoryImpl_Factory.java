/*
 * Builds ThreeDSRepositoryImpl for Dagger from 19 dependencies: two remote APIs, a transaction
 * manager, the application Context, a session, a logger and a set of mappers, converters and
 * signature generators. create() wraps the 19 Providers in a new factory. get() asks each Provider
 * for its current value and passes them all to newInstance(), which calls the repository
 * constructor directly. Callers that already hold the objects can use newInstance() and skip the
 * Providers altogether.
 */
package co.evvalio.android_sdk.data.three_ds;

import android.content.Context;

import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizePaymentDetailsDataMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator;
import co.evvalio.android_sdk.data.evvalio.mapper.Secure3dsRequestDataMapper;
import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi;
import co.evvalio.android_sdk.data.evvalio.remote.converter.AuthorizeResponseJsonConverter;
import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSAuthParamsMapper;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSAuthenticationRequestMapper;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSProcessResponseMapper;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSRequestSignatureGenerator;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSWarningDataMapper;
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSWarningRequestDataMapper;
import co.evvalio.android_sdk.data.three_ds.mapper.WarningVerificationResultDataMapper;
import co.evvalio.android_sdk.data.three_ds.remote.Evvalio3dsRemoteApi;
import co.evvalio.android_sdk.data.three_ds.remote.converter.ThreeDSCallbackRequestConverter;
import co.evvalio.android_sdk.data.three_ds.remote.converter.ThreeDSProcessResponseConverter;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope is only recorded here. This factory caches nothing; keeping one repository per
 * EvvalioSDKScope is the component's job, and a bare get() always builds a new one.
 */
@ScopeMetadata(
    "co.evvalio.android_sdk.di.scopes.EvvalioSDKScope"
)
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreeDSRepositoryImpl_Factory implements Factory<ThreeDSRepositoryImpl> {
  // Supplies Evvalio3dsRemoteApi, passed as remoteApi; despite the plainer name this is the 3DS
  // API, not EvvalioRemoteApi.
  private final Provider<Evvalio3dsRemoteApi> remoteApiProvider;

  // This is the interface declared in EvvalioRemoteApi above, whose calls suspend and complete
  // through a Continuation.
  private final Provider<EvvalioRemoteApi> evvalioRemoteApiProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  // Bound by type alone, as @QualifierMetadata is empty, so whatever Context the graph provides is
  // passed on as appContext.
  private final Provider<Context> appContextProvider;

  private final Provider<ThreeDSAuthParamsMapper> threeDSAuthParamsMapperProvider;

  private final Provider<ThreeDSAuthenticationRequestMapper> threeDSAuthenticationRequestMapperProvider;

  // Session is resolved at get() time, so each new repository takes whatever Session the graph
  // supplies at that moment.
  private final Provider<Session> sessionProvider;

  private final Provider<ThreeDSRequestSignatureGenerator> threeDSRequestSignatureGeneratorProvider;

  // ThreeDSProcessResponseConverter and ThreeDSCallbackRequestConverter come from the three_ds
  // remote converter package, unlike AuthorizeResponseJsonConverter, which sits with the evvalio
  // converters shown above.
  private final Provider<ThreeDSProcessResponseConverter> threeDSProcessResponseConverterProvider;

  // Despite the Result in its name, this provider yields a ThreeDSProcessResponseMapper, passed as
  // threeDSProcessResultMapper.
  private final Provider<ThreeDSProcessResponseMapper> threeDSProcessResultMapperProvider;

  private final Provider<ThreeDSCallbackRequestConverter> threeDSCallbackRequestConverterProvider;

  // If this provider is AuthorizeResponseJsonConverter_Factory, each repository built gets a fresh
  // converter, because that factory caches nothing.
  private final Provider<AuthorizeResponseJsonConverter> authorizeResponseJsonConverterProvider;

  // AuthorizePaymentDetailsDataMapper and Secure3dsRequestDataMapper come from the evvalio mapper
  // package, alongside EvvalioRequestSignatureGenerator, while the other mappers come from the
  // three_ds mapper package.
  private final Provider<AuthorizePaymentDetailsDataMapper> authorizePaymentDetailsDataMapperProvider;

  private final Provider<Secure3dsRequestDataMapper> secure3dsRequestDataMapperProvider;

  private final Provider<ThreeDSWarningDataMapper> threeDSWarningMapperProvider;

  // Holds the ThreeDSWarningRequestDataMapper, not the ThreeDSAuthenticationRequestMapper from
  // threeDSAuthenticationRequestMapperProvider; the short name does not say which request.
  private final Provider<ThreeDSWarningRequestDataMapper> threeDSRequestMapperProvider;

  private final Provider<WarningVerificationResultDataMapper> warningVerificationResultDataMapperProvider;

  // Supplies an EvvalioRequestSignatureGenerator under the name payableSignatureGeneratorProvider,
  // separate from the ThreeDSRequestSignatureGenerator above.
  private final Provider<EvvalioRequestSignatureGenerator> payableSignatureGeneratorProvider;

  // Logger is last in every argument list: the constructor, create(), newInstance() and the
  // repository call.
  private final Provider<Logger> loggerProvider;

  // Only stores the Providers; no Provider is asked for a value until get() runs, so building this
  // factory creates none of the repository's dependencies.
  public ThreeDSRepositoryImpl_Factory(Provider<Evvalio3dsRemoteApi> remoteApiProvider,
      Provider<EvvalioRemoteApi> evvalioRemoteApiProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<Context> appContextProvider,
      Provider<ThreeDSAuthParamsMapper> threeDSAuthParamsMapperProvider,
      Provider<ThreeDSAuthenticationRequestMapper> threeDSAuthenticationRequestMapperProvider,
      Provider<Session> sessionProvider,
      Provider<ThreeDSRequestSignatureGenerator> threeDSRequestSignatureGeneratorProvider,
      Provider<ThreeDSProcessResponseConverter> threeDSProcessResponseConverterProvider,
      Provider<ThreeDSProcessResponseMapper> threeDSProcessResultMapperProvider,
      Provider<ThreeDSCallbackRequestConverter> threeDSCallbackRequestConverterProvider,
      Provider<AuthorizeResponseJsonConverter> authorizeResponseJsonConverterProvider,
      Provider<AuthorizePaymentDetailsDataMapper> authorizePaymentDetailsDataMapperProvider,
      Provider<Secure3dsRequestDataMapper> secure3dsRequestDataMapperProvider,
      Provider<ThreeDSWarningDataMapper> threeDSWarningMapperProvider,
      Provider<ThreeDSWarningRequestDataMapper> threeDSRequestMapperProvider,
      Provider<WarningVerificationResultDataMapper> warningVerificationResultDataMapperProvider,
      Provider<EvvalioRequestSignatureGenerator> payableSignatureGeneratorProvider,
      Provider<Logger> loggerProvider) {
    // Each Provider is stored without a null check; a null here would only surface as a
    // NullPointerException when get() calls it.
    this.remoteApiProvider = remoteApiProvider;
    this.evvalioRemoteApiProvider = evvalioRemoteApiProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.appContextProvider = appContextProvider;
    this.threeDSAuthParamsMapperProvider = threeDSAuthParamsMapperProvider;
    this.threeDSAuthenticationRequestMapperProvider = threeDSAuthenticationRequestMapperProvider;
    this.sessionProvider = sessionProvider;
    this.threeDSRequestSignatureGeneratorProvider = threeDSRequestSignatureGeneratorProvider;
    this.threeDSProcessResponseConverterProvider = threeDSProcessResponseConverterProvider;
    this.threeDSProcessResultMapperProvider = threeDSProcessResultMapperProvider;
    this.threeDSCallbackRequestConverterProvider = threeDSCallbackRequestConverterProvider;
    this.authorizeResponseJsonConverterProvider = authorizeResponseJsonConverterProvider;
    this.authorizePaymentDetailsDataMapperProvider = authorizePaymentDetailsDataMapperProvider;
    this.secure3dsRequestDataMapperProvider = secure3dsRequestDataMapperProvider;
    this.threeDSWarningMapperProvider = threeDSWarningMapperProvider;
    this.threeDSRequestMapperProvider = threeDSRequestMapperProvider;
    this.warningVerificationResultDataMapperProvider = warningVerificationResultDataMapperProvider;
    this.payableSignatureGeneratorProvider = payableSignatureGeneratorProvider;
    this.loggerProvider = loggerProvider;
  }

  // Scoped bindings return the same object on each call and unscoped ones a new one, so two
  // repositories from this factory may share some dependencies and not others.
  @Override
  public ThreeDSRepositoryImpl get() {
    // Arguments are evaluated left to right, so if one Provider throws, the ones after it are
    // never asked and no repository is built.
    return newInstance(remoteApiProvider.get(), evvalioRemoteApiProvider.get(), transactionManagerProvider.get(), appContextProvider.get(), threeDSAuthParamsMapperProvider.get(), threeDSAuthenticationRequestMapperProvider.get(), sessionProvider.get(), threeDSRequestSignatureGeneratorProvider.get(), threeDSProcessResponseConverterProvider.get(), threeDSProcessResultMapperProvider.get(), threeDSCallbackRequestConverterProvider.get(), authorizeResponseJsonConverterProvider.get(), authorizePaymentDetailsDataMapperProvider.get(), secure3dsRequestDataMapperProvider.get(), threeDSWarningMapperProvider.get(), threeDSRequestMapperProvider.get(), warningVerificationResultDataMapperProvider.get(), payableSignatureGeneratorProvider.get(), loggerProvider.get());
  }

  // create() makes a new factory on every call, since each factory holds its own Providers; the
  // converter factories above instead return one shared instance.
  public static ThreeDSRepositoryImpl_Factory create(
      Provider<Evvalio3dsRemoteApi> remoteApiProvider,
      Provider<EvvalioRemoteApi> evvalioRemoteApiProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<Context> appContextProvider,
      Provider<ThreeDSAuthParamsMapper> threeDSAuthParamsMapperProvider,
      Provider<ThreeDSAuthenticationRequestMapper> threeDSAuthenticationRequestMapperProvider,
      Provider<Session> sessionProvider,
      Provider<ThreeDSRequestSignatureGenerator> threeDSRequestSignatureGeneratorProvider,
      Provider<ThreeDSProcessResponseConverter> threeDSProcessResponseConverterProvider,
      Provider<ThreeDSProcessResponseMapper> threeDSProcessResultMapperProvider,
      Provider<ThreeDSCallbackRequestConverter> threeDSCallbackRequestConverterProvider,
      Provider<AuthorizeResponseJsonConverter> authorizeResponseJsonConverterProvider,
      Provider<AuthorizePaymentDetailsDataMapper> authorizePaymentDetailsDataMapperProvider,
      Provider<Secure3dsRequestDataMapper> secure3dsRequestDataMapperProvider,
      Provider<ThreeDSWarningDataMapper> threeDSWarningMapperProvider,
      Provider<ThreeDSWarningRequestDataMapper> threeDSRequestMapperProvider,
      Provider<WarningVerificationResultDataMapper> warningVerificationResultDataMapperProvider,
      Provider<EvvalioRequestSignatureGenerator> payableSignatureGeneratorProvider,
      Provider<Logger> loggerProvider) {
    // The argument order here must match the constructor's parameter list exactly; all 19 are
    // passed through unchanged.
    return new ThreeDSRepositoryImpl_Factory(remoteApiProvider, evvalioRemoteApiProvider, transactionManagerProvider, appContextProvider, threeDSAuthParamsMapperProvider, threeDSAuthenticationRequestMapperProvider, sessionProvider, threeDSRequestSignatureGeneratorProvider, threeDSProcessResponseConverterProvider, threeDSProcessResultMapperProvider, threeDSCallbackRequestConverterProvider, authorizeResponseJsonConverterProvider, authorizePaymentDetailsDataMapperProvider, secure3dsRequestDataMapperProvider, threeDSWarningMapperProvider, threeDSRequestMapperProvider, warningVerificationResultDataMapperProvider, payableSignatureGeneratorProvider, loggerProvider);
  }

  // Does no checking or conversion: each of the 19 arguments goes straight into the
  // ThreeDSRepositoryImpl constructor in this order, which must stay in step with that constructor
  // and with get().
  public static ThreeDSRepositoryImpl newInstance(Evvalio3dsRemoteApi remoteApi,
      EvvalioRemoteApi evvalioRemoteApi, TransactionManager transactionManager, Context appContext,
      ThreeDSAuthParamsMapper threeDSAuthParamsMapper,
      ThreeDSAuthenticationRequestMapper threeDSAuthenticationRequestMapper, Session session,
      ThreeDSRequestSignatureGenerator threeDSRequestSignatureGenerator,
      ThreeDSProcessResponseConverter threeDSProcessResponseConverter,
      ThreeDSProcessResponseMapper threeDSProcessResultMapper,
      ThreeDSCallbackRequestConverter threeDSCallbackRequestConverter,
      AuthorizeResponseJsonConverter authorizeResponseJsonConverter,
      AuthorizePaymentDetailsDataMapper authorizePaymentDetailsDataMapper,
      Secure3dsRequestDataMapper secure3dsRequestDataMapper,
      ThreeDSWarningDataMapper threeDSWarningMapper,
      ThreeDSWarningRequestDataMapper threeDSRequestMapper,
      WarningVerificationResultDataMapper warningVerificationResultDataMapper,
      EvvalioRequestSignatureGenerator payableSignatureGenerator, Logger logger) {
    return new ThreeDSRepositoryImpl(remoteApi, evvalioRemoteApi, transactionManager, appContext, threeDSAuthParamsMapper, threeDSAuthenticationRequestMapper, session, threeDSRequestSignatureGenerator, threeDSProcessResponseConverter, threeDSProcessResultMapper, threeDSCallbackRequestConverter, authorizeResponseJsonConverter, authorizePaymentDetailsDataMapper, secure3dsRequestDataMapper, threeDSWarningMapper, threeDSRequestMapper, warningVerificationResultDataMapper, payableSignatureGenerator, logger);
  }
}
