/*
 * Binds the recommendation item layout: a ShapeLinearLayout root with a checkbox image and name,
 * price and subname text views. inflate builds the tree and delegates to bind, which resolves the
 * four children in order and throws, naming the first one missing. The field names differ from the
 * layout ids (recommendCheckbox comes from recommend_item_checkbox, and so on), so when editing
 * the layout, follow the id constants in bind.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemRecommendBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView recommendCheckbox;

  /**
   * The three text children are typed AppCompatTextView, so the layout must declare that class or
   * a subclass for them.
   */
  @NonNull
  public final AppCompatTextView recommendName;

  @NonNull
  public final AppCompatTextView recommendPrice;

  @NonNull
  public final AppCompatTextView recommendSubname;

  public CptItemRecommendBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView recommendCheckbox, @NonNull AppCompatTextView recommendName,
      @NonNull AppCompatTextView recommendPrice, @NonNull AppCompatTextView recommendSubname) {
    this.rootView = rootView;
    this.recommendCheckbox = recommendCheckbox;
    this.recommendName = recommendName;
    this.recommendPrice = recommendPrice;
    this.recommendSubname = recommendSubname;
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
  public static CptItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the addView below, so
    // the view is never added twice.
    View root = inflater.inflate(R.layout.cpt_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemRecommendBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The id carries an item_ segment that the field name drops.
      id = R.id.recommend_item_checkbox;
      ImageView recommendCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (recommendCheckbox == null) {
        break missingId;
      }

      id = R.id.recommend_item_name;
      AppCompatTextView recommendName = ViewBindings.findChildViewById(rootView, id);
      if (recommendName == null) {
        break missingId;
      }

      id = R.id.recommend_item_price;
      AppCompatTextView recommendPrice = ViewBindings.findChildViewById(rootView, id);
      if (recommendPrice == null) {
        break missingId;
      }

      id = R.id.recommend_item_subname;
      AppCompatTextView recommendSubname = ViewBindings.findChildViewById(rootView, id);
      if (recommendSubname == null) {
        break missingId;
      }

      // Casting to ShapeLinearLayout means a root of another type throws ClassCastException after
      // all the lookups succeed.
      return new CptItemRecommendBinding((ShapeLinearLayout) rootView, recommendCheckbox,
          recommendName, recommendPrice, recommendSubname);
    }
    // Only a break reaches this line, and id then names the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
