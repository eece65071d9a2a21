/*
 * Supplies MockThreeDSParamsMapper objects for Dagger. The mapper takes no dependencies, so the
 * factory holds no state, and create() returns one shared factory rather than building a new one.
 */
package co.evvalio.android_sdk.presentation.three_ds.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MockThreeDSParamsMapper_Factory implements Factory<MockThreeDSParamsMapper> {
  @Override
  public MockThreeDSParamsMapper get() {
    return newInstance();
  }

  public static MockThreeDSParamsMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MockThreeDSParamsMapper newInstance() {
    return new MockThreeDSParamsMapper();
  }

  public static final class InstanceHolder {
    /**
     * This is created when getInstance() first touches InstanceHolder. JVM class initialisation
     * makes that creation happen once, even across threads.
     */
    private static final MockThreeDSParamsMapper_Factory INSTANCE = new MockThreeDSParamsMapper_Factory();

    private InstanceHolder() {}

    public static MockThreeDSParamsMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
