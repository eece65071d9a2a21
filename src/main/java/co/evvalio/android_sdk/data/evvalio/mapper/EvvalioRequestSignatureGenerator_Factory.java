/*
 * Wires EvvalioRequestSignatureGenerator into Dagger with a StringEncoder as its only dependency.
 * The provider is captured once by create() or the constructor. Later get() calls resolve it and
 * hand the encoder to newInstance(), which can also build a generator outside the graph.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import co.evvalio.android_sdk.data.common.encoder.StringEncoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new EvvalioRequestSignatureGenerator with whatever StringEncoder
 * the provider returns at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EvvalioRequestSignatureGenerator_Factory implements Factory<EvvalioRequestSignatureGenerator> {
  private final Provider<StringEncoder> stringEncoderProvider;

  public EvvalioRequestSignatureGenerator_Factory(Provider<StringEncoder> stringEncoderProvider) {
    this.stringEncoderProvider = stringEncoderProvider;
  }

  @Override
  public EvvalioRequestSignatureGenerator get() {
    return newInstance(stringEncoderProvider.get());
  }

  public static EvvalioRequestSignatureGenerator_Factory create(
      Provider<StringEncoder> stringEncoderProvider) {
    return new EvvalioRequestSignatureGenerator_Factory(stringEncoderProvider);
  }

  /**
   * Performs no checks of its own; the encoder goes straight to the generator's constructor.
   */
  public static EvvalioRequestSignatureGenerator newInstance(StringEncoder stringEncoder) {
    return new EvvalioRequestSignatureGenerator(stringEncoder);
  }
}
