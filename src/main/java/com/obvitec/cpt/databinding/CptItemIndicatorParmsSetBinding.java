/*
 * Binds the row used for setting an indicator parameter: a checkbox, a point icon, a label, an
 * amount field and minus and plus icons, all under a shape linear layout root. Callers get an
 * instance from inflate, which inflates the layout unattached and passes it to bind, or they call
 * bind directly on an existing row view. bind resolves the six children in a fixed order and
 * throws on the first one absent. Every field of a returned binding is therefore non-null and
 * refers to a view found inside the same root.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.obvitec.cpt.R;

public final class CptItemIndicatorParmsSetBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final AppCompatCheckBox itemCheckbox;

  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final ShapeImageView pointIcon;

  @NonNull
  public final TextView indicatorsText;

  /**
   * The constructor stores the views exactly as given, without checking them. Callers that bypass
   * bind must pass views from the same row themselves, in this argument order.
   */
  public CptItemIndicatorParmsSetBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText amountEdit, @NonNull AppCompatCheckBox itemCheckbox,
      @NonNull ImageView minusIcon, @NonNull ImageView plusIcon, @NonNull ShapeImageView pointIcon,
      @NonNull TextView indicatorsText) {
    this.rootView = rootView;
    this.amountEdit = amountEdit;
    this.itemCheckbox = itemCheckbox;
    this.minusIcon = minusIcon;
    this.plusIcon = plusIcon;
    this.pointIcon = pointIcon;
    this.indicatorsText = indicatorsText;
  }

  @NonNull
  public ShapeLinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemIndicatorParmsSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemIndicatorParmsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards. With attachToParent true,
    // parent must be non-null or addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.cpt_item_indicator_parms_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemIndicatorParmsSetBinding bind(@NonNull View rootView) {
    // Each lookup searches the root's descendants by ID, and a null result means the layout lacks
    // that view. The exception message uses the resource name from getResourceName, for example
    // the full name of editAmount, rather than the numeric ID.
    final EditText editAmount = ViewBindings.findChildViewById(rootView, R.id.editAmount);
    if (editAmount == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.editAmount)));
    }

    final AppCompatCheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, R.id.itemCheckbox);
    if (itemCheckbox == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.itemCheckbox)));
    }

    final ImageView ivMinSub = ViewBindings.findChildViewById(rootView, R.id.ivMinSub);
    if (ivMinSub == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ivMinSub)));
    }

    final ImageView ivPlus = ViewBindings.findChildViewById(rootView, R.id.ivPlus);
    if (ivPlus == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ivPlus)));
    }

    final ShapeImageView ivPoint = ViewBindings.findChildViewById(rootView, R.id.ivPoint);
    if (ivPoint == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ivPoint)));
    }

    final TextView tvIndicators = ViewBindings.findChildViewById(rootView, R.id.tvIndicators);
    if (tvIndicators == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tvIndicators)));
    }

    // The cast requires a ShapeLinearLayout root, else ClassCastException; the six resolved views
    // are passed in constructor order.
    return new CptItemIndicatorParmsSetBinding((ShapeLinearLayout) rootView, editAmount, itemCheckbox,
        ivMinSub, ivPlus, ivPoint, tvIndicators);
  }
}
