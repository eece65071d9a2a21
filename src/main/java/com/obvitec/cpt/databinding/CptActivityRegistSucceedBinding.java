/*
 * Binds the cpt_activity_regist_succeed layout, whose root is a LinearLayout, to ten typed view
 * fields. inflate creates the tree and passes its root to bind, which finds each child by id in a
 * fixed order. It builds the object only if no view is missing, and otherwise throws a
 * NullPointerException naming the first absent id. The fields are public and final and never
 * change after construction.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptActivityRegistSucceedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShapeLinearLayout btnKyc3Next;

  @NonNull
  public final ShapeLinearLayout btnRegistNext;

  @NonNull
  public final ImageView kyc3StateIcon;

  @NonNull
  public final TextView kyc3StateView;

  @NonNull
  public final ImageView kycStateIcon;

  @NonNull
  public final TextView kycStateView;

  @NonNull
  public final LinearLayout kycVideoVerifyLl;

  @NonNull
  public final ShapeLinearLayout openSimulationAccount;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView username;

  /**
   * Stores the views as given without checking them; bind is the path that ensures they are
   * non-null.
   */
  public CptActivityRegistSucceedBinding(@NonNull LinearLayout rootLayout,
      @NonNull ShapeLinearLayout btnKyc3Next, @NonNull ShapeLinearLayout btnRegistNext,
      @NonNull ImageView kyc3StateIcon, @NonNull TextView kyc3StateView,
      @NonNull ImageView kycStateIcon, @NonNull TextView kycStateView,
      @NonNull LinearLayout kycVideoVerifyLl, @NonNull ShapeLinearLayout openSimulationAccount,
      @NonNull TextView userId, @NonNull TextView username) {
    this.rootLayout = rootLayout;
    this.btnKyc3Next = btnKyc3Next;
    this.btnRegistNext = btnRegistNext;
    this.kyc3StateIcon = kyc3StateIcon;
    this.kyc3StateView = kyc3StateView;
    this.kycStateIcon = kycStateIcon;
    this.kycStateView = kycStateView;
    this.kycVideoVerifyLl = kycVideoVerifyLl;
    this.openSimulationAccount = openSimulationAccount;
    this.userId = userId;
    this.username = username;
  }

  /**
   * Returns the same LinearLayout as getRoot; this one is typed for direct use, while getRoot
   * returns it as a View to meet the ViewBinding contract.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityRegistSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityRegistSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root; with true, LayoutInflater would return
    // parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.cpt_activity_regist_succeed, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityRegistSucceedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ten lookups run in order; if kyc_state_view is absent, id stays R.id.kyc_state_view and the
    // four lookups after it never run.
    missingId: {
      id = R.id.btn_kyc3_next;
      ShapeLinearLayout btnKyc3Next = ViewBindings.findChildViewById(rootView, id);
      if (btnKyc3Next == null) {
        break missingId;
      }

      id = R.id.btn_regist_next;
      ShapeLinearLayout btnRegistNext = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistNext == null) {
        break missingId;
      }

      id = R.id.kyc3_state_icon;
      ImageView kyc3StateIcon = ViewBindings.findChildViewById(rootView, id);
      if (kyc3StateIcon == null) {
        break missingId;
      }

      id = R.id.kyc3_state_view;
      TextView kyc3StateView = ViewBindings.findChildViewById(rootView, id);
      if (kyc3StateView == null) {
        break missingId;
      }

      id = R.id.kyc_state_icon;
      ImageView kycStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (kycStateIcon == null) {
        break missingId;
      }

      id = R.id.kyc_state_view;
      TextView kycStateView = ViewBindings.findChildViewById(rootView, id);
      if (kycStateView == null) {
        break missingId;
      }

      id = R.id.kyc_video_verify_ll;
      LinearLayout kycVideoVerifyLl = ViewBindings.findChildViewById(rootView, id);
      if (kycVideoVerifyLl == null) {
        break missingId;
      }

      id = R.id.open_simulation_account;
      ShapeLinearLayout openSimulationAccount = ViewBindings.findChildViewById(rootView, id);
      if (openSimulationAccount == null) {
        break missingId;
      }

      // The id is spelled userid in lower case while the field is userId, so the layout must use
      // the lower-case id for this lookup to succeed.
      id = R.id.userid;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException, even after every lookup passed.
      return new CptActivityRegistSucceedBinding((LinearLayout) rootView, btnKyc3Next, btnRegistNext,
          kyc3StateIcon, kyc3StateView, kycStateIcon, kycStateView, kycVideoVerifyLl,
          openSimulationAccount, userId, username);
    }
    // Builds the message from the resource name, for example <package>:id/username, so the report
    // names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
