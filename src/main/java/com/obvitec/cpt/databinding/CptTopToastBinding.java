/*
 * Binds the cpt_top_toast layout, a CardView root holding an icon ImageView and two TextViews for
 * title and content. inflate creates the tree and hands the root to bind, which looks the three
 * children up by id and builds the binding only when all are present. The fields are final, so a
 * binding refers to one view tree for its whole life.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptTopToastBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public CptTopToastBinding(@NonNull CardView rootCard, @NonNull ImageView icon,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootCard = rootCard;
    this.icon = icon;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public CardView getRootCard() {
    return rootCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

  @NonNull
  public static CptTopToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptTopToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the card while the view stays detached; the attach
    // step is left to addView below.
    View root = inflater.inflate(R.layout.cpt_top_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptTopToastBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in the order icon, content, title, and id is updated before each
    // lookup, so when one is absent the break leaves id naming that view; a missing content view
    // is reported even if the title is also missing.
    missingId: {
      id = R.id.iv_tips_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CardView throws
      // ClassCastException after all three children were found.
      return new CptTopToastBinding((CardView) rootView, icon, contentText, titleText);
    }
    // Resolving the id to its resource name makes the thrown message identify the missing child
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
