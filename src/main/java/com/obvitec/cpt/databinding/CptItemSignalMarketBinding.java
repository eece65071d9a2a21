/*
 * Binds the cpt_item_signal_market layout: a ShapeLinearLayout root with fifteen required
 * children. These are mostly TextViews, plus an AppCompatImageView, two ShapeTextViews, a
 * ShapeView and a MiniSparklineView. The inflate overloads build the row and hand it to bind. bind
 * resolves the children one by one and stops at the first missing id with a NullPointerException.
 * Only after all fifteen lookups succeed does it cast the root and call the constructor, so the
 * returned binding never holds a null field.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.quote.view.MiniSparklineView;

public final class CptItemSignalMarketBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView symbolsIcon;

  @NonNull
  public final ShapeTextView cta;

  @NonNull
  public final TextView drawdown;

  @NonNull
  public final ShapeTextView feeBadge;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView minFund;

  @NonNull
  public final TextView signalName;

  @NonNull
  public final TextView provider;

  @NonNull
  public final TextView return30d;

  @NonNull
  public final TextView runDays;

  @NonNull
  public final TextView symbols;

  @NonNull
  public final TextView totalReturn;

  @NonNull
  public final TextView winrate;

  @NonNull
  public final ShapeView accentView;

  /**
   * Typed as the MiniSparklineView from the quote view package, so the layout must place that
   * class, or a subclass, under view_signal_sparkline.
   */
  @NonNull
  public final MiniSparklineView sparkline;

  /**
   * Parameter order matches the lookup order in bind, which runs by resource id name rather than
   * by field name. Ten of the parameters are TextViews, so a swapped argument compiles and only
   * shows up as text in the wrong place.
   */
  public CptItemSignalMarketBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView symbolsIcon, @NonNull ShapeTextView cta,
      @NonNull TextView drawdown, @NonNull ShapeTextView feeBadge, @NonNull TextView followers,
      @NonNull TextView minFund, @NonNull TextView signalName, @NonNull TextView provider,
      @NonNull TextView return30d, @NonNull TextView runDays, @NonNull TextView symbols,
      @NonNull TextView totalReturn, @NonNull TextView winrate, @NonNull ShapeView accentView,
      @NonNull MiniSparklineView sparkline) {
    this.rootView = rootView;
    this.symbolsIcon = symbolsIcon;
    this.cta = cta;
    this.drawdown = drawdown;
    this.feeBadge = feeBadge;
    this.followers = followers;
    this.minFund = minFund;
    this.signalName = signalName;
    this.provider = provider;
    this.return30d = return30d;
    this.runDays = runDays;
    this.symbols = symbols;
    this.totalReturn = totalReturn;
    this.winrate = winrate;
    this.accentView = accentView;
    this.sparkline = sparkline;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // Hands back the ShapeLinearLayout that bind cast, so callers can use its shape styling
    // without casting again.
    return rootView;
  }

  @NonNull
  public static CptItemSignalMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller adds the detached row and supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSignalMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, lets the inflater build layout params for the root without attaching
    // it. attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.cpt_item_signal_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemSignalMarketBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The fifteen checks run in order and the first null ends the block. With both
      // tv_signal_name and tv_signal_winrate missing, the message names tv_signal_name.
      id = R.id.iv_signal_symbols_icon;
      AppCompatImageView symbolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (symbolsIcon == null) {
        break missingId;
      }

      // cta and feeBadge must be ShapeTextViews in the layout; an ordinary TextView under either
      // id throws ClassCastException on assignment.
      id = R.id.tv_signal_cta;
      ShapeTextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.tv_signal_drawdown;
      TextView drawdown = ViewBindings.findChildViewById(rootView, id);
      if (drawdown == null) {
        break missingId;
      }

      id = R.id.tv_signal_fee_badge;
      ShapeTextView feeBadge = ViewBindings.findChildViewById(rootView, id);
      if (feeBadge == null) {
        break missingId;
      }

      id = R.id.tv_signal_followers;
      TextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.tv_signal_min_fund;
      TextView minFund = ViewBindings.findChildViewById(rootView, id);
      if (minFund == null) {
        break missingId;
      }

      id = R.id.tv_signal_name;
      TextView signalName = ViewBindings.findChildViewById(rootView, id);
      if (signalName == null) {
        break missingId;
      }

      id = R.id.tv_signal_provider;
      TextView provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.tv_signal_return_30d;
      TextView return30d = ViewBindings.findChildViewById(rootView, id);
      if (return30d == null) {
        break missingId;
      }

      id = R.id.tv_signal_run_days;
      TextView runDays = ViewBindings.findChildViewById(rootView, id);
      if (runDays == null) {
        break missingId;
      }

      id = R.id.tv_signal_symbols;
      TextView symbols = ViewBindings.findChildViewById(rootView, id);
      if (symbols == null) {
        break missingId;
      }

      id = R.id.tv_signal_total_return;
      TextView totalReturn = ViewBindings.findChildViewById(rootView, id);
      if (totalReturn == null) {
        break missingId;
      }

      id = R.id.tv_signal_winrate;
      TextView winrate = ViewBindings.findChildViewById(rootView, id);
      if (winrate == null) {
        break missingId;
      }

      id = R.id.view_signal_accent;
      // view_signal_accent must be a ShapeView, while the sparkline below must be the custom view
      // class.
      ShapeView accentView = ViewBindings.findChildViewById(rootView, id);
      if (accentView == null) {
        break missingId;
      }

      id = R.id.view_signal_sparkline;
      MiniSparklineView sparkline = ViewBindings.findChildViewById(rootView, id);
      if (sparkline == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. A root of another class than
      // ShapeLinearLayout throws ClassCastException here.
      return new CptItemSignalMarketBinding((ShapeLinearLayout) rootView, symbolsIcon, cta,
          drawdown, feeBadge, followers, minFund, signalName, provider, return30d, runDays,
          symbols, totalReturn, winrate, accentView, sparkline);
    }
    // id names the first missing child, shown in package:id/entry form in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
