/*
 * Supplies StatusRequestMapper objects to Dagger with no dependencies. create() returns one shared
 * factory from InstanceHolder, and get() and newInstance() construct a new mapper every time they
 * are called.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatusRequestMapper_Factory implements Factory<StatusRequestMapper> {
  @Override
  public StatusRequestMapper get() {
    return newInstance();
  }

  public static StatusRequestMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StatusRequestMapper newInstance() {
    return new StatusRequestMapper();
  }

  public static final class InstanceHolder {
    private static final StatusRequestMapper_Factory INSTANCE = new StatusRequestMapper_Factory();

    private InstanceHolder() {}

    /**
     * Returns the static field, which is set once when InstanceHolder is initialized, before the
     * first read.
     */
    public static StatusRequestMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
