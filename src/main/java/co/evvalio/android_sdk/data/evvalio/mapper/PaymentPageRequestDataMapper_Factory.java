/*
 * Hands Dagger a factory for PaymentPageRequestDataMapper that holds no state and takes no
 * dependencies. create() returns the single factory held by InstanceHolder. Both get() and
 * newInstance() call the no-argument constructor, so this class never reuses a mapper.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentPageRequestDataMapper_Factory implements Factory<PaymentPageRequestDataMapper> {
  @Override
  public PaymentPageRequestDataMapper get() {
    return newInstance();
  }

  public static PaymentPageRequestDataMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PaymentPageRequestDataMapper newInstance() {
    return new PaymentPageRequestDataMapper();
  }

  /**
   * The holder class makes the factory's creation lazy and thread-safe through JVM class
   * initialization.
   */
  public static final class InstanceHolder {
    private static final PaymentPageRequestDataMapper_Factory INSTANCE = new PaymentPageRequestDataMapper_Factory();

    private InstanceHolder() {}

    public static PaymentPageRequestDataMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
