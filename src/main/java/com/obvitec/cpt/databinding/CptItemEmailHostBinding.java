/*
 * Wraps a layout whose root is a single ShapeTextView, so both fields refer to that same view and
 * bind does no child lookups. inflate creates the view and passes it to bind, which checks for
 * null and casts.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/** CptItemEmailHost 对应的视图绑定类 */
public final class CptItemEmailHostBinding implements ViewBinding {
  /** 根视图本身就是一个 ShapeTextView */
  @NonNull
  public final ShapeTextView rootView;

  /** 与 rootView 为同一个 ShapeTextView 实例 */
  @NonNull
  public final ShapeTextView hostView;

  /**
   * bind passes one ShapeTextView as both arguments, making rootView and hostView the same object.
   */
  public CptItemEmailHostBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView hostView) {
    this.rootView = rootView;
    this.hostView = hostView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  /** 用 LayoutInflater 填充布局 */
  @NonNull
  public static CptItemEmailHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 可指定父布局 + 是否直接附加到父布局 */
  @NonNull
  public static CptItemEmailHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the addView below attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_email_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 将 inflated 布局绑定到当前视图绑定对象 */
  @NonNull
  public static CptItemEmailHostBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull does not stop Java callers from passing null at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ShapeTextView.
    ShapeTextView hostView = (ShapeTextView) rootView;

    return new CptItemEmailHostBinding(hostView, hostView);
  }
}
