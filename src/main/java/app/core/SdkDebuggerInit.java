/*
 * An SDK_DEBUGGER_INIT request built from BuildInfo that reports itself enabled. A timeout
 * finishes it at the trigger time, and dispatch ends by marking it COMPLETE.
 */
package app.core;

/**
 * Request that initializes the SDK debugger.
 */
public final class SdkDebuggerInit extends SdkRequest {
  @Override
  public final void onTimeout(long triggeredAtMillis) {
    finish(triggeredAtMillis);
  }

  @Override
  public final void dispatchTo(long currentTimeMillis, RequestDispatcher requestDispatcher, WindowInsetsApplier loggingModeProvider) {
    // The base dispatch runs first, then COMPLETE is recorded with the same timestamp.
    super.dispatchTo(currentTimeMillis, requestDispatcher, loggingModeProvider);
    requestDispatcher.setStatus(currentTimeMillis, RequestStatus.COMPLETE);
  }

  public SdkDebuggerInit(BuildInfo buildInfo) {
    super(RequestType.SDK_DEBUGGER_INIT, buildInfo);
  }

  @Override
  public final boolean isEnabled() {
    return enabled;
  }

  public final boolean enabled = true;
}
