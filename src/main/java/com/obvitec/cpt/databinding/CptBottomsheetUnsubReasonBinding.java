/*
 * Binds the R.layout.cpt_bottomsheet_unsub_reason layout: inflate creates the tree and passes its
 * root to bind, which checks for the single container with id ll_reason_list and stores it with
 * the root. A missing container ends bind with a NullPointerException naming that id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptBottomsheetUnsubReasonBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * The only child view held; bind checks that the container exists, not what it contains, so an
   * empty container binds fine.
   */
  @NonNull
  public final LinearLayout llReasonList;

  public CptBottomsheetUnsubReasonBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout llReasonList) {
    this.rootView = rootView;
    this.llReasonList = llReasonList;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetUnsubReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetUnsubReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the layout root is returned for bind; attaching with a null parent
    // would throw NullPointerException at addView.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_unsub_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetUnsubReasonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With one lookup, breaking out of this block can only mean ll_reason_list was not found.
    missingId: {
      id = R.id.ll_reason_list;
      LinearLayout llReasonList = ViewBindings.findChildViewById(rootView, id);
      if (llReasonList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeLinearLayout, else ClassCastException.
      return new CptBottomsheetUnsubReasonBinding((ShapeLinearLayout) rootView, llReasonList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
