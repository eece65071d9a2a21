/*
 * Binds the trading pair search row: a LinearLayout with a favourite icon and a symbol text view.
 * inflate creates the row and passes it to bind, which finds fav_icon and then tv_symbol and
 * throws naming whichever is missing first. Both fields are set only when both lookups succeed.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemSearchTradingpairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final TextView symbol;

  public CptItemSearchTradingpairBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView favIcon, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.favIcon = favIcon;
    this.symbol = symbol;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemSearchTradingpairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemSearchTradingpairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; the view is added to it below when
    // requested.
    View root = inflater.inflate(R.layout.cpt_item_search_tradingpair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemSearchTradingpairBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.fav_icon;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      // The id constant here is tv_symbol, not symbol, so the layout must keep that id for this
      // lookup to succeed.
      id = R.id.tv_symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new CptItemSearchTradingpairBinding((LinearLayout) rootView, favIcon, symbol);
    }
    // id is whichever of the two lookups failed; if fav_icon is present but tv_symbol is absent,
    // the message names tv_symbol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
