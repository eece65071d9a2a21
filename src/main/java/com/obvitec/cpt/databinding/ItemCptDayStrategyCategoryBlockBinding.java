/*
 * Binds the item_cpt_day_strategy_category_block layout: a LinearLayout root holding a header row
 * (a ShapeLinearLayout) with a category symbol text and a CheckedTextView, a divider view, and a
 * LinearLayout, instrumentsLayout. inflate builds the layout and hands its root to bind. bind
 * resolves the five children by id in a fixed order and constructs the binding only when all of
 * them are found, so every field is non-null afterwards.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class ItemCptDayStrategyCategoryBlockBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerHeader;

  @NonNull
  public final LinearLayout instrumentsLayout;

  @NonNull
  public final ShapeLinearLayout rowHeader;

  @NonNull
  public final TextView categorySymbolText;

  @NonNull
  public final CheckedTextView checkView;

  public ItemCptDayStrategyCategoryBlockBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerHeader, @NonNull LinearLayout instrumentsLayout,
      @NonNull ShapeLinearLayout rowHeader, @NonNull TextView categorySymbolText,
      @NonNull CheckedTextView checkView) {
    this.rootView = rootView;
    this.dividerHeader = dividerHeader;
    this.instrumentsLayout = instrumentsLayout;
    this.rowHeader = rowHeader;
    this.categorySymbolText = categorySymbolText;
    this.checkView = checkView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCptDayStrategyCategoryBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCptDayStrategyCategoryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching happens below,
    // and attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_cpt_day_strategy_category_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCptDayStrategyCategoryBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      // Ids are checked in the order dividerHeader, llInstruments, rowHeader, tvCategorySymbol,
      // tvCheck. The first one not found is the one reported, even when later ones are missing
      // too.
      id = R.id.dividerHeader;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so each of these ids must sit below the root.
      View dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = R.id.llInstruments;
      // The result is assigned directly to the declared type. A view with a matching id but a
      // different class therefore throws ClassCastException here, instead of being reported as
      // missing.
      LinearLayout instrumentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instrumentsLayout == null) {
        break missingId;
      }

      id = R.id.rowHeader;
      ShapeLinearLayout rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.tvCategorySymbol;
      TextView categorySymbolText = ViewBindings.findChildViewById(rootView, id);
      if (categorySymbolText == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      CheckedTextView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails here with ClassCastException, after
      // all children were found.
      return new ItemCptDayStrategyCategoryBlockBinding((LinearLayout) rootView, dividerHeader,
          instrumentsLayout, rowHeader, categorySymbolText, checkView);
    }
    // A block lacking tvCheck, for example, raises a NullPointerException whose message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
