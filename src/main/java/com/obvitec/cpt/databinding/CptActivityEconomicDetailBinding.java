/*
 * Binds the cpt_activity_economic_detail layout, whose root is a LinearLayout, to nine typed child
 * views: seven TextViews, one ShapeTextView and one TitleBar. Either inflate overload ends in
 * bind, which searches the root for each child ID in turn. The first absent ID aborts the search
 * and raises an exception, so only a complete set reaches the constructor. The fields are final,
 * so a binding keeps the same views for its whole life.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityEconomicDetailBinding implements ViewBinding {
  /**
   * The view that bind was given, returned again by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView eventTime;

  /**
   * The view with ID importance must be a ShapeTextView or a subclass; a view of another type
   * under that ID fails with ClassCastException in bind.
   */
  @NonNull
  public final ShapeTextView importance;

  @NonNull
  public final TextView preValue;

  @NonNull
  public final TextView releaseValue;

  @NonNull
  public final TextView targetValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns without validation; bind is what guarantees non-null arguments.
   */
  public CptActivityEconomicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView contentTitle, @NonNull TextView eventTime,
      @NonNull ShapeTextView importance, @NonNull TextView preValue,
      @NonNull TextView releaseValue, @NonNull TextView targetValue, @NonNull TextView title,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.content = content;
    this.contentTitle = contentTitle;
    this.eventTime = eventTime;
    this.importance = importance;
    this.preValue = preValue;
    this.releaseValue = releaseValue;
    this.targetValue = targetValue;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityEconomicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityEconomicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails at addView, because only addView
    // attaches the root.
    View root = inflater.inflate(R.layout.cpt_activity_economic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityEconomicDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and throws with that view's ID name.
    int id;
    missingId: {
      // The nine lookups follow declaration order. Each one sets id first, so the failure message
      // can name the view that was not found.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.event_time;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.importance;
      ShapeTextView importance = ViewBindings.findChildViewById(rootView, id);
      if (importance == null) {
        break missingId;
      }

      id = R.id.pre_value;
      TextView preValue = ViewBindings.findChildViewById(rootView, id);
      if (preValue == null) {
        break missingId;
      }

      id = R.id.release_value;
      TextView releaseValue = ViewBindings.findChildViewById(rootView, id);
      if (releaseValue == null) {
        break missingId;
      }

      id = R.id.target_value;
      TextView targetValue = ViewBindings.findChildViewById(rootView, id);
      if (targetValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // title_bar is checked last, so it is reported only when all eight earlier views are
      // present.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new CptActivityEconomicDetailBinding((LinearLayout) rootView, content, contentTitle,
          eventTime, importance, preValue, releaseValue, targetValue, title, titleBar);
    }
    // For example, if only pre_value is absent, the first four lookups pass, id ends as
    // R.id.pre_value, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
