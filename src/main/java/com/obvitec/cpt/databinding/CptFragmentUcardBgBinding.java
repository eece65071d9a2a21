/*
 * Wraps the cpt_fragment_ucard_bg layout as a RelativeLayout root plus thirteen named child views,
 * held in final fields. Both inflate overloads lead to bind, which looks up every child by id and
 * then calls the constructor. The constructor only stores references, and bind reaches it only
 * when all thirteen lookups succeed. If any child is missing, bind throws instead of returning.
 * The fields never change after construction, so one instance stays tied to the single view tree
 * it was built from.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

/**
 * A view binding to XML layout file cpt_fragment_ucard_bg
 */
public final class CptFragmentUcardBgBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * When the binding is built through bind, this and every other child field is non-null, because
   * bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final TextView backCardCvv;

  @NonNull
  public final TextView backCardCvvValue;

  @NonNull
  public final TextView backCardNo;

  @NonNull
  public final TextView backCardOwner;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView cardCvv;

  @NonNull
  public final TextView cardCvvValue;

  @NonNull
  public final TextView cardNo;

  @NonNull
  public final TextView cardOwner;

  @NonNull
  public final TextView cardValid;

  @NonNull
  public final TextView cardValidValue;

  @NonNull
  public final LinearLayout frontLayout;

  /**
   * Stores the given references without checking them; bind passes its lookup results in exactly
   * this parameter order.
   */
  public CptFragmentUcardBgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backCardCvv, @NonNull TextView backCardCvvValue,
      @NonNull TextView backCardNo, @NonNull TextView backCardOwner,
      @NonNull LinearLayout backLayout, @NonNull ImageView bgImage, @NonNull TextView cardCvv,
      @NonNull TextView cardCvvValue, @NonNull TextView cardNo, @NonNull TextView cardOwner,
      @NonNull TextView cardValid, @NonNull TextView cardValidValue,
      @NonNull LinearLayout frontLayout) {
    this.rootView = rootView;
    this.backCardCvv = backCardCvv;
    this.backCardCvvValue = backCardCvvValue;
    this.backCardNo = backCardNo;
    this.backCardOwner = backCardOwner;
    this.backLayout = backLayout;
    this.bgImage = bgImage;
    this.cardCvv = cardCvv;
    this.cardCvvValue = cardCvvValue;
    this.cardNo = cardNo;
    this.cardOwner = cardOwner;
    this.cardValid = cardValid;
    this.cardValidValue = cardValidValue;
    this.frontLayout = frontLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentUcardBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentUcardBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false; passing parent still lets it build layout
    // params of the parent's type. The add is done separately below, so bind sees the same root
    // either way.
    View root = inflater.inflate(R.layout.cpt_fragment_ucard_bg, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentUcardBgBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Any null lookup breaks out of this block to the error path below; only a complete set of
    // views reaches the return.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if back_card_cvv
      // and back_card_cvv_value are found but back_card_no is not, id still holds
      // R.id.back_card_no at the break, and the error names that view.
      id = R.id.back_card_cvv;
      TextView backCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (backCardCvv == null) {
        break missingId;
      }

      id = R.id.back_card_cvv_value;
      TextView backCardCvvValue = ViewBindings.findChildViewById(rootView, id);
      if (backCardCvvValue == null) {
        break missingId;
      }

      id = R.id.back_card_no;
      TextView backCardNo = ViewBindings.findChildViewById(rootView, id);
      if (backCardNo == null) {
        break missingId;
      }

      id = R.id.back_card_owner;
      TextView backCardOwner = ViewBindings.findChildViewById(rootView, id);
      if (backCardOwner == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.card_cvv;
      TextView cardCvv = ViewBindings.findChildViewById(rootView, id);
      if (cardCvv == null) {
        break missingId;
      }

      id = R.id.card_cvv_value;
      TextView cardCvvValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvValue == null) {
        break missingId;
      }

      id = R.id.card_no;
      TextView cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.card_owner;
      TextView cardOwner = ViewBindings.findChildViewById(rootView, id);
      if (cardOwner == null) {
        break missingId;
      }

      id = R.id.card_valid;
      TextView cardValid = ViewBindings.findChildViewById(rootView, id);
      if (cardValid == null) {
        break missingId;
      }

      id = R.id.card_valid_value;
      TextView cardValidValue = ViewBindings.findChildViewById(rootView, id);
      if (cardValidValue == null) {
        break missingId;
      }

      id = R.id.front_layout;
      LinearLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      // rootView must really be a RelativeLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new CptFragmentUcardBgBinding((RelativeLayout) rootView, backCardCvv, backCardCvvValue,
          backCardNo, backCardOwner, backLayout, bgImage, cardCvv, cardCvvValue, cardNo, cardOwner,
          cardValid, cardValidValue, frontLayout);
    }
    // Converts the failed int id into its full resource name (package, type and entry) so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
