/*
 * Holds typed references to the six child views of the contact-us layout, three LinearLayouts and
 * three TextViews, under a RelativeLayout root. inflate builds the tree from the layout resource
 * and passes its root to bind, which looks up each child by id and calls the constructor. If any
 * lookup fails, bind throws a NullPointerException naming the first missing id instead of
 * returning a partial binding.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptActivityContactUsBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so a layout or tree with any other root type
   * cannot be bound here.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contactUsEmail;

  @NonNull
  public final TextView contactUsEmailValue;

  @NonNull
  public final LinearLayout contactUsTel;

  @NonNull
  public final TextView contactUsTelValue;

  @NonNull
  public final LinearLayout contactUsWeb;

  @NonNull
  public final TextView contactUsWebValue;

  public CptActivityContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contactUsEmail, @NonNull TextView contactUsEmailValue,
      @NonNull LinearLayout contactUsTel, @NonNull TextView contactUsTelValue,
      @NonNull LinearLayout contactUsWeb, @NonNull TextView contactUsWebValue) {
    this.rootView = rootView;
    this.contactUsEmail = contactUsEmail;
    this.contactUsEmailValue = contactUsEmailValue;
    this.contactUsTel = contactUsTel;
    this.contactUsTelValue = contactUsTelValue;
    this.contactUsWeb = contactUsWeb;
    this.contactUsWebValue = contactUsWebValue;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind works on the layout's own root. A non-null parent only
    // supplies the root's layout params here.
    View root = inflater.inflate(R.layout.cpt_activity_contact_us, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityContactUsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id.
    int id;
    // Lookups stop at the first miss, and id keeps that view's constant for the message after the
    // block. For example, if only contact_us_web_value is absent, the five earlier lookups succeed
    // and id ends as R.id.contact_us_web_value.
    missingId: {
      id = R.id.contact_us_email;
      LinearLayout contactUsEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactUsEmail == null) {
        break missingId;
      }

      id = R.id.contact_us_email_value;
      TextView contactUsEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (contactUsEmailValue == null) {
        break missingId;
      }

      id = R.id.contact_us_tel;
      LinearLayout contactUsTel = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTel == null) {
        break missingId;
      }

      id = R.id.contact_us_tel_value;
      TextView contactUsTelValue = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTelValue == null) {
        break missingId;
      }

      id = R.id.contact_us_web;
      LinearLayout contactUsWeb = ViewBindings.findChildViewById(rootView, id);
      if (contactUsWeb == null) {
        break missingId;
      }

      id = R.id.contact_us_web_value;
      TextView contactUsWebValue = ViewBindings.findChildViewById(rootView, id);
      if (contactUsWebValue == null) {
        break missingId;
      }

      // Reached only after all six children were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CptActivityContactUsBinding((RelativeLayout) rootView, contactUsEmail,
          contactUsEmailValue, contactUsTel, contactUsTelValue, contactUsWeb, contactUsWebValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
