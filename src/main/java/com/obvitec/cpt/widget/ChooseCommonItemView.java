/*
 * Selection row that inflates a shaped container holding a value text, paints its background
 * according to the card-style attribute and shows an optional hint. Callers pass the chosen text
 * with setValue and the chosen object with setSelectedItem. The two are stored separately, and
 * nothing here keeps them in step.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

public class ChooseCommonItemView extends ShapeLinearLayout {

  public final DrawableTextView valueView;
  /**
   * Separate from View.setTag; only setSelectedItem and getSelectedItem use it.
   */
  public Object tag;
  public ShapeLinearLayout shapeLayout;

  public boolean cardStyle = true;

  public ChooseCommonItemView(Context context) {
    this(context, null);
  }

  public ChooseCommonItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChooseCommonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(getContext()).inflate(R.layout.cpt_widget_choose_common, this, true);
    shapeLayout = findViewById(R.id.shape_layout);
    valueView = findViewById(R.id.tv_value);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChooseCommonItemView);
    // Without the attribute cardStyle stays true.
    if (a.hasValue(R.styleable.ChooseCommonItemView_chooseItemCardStyle)) {
      cardStyle = a.getBoolean(R.styleable.ChooseCommonItemView_chooseItemCardStyle, false);
    }
    if (cardStyle) {
      ShapeDrawableBuilder builder = shapeLayout.getShapeDrawableBuilder();
      builder.setSolidColor(getResources().getColor(R.color.common_card_bg_color));
      // Clearing the gradient colors makes the solid card color the one drawn, and intoBackground
      // applies the builder to the view.
      builder.setSolidGradientColors(null);
      builder.intoBackground();
    } else {
      ShapeDrawableBuilder builder = shapeLayout.getShapeDrawableBuilder();
      // Rows that are not cards use the window background color instead of the card color.
      builder.setSolidColor(getResources().getColor(R.color.common_window_background_color));
      builder.setSolidGradientColors(null);
      builder.intoBackground();
    }

    if (a.hasValue(R.styleable.ChooseCommonItemView_chooseItemHint)) {
      valueView.setHint(a.getString(R.styleable.ChooseCommonItemView_chooseItemHint));
    }
    // The array is recycled only after both attributes have been read.
    a.recycle();
  }

  public void setValue(String value) {
    valueView.setText(value);
  }

  public String getValue() {
    // TextUtils.isEmpty covers both null and empty text, so callers always get a non-null string.
    if (TextUtils.isEmpty(valueView.getText())) {
      return "";
    }
    return valueView.getText().toString();
  }

  /**
   * Each call replaces the earlier selection, and a null is stored as given and returned by
   * getSelectedItem.
   */
  public void setSelectedItem(Object tag) {
    this.tag = tag;
  }

  public Object getSelectedItem() {
    return tag;
  }
}
