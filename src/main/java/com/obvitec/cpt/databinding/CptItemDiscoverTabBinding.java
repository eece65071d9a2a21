/*
 * Wraps a layout whose root is itself the tab's TextView, so binding needs no child lookups and
 * both fields hold that one view. inflate builds the view and hands it to bind, which only checks
 * it and casts it.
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

/** CptItemDiscoverTab 对应的视图绑定类 */
public final class CptItemDiscoverTabBinding implements ViewBinding {
  /** 根视图本身就是一个 TextView（即 Tab 文本） */
  @NonNull
  public final TextView rootView;

  /** 与 rootView 为同一个 TextView 实例 */
  @NonNull
  public final TextView tvRoot;

  /**
   * bind passes the same TextView as both arguments, so rootView and tvRoot are one object.
   */
  public CptItemDiscoverTabBinding(@NonNull TextView rootView, @NonNull TextView tvRoot) {
    this.rootView = rootView;
    this.tvRoot = tvRoot;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /** 用 LayoutInflater 填充布局 */
  @NonNull
  public static CptItemDiscoverTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 可指定父布局 + 是否直接附加到父布局 */
  @NonNull
  public static CptItemDiscoverTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the addView call, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.cpt_item_discover_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 将 inflated 布局绑定到当前视图绑定对象 */
  @NonNull
  public static CptItemDiscoverTabBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at run time for Java callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    TextView tvRoot = (TextView) rootView;

    return new CptItemDiscoverTabBinding(tvRoot, tvRoot);
  }
}
