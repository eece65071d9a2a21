/*
 * Dagger factory for MockThreeDSScreenUiStateConverter, which takes no dependencies, so one shared
 * factory object serves every request while get() still builds a new converter on each call.
 */
package co.evvalio.android_sdk.ui.three_ds.mock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MockThreeDSScreenUiStateConverter_Factory implements Factory<MockThreeDSScreenUiStateConverter> {
  @Override
  public MockThreeDSScreenUiStateConverter get() {
    return newInstance();
  }

  /**
   * Returns the shared factory from the holder rather than allocating a new one.
   */
  public static MockThreeDSScreenUiStateConverter_Factory create() {
    return InstanceHolder.instance();
  }

  public static MockThreeDSScreenUiStateConverter newInstance() {
    return new MockThreeDSScreenUiStateConverter();
  }

  /**
   * INSTANCE is created only when this holder class is first used, on the first create() call, and
   * JVM class initialization runs that setup once even across threads.
   */
  public static final class InstanceHolder {
    private static final MockThreeDSScreenUiStateConverter_Factory INSTANCE = new MockThreeDSScreenUiStateConverter_Factory();

    private InstanceHolder() {}

    public static MockThreeDSScreenUiStateConverter_Factory instance() {
      return INSTANCE;
    }
  }
}
