/*
 * Wraps an existing cpt_include_phone_code_mail_guide tree and exposes seven views under a
 * LinearLayout root. These are the phone_code_mail_unbound container with its title, description
 * and action texts, and the phone_code_mail_tip container with its text and action. bind checks
 * the unbound group first, then the tip group, and either builds the binding through the private
 * constructor or throws naming the first absent id.
 */
package com.obvitec.cpt.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

/**
 * Holds the views of cpt_include_phone_code_mail_guide. Every field is non-null once bind has returned.
 */
public final class CptIncludePhoneCodeMailGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout phoneCodeMailUnbound;

  @NonNull
  public final TextView phoneCodeMailUnboundTitle;

  @NonNull
  public final TextView phoneCodeMailUnboundDesc;

  @NonNull
  public final TextView phoneCodeMailUnboundAction;

  @NonNull
  public final LinearLayout phoneCodeMailTip;

  @NonNull
  public final TextView phoneCodeMailTipText;

  @NonNull
  public final TextView phoneCodeMailTipAction;

  /**
   * Private. The only caller is bind, which passes views whose types were already checked at
   * assignment.
   */
  private CptIncludePhoneCodeMailGuideBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout phoneCodeMailUnbound, @NonNull TextView phoneCodeMailUnboundTitle, @NonNull TextView phoneCodeMailUnboundDesc, @NonNull TextView phoneCodeMailUnboundAction, @NonNull LinearLayout phoneCodeMailTip, @NonNull TextView phoneCodeMailTipText, @NonNull TextView phoneCodeMailTipAction) {
    this.rootView = rootView;
    this.phoneCodeMailUnbound = phoneCodeMailUnbound;
    this.phoneCodeMailUnboundTitle = phoneCodeMailUnboundTitle;
    this.phoneCodeMailUnboundDesc = phoneCodeMailUnboundDesc;
    this.phoneCodeMailUnboundAction = phoneCodeMailUnboundAction;
    this.phoneCodeMailTip = phoneCodeMailTip;
    this.phoneCodeMailTipText = phoneCodeMailTipText;
    this.phoneCodeMailTipAction = phoneCodeMailTipAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns into a local of the field's type, so a view with a matching id but another
   * class throws ClassCastException at that line instead of being reported missing.
   */
  @NonNull
  public static CptIncludePhoneCodeMailGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first. If the unbound container is absent, its id is reported and none of the six
      // later lookups run.
      id = R.id.phone_code_mail_unbound;
      LinearLayout phoneCodeMailUnbound = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeMailUnbound == null) {
        break missingId;
      }

      id = R.id.phone_code_mail_unbound_title;
      TextView phoneCodeMailUnboundTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeMailUnboundTitle == null) {
        break missingId;
      }

      id = R.id.phone_code_mail_unbound_desc;
      TextView phoneCodeMailUnboundDesc = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeMailUnboundDesc == null) {
        break missingId;
      }

      id = R.id.phone_code_mail_unbound_action;
      TextView phoneCodeMailUnboundAction = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeMailUnboundAction == null) {
        break missingId;
      }

      // The tip group's lookups start here, only after all four unbound views were found. A
      // missing tip view is therefore reported only once the unbound part is complete.
      id = R.id.phone_code_mail_tip;
      LinearLayout phoneCodeMailTip = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeMailTip == null) {
        break missingId;
      }

      id = R.id.phone_code_mail_tip_text;
      TextView phoneCodeMailTipText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeMailTipText == null) {
        break missingId;
      }

      id = R.id.phone_code_mail_tip_action;
      TextView phoneCodeMailTipAction = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeMailTipAction == null) {
        break missingId;
      }

      // All seven lookups succeeded, and the cast of the root to LinearLayout is the last check
      // that can fail.
      return new CptIncludePhoneCodeMailGuideBinding((LinearLayout) rootView, phoneCodeMailUnbound, phoneCodeMailUnboundTitle, phoneCodeMailUnboundDesc, phoneCodeMailUnboundAction, phoneCodeMailTip, phoneCodeMailTipText, phoneCodeMailTipAction);
    }
    // id still names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
