/*
 * Holds the views of the bottom-sheet country picker layout (search box, close icon, list, title
 * and root) and an AppColors value, and offers static inflate and bind entry points that all
 * resolve to R.layout.fragment_bottom_sheet_dialog_country. A subclass supplies setColors and the
 * work of colouring the views. The getters at the end return the same view objects under other
 * names, so callers can use either name.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class FragmentBottomSheetDialogCountryBinding extends ViewDataBinding {
  public final EditText searchInput;

  public final ImageView closeIcon;

  public final RecyclerView countryList;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  /**
   * Last value given to setColors in the subclass. It is null until then and is read by that
   * subclass's executeBindings.
   */
  public AppColors mColors;

  /**
   * Unlike the other bindings in this package, this constructor takes the component last. The
   * subclass must pass the views in exactly this parameter order.
   */
  public FragmentBottomSheetDialogCountryBinding(View _root, EditText searchInput, ImageView closeIcon,
      TextView titleText, ConstraintLayout rootLayout, RecyclerView countryList,
      Object _bindingComponent) {
    // Passes 0 as the count of observed local fields, so no object change ever reaches
    // onFieldChange. The view fields are assigned once here and stay fixed for the binding's life.
    super(_bindingComponent, _root, 0);
    this.searchInput = searchInput;
    this.closeIcon = closeIcon;
    this.countryList = countryList;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  public abstract void setColors(@Nullable AppColors colors);

  public AppColors getColors() {
    return mColors;
  }

  /** The close icon under the name the phone screen uses. */
  public ImageView getIvCrossBtn() {
    return closeIcon;
  }

  @NonNull
  public static FragmentBottomSheetDialogCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetDialogCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog_country, null, false, component);
  }

  @NonNull
  public static FragmentBottomSheetDialogCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetDialogCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is also added to root. The explicit type
    // argument gives the typed result.
    return ViewDataBinding.<FragmentBottomSheetDialogCountryBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog_country, root, attachToRoot, component);
  }

  public static FragmentBottomSheetDialogCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetDialogCountryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_bottom_sheet_dialog_country layout for this cast to
    // hold.
    return (FragmentBottomSheetDialogCountryBinding)bind(component, view, R.layout.fragment_bottom_sheet_dialog_country);
  }

  // Names the screens use for these views.
  public TextView getTvSelectionText() {
    // Returns the same view as getTvToolbarTitle, so text set through one name shows under the
    // other.
    return titleText;
  }
  public RecyclerView getRvOptions() {
    return countryList;
  }
  /**
   * Returns the same view as getTvSelectionText, since both names map to titleText.
   */
  public TextView getTvToolbarTitle() {
    return titleText;
  }
  public EditText getEtSearchBarSheet() {
    return searchInput;
  }
}
