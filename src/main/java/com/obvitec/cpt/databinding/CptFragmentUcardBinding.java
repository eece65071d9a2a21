/*
 * Wraps the cpt_fragment_ucard layout as a LinearLayout root holding one RecyclerView,
 * ucardRecycler. The inflate overloads build the view tree and pass it to bind, which finds the
 * recycler by id and constructs the binding; a missing recycler makes bind throw rather than
 * return.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

/**
 * A view binding to XML layout file cpt_fragment_ucard
 */
public final class CptFragmentUcardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ucardRecycler;

  public CptFragmentUcardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ucardRecycler) {
    this.rootView = rootView;
    this.ucardRecycler = ucardRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentUcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentUcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so parent only shapes the layout params; attaching is
    // done explicitly next and needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_fragment_ucard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentUcardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so the error path below can only ever name
      // ucard_recycler.
      id = R.id.ucard_recycler;
      RecyclerView ucardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ucardRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new CptFragmentUcardBinding((LinearLayout) rootView, ucardRecycler);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
