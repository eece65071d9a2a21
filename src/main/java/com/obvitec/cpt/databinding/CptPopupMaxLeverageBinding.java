/*
 * Binds the views of the maximum leverage popup layout to typed fields. These include two
 * MeasureHeightRecyclerView lists, two selectable option rows with check icons, and cancel and
 * confirm buttons. The inflate overloads build the layout and delegate to bind, which looks up
 * thirteen required children beneath the root and passes them with the root to the constructor. If
 * any child is absent, bind throws a NullPointerException that names the first missing id, so no
 * partly filled binding is ever returned. Fields are final and set once, so the object only
 * carries references between the layout and its caller.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;

public final class CptPopupMaxLeverageBinding implements ViewBinding {
  /**
   * Same object as getRoot and getRootLayout. bind casts the root to ShapeLinearLayout, so the
   * layout must keep that type at its top.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * Bound to the bottom_close id, not bottom_close_icon.
   */
  @NonNull
  public final ImageView bottomCloseIcon;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  /**
   * Bound to lever_auto_check_ic. Its counterpart for the custom row is leverCustomCheckIcon,
   * bound to lever_custom_check_ic.
   */
  @NonNull
  public final ImageView leverAutoCheckIcon;

  @NonNull
  public final ShapeLinearLayout leverAutoLayout;

  @NonNull
  public final ImageView leverCustomCheckIcon;

  @NonNull
  public final ShapeLinearLayout leverCustomLayout;

  /**
   * Bound to lever_custom_recycler. The field is typed as MeasureHeightRecyclerView, so the layout
   * element must be that class or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final MeasureHeightRecyclerView leverCustomRecycler;

  @NonNull
  public final MeasureHeightRecyclerView leverRecycler;

  @NonNull
  public final TextView leverSettingDesc;

  @NonNull
  public final ShapeLinearLayout leverSettingTipsLayout;

  /**
   * Bound to the tip1 id.
   */
  @NonNull
  public final TextView tipOne;

  /**
   * The parameters must stay in this order because bind passes its locals positionally. Several
   * share a type (three ShapeLinearLayout, two ShapeTextView, two MeasureHeightRecyclerView), so a
   * swap among them would still compile but bind the wrong views.
   */
  public CptPopupMaxLeverageBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView bottomCloseIcon, @NonNull TextView bottomSheetTitle,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton,
      @NonNull ImageView leverAutoCheckIcon, @NonNull ShapeLinearLayout leverAutoLayout,
      @NonNull ImageView leverCustomCheckIcon, @NonNull ShapeLinearLayout leverCustomLayout,
      @NonNull MeasureHeightRecyclerView leverCustomRecycler,
      @NonNull MeasureHeightRecyclerView leverRecycler, @NonNull TextView leverSettingDesc,
      @NonNull ShapeLinearLayout leverSettingTipsLayout, @NonNull TextView tipOne) {
    this.rootView = rootView;
    this.bottomCloseIcon = bottomCloseIcon;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.leverAutoCheckIcon = leverAutoCheckIcon;
    this.leverAutoLayout = leverAutoLayout;
    this.leverCustomCheckIcon = leverCustomCheckIcon;
    this.leverCustomLayout = leverCustomLayout;
    this.leverCustomRecycler = leverCustomRecycler;
    this.leverRecycler = leverRecycler;
    this.leverSettingDesc = leverSettingDesc;
    this.leverSettingTipsLayout = leverSettingTipsLayout;
    this.tipOne = tipOne;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupMaxLeverageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupMaxLeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes the inflater return the new root rather than
    // the parent. The parent, when given, only contributes layout params here.
    View root = inflater.inflate(R.layout.cpt_popup_max_leverage, parent, false);
    if (attachToParent) {
      // Adding by hand after inflation keeps the root available for bind. This branch needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupMaxLeverageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the code after the block can name the view that
      // was missing. The ids are checked in alphabetical order, from bottom_close through tip1.
      id = R.id.bottom_close;
      ImageView bottomCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomCloseIcon == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.lever_auto_check_ic;
      ImageView leverAutoCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (leverAutoCheckIcon == null) {
        break missingId;
      }

      id = R.id.lever_auto_layout;
      ShapeLinearLayout leverAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverAutoLayout == null) {
        break missingId;
      }

      id = R.id.lever_custom_check_ic;
      ImageView leverCustomCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (leverCustomCheckIcon == null) {
        break missingId;
      }

      id = R.id.lever_custom_layout;
      ShapeLinearLayout leverCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverCustomLayout == null) {
        break missingId;
      }

      id = R.id.lever_custom_recycler;
      MeasureHeightRecyclerView leverCustomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leverCustomRecycler == null) {
        break missingId;
      }

      id = R.id.lever_recycler;
      MeasureHeightRecyclerView leverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leverRecycler == null) {
        break missingId;
      }

      id = R.id.lever_setting_desc;
      TextView leverSettingDesc = ViewBindings.findChildViewById(rootView, id);
      if (leverSettingDesc == null) {
        break missingId;
      }

      id = R.id.lever_setting_tips_layout;
      ShapeLinearLayout leverSettingTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverSettingTipsLayout == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tipOne = ViewBindings.findChildViewById(rootView, id);
      if (tipOne == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups found a view of the declared type.
      return new CptPopupMaxLeverageBinding((ShapeLinearLayout) rootView, bottomCloseIcon,
          bottomSheetTitle, cancelButton, confirmButton, leverAutoCheckIcon, leverAutoLayout,
          leverCustomCheckIcon, leverCustomLayout, leverCustomRecycler, leverRecycler,
          leverSettingDesc, leverSettingTipsLayout, tipOne);
    }
    // Only reached by a break. At this point id holds the first absent id, and getResourceName
    // converts it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
