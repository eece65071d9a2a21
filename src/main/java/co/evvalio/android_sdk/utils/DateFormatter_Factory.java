/*
 * Supplies DateFormatter instances to Dagger. create() always returns one shared factory, and
 * get() delegates to newInstance(), so each request gets a fresh formatter.
 */
package co.evvalio.android_sdk.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: every get() builds a new DateFormatter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DateFormatter_Factory implements Factory<DateFormatter> {
  @Override
  public DateFormatter get() {
    return newInstance();
  }

  public static DateFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateFormatter newInstance() {
    return new DateFormatter();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, when create() first reads it, so no locking is needed.
     */
    private static final DateFormatter_Factory INSTANCE = new DateFormatter_Factory();
  }
}
