/*
 * Gives typed access to the LinearLayout root and the four required child views of
 * cpt_activity_sub_analyst_symbol_list_main. inflate builds the tree and hands it to bind. bind
 * finds title_bar, btn_help, recycler_view and btn_confirm in that order and throws on the first
 * one that is absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

/**
 * Binding for cpt_activity_sub_analyst_symbol_list_main: title bar, help button, symbol list and
 * confirm button under a LinearLayout root.
 */
public final class CptActivitySubAnalystSymbolListMainBinding implements ViewBinding {
  /**
   * getRoot widens this to View, so callers that need LinearLayout methods read this field
   * directly.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnConfirm;

  public CptActivitySubAnalystSymbolListMainBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar,
      @NonNull Button btnHelp,
      @NonNull RecyclerView recyclerView,
      @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnHelp = btnHelp;
    this.recyclerView = recyclerView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the layout's root gets no LayoutParams from its XML
   * until the caller adds it to a container.
   */
  @NonNull
  public static CptActivitySubAnalystSymbolListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivitySubAnalystSymbolListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching is manual below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_activity_sub_analyst_symbol_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivitySubAnalystSymbolListMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so if btn_help and btn_confirm are both missing, the error
      // names only btn_help. A view with one of these ids but a different class throws
      // ClassCastException at its assignment instead.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.btn_help;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children were found.
      return new CptActivitySubAnalystSymbolListMainBinding((LinearLayout) rootView, titleBar,
          btnHelp, recyclerView, btnConfirm);
    }
    // id is left at the value of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
