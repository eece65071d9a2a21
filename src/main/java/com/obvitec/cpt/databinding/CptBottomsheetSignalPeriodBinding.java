/*
 * Binds the signal-period bottom sheet, two rows (monthly and weekly) each with a check icon,
 * under a ShapeLinearLayout root, to final fields. inflate creates the layout and delegates to
 * bind. bind finds the two icons and then the two rows, and returns a holder only when all four
 * exist. Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptBottomsheetSignalPeriodBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView monthlyCheckIcon;

  @NonNull
  public final ImageView weeklyCheckIcon;

  @NonNull
  public final LinearLayout monthlyRow;

  @NonNull
  public final LinearLayout weeklyRow;

  /**
   * Icons and rows are passed as separate arguments, and nothing here ties each icon to its row.
   */
  public CptBottomsheetSignalPeriodBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView monthlyCheckIcon, @NonNull ImageView weeklyCheckIcon,
      @NonNull LinearLayout monthlyRow, @NonNull LinearLayout weeklyRow) {
    this.rootView = rootView;
    this.monthlyCheckIcon = monthlyCheckIcon;
    this.weeklyCheckIcon = weeklyCheckIcon;
    this.monthlyRow = monthlyRow;
    this.weeklyRow = weeklyRow;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptBottomsheetSignalPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptBottomsheetSignalPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. The explicit addView makes attachment depend only on
    // attachToParent, and bind gets the layout root either way.
    View root = inflater.inflate(R.layout.cpt_bottomsheet_signal_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptBottomsheetSignalPeriodBinding bind(@NonNull View rootView) {
    // id holds the view being resolved so a missing one can be named in the exception.
    int id;
    // Lookups go monthly icon, weekly icon, monthly row, weekly row. If row_period_weekly is
    // missing, three succeed and id holds R.id.row_period_weekly when control reaches the throw.
    missingId: {
      id = R.id.iv_check_period_monthly;
      ImageView monthlyCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCheckIcon == null) {
        break missingId;
      }

      id = R.id.iv_check_period_weekly;
      ImageView weeklyCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (weeklyCheckIcon == null) {
        break missingId;
      }

      id = R.id.row_period_monthly;
      LinearLayout monthlyRow = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRow == null) {
        break missingId;
      }

      id = R.id.row_period_weekly;
      LinearLayout weeklyRow = ViewBindings.findChildViewById(rootView, id);
      if (weeklyRow == null) {
        break missingId;
      }

      // The cast to ShapeLinearLayout throws ClassCastException if the layout root has another
      // type.
      return new CptBottomsheetSignalPeriodBinding((ShapeLinearLayout) rootView, monthlyCheckIcon,
          weeklyCheckIcon, monthlyRow, weeklyRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
