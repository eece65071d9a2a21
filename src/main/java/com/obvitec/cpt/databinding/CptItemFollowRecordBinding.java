/*
 * Gives typed access to the cpt_item_follow_record layout: a ShapeLinearLayout root with an error
 * line, a meta line, a name, a result badge and a symbol line. inflate passes the inflated root to
 * bind. bind resolves all five ids in a fixed order and returns the binding only if each is found;
 * otherwise it throws a NullPointerException naming the first missing id.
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
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemFollowRecordBinding implements ViewBinding {
  /**
   * getRoot returns this object. bind casts its argument to ShapeLinearLayout and throws a
   * ClassCastException for any other root type.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView metaLine;

  @NonNull
  public final TextView name;

  /**
   * This field is bound to R.id.tv_rec_result. It must be a ShapeTextView in the layout, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeTextView result;

  @NonNull
  public final TextView symbolLine;

  /**
   * The views are stored as given with no null checks; bind provides that guarantee.
   */
  public CptItemFollowRecordBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView error,
      @NonNull TextView metaLine, @NonNull TextView name, @NonNull ShapeTextView result,
      @NonNull TextView symbolLine) {
    this.rootView = rootView;
    this.error = error;
    this.metaLine = metaLine;
    this.name = name;
    this.result = result;
    this.symbolLine = symbolLine;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemFollowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemFollowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; parent only lends layout params. Attaching is manual, so
    // a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_follow_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemFollowRecordBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // The first null breaks out of the labeled block before the return. For example, with
      // tv_rec_name and tv_rec_symbol_line both absent, tv_rec_name is reported.
      id = R.id.tv_rec_error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.tv_rec_meta_line;
      TextView metaLine = ViewBindings.findChildViewById(rootView, id);
      if (metaLine == null) {
        break missingId;
      }

      id = R.id.tv_rec_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_rec_result;
      ShapeTextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.tv_rec_symbol_line;
      TextView symbolLine = ViewBindings.findChildViewById(rootView, id);
      if (symbolLine == null) {
        break missingId;
      }

      // Four of these arguments are TextViews, so their order must match the constructor's
      // parameters. A swap would compile but bind the wrong views.
      return new CptItemFollowRecordBinding((ShapeLinearLayout) rootView, error, metaLine, name,
          result, symbolLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
