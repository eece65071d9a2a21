/*
 * Supplies PaymentStatusMapper to Dagger through a shared factory that holds no state. create()
 * returns the InstanceHolder singleton, and each get() delegates to newInstance() for a new mapper
 * built with no arguments.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentStatusMapper_Factory implements Factory<PaymentStatusMapper> {
  @Override
  public PaymentStatusMapper get() {
    return newInstance();
  }

  public static PaymentStatusMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PaymentStatusMapper newInstance() {
    return new PaymentStatusMapper();
  }

  public static final class InstanceHolder {
    private static final PaymentStatusMapper_Factory INSTANCE = new PaymentStatusMapper_Factory();

    /**
     * The private constructor means the holder is used only for its static field.
     */
    private InstanceHolder() {}

    public static PaymentStatusMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
