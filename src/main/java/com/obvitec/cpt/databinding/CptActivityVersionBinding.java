/*
 * Gives typed access to the views of the cpt_activity_version layout. A caller either uses
 * inflate, which inflates that layout and passes the new root to bind, or calls bind on a view
 * tree it already holds. bind finds fifteen required children under the root, casts the root to
 * RelativeLayout and hands everything to the constructor, which only stores the references in
 * final fields. The object keeps no other state, and getRoot and getRootLayout both return the
 * same root view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

public final class CptActivityVersionBinding implements ViewBinding {
  /**
   * Root of the bound tree; the same object is exposed as a RelativeLayout by getRootLayout and as
   * a plain View by getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout agreementEnLayout;

  @NonNull
  public final TextView agreementEnState;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView agreementState;

  @NonNull
  public final LinearLayout dangerousEnLayout;

  @NonNull
  public final TextView dangerousEnState;

  @NonNull
  public final LinearLayout dangerousLayout;

  @NonNull
  public final TextView dangerousValue;

  @NonNull
  public final LinearLayout leverSpecificationLayout;

  @NonNull
  public final TextView leverSpecificationValue;

  @NonNull
  public final LinearLayout liquidityGuideLayout;

  @NonNull
  public final TextView liquidityGuideValue;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final TextView versionName;

  /**
   * Typed as DrawableTextView rather than TextView, so the view carrying version_state must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final DrawableTextView versionState;

  /**
   * Stores the given views as they are; the NonNull annotations are not checked at runtime, so a
   * direct caller must pass real views, while bind supplies all sixteen from one tree.
   */
  public CptActivityVersionBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout agreementEnLayout, @NonNull TextView agreementEnState,
      @NonNull LinearLayout agreementLayout, @NonNull TextView agreementState,
      @NonNull LinearLayout dangerousEnLayout, @NonNull TextView dangerousEnState,
      @NonNull LinearLayout dangerousLayout, @NonNull TextView dangerousValue,
      @NonNull LinearLayout leverSpecificationLayout, @NonNull TextView leverSpecificationValue,
      @NonNull LinearLayout liquidityGuideLayout, @NonNull TextView liquidityGuideValue,
      @NonNull LinearLayout versionLayout, @NonNull TextView versionName,
      @NonNull DrawableTextView versionState) {
    this.rootLayout = rootLayout;
    this.agreementEnLayout = agreementEnLayout;
    this.agreementEnState = agreementEnState;
    this.agreementLayout = agreementLayout;
    this.agreementState = agreementState;
    this.dangerousEnLayout = dangerousEnLayout;
    this.dangerousEnState = dangerousEnState;
    this.dangerousLayout = dangerousLayout;
    this.dangerousValue = dangerousValue;
    this.leverSpecificationLayout = leverSpecificationLayout;
    this.leverSpecificationValue = leverSpecificationValue;
    this.liquidityGuideLayout = liquidityGuideLayout;
    this.liquidityGuideValue = liquidityGuideValue;
    this.versionLayout = versionLayout;
    this.versionName = versionName;
    this.versionState = versionState;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Fulfils the ViewBinding contract by returning the same object as getRootLayout, only typed as
   * View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attaching, so attributes on the layout root that need a
   * parent's layout params are not applied and the root is left for the caller to place.
   */
  @NonNull
  public static CptActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static CptActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root's layout params be
    // built for that parent, and attaching by hand afterwards keeps the returned view the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.cpt_activity_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that inflate did not create, as long as it is a RelativeLayout whose
   * descendants carry every id below with compatible view classes.
   */
  @NonNull
  public static CptActivityVersionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // Ids are checked in the order written, so when several are absent the exception names only
      // the first in this sequence, for example agreement_en_layout ahead of version_state.
      id = R.id.agreement_en_layout;
      // The result type of findChildViewById is inferred from this variable, so a view with this
      // id but an incompatible class throws ClassCastException at the assignment instead of
      // leading to a break.
      LinearLayout agreementEnLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementEnLayout == null) {
        break missingId;
      }

      id = R.id.agreement_en_state;
      TextView agreementEnState = ViewBindings.findChildViewById(rootView, id);
      if (agreementEnState == null) {
        break missingId;
      }

      id = R.id.agreement_layout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreement_state;
      TextView agreementState = ViewBindings.findChildViewById(rootView, id);
      if (agreementState == null) {
        break missingId;
      }

      id = R.id.dangerous_en_layout;
      LinearLayout dangerousEnLayout = ViewBindings.findChildViewById(rootView, id);
      if (dangerousEnLayout == null) {
        break missingId;
      }

      id = R.id.dangerous_en_state;
      TextView dangerousEnState = ViewBindings.findChildViewById(rootView, id);
      if (dangerousEnState == null) {
        break missingId;
      }

      id = R.id.dangerous_layout;
      LinearLayout dangerousLayout = ViewBindings.findChildViewById(rootView, id);
      if (dangerousLayout == null) {
        break missingId;
      }

      id = R.id.dangerous_value;
      TextView dangerousValue = ViewBindings.findChildViewById(rootView, id);
      if (dangerousValue == null) {
        break missingId;
      }

      id = R.id.lever_specification_layout;
      LinearLayout leverSpecificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverSpecificationLayout == null) {
        break missingId;
      }

      id = R.id.lever_specification_value;
      TextView leverSpecificationValue = ViewBindings.findChildViewById(rootView, id);
      if (leverSpecificationValue == null) {
        break missingId;
      }

      id = R.id.liquidity_guide_layout;
      LinearLayout liquidityGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (liquidityGuideLayout == null) {
        break missingId;
      }

      id = R.id.liquidity_guide_value;
      TextView liquidityGuideValue = ViewBindings.findChildViewById(rootView, id);
      if (liquidityGuideValue == null) {
        break missingId;
      }

      id = R.id.version_layout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.version_state;
      DrawableTextView versionState = ViewBindings.findChildViewById(rootView, id);
      if (versionState == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast last, so a root that is
      // not a RelativeLayout throws ClassCastException rather than the missing-view error.
      return new CptActivityVersionBinding((RelativeLayout) rootView, agreementEnLayout,
          agreementEnState, agreementLayout, agreementState, dangerousEnLayout, dangerousEnState,
          dangerousLayout, dangerousValue, leverSpecificationLayout, leverSpecificationValue,
          liquidityGuideLayout, liquidityGuideValue, versionLayout, versionName, versionState);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName expands it to a package:type/entry name such as one ending in
    // id/version_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with that resource name,
    // so the log shows which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
