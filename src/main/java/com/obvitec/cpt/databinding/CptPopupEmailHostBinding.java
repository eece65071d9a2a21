/*
 * Wraps the email host popup layout. inflate creates the view tree and passes its root to bind.
 * bind finds the single MeasureHeightRecyclerView by id and stores it beside the root in final
 * fields. A layout that lacks that recycler makes bind throw a NullPointerException carrying the
 * resource name, so the failure happens at inflation rather than when the recycler is first used.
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

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;

public final class CptPopupEmailHostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MeasureHeightRecyclerView emailRecycler;

  public CptPopupEmailHostBinding(@NonNull LinearLayout rootView,
      @NonNull MeasureHeightRecyclerView emailRecycler) {
    this.rootView = rootView;
    this.emailRecycler = emailRecycler;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupEmailHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupEmailHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. Attaching is left to the
    // explicit addView below, so both overloads end in the same bind call.
    View root = inflater.inflate(R.layout.cpt_popup_email_host, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupEmailHostBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.email_recycler;
      MeasureHeightRecyclerView emailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emailRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout or a subclass for this cast to succeed; otherwise it
      // throws ClassCastException.
      return new CptPopupEmailHostBinding((LinearLayout) rootView, emailRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
