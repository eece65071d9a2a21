/*
 * Binds an agreement list row whose ShapeLinearLayout root holds a check box and four text views.
 * bind checks the five children in a fixed order and throws a NullPointerException carrying the
 * resource name of the first one it does not find; otherwise it returns a binding whose fields are
 * all set. Both inflate overloads route through bind, and getRoot and getRootLayout return the
 * same root.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemAgreementReConsentBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final ShapeCheckBox checkBox;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeTextView type;

  /**
   * Stores the arguments unchecked; bind is what guarantees that they are present.
   */
  public CptItemAgreementReConsentBinding(@NonNull ShapeLinearLayout rootLayout,
      @NonNull ShapeCheckBox checkBox, @NonNull TextView agree, @NonNull TextView date,
      @NonNull TextView name, @NonNull ShapeTextView type) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.agree = agree;
    this.date = date;
    this.name = name;
    this.type = type;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptItemAgreementReConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemAgreementReConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_agreement_re_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemAgreementReConsentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookup order is cb_item_agreement, then the agree, date, name and type text views; with
    // both date and name missing, only tv_item_agreement_date is reported, because the break stops
    // any further lookups.
    missingId: {
      id = R.id.cb_item_agreement;
      ShapeCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_item_agreement_agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.tv_item_agreement_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_item_agreement_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_item_agreement_type;
      ShapeTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a ShapeLinearLayout.
      return new CptItemAgreementReConsentBinding((ShapeLinearLayout) rootView, checkBox, agree,
          date, name, type);
    }
    // Resolves the id left by the failed step to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
