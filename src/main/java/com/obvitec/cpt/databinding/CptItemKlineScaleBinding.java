/*
 * Wraps a layout whose root is itself the single text view, so no child lookup is needed. inflate
 * creates the view, attaches it to the parent when asked, and passes it to bind. bind casts the
 * view and stores it in both fields.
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

public final class CptItemKlineScaleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView valueText;

  public CptItemKlineScaleBinding(@NonNull TextView rootView, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemKlineScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemKlineScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point. Attaching happens in the next
    // step, and only when the caller asked for it.
    View root = inflater.inflate(R.layout.cpt_item_kline_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemKlineScaleBinding bind(@NonNull View rootView) {
    // This is the only check in bind. It raises an exception named after the argument instead of
    // letting the cast below proceed with null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // valueText and rootView are the same object, so text set through either field shows in the
    // one view.
    TextView valueText = (TextView) rootView;
    
    return new CptItemKlineScaleBinding((TextView) rootView, valueText);
  }
}
