/*
 * Wraps item_kline_indicator_selected, whose root is a lone TextView, so textView and rootView are
 * the same object and bind performs no lookup.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

public final class ItemKlineIndicatorSelectedBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public ItemKlineIndicatorSelectedBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public TextView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKlineIndicatorSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKlineIndicatorSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it. Otherwise the
    // parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_kline_indicator_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKlineIndicatorSelectedBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root fails here with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a TextView.
    TextView textView = (TextView) rootView;
    return new ItemKlineIndicatorSelectedBinding((TextView) rootView, textView);
  }
}
