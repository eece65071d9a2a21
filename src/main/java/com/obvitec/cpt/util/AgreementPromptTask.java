/*
 * Runnable that closes the given agreement prompt popup when it runs, and calls dismiss only if
 * the popup is still showing.
 */
package com.obvitec.cpt.util;

import com.obvitec.cpt.ui.popup.IbAgreementPromptBottomPopup;

public final class AgreementPromptTask implements Runnable {
  public final IbAgreementPromptBottomPopup popup;

  public AgreementPromptTask(IbAgreementPromptBottomPopup popup) {
    this.popup = popup;
  }

  @Override
  public final void run() {
    if (popup.isShow()) popup.dismiss();
  }
}
