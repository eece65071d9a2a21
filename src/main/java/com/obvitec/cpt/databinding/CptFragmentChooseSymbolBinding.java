/*
 * Binds the cpt_fragment_choose_symbol layout, whose only required child is a RecyclerView under a
 * LinearLayout root. inflate creates the tree and hands its root to bind. bind returns the
 * binding, or throws a NullPointerException that names the missing id.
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

public final class CptFragmentChooseSymbolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView symbolRecycler;

  public CptFragmentChooseSymbolBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView symbolRecycler) {
    this.rootView = rootView;
    this.symbolRecycler = symbolRecycler;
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
  public static CptFragmentChooseSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentChooseSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false even when a parent is given, and the root is added by hand
    // afterwards. addView is called on parent, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cpt_fragment_choose_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentChooseSymbolBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Only one lookup guards this block; if it fails, control skips the return and falls through
    // to the throw.
    missingId: {
      id = R.id.symbol_recycler;
      RecyclerView symbolRecycler = ViewBindings.findChildViewById(rootView, id);
      if (symbolRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new CptFragmentChooseSymbolBinding((LinearLayout) rootView, symbolRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
