/*
 * Supplies AmountConverterDelegate objects for Dagger. The delegate has no dependencies, so get()
 * simply calls its no-argument constructor and returns a new delegate per call.
 */
package co.evvalio.android_sdk.ui.common.amount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmountConverterDelegate_Factory implements Factory<AmountConverterDelegate> {
  @Override
  public AmountConverterDelegate get() {
    return newInstance();
  }

  public static AmountConverterDelegate_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AmountConverterDelegate newInstance() {
    return new AmountConverterDelegate();
  }

  public static final class InstanceHolder {
    /**
     * The factory carries no state, so the one instance held here serves every create() call. It
     * is built lazily on the first getInstance().
     */
    private static final AmountConverterDelegate_Factory INSTANCE = new AmountConverterDelegate_Factory();

    private InstanceHolder() {}

    public static AmountConverterDelegate_Factory getInstance() {
      return INSTANCE;
    }
  }
}
