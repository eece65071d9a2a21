/*
 * Supplies CardFormater objects for Dagger. create() always hands back the one factory held by the
 * nested holder class, and each get() or newInstance() call builds a fresh CardFormater with no
 * arguments.
 */
package co.evvalio.android_sdk.ui.uikit.input;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardFormater_Factory implements Factory<CardFormater> {
  @Override
  public CardFormater get() {
    return newInstance();
  }

  public static CardFormater_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CardFormater newInstance() {
    return new CardFormater();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, so every create() call returns this same factory
     * object.
     */
    private static final CardFormater_Factory INSTANCE = new CardFormater_Factory();

    private InstanceHolder() {}

    public static CardFormater_Factory getInstance() {
      return INSTANCE;
    }
  }
}
