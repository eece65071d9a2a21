/*
 * Wraps the cpt_fragment_ucard_main layout as a LinearLayout root holding one NestedViewPager from
 * the com.hjq.widget.layout library. Both inflate overloads end in bind, which finds
 * ucardViewpager by id and builds the binding. If the pager is absent, bind throws a
 * NullPointerException naming the missing id instead of returning.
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

import com.hjq.widget.layout.NestedViewPager;
import com.obvitec.cpt.R;

/**
 * A view binding to XML layout file cpt_fragment_ucard_main
 */
public final class CptFragmentUcardMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedViewPager ucardViewpager;

  public CptFragmentUcardMainBinding(@NonNull LinearLayout rootView,
      @NonNull NestedViewPager ucardViewpager) {
    this.rootView = rootView;
    this.ucardViewpager = ucardViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentUcardMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentUcardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never lets the inflater attach; the explicit
    // addView below does that, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_fragment_ucard_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentUcardMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required lookup; its id is kept in id so the error path can name it.
      id = R.id.ucard_viewpager;
      NestedViewPager ucardViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ucardViewpager == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new CptFragmentUcardMainBinding((LinearLayout) rootView, ucardViewpager);
    }
    // The failed id is turned into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
