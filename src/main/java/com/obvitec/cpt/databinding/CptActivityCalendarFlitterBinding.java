/*
 * Gives typed access to the eleven child views of the cpt_activity_calendar_flitter layout, whose
 * root is a ConstraintLayout. inflate creates the view tree and always delegates to bind, which
 * resolves each child by id and either returns a fully populated holder or throws. Every field is
 * final and set once in the constructor, so a holder never changes after bind returns it.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityCalendarFlitterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnOk;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvImportant;

  @NonNull
  public final ShapeTextView tvSelectedAll;

  @NonNull
  public final ShapeTextView tvSelectedHigh;

  @NonNull
  public final ShapeTextView tvSelectedLow;

  @NonNull
  public final ShapeTextView tvSelectedMid;

  /**
   * The parameter order must match the argument order in bind. Several parameters share the
   * ShapeTextView, LinearLayout or TextView type, so swapping two of them still compiles but binds
   * the wrong views.
   */
  public CptActivityCalendarFlitterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnOk, @NonNull LinearLayout llAll, @NonNull LinearLayout llSelected,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar, @NonNull TextView tvArea,
      @NonNull TextView tvImportant, @NonNull ShapeTextView tvSelectedAll,
      @NonNull ShapeTextView tvSelectedHigh, @NonNull ShapeTextView tvSelectedLow,
      @NonNull ShapeTextView tvSelectedMid) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llAll = llAll;
    this.llSelected = llSelected;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvArea = tvArea;
    this.tvImportant = tvImportant;
    this.tvSelectedAll = tvSelectedAll;
    this.tvSelectedHigh = tvSelectedHigh;
    this.tvSelectedLow = tvSelectedLow;
    this.tvSelectedMid = tvSelectedMid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityCalendarFlitterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityCalendarFlitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout
    // parameters, and the attach step is done separately below.
    View root = inflater.inflate(R.layout.cpt_activity_calendar_flitter, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityCalendarFlitterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A null from any lookup exits this block early. Because id is assigned before each lookup, it
    // always names the view that failed when control reaches the throw.
    missingId: {
      // Lookups run in a fixed order, and only the first missing view is reported. If btnOk and
      // llAll are both absent, the message names btnOk.
      id = R.id.btnOk;
      ShapeTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llSelected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is snake_case while the others here are camelCase; the field name titleBar does
      // not have to match the id's spelling.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvImportant;
      TextView tvImportant = ViewBindings.findChildViewById(rootView, id);
      if (tvImportant == null) {
        break missingId;
      }

      id = R.id.tvSelectedAll;
      ShapeTextView tvSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAll == null) {
        break missingId;
      }

      id = R.id.tvSelectedHigh;
      ShapeTextView tvSelectedHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedHigh == null) {
        break missingId;
      }

      id = R.id.tvSelectedLow;
      ShapeTextView tvSelectedLow = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLow == null) {
        break missingId;
      }

      id = R.id.tvSelectedMid;
      ShapeTextView tvSelectedMid = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedMid == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the layout's root element
      // to be a ConstraintLayout.
      return new CptActivityCalendarFlitterBinding((ConstraintLayout) rootView, btnOk, llAll,
          llSelected, recyclerView, titleBar, tvArea, tvImportant, tvSelectedAll, tvSelectedHigh,
          tvSelectedLow, tvSelectedMid);
    }
    // The exception type is NullPointerException rather than a resource exception, so handlers
    // that catch binding failures must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
