/*
 * Country picker row that shows a flag and a name for a CountryEntity. The constructor inflates
 * the layout and reads the card-style attribute, which stays true when absent. It then paints the
 * shape background with the card or window color. setCountry stores the entity, sets the name and
 * loads the icon with Glide as an SVG PictureDrawable into the flag view.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.PictureDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.glide.svg.SvgSoftwareCircleLayerSetter;

public class ChooseCountryView extends ShapeLinearLayout {

  public ImageView flagView;
  public DrawableTextView nameView;
  public CountryEntity country;
  public ShapeLinearLayout shapeLayout;
  public boolean cardStyle = true;

  public ChooseCountryView(Context context) {
    this(context, null);
  }

  public ChooseCountryView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChooseCountryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(getContext()).inflate(R.layout.cpt_widget_choose_country, this, true);
    shapeLayout = findViewById(R.id.shape_layout);
    nameView = findViewById(R.id.tv_country_name);
    flagView = findViewById(R.id.iv_country_flag);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChooseCountryView);
    if (a.hasValue(R.styleable.ChooseCountryView_chooseCountryCardStyle)) {
      cardStyle = a.getBoolean(R.styleable.ChooseCountryView_chooseCountryCardStyle, false);
    }
    // Only the card-style attribute is read, so the array can be recycled before the background is
    // styled.
    a.recycle();
    // Clearing gradient colors lets the chosen solid color show, and intoBackground applies it.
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
  }

  /**
   * Returns null until setCountry has been called.
   */
  public CountryEntity getCountry() {
    return country;
  }

  /**
   * country must not be null, since its name is read at once. Each call replaces the stored entity
   * and starts a new image load into the same flag view.
   */
  public void setCountry(CountryEntity country) {
    this.country = country;
    nameView.setText(country.getName());

    flagView.setVisibility(View.VISIBLE);
    // Each load result passes through SvgSoftwareCircleLayerSetter before it reaches flagView, and
    // with(this) scopes the request to the host of this view.
    GlideApp.with(this)
        .as(PictureDrawable.class)
        .listener(new SvgSoftwareCircleLayerSetter())
        .load(country.getIcon())
        .into(flagView);
  }
}
