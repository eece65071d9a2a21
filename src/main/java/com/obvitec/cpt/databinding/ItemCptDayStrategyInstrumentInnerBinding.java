/*
 * Wraps item_cpt_day_strategy_instrument_inner, a layout whose root is a single CheckedTextView,
 * so checkedText and rootView are the same object and bind looks nothing up.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

public final class ItemCptDayStrategyInstrumentInnerBinding implements ViewBinding {

  @NonNull
  public final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedText;

  public ItemCptDayStrategyInstrumentInnerBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedText) {
    this.rootView = rootView;
    this.checkedText = checkedText;
  }

  @NonNull
  public CheckedTextView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCptDayStrategyInstrumentInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCptDayStrategyInstrumentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent without attaching only lets the inflater build the root's layout params.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_cpt_day_strategy_instrument_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCptDayStrategyInstrumentInnerBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null root is rejected here explicitly, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the inflated root is not a CheckedTextView.
    CheckedTextView checkedText = (CheckedTextView) rootView;
    return new ItemCptDayStrategyInstrumentInnerBinding((CheckedTextView) rootView, checkedText);
  }
}
