/*
 * Binds the cpt_activity_notice layout: inflate builds the view tree, bind finds the two required
 * child views by id, and the constructor keeps them in final fields. Any missing child makes bind
 * throw, so an object returned by bind or inflate never holds a null view.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptActivityNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout checkAll;

  @NonNull
  public final RecyclerView noticeRecycler;

  public CptActivityNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout checkAll, @NonNull RecyclerView noticeRecycler) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.noticeRecycler = noticeRecycler;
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
  public static CptActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attaching happens below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps the missing id for the code after the block; if
      // check_all is found but notice_recycler is not, id ends as R.id.notice_recycler.
      id = R.id.check_all;
      ShapeLinearLayout checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.notice_recycler;
      RecyclerView noticeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noticeRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CptActivityNoticeBinding((LinearLayout) rootView, checkAll, noticeRecycler);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
