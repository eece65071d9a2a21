/*
 * Supplies ThreeDSCallbackRequestConverter to Dagger, building each converter with a
 * ChallengeResultConverter obtained from the stored provider when get() is called. Because it
 * depends on a provider, each create call yields a new factory rather than a shared one.
 */
package co.evvalio.android_sdk.data.three_ds.remote.converter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDSCallbackRequestConverter_Factory implements Factory<ThreeDSCallbackRequestConverter> {
  private final Provider<ChallengeResultConverter> challengeResultConverterProvider;

  public ThreeDSCallbackRequestConverter_Factory(
      Provider<ChallengeResultConverter> challengeResultConverterProvider) {
    this.challengeResultConverterProvider = challengeResultConverterProvider;
  }

  @Override
  public ThreeDSCallbackRequestConverter get() {
    // The inner converter is resolved on each call, so whether it is shared depends on the
    // Provider passed in.
    return newInstance(challengeResultConverterProvider.get());
  }

  public static ThreeDSCallbackRequestConverter_Factory create(
      Provider<ChallengeResultConverter> challengeResultConverterProvider) {
    return new ThreeDSCallbackRequestConverter_Factory(challengeResultConverterProvider);
  }

  public static ThreeDSCallbackRequestConverter newInstance(
      ChallengeResultConverter challengeResultConverter) {
    return new ThreeDSCallbackRequestConverter(challengeResultConverter);
  }
}
