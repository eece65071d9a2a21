/*
 * Inflates cpt_activity_mam_introduce, or wraps an existing root, and holds the root LinearLayout
 * together with fourteen child views found by id. The inflate overloads delegate to bind. bind
 * checks the ids in a fixed order and either passes every view to the constructor or throws
 * NullPointerException naming the first id it could not find. Fields are final and assigned once,
 * so the object only mirrors the view tree it was bound from.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

public final class CptActivityMamIntroduceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView content1Text;

  @NonNull
  public final TextView content2Text;

  @NonNull
  public final TextView content3Text;

  /**
   * fundManagerLayout and investorLayout are the RelativeLayout containers bound to fundmanager_rl
   * and investor_rl. Their DrawableTextView fields come from the separate ids fundmanager_view and
   * investor_view.
   */
  @NonNull
  public final RelativeLayout fundManagerLayout;

  @NonNull
  public final DrawableTextView fundManagerView;

  @NonNull
  public final RelativeLayout investorLayout;

  @NonNull
  public final DrawableTextView investorView;

  @NonNull
  public final LinearLayout mamCenterTabLayout;

  @NonNull
  public final RecyclerView mamRecycler;

  @NonNull
  public final TextView mamTopTitleText;

  /**
   * title1View to title3View and content1Text to content3Text map one to one onto the ids title1
   * to title3 and content1 to content3.
   */
  @NonNull
  public final DrawableTextView title1View;

  @NonNull
  public final DrawableTextView title2View;

  @NonNull
  public final DrawableTextView title3View;

  /**
   * Only assigns the fields. Nothing here verifies that the views belong to rootView; bind ensures
   * that by finding each one beneath it.
   */
  public CptActivityMamIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull TextView content1Text,
      @NonNull TextView content2Text, @NonNull TextView content3Text,
      @NonNull RelativeLayout fundManagerLayout, @NonNull DrawableTextView fundManagerView,
      @NonNull RelativeLayout investorLayout, @NonNull DrawableTextView investorView,
      @NonNull LinearLayout mamCenterTabLayout, @NonNull RecyclerView mamRecycler,
      @NonNull TextView mamTopTitleText, @NonNull DrawableTextView title1View,
      @NonNull DrawableTextView title2View, @NonNull DrawableTextView title3View) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.content1Text = content1Text;
    this.content2Text = content2Text;
    this.content3Text = content3Text;
    this.fundManagerLayout = fundManagerLayout;
    this.fundManagerView = fundManagerView;
    this.investorLayout = investorLayout;
    this.investorView = investorView;
    this.mamCenterTabLayout = mamCenterTabLayout;
    this.mamRecycler = mamRecycler;
    this.mamTopTitleText = mamTopTitleText;
    this.title1View = title1View;
    this.title2View = title2View;
    this.title3View = title3View;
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
  public static CptActivityMamIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityMamIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params shape the root without adding
    // it. addView below attaches the root only on request, and throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.cpt_activity_mam_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityMamIntroduceBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. The throw below reads it after a break.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The three content ids are looked up as plain TextView. If any one is missing, the scan
      // stops at that id and later ids are never checked.
      id = R.id.content1;
      TextView content1Text = ViewBindings.findChildViewById(rootView, id);
      if (content1Text == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2Text = ViewBindings.findChildViewById(rootView, id);
      if (content2Text == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3Text = ViewBindings.findChildViewById(rootView, id);
      if (content3Text == null) {
        break missingId;
      }

      id = R.id.fundmanager_rl;
      RelativeLayout fundManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundManagerLayout == null) {
        break missingId;
      }

      id = R.id.fundmanager_view;
      DrawableTextView fundManagerView = ViewBindings.findChildViewById(rootView, id);
      if (fundManagerView == null) {
        break missingId;
      }

      id = R.id.investor_rl;
      RelativeLayout investorLayout = ViewBindings.findChildViewById(rootView, id);
      if (investorLayout == null) {
        break missingId;
      }

      id = R.id.investor_view;
      DrawableTextView investorView = ViewBindings.findChildViewById(rootView, id);
      if (investorView == null) {
        break missingId;
      }

      id = R.id.mam_center_tab;
      LinearLayout mamCenterTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mamCenterTabLayout == null) {
        break missingId;
      }

      id = R.id.mam_recycler;
      RecyclerView mamRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mamRecycler == null) {
        break missingId;
      }

      id = R.id.mam_top_title;
      TextView mamTopTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mamTopTitleText == null) {
        break missingId;
      }

      id = R.id.title1;
      DrawableTextView title1View = ViewBindings.findChildViewById(rootView, id);
      if (title1View == null) {
        break missingId;
      }

      id = R.id.title2;
      DrawableTextView title2View = ViewBindings.findChildViewById(rootView, id);
      if (title2View == null) {
        break missingId;
      }

      id = R.id.title3;
      DrawableTextView title3View = ViewBindings.findChildViewById(rootView, id);
      if (title3View == null) {
        break missingId;
      }

      // Reached after all fourteen lookups succeed. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new CptActivityMamIntroduceBinding((LinearLayout) rootView, confirmButton,
          content1Text, content2Text, content3Text, fundManagerLayout, fundManagerView,
          investorLayout, investorView, mamCenterTabLayout, mamRecycler, mamTopTitleText,
          title1View, title2View, title3View);
    }
    // Example: if only mam_recycler is absent, the nine views found before it are discarded and
    // the message ends with its resource name, such as package:id/mam_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
