/*
 * Binds the agreement item layout, which has a shaped linear root and three text views, to typed
 * fields. Callers inflate it from the layout resource, optionally adding it to a parent, or bind
 * an existing tree. bind looks up the description, title and view texts in that order. It builds
 * the object only when all three exist, and otherwise throws naming the first absent id.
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
import com.obvitec.cpt.R;

public final class CptItemKycAgreementBinding implements ViewBinding {
  /**
   * Declared as ShapeLinearLayout, which getRoot also returns, so callers can use the shaped
   * root's own type without casting.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView itemAgreementDesc;

  @NonNull
  public final TextView itemAgreementTitle;

  @NonNull
  public final TextView itemAgreementView;

  public CptItemKycAgreementBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView itemAgreementDesc, @NonNull TextView itemAgreementTitle,
      @NonNull TextView itemAgreementView) {
    this.rootView = rootView;
    this.itemAgreementDesc = itemAgreementDesc;
    this.itemAgreementTitle = itemAgreementTitle;
    this.itemAgreementView = itemAgreementView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemKycAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created detached; its layout parameters are set when a container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemKycAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here regardless of the caller's flag, so attaching is done by the
    // explicit addView below and never twice.
    View root = inflater.inflate(R.layout.cpt_item_kyc_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemKycAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of the lookups matters only for the message: with desc and title both missing,
    // item_agreement_desc is the one reported.
    missingId: {
      id = R.id.item_agreement_desc;
      TextView itemAgreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemAgreementDesc == null) {
        break missingId;
      }

      id = R.id.item_agreement_title;
      TextView itemAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAgreementTitle == null) {
        break missingId;
      }

      id = R.id.item_agreement_view;
      // A null result here means no descendant has this id, which sends control to the code after
      // the block.
      TextView itemAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (itemAgreementView == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, or a subclass of it, for this cast; a plain
      // LinearLayout root would throw ClassCastException.
      return new CptItemKycAgreementBinding((ShapeLinearLayout) rootView, itemAgreementDesc,
          itemAgreementTitle, itemAgreementView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
