/*
 * Gives typed access to the cpt_bottomsheet_mam_reason layout: a LinearLayout root holding the
 * btnReasonKnown view and four text fields for account, content, name and time. Inflating through
 * either inflate method ends in bind. bind finds the five children by ID in a fixed order and
 * either returns a complete binding or throws NullPointerException naming the first ID it could
 * not find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptBottomsheetMamReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnReasonKnown;

  @NonNull
  public final TextView tvReasonAccount;

  @NonNull
  public final TextView tvReasonContent;

  @NonNull
  public final TextView tvReasonName;

  @NonNull
  public final TextView tvReasonTime;

  /**
   * Stores the views as given. Unlike bind, it checks nothing, so code calling it directly must
   * supply non-null views itself.
   */
  public CptBottomsheetMamReasonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReasonKnown, @NonNull TextView tvReasonAccount,
      @NonNull TextView tvReasonContent, @NonNull TextView tvReasonName,
      @NonNull TextView tvReasonTime) {
    this.rootView = rootView;
    this.btnReasonKnown = btnReasonKnown;
    this.tvReasonAccount = tvReasonAccount;
    this.tvReasonContent = tvReasonContent;
    this.tvReasonName = tvReasonName;
    this.tvReasonTime = tvReasonTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetMamReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetMamReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. With attachToRoot false, the inflater returns
    // the layout root instead of the parent.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_mam_reason, parent, false);
    // Attaching is done here instead of by the inflater; a true flag with a null parent would fail
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetMamReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block ends either in a return or in a break. The code after it therefore runs only for a
    // missing view, with id set to that view's ID.
    missingId: {
      id = R.id.btn_reason_known;
      TextView btnReasonKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnReasonKnown == null) {
        break missingId;
      }

      id = R.id.tv_reason_account;
      TextView tvReasonAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonAccount == null) {
        break missingId;
      }

      id = R.id.tv_reason_content;
      TextView tvReasonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonContent == null) {
        break missingId;
      }

      id = R.id.tv_reason_name;
      TextView tvReasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonName == null) {
        break missingId;
      }

      // This is the fifth and last lookup; if tv_reason_time alone is missing, the message names
      // it after the other four were found.
      id = R.id.tv_reason_time;
      TextView tvReasonTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTime == null) {
        break missingId;
      }

      // Every local here was checked for null above, which is what makes the @NonNull fields hold.
      return new CptBottomsheetMamReasonBinding((LinearLayout) rootView, btnReasonKnown,
          tvReasonAccount, tvReasonContent, tvReasonName, tvReasonTime);
    }
    // Resources.getResourceName yields the full resource name, for example the package, id type
    // and tv_reason_time entry, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
