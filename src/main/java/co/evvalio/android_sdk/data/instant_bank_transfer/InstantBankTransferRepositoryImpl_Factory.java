/*
 * Builds InstantBankTransferRepositoryImpl for Dagger from five providers: the remote api, the
 * session, the InstantBankTransferMapper, the logger and an EvvalioRequestSignatureGenerator. The
 * constructor and create() only store the providers. get() requests one value from each, in that
 * order, and passes them to newInstance(), which calls the repository constructor with the same
 * order.
 */
package co.evvalio.android_sdk.data.instant_bank_transfer;

import co.evvalio.android_sdk.data.instant_bank_transfer.mapper.InstantBankTransferMapper;
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator;
import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi;
import co.evvalio.android_sdk.domain.common.Session;
import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstantBankTransferRepositoryImpl_Factory implements Factory<InstantBankTransferRepositoryImpl> {
  private final Provider<EvvalioRemoteApi> apiProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<InstantBankTransferMapper> mapperProvider;

  private final Provider<Logger> loggerProvider;

  // This is the same signature generator type that EvvalioRepositoryImpl_Factory takes. Whether
  // both repositories receive one shared object depends on how this provider is bound.
  private final Provider<EvvalioRequestSignatureGenerator> evvalioRequestSignatureGeneratorProvider;

  public InstantBankTransferRepositoryImpl_Factory(Provider<EvvalioRemoteApi> apiProvider,
      Provider<Session> sessionProvider, Provider<InstantBankTransferMapper> mapperProvider,
      Provider<Logger> loggerProvider,
      Provider<EvvalioRequestSignatureGenerator> evvalioRequestSignatureGeneratorProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
    this.evvalioRequestSignatureGeneratorProvider = evvalioRequestSignatureGeneratorProvider;
  }

  @Override
  public InstantBankTransferRepositoryImpl get() {
    // Arguments are evaluated left to right, so the api is requested first and the signature
    // generator last. A provider that throws stops construction, and each successful call yields a
    // new repository.
    return newInstance(apiProvider.get(), sessionProvider.get(), mapperProvider.get(), loggerProvider.get(), evvalioRequestSignatureGeneratorProvider.get());
  }

  public static InstantBankTransferRepositoryImpl_Factory create(Provider<EvvalioRemoteApi> apiProvider,
      Provider<Session> sessionProvider, Provider<InstantBankTransferMapper> mapperProvider,
      Provider<Logger> loggerProvider,
      Provider<EvvalioRequestSignatureGenerator> evvalioRequestSignatureGeneratorProvider) {
    return new InstantBankTransferRepositoryImpl_Factory(apiProvider, sessionProvider, mapperProvider, loggerProvider, evvalioRequestSignatureGeneratorProvider);
  }

  // Direct construction path for callers that already hold all five objects. The arguments are
  // passed through unchanged and unchecked.
  public static InstantBankTransferRepositoryImpl newInstance(EvvalioRemoteApi api, Session session,
      InstantBankTransferMapper mapper, Logger logger,
      EvvalioRequestSignatureGenerator evvalioRequestSignatureGenerator) {
    return new InstantBankTransferRepositoryImpl(api, session, mapper, logger, evvalioRequestSignatureGenerator);
  }
}
