/*
 * Binds the cpt_home_new_user_task layout, a LinearLayout root with thirteen looked-up children:
 * two ImageViews, a LinearLayout, a ShapeFrameLayout, three ShapeTextViews and six TextViews. The
 * root is held twice, in rootView and in rootAlias, and bind sets both to the same object. Both
 * inflate overloads end in bind. bind casts the root first, then resolves the children in a fixed
 * order and throws a NullPointerException naming the first id it cannot find.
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

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptHomeNewUserTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind sets this from the root cast rather than from a lookup, so it can never be reported
   * missing.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final ImageView ivNewUserClose;

  @NonNull
  public final ImageView ivNewUserVoid;

  @NonNull
  public final LinearLayout llNewUserSteps;

  @NonNull
  public final ShapeFrameLayout llNewUserVoid;

  @NonNull
  public final ShapeTextView tvNewUserAction;

  @NonNull
  public final ShapeTextView tvNewUserChip;

  @NonNull
  public final TextView tvNewUserCountdown;

  @NonNull
  public final ShapeTextView tvNewUserDeposit;

  @NonNull
  public final TextView tvNewUserDesc;

  @NonNull
  public final TextView tvNewUserEarned;

  @NonNull
  public final TextView tvNewUserMax;

  @NonNull
  public final TextView tvNewUserTitle;

  @NonNull
  public final TextView tvNewUserVoid;

  /**
   * Stores the references without checking them. Because rootView and rootAlias are separate
   * parameters, only bind guarantees they are the same view.
   */
  public CptHomeNewUserTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootAlias, @NonNull ImageView ivNewUserClose,
      @NonNull ImageView ivNewUserVoid, @NonNull LinearLayout llNewUserSteps,
      @NonNull ShapeFrameLayout llNewUserVoid, @NonNull ShapeTextView tvNewUserAction,
      @NonNull ShapeTextView tvNewUserChip, @NonNull TextView tvNewUserCountdown,
      @NonNull ShapeTextView tvNewUserDeposit, @NonNull TextView tvNewUserDesc,
      @NonNull TextView tvNewUserEarned, @NonNull TextView tvNewUserMax,
      @NonNull TextView tvNewUserTitle, @NonNull TextView tvNewUserVoid) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.ivNewUserClose = ivNewUserClose;
    this.ivNewUserVoid = ivNewUserVoid;
    this.llNewUserSteps = llNewUserSteps;
    this.llNewUserVoid = llNewUserVoid;
    this.tvNewUserAction = tvNewUserAction;
    this.tvNewUserChip = tvNewUserChip;
    this.tvNewUserCountdown = tvNewUserCountdown;
    this.tvNewUserDeposit = tvNewUserDeposit;
    this.tvNewUserDesc = tvNewUserDesc;
    this.tvNewUserEarned = tvNewUserEarned;
    this.tvNewUserMax = tvNewUserMax;
    this.tvNewUserTitle = tvNewUserTitle;
    this.tvNewUserVoid = tvNewUserVoid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptHomeNewUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptHomeNewUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent is honored by the explicit addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.cpt_home_new_user_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptHomeNewUserTaskBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists. No missing-id message is produced in that
      // case.
      LinearLayout rootAlias = (LinearLayout) rootView;

      // Ids are tried in field order. If iv_new_user_close and tv_new_user_title are both absent,
      // the error names iv_new_user_close, because id still holds that value when the block is
      // left.
      id = R.id.iv_new_user_close;
      ImageView ivNewUserClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserClose == null) {
        break missingId;
      }

      id = R.id.iv_new_user_void;
      ImageView ivNewUserVoid = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserVoid == null) {
        break missingId;
      }

      id = R.id.ll_new_user_steps;
      LinearLayout llNewUserSteps = ViewBindings.findChildViewById(rootView, id);
      if (llNewUserSteps == null) {
        break missingId;
      }

      id = R.id.ll_new_user_void;
      // This id is looked up as a ShapeFrameLayout. A view of another class under it fails the
      // generic cast with ClassCastException at this assignment, instead of being reported as
      // missing.
      ShapeFrameLayout llNewUserVoid = ViewBindings.findChildViewById(rootView, id);
      if (llNewUserVoid == null) {
        break missingId;
      }

      id = R.id.tv_new_user_action;
      ShapeTextView tvNewUserAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserAction == null) {
        break missingId;
      }

      id = R.id.tv_new_user_chip;
      ShapeTextView tvNewUserChip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserChip == null) {
        break missingId;
      }

      id = R.id.tv_new_user_countdown;
      TextView tvNewUserCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserCountdown == null) {
        break missingId;
      }

      id = R.id.tv_new_user_deposit;
      ShapeTextView tvNewUserDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserDeposit == null) {
        break missingId;
      }

      id = R.id.tv_new_user_desc;
      TextView tvNewUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_new_user_earned;
      TextView tvNewUserEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserEarned == null) {
        break missingId;
      }

      id = R.id.tv_new_user_max;
      TextView tvNewUserMax = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserMax == null) {
        break missingId;
      }

      id = R.id.tv_new_user_title;
      TextView tvNewUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_user_void;
      TextView tvNewUserVoid = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserVoid == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor. This cast cannot fail, because the
      // same cast already succeeded before the lookups.
      return new CptHomeNewUserTaskBinding((LinearLayout) rootView, rootAlias, ivNewUserClose,
          ivNewUserVoid, llNewUserSteps, llNewUserVoid, tvNewUserAction, tvNewUserChip,
          tvNewUserCountdown, tvNewUserDeposit, tvNewUserDesc, tvNewUserEarned, tvNewUserMax,
          tvNewUserTitle, tvNewUserVoid);
    }
    // This runs only on the failure path, so a successful bind never touches resources. id is the
    // last value set before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
