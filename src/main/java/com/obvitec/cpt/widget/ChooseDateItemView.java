/*
 * Date row that inflates a shaped container with one text view, paints the background according to
 * the card-style attribute and sets an optional hint. It only shows and returns text, and callers
 * supply the formatted date through setValue.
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

public class ChooseDateItemView extends ShapeLinearLayout {

  public final DrawableTextView dateView;
  public ShapeLinearLayout shapeLayout;

  public boolean cardStyle = true;

  public ChooseDateItemView(Context context) {
    this(context, null);
  }

  public ChooseDateItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChooseDateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(getContext()).inflate(R.layout.cpt_widget_choose_date, this, true);
    shapeLayout = findViewById(R.id.shape_layout);
    dateView = findViewById(R.id.tv_date);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChooseDateItemView);
    // Without the attribute cardStyle stays true.
    if (a.hasValue(R.styleable.ChooseDateItemView_chooseDateCardStyle)) {
      cardStyle = a.getBoolean(R.styleable.ChooseDateItemView_chooseDateCardStyle, false);
    }
    // Card rows use the card background and other rows the window background. Clearing gradient
    // colors lets the solid color show.
    if (cardStyle) {
      ShapeDrawableBuilder builder = shapeLayout.getShapeDrawableBuilder();
      builder.setSolidColor(getResources().getColor(R.color.common_card_bg_color));
      builder.setSolidGradientColors(null);
      builder.intoBackground();
    } else {
      ShapeDrawableBuilder builder = shapeLayout.getShapeDrawableBuilder();
      builder.setSolidColor(getResources().getColor(R.color.common_window_background_color));
      builder.setSolidGradientColors(null);
      builder.intoBackground();
    }

    if (a.hasValue(R.styleable.ChooseDateItemView_chooseDateHint)) {
      dateView.setHint(a.getString(R.styleable.ChooseDateItemView_chooseDateHint));
    }
    // The array is recycled last because the hint is read from it after styling.
    a.recycle();
  }

  public void setValue(String value) {
    dateView.setText(value);
  }

  public String getValue() {
    // Null and empty text both give "", so the result is never null.
    if (TextUtils.isEmpty(dateView.getText())) {
      return "";
    }
    return dateView.getText().toString();
  }
}
