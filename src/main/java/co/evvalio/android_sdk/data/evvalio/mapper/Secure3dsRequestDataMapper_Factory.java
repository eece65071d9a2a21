/*
 * Exposes Secure3dsRequestDataMapper to Dagger through a factory with no dependencies. Only one
 * factory object exists, reached through create() and InstanceHolder. Every get() still yields a
 * distinct mapper because newInstance() calls the constructor each time.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Secure3dsRequestDataMapper_Factory implements Factory<Secure3dsRequestDataMapper> {
  @Override
  public Secure3dsRequestDataMapper get() {
    return newInstance();
  }

  public static Secure3dsRequestDataMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static Secure3dsRequestDataMapper newInstance() {
    return new Secure3dsRequestDataMapper();
  }

  public static final class InstanceHolder {
    private static final Secure3dsRequestDataMapper_Factory INSTANCE = new Secure3dsRequestDataMapper_Factory();

    private InstanceHolder() {}

    public static Secure3dsRequestDataMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
