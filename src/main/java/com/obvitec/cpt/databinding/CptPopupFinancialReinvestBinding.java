/*
 * Binds the cpt_popup_financial_reinvest layout, exposing its ShapeLinearLayout root and nine
 * TextViews through final fields. The two inflate overloads build the tree and pass its root to
 * bind. bind looks up each child by id in sequence and calls the constructor only when all are
 * present. A binding holds references only; it keeps no other state and does not change the views.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptPopupFinancialReinvestBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * The nine TextView fields match one-to-one the lookups in bind and the constructor parameters,
   * so adding a view means changing all three.
   */
  @NonNull
  public final TextView reinvestDailyInterest;

  @NonNull
  public final TextView reinvestExpDate;

  @NonNull
  public final TextView reinvestInterestDate;

  @NonNull
  public final TextView reinvestLastInterest;

  @NonNull
  public final TextView reinvestPrincipal;

  @NonNull
  public final TextView reinvestRate;

  @NonNull
  public final TextView reinvestTerm;

  @NonNull
  public final TextView reinvestTermInterest;

  @NonNull
  public final TextView reinvestTotalPrincipal;

  /**
   * Assigns each reference without validation, so passing null here bypasses the checks bind
   * performs.
   */
  public CptPopupFinancialReinvestBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView reinvestDailyInterest, @NonNull TextView reinvestExpDate,
      @NonNull TextView reinvestInterestDate, @NonNull TextView reinvestLastInterest,
      @NonNull TextView reinvestPrincipal, @NonNull TextView reinvestRate,
      @NonNull TextView reinvestTerm, @NonNull TextView reinvestTermInterest,
      @NonNull TextView reinvestTotalPrincipal) {
    this.rootView = rootView;
    this.reinvestDailyInterest = reinvestDailyInterest;
    this.reinvestExpDate = reinvestExpDate;
    this.reinvestInterestDate = reinvestInterestDate;
    this.reinvestLastInterest = reinvestLastInterest;
    this.reinvestPrincipal = reinvestPrincipal;
    this.reinvestRate = reinvestRate;
    this.reinvestTerm = reinvestTerm;
    this.reinvestTermInterest = reinvestTermInterest;
    this.reinvestTotalPrincipal = reinvestTotalPrincipal;
  }

  /**
   * Returns rootView with its concrete type; getRoot below returns the same instance typed as
   * View.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout()  {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupFinancialReinvestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment; the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupFinancialReinvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root itself, and a given parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.cpt_popup_financial_reinvest, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupFinancialReinvestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves it naming the failing view. Example: if the
      // first three resolve and reinvest_last_interest is missing, id is
      // R.id.reinvest_last_interest and the remaining five ids are never checked.
      id = R.id.reinvest_daily_interest;
      TextView reinvestDailyInterest = ViewBindings.findChildViewById(rootView, id);
      if (reinvestDailyInterest == null) {
        break missingId;
      }

      id = R.id.reinvest_exp_date;
      TextView reinvestExpDate = ViewBindings.findChildViewById(rootView, id);
      if (reinvestExpDate == null) {
        break missingId;
      }

      id = R.id.reinvest_interest_date;
      TextView reinvestInterestDate = ViewBindings.findChildViewById(rootView, id);
      if (reinvestInterestDate == null) {
        break missingId;
      }

      id = R.id.reinvest_last_interest;
      TextView reinvestLastInterest = ViewBindings.findChildViewById(rootView, id);
      if (reinvestLastInterest == null) {
        break missingId;
      }

      id = R.id.reinvest_principal;
      TextView reinvestPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (reinvestPrincipal == null) {
        break missingId;
      }

      id = R.id.reinvest_rate;
      TextView reinvestRate = ViewBindings.findChildViewById(rootView, id);
      if (reinvestRate == null) {
        break missingId;
      }

      id = R.id.reinvest_term;
      TextView reinvestTerm = ViewBindings.findChildViewById(rootView, id);
      if (reinvestTerm == null) {
        break missingId;
      }

      id = R.id.reinvest_term_interest;
      TextView reinvestTermInterest = ViewBindings.findChildViewById(rootView, id);
      if (reinvestTermInterest == null) {
        break missingId;
      }

      id = R.id.reinvest_total_principal;
      TextView reinvestTotalPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (reinvestTotalPrincipal == null) {
        break missingId;
      }

      // Every lookup succeeded; a root other than a ShapeLinearLayout would throw
      // ClassCastException at this cast.
      return new CptPopupFinancialReinvestBinding((ShapeLinearLayout) rootView,
          reinvestDailyInterest, reinvestExpDate, reinvestInterestDate, reinvestLastInterest,
          reinvestPrincipal, reinvestRate, reinvestTerm, reinvestTermInterest,
          reinvestTotalPrincipal);
    }
    // Reached only through a break; getResourceName expands id to package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
