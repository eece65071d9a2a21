/*
 * Forwards each SDK state change to the launcher's handleSumsubState, together with the activity
 * captured at construction. The previous state is dropped, so the launcher sees only the new
 * state.
 */
package com.obvitec.cpt.util;

import com.obvitec.cpt.app.AppActivity;
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler;
import com.ixrevan.sns.core.data.model.SNSSDKState;

public final class SumsubStateListener implements SNSStateChangedHandler {
  public final FaceVerifyLauncher launcher;
  public final AppActivity activity;

  public SumsubStateListener(FaceVerifyLauncher launcher, AppActivity activity) {
    this.launcher = launcher;
    this.activity = activity;
  }

  @Override
  public final void onStateChanged(SNSSDKState prevState, SNSSDKState newState) {
    launcher.handleSumsubState(activity, newState);
  }
}
