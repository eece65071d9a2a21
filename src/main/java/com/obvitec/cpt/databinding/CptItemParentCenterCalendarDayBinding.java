/*
 * Binds a calendar day cell layout rooted in a FrameLayout to typed references: its inner cell
 * layout, the amount and day texts, and an underline view. Both inflate overloads end in bind,
 * which finds each child by id once and stores it in a final field. The object only holds these
 * references and adds no behaviour of its own.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemParentCenterCalendarDayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout cellLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final View underlineView;

  public CptItemParentCenterCalendarDayBinding(@NonNull FrameLayout rootFrame,
      @NonNull LinearLayout cellLayout, @NonNull TextView amountText, @NonNull TextView dayText,
      @NonNull View underlineView) {
    this.rootFrame = rootFrame;
    this.cellLayout = cellLayout;
    this.amountText = amountText;
    this.dayText = dayText;
    this.underlineView = underlineView;
  }

  @NonNull
  public FrameLayout getRootFrame() {
    return rootFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootFrame;
  }

  @NonNull
  public static CptItemParentCenterCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemParentCenterCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the returned View is the layout root and bind can
    // cast it to FrameLayout. Attaching, when asked for, happens afterwards through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_item_parent_center_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemParentCenterCalendarDayBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the id last tried names the missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first is named in the
      // exception; for example, a missing cell layout is reported even if the amount text is also
      // missing.
      id = R.id.ll_parent_center_calendar_cell;
      LinearLayout cellLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellLayout == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_calendar_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_parent_center_calendar_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // underlineView is typed as plain View, so a view of any class with this id is accepted
      // without a cast failure.
      id = R.id.v_parent_center_calendar_underline;
      View underlineView = ViewBindings.findChildViewById(rootView, id);
      if (underlineView == null) {
        break missingId;
      }

      return new CptItemParentCenterCalendarDayBinding((FrameLayout) rootView, cellLayout,
          amountText, dayText, underlineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
