/*
 * Dagger factory for WarningVerificationResultDataMapper, which has a no-argument constructor. The
 * factory carries no state, so create returns one shared instance held in InstanceHolder.
 */
package co.evvalio.android_sdk.data.three_ds.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WarningVerificationResultDataMapper_Factory implements Factory<WarningVerificationResultDataMapper> {
  @Override
  public WarningVerificationResultDataMapper get() {
    // Each call constructs a new mapper; this factory adds no caching of its own.
    return newInstance();
  }

  public static WarningVerificationResultDataMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static WarningVerificationResultDataMapper newInstance() {
    return new WarningVerificationResultDataMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized on first access to InstanceHolder, which happens when create or getInstance is
     * first called.
     */
    private static final WarningVerificationResultDataMapper_Factory INSTANCE = new WarningVerificationResultDataMapper_Factory();

    private InstanceHolder() {
    }

    public static WarningVerificationResultDataMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
