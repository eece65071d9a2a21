/*
 * Supplies ThreeDSRequestSignatureGenerator to Dagger by fetching a StringEncoder from its
 * provider at get() time and passing it to the generator's constructor. Because it holds a
 * provider, create allocates a new factory on each call instead of reusing a shared instance.
 */
package co.evvalio.android_sdk.data.three_ds.mapper;

import co.evvalio.android_sdk.data.common.encoder.StringEncoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDSRequestSignatureGenerator_Factory implements Factory<ThreeDSRequestSignatureGenerator> {
  private final Provider<StringEncoder> stringEncoderProvider;

  public ThreeDSRequestSignatureGenerator_Factory(Provider<StringEncoder> stringEncoderProvider) {
    this.stringEncoderProvider = stringEncoderProvider;
  }

  @Override
  public ThreeDSRequestSignatureGenerator get() {
    // The encoder is resolved when get() runs, not when the factory is built.
    return newInstance(stringEncoderProvider.get());
  }

  public static ThreeDSRequestSignatureGenerator_Factory create(
      Provider<StringEncoder> stringEncoderProvider) {
    return new ThreeDSRequestSignatureGenerator_Factory(stringEncoderProvider);
  }

  public static ThreeDSRequestSignatureGenerator newInstance(StringEncoder stringEncoder) {
    return new ThreeDSRequestSignatureGenerator(stringEncoder);
  }
}
