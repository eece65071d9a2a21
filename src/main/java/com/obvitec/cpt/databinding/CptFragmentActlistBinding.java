/*
 * Binds the activity list layout, whose root is a SmartRefreshLayout. bind finds six views by id
 * in a fixed order. The view under header_layout is wrapped in a CptActHeaderBinding, and the root
 * itself is stored twice, as rootView and as refreshLayout. The first lookup that returns null
 * ends the labeled block, and that id is named in a NullPointerException.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptFragmentActlistBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView actRecycler;

  @NonNull
  public final RelativeLayout bottomActivityLayout;

  @NonNull
  public final ImageView cupIcon;

  @NonNull
  public final CptActHeaderBinding headerBinding;

  @NonNull
  public final ShapeTextView myActivitiesButton;

  @NonNull
  public final TextView myActivitiesCountText;

  /**
   * The same object as rootView. bind fills both fields by casting the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public CptFragmentActlistBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView actRecycler, @NonNull RelativeLayout bottomActivityLayout,
      @NonNull ImageView cupIcon, @NonNull CptActHeaderBinding headerBinding,
      @NonNull ShapeTextView myActivitiesButton, @NonNull TextView myActivitiesCountText,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actRecycler = actRecycler;
    this.bottomActivityLayout = bottomActivityLayout;
    this.cupIcon = cupIcon;
    this.headerBinding = headerBinding;
    this.myActivitiesButton = myActivitiesButton;
    this.myActivitiesCountText = myActivitiesCountText;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public SmartRefreshLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentActlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentActlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's root rather than parent. If attachToParent
    // is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.cpt_fragment_actlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentActlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves id holding the lookup that failed. Example: if cup_icon is absent, the header
    // and both my-activities lookups never run, and the message names cup_icon.
    missingId: {
      id = R.id.act_recycler;
      RecyclerView actRecycler = ViewBindings.findChildViewById(rootView, id);
      if (actRecycler == null) {
        break missingId;
      }

      id = R.id.bottom_activity_layout;
      RelativeLayout bottomActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActivityLayout == null) {
        break missingId;
      }

      id = R.id.cup_icon;
      ImageView cupIcon = ViewBindings.findChildViewById(rootView, id);
      if (cupIcon == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs only after the null check. Any exception from the nested bind leaves this method
      // directly, without reaching the throw below.
      CptActHeaderBinding headerBinding = CptActHeaderBinding.bind(headerLayout);

      id = R.id.my_activities_btn;
      ShapeTextView myActivitiesButton = ViewBindings.findChildViewById(rootView, id);
      if (myActivitiesButton == null) {
        break missingId;
      }

      id = R.id.my_activities_count;
      TextView myActivitiesCountText = ViewBindings.findChildViewById(rootView, id);
      if (myActivitiesCountText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root's children, so the root cannot be found by
      // id. The refresh layout is the root itself, taken by a cast that throws a
      // ClassCastException for any other root type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new CptFragmentActlistBinding((SmartRefreshLayout) rootView, actRecycler,
          bottomActivityLayout, cupIcon, headerBinding, myActivitiesButton, myActivitiesCountText,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
