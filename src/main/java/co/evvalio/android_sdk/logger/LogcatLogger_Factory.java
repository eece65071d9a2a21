package co.evvalio.android_sdk.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a new LogcatLogger on every get(). It is typed as a Logger factory because the
 * components keep it behind their Logger binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogcatLogger_Factory implements Factory<Logger> {
  @Override
  public Logger get() {
    return newInstance();
  }

  public static LogcatLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogcatLogger newInstance() {
    return new LogcatLogger();
  }

  private static final class InstanceHolder {
    private static final LogcatLogger_Factory INSTANCE = new LogcatLogger_Factory();
  }
}
