/*
 * Provides ChallengeResultConverter instances for Dagger. With no constructor arguments the
 * factory holds no providers, and create returns one shared factory from InstanceHolder.
 */
package co.evvalio.android_sdk.data.three_ds.remote.converter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeResultConverter_Factory implements Factory<ChallengeResultConverter> {
  @Override
  public ChallengeResultConverter get() {
    return newInstance();
  }

  public static ChallengeResultConverter_Factory create() {
    // Allocates nothing; every caller of create gets the same factory object.
    return InstanceHolder.getInstance();
  }

  public static ChallengeResultConverter newInstance() {
    return new ChallengeResultConverter();
  }

  public static final class InstanceHolder {
    private static final ChallengeResultConverter_Factory INSTANCE = new ChallengeResultConverter_Factory();

    private InstanceHolder() {
    }

    public static ChallengeResultConverter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
