/*
 * Binds the security setting layout to typed view references in three steps: inflate builds the
 * tree from R.layout.cpt_activity_security_setting, bind searches that tree for 29 required child
 * ids, and the constructor stores what was found in public final fields. An instance therefore
 * exists only when every lookup succeeded. The first absent id stops the search and is reported by
 * resource name in a NullPointerException. Instances share no state, and each bind call searches
 * afresh, so binding the same tree twice yields two objects holding the same views.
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

import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.widget.view.DrawableTextView;
import com.hjq.widget.view.SwitchButton;
import com.obvitec.cpt.R;

/**
 * Fields are assigned once and never reassigned, so a binding keeps pointing at the views it was
 * built with; inflating again needs a new binding.
 */
public final class CptActivitySecuritySettingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts it to RelativeLayout, so the layout's root element
   * must be of that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addbankcardLayout;

  /**
   * The nine SwitchButton fields come from a helper widget library; the binding only stores them
   * and sets no state or listeners on them.
   */
  @NonNull
  public final SwitchButton addbankcardSwitch;

  @NonNull
  public final LinearLayout addwalletLayout;

  @NonNull
  public final SwitchButton addwalletSwitch;

  @NonNull
  public final LinearLayout carddetailLayout;

  @NonNull
  public final SwitchButton carddetailSwitch;

  @NonNull
  public final DrawableTextView descInfo;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout gestureLayout;

  @NonNull
  public final TextView gestureValue;

  @NonNull
  public final LinearLayout googleLayout;

  @NonNull
  public final TextView googleState;

  @NonNull
  public final LinearLayout modifybankcardLayout;

  @NonNull
  public final SwitchButton modifybankcardSwitch;

  @NonNull
  public final LinearLayout modifywalletLayout;

  @NonNull
  public final SwitchButton modifywalletSwitch;

  @NonNull
  public final LinearLayout rechargeLayout;

  @NonNull
  public final LinearLayout removebankcardLayout;

  @NonNull
  public final SwitchButton removebankcardSwitch;

  @NonNull
  public final LinearLayout removewalletLayout;

  @NonNull
  public final SwitchButton removewalletSwitch;

  @NonNull
  public final ShapeRadioButton secEmailRadio;

  @NonNull
  public final LinearLayout secGestureLayout;

  @NonNull
  public final ShapeRadioButton secGestureRadio;

  @NonNull
  public final LinearLayout secGoogleLayout;

  @NonNull
  public final ShapeRadioButton secGoogleRadio;

  @NonNull
  public final SwitchButton transferSwitch;

  @NonNull
  public final LinearLayout withdrawLayout;

  @NonNull
  public final SwitchButton withdrawSwitch;

  public CptActivitySecuritySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addbankcardLayout, @NonNull SwitchButton addbankcardSwitch,
      @NonNull LinearLayout addwalletLayout, @NonNull SwitchButton addwalletSwitch,
      @NonNull LinearLayout carddetailLayout, @NonNull SwitchButton carddetailSwitch,
      @NonNull DrawableTextView descInfo, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout gestureLayout, @NonNull TextView gestureValue,
      @NonNull LinearLayout googleLayout, @NonNull TextView googleState,
      @NonNull LinearLayout modifybankcardLayout, @NonNull SwitchButton modifybankcardSwitch,
      @NonNull LinearLayout modifywalletLayout, @NonNull SwitchButton modifywalletSwitch,
      @NonNull LinearLayout rechargeLayout, @NonNull LinearLayout removebankcardLayout,
      @NonNull SwitchButton removebankcardSwitch, @NonNull LinearLayout removewalletLayout,
      @NonNull SwitchButton removewalletSwitch, @NonNull ShapeRadioButton secEmailRadio,
      @NonNull LinearLayout secGestureLayout, @NonNull ShapeRadioButton secGestureRadio,
      @NonNull LinearLayout secGoogleLayout, @NonNull ShapeRadioButton secGoogleRadio,
      @NonNull SwitchButton transferSwitch, @NonNull LinearLayout withdrawLayout,
      @NonNull SwitchButton withdrawSwitch) {
    this.rootView = rootView;
    this.addbankcardLayout = addbankcardLayout;
    this.addbankcardSwitch = addbankcardSwitch;
    this.addwalletLayout = addwalletLayout;
    this.addwalletSwitch = addwalletSwitch;
    this.carddetailLayout = carddetailLayout;
    this.carddetailSwitch = carddetailSwitch;
    this.descInfo = descInfo;
    this.emailLayout = emailLayout;
    this.gestureLayout = gestureLayout;
    this.gestureValue = gestureValue;
    this.googleLayout = googleLayout;
    this.googleState = googleState;
    this.modifybankcardLayout = modifybankcardLayout;
    this.modifybankcardSwitch = modifybankcardSwitch;
    this.modifywalletLayout = modifywalletLayout;
    this.modifywalletSwitch = modifywalletSwitch;
    this.rechargeLayout = rechargeLayout;
    this.removebankcardLayout = removebankcardLayout;
    this.removebankcardSwitch = removebankcardSwitch;
    this.removewalletLayout = removewalletLayout;
    this.removewalletSwitch = removewalletSwitch;
    this.secEmailRadio = secEmailRadio;
    this.secGestureLayout = secGestureLayout;
    this.secGestureRadio = secGestureRadio;
    this.secGoogleLayout = secGoogleLayout;
    this.secGoogleRadio = secGoogleRadio;
    this.transferSwitch = transferSwitch;
    this.withdrawLayout = withdrawLayout;
    this.withdrawSwitch = withdrawSwitch;
  }

  /**
   * Satisfies ViewBinding with the plain View type and returns the same object as getRootLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same instance as getRoot, typed as RelativeLayout so layout-specific methods need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to resolve against, and the
   * tree stays detached until the caller adds it.
   */
  @NonNull
  public static CptActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent.
   */
  @NonNull
  public static CptActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that parent only supplies layout params and inflate
    // returns the layout's own root rather than parent; attaching, when asked for, is done by hand
    // below.
    View root = inflater.inflate(R.layout.cpt_activity_security_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is absent the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all 29 ids, not only one made by inflate. Lookups run
   * in field order and stop at the first failure, so at most one id is reported per call.
   */
  @NonNull
  public static CptActivitySecuritySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the error path,
    // with id still holding the failed lookup's identifier. The label and the String declared
    // after the block share a name legally, since Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      id = R.id.addbankcard_layout;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches; that null is what the check below turns into the
      // error.
      LinearLayout addbankcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addbankcardLayout == null) {
        break missingId;
      }

      id = R.id.addbankcard_switch;
      // Example: if addbankcard_layout was found but this returns null, id still equals
      // R.id.addbankcard_switch, so the message names addbankcard_switch and the remaining 27
      // lookups never run.
      SwitchButton addbankcardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (addbankcardSwitch == null) {
        break missingId;
      }

      id = R.id.addwallet_layout;
      LinearLayout addwalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (addwalletLayout == null) {
        break missingId;
      }

      id = R.id.addwallet_switch;
      SwitchButton addwalletSwitch = ViewBindings.findChildViewById(rootView, id);
      if (addwalletSwitch == null) {
        break missingId;
      }

      id = R.id.carddetail_layout;
      LinearLayout carddetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (carddetailLayout == null) {
        break missingId;
      }

      id = R.id.carddetail_switch;
      SwitchButton carddetailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (carddetailSwitch == null) {
        break missingId;
      }

      id = R.id.desc_info;
      // The result is cast to the assigned type through the generic return, so a view with this id
      // but another class throws ClassCastException rather than the missing-view error.
      DrawableTextView descInfo = ViewBindings.findChildViewById(rootView, id);
      if (descInfo == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.gesture_layout;
      LinearLayout gestureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gestureLayout == null) {
        break missingId;
      }

      id = R.id.gesture_value;
      TextView gestureValue = ViewBindings.findChildViewById(rootView, id);
      if (gestureValue == null) {
        break missingId;
      }

      id = R.id.google_layout;
      LinearLayout googleLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleLayout == null) {
        break missingId;
      }

      id = R.id.google_state;
      TextView googleState = ViewBindings.findChildViewById(rootView, id);
      if (googleState == null) {
        break missingId;
      }

      id = R.id.modifybankcard_layout;
      LinearLayout modifybankcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifybankcardLayout == null) {
        break missingId;
      }

      id = R.id.modifybankcard_switch;
      SwitchButton modifybankcardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (modifybankcardSwitch == null) {
        break missingId;
      }

      id = R.id.modifywallet_layout;
      LinearLayout modifywalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifywalletLayout == null) {
        break missingId;
      }

      id = R.id.modifywallet_switch;
      SwitchButton modifywalletSwitch = ViewBindings.findChildViewById(rootView, id);
      if (modifywalletSwitch == null) {
        break missingId;
      }

      id = R.id.recharge_layout;
      LinearLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.removebankcard_layout;
      LinearLayout removebankcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (removebankcardLayout == null) {
        break missingId;
      }

      id = R.id.removebankcard_switch;
      SwitchButton removebankcardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (removebankcardSwitch == null) {
        break missingId;
      }

      id = R.id.removewallet_layout;
      LinearLayout removewalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (removewalletLayout == null) {
        break missingId;
      }

      id = R.id.removewallet_switch;
      SwitchButton removewalletSwitch = ViewBindings.findChildViewById(rootView, id);
      if (removewalletSwitch == null) {
        break missingId;
      }

      id = R.id.sec_email_radio;
      ShapeRadioButton secEmailRadio = ViewBindings.findChildViewById(rootView, id);
      if (secEmailRadio == null) {
        break missingId;
      }

      id = R.id.sec_gesture_layout;
      LinearLayout secGestureLayout = ViewBindings.findChildViewById(rootView, id);
      if (secGestureLayout == null) {
        break missingId;
      }

      id = R.id.sec_gesture_radio;
      ShapeRadioButton secGestureRadio = ViewBindings.findChildViewById(rootView, id);
      if (secGestureRadio == null) {
        break missingId;
      }

      id = R.id.sec_google_layout;
      LinearLayout secGoogleLayout = ViewBindings.findChildViewById(rootView, id);
      if (secGoogleLayout == null) {
        break missingId;
      }

      id = R.id.sec_google_radio;
      ShapeRadioButton secGoogleRadio = ViewBindings.findChildViewById(rootView, id);
      if (secGoogleRadio == null) {
        break missingId;
      }

      id = R.id.transfer_switch;
      SwitchButton transferSwitch = ViewBindings.findChildViewById(rootView, id);
      if (transferSwitch == null) {
        break missingId;
      }

      id = R.id.withdraw_layout;
      LinearLayout withdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_switch;
      // Last of the 29 lookups; passing this check means every required view was found.
      SwitchButton withdrawSwitch = ViewBindings.findChildViewById(rootView, id);
      if (withdrawSwitch == null) {
        break missingId;
      }

      // rootView is cast only after all lookups, so a root that is not a RelativeLayout fails here
      // with ClassCastException even though every child was found.
      return new CptActivitySecuritySettingBinding((RelativeLayout) rootView, addbankcardLayout,
          addbankcardSwitch, addwalletLayout, addwalletSwitch, carddetailLayout,
          carddetailSwitch, descInfo, emailLayout, gestureLayout, gestureValue, googleLayout,
          googleState, modifybankcardLayout, modifybankcardSwitch, modifywalletLayout,
          modifywalletSwitch, rechargeLayout, removebankcardLayout, removebankcardSwitch,
          removewalletLayout, removewalletSwitch, secEmailRadio, secGestureLayout,
          secGestureRadio, secGoogleLayout, secGoogleRadio, transferSwitch, withdrawLayout,
          withdrawSwitch);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, which makes the message readable without looking up R.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is signalled as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
