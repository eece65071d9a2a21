/*
 * Gives typed access to the views of the cpt_activity_klinetabs layout. It either inflates that
 * layout itself or wraps a view that is already inflated. The static inflate methods create the
 * view tree and pass its root to bind. bind looks up each required child by resource ID, in a
 * fixed order, and hands them to the constructor, which stores them in public final fields. The
 * kline_symbol_current child is wrapped in its own nested binding, not kept as a plain view. If
 * any required ID is missing, bind throws at once and no binding object is created.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NoScrollViewPager;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.CounterView;

/**
 * Holds one reference per view that has an ID in the layout, plus the root. The fields are final
 * and set only once in the constructor, so they stay tied to the view tree that was bound.
 */
public final class CptActivityKlinetabsBinding implements ViewBinding {
  /**
   * The layout's top-level view; getRoot and getRootLayout both return this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppCompatButton btnTrade;

  @NonNull
  public final ShapeLinearLayout holdEntrustLayout;

  @NonNull
  public final AppCompatImageView ivTradeAlert;

  @NonNull
  public final AppCompatImageView ivTradeCustomer;

  @NonNull
  public final AppCompatImageView ivTradeFav;

  @NonNull
  public final AppCompatImageView ivTradeInfo;

  @NonNull
  public final AppCompatImageView ivTradeShare;

  @NonNull
  public final LinearLayout klineBottomActions;

  @NonNull
  public final LinearLayout klineBottomAlert;

  @NonNull
  public final LinearLayout klineBottomFav;

  @NonNull
  public final AppCompatImageView klineBottomFavIcon;

  @NonNull
  public final CounterView klineBottomHandCounter;

  @NonNull
  public final LinearLayout klineBottomHandLayout;

  @NonNull
  public final LinearLayout klineBottomShare;

  @NonNull
  public final LinearLayout klineBuySellRow;

  @NonNull
  public final LinearLayout klineContentLayout;

  @NonNull
  public final ShapeTextView klineDiancha;

  @NonNull
  public final TextView klineEntrust;

  @NonNull
  public final ShapeTextView klineEntrustCount;

  @NonNull
  public final TextView klineHold;

  @NonNull
  public final ShapeTextView klineHoldCount;

  @NonNull
  public final TextView klineHoldProfit;

  @NonNull
  public final LinearLayout klineOnetapRow;

  @NonNull
  public final AppCompatCheckBox klineOnetapSwitch;

  @NonNull
  public final TextView klineOnetapTips;

  @NonNull
  public final ShapeFrameLayout klineSymbolAdd;

  @NonNull
  public final RecyclerView klineSymbolChips;

  /**
   * The included chip layout is exposed as a nested binding, so its inner views are reached
   * through this object rather than through fields on this class.
   */
  @NonNull
  public final CptItemKlineSymbolChipCurrentBinding klineSymbolCurrent;

  @NonNull
  public final TabLayout klineTablayout;

  @NonNull
  public final NoScrollViewPager klineViewpager;

  @NonNull
  public final Toolbar tbTradeTitle;

  @NonNull
  public final LinearLayout tradeBarLayout;

  @NonNull
  public final LinearLayout tradeBottomLayout;

  @NonNull
  public final ShapeLinearLayout tradeBuyButton;

  @NonNull
  public final TextView tradeBuyButtonPrice;

  @NonNull
  public final ShapeLinearLayout tradeSellButton;

  @NonNull
  public final TextView tradeSellButtonPrice;

  @NonNull
  public final DrawableTextView tradeSymbolDesc;

  @NonNull
  public final DrawableTextView tradeSymbolName;

  @NonNull
  public final LinearLayout tradeSymbolNameLl;

  /**
   * Stores the arguments as they are, with no lookups or checks. bind is the path that verifies
   * every view exists before calling this, so code calling the constructor directly must supply
   * non-null views itself.
   */
  public CptActivityKlinetabsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull AppCompatButton btnTrade,
      @NonNull ShapeLinearLayout holdEntrustLayout, @NonNull AppCompatImageView ivTradeAlert,
      @NonNull AppCompatImageView ivTradeCustomer, @NonNull AppCompatImageView ivTradeFav,
      @NonNull AppCompatImageView ivTradeInfo, @NonNull AppCompatImageView ivTradeShare,
      @NonNull LinearLayout klineBottomActions, @NonNull LinearLayout klineBottomAlert,
      @NonNull LinearLayout klineBottomFav, @NonNull AppCompatImageView klineBottomFavIcon,
      @NonNull CounterView klineBottomHandCounter, @NonNull LinearLayout klineBottomHandLayout,
      @NonNull LinearLayout klineBottomShare, @NonNull LinearLayout klineBuySellRow,
      @NonNull LinearLayout klineContentLayout, @NonNull ShapeTextView klineDiancha,
      @NonNull TextView klineEntrust, @NonNull ShapeTextView klineEntrustCount,
      @NonNull TextView klineHold, @NonNull ShapeTextView klineHoldCount,
      @NonNull TextView klineHoldProfit, @NonNull LinearLayout klineOnetapRow,
      @NonNull AppCompatCheckBox klineOnetapSwitch, @NonNull TextView klineOnetapTips,
      @NonNull ShapeFrameLayout klineSymbolAdd, @NonNull RecyclerView klineSymbolChips,
      @NonNull CptItemKlineSymbolChipCurrentBinding klineSymbolCurrent,
      @NonNull TabLayout klineTablayout, @NonNull NoScrollViewPager klineViewpager,
      @NonNull Toolbar tbTradeTitle, @NonNull LinearLayout tradeBarLayout,
      @NonNull LinearLayout tradeBottomLayout, @NonNull ShapeLinearLayout tradeBuyButton,
      @NonNull TextView tradeBuyButtonPrice, @NonNull ShapeLinearLayout tradeSellButton,
      @NonNull TextView tradeSellButtonPrice, @NonNull DrawableTextView tradeSymbolDesc,
      @NonNull DrawableTextView tradeSymbolName, @NonNull LinearLayout tradeSymbolNameLl) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnTrade = btnTrade;
    this.holdEntrustLayout = holdEntrustLayout;
    this.ivTradeAlert = ivTradeAlert;
    this.ivTradeCustomer = ivTradeCustomer;
    this.ivTradeFav = ivTradeFav;
    this.ivTradeInfo = ivTradeInfo;
    this.ivTradeShare = ivTradeShare;
    this.klineBottomActions = klineBottomActions;
    this.klineBottomAlert = klineBottomAlert;
    this.klineBottomFav = klineBottomFav;
    this.klineBottomFavIcon = klineBottomFavIcon;
    this.klineBottomHandCounter = klineBottomHandCounter;
    this.klineBottomHandLayout = klineBottomHandLayout;
    this.klineBottomShare = klineBottomShare;
    this.klineBuySellRow = klineBuySellRow;
    this.klineContentLayout = klineContentLayout;
    this.klineDiancha = klineDiancha;
    this.klineEntrust = klineEntrust;
    this.klineEntrustCount = klineEntrustCount;
    this.klineHold = klineHold;
    this.klineHoldCount = klineHoldCount;
    this.klineHoldProfit = klineHoldProfit;
    this.klineOnetapRow = klineOnetapRow;
    this.klineOnetapSwitch = klineOnetapSwitch;
    this.klineOnetapTips = klineOnetapTips;
    this.klineSymbolAdd = klineSymbolAdd;
    this.klineSymbolChips = klineSymbolChips;
    this.klineSymbolCurrent = klineSymbolCurrent;
    this.klineTablayout = klineTablayout;
    this.klineViewpager = klineViewpager;
    this.tbTradeTitle = tbTradeTitle;
    this.tradeBarLayout = tradeBarLayout;
    this.tradeBottomLayout = tradeBottomLayout;
    this.tradeBuyButton = tradeBuyButton;
    this.tradeBuyButtonPrice = tradeBuyButtonPrice;
    this.tradeSellButton = tradeSellButton;
    this.tradeSellButtonPrice = tradeSellButtonPrice;
    this.tradeSymbolDesc = tradeSymbolDesc;
    this.tradeSymbolName = tradeSymbolName;
    this.tradeSymbolNameLl = tradeSymbolNameLl;
  }

  /**
   * Same object as getRoot, but typed as RelativeLayout so callers can use its layout API without
   * a cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Satisfies ViewBinding, for example to pass to Activity.setContentView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root's layout parameters are therefore not
   * resolved against any container.
   */
  @NonNull
  public static CptActivityKlinetabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityKlinetabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are turned into LayoutParams that suit
    // that parent. The attach flag is always false here; attaching is done by hand below, so the
    // inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.cpt_activity_klinetabs, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing ID throws even though the view has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static CptActivityKlinetabsBinding bind(@NonNull View rootView) {
    // Always holds the ID tried most recently. After a break it therefore names the view that was
    // not found, and the error message below reads it.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // error path. A successful run leaves only through the return.
    missingId: {
      id = R.id.bottom_layout;
      // ViewBindings.findChildViewById looks inside rootView's children. It returns null if
      // nothing matches or if rootView is not a ViewGroup.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_trade;
      AppCompatButton btnTrade = ViewBindings.findChildViewById(rootView, id);
      if (btnTrade == null) {
        break missingId;
      }

      id = R.id.hold_entrust_layout;
      ShapeLinearLayout holdEntrustLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdEntrustLayout == null) {
        break missingId;
      }

      id = R.id.iv_trade_alert;
      AppCompatImageView ivTradeAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeAlert == null) {
        break missingId;
      }

      id = R.id.iv_trade_customer;
      AppCompatImageView ivTradeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeCustomer == null) {
        break missingId;
      }

      id = R.id.iv_trade_fav;
      AppCompatImageView ivTradeFav = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeFav == null) {
        break missingId;
      }

      id = R.id.iv_trade_info;
      AppCompatImageView ivTradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeInfo == null) {
        break missingId;
      }

      id = R.id.iv_trade_share;
      AppCompatImageView ivTradeShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeShare == null) {
        break missingId;
      }

      id = R.id.kline_bottom_actions;
      LinearLayout klineBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (klineBottomActions == null) {
        break missingId;
      }

      id = R.id.kline_bottom_alert;
      LinearLayout klineBottomAlert = ViewBindings.findChildViewById(rootView, id);
      if (klineBottomAlert == null) {
        break missingId;
      }

      id = R.id.kline_bottom_fav;
      LinearLayout klineBottomFav = ViewBindings.findChildViewById(rootView, id);
      if (klineBottomFav == null) {
        break missingId;
      }

      id = R.id.kline_bottom_fav_icon;
      AppCompatImageView klineBottomFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (klineBottomFavIcon == null) {
        break missingId;
      }

      id = R.id.kline_bottom_hand_counter;
      CounterView klineBottomHandCounter = ViewBindings.findChildViewById(rootView, id);
      if (klineBottomHandCounter == null) {
        break missingId;
      }

      id = R.id.kline_bottom_hand_layout;
      LinearLayout klineBottomHandLayout = ViewBindings.findChildViewById(rootView, id);
      if (klineBottomHandLayout == null) {
        break missingId;
      }

      id = R.id.kline_bottom_share;
      LinearLayout klineBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (klineBottomShare == null) {
        break missingId;
      }

      id = R.id.kline_buy_sell_row;
      LinearLayout klineBuySellRow = ViewBindings.findChildViewById(rootView, id);
      if (klineBuySellRow == null) {
        break missingId;
      }

      id = R.id.kline_content_layout;
      LinearLayout klineContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (klineContentLayout == null) {
        break missingId;
      }

      id = R.id.kline_diancha;
      ShapeTextView klineDiancha = ViewBindings.findChildViewById(rootView, id);
      if (klineDiancha == null) {
        break missingId;
      }

      id = R.id.kline_entrust;
      TextView klineEntrust = ViewBindings.findChildViewById(rootView, id);
      if (klineEntrust == null) {
        break missingId;
      }

      id = R.id.kline_entrust_count;
      ShapeTextView klineEntrustCount = ViewBindings.findChildViewById(rootView, id);
      if (klineEntrustCount == null) {
        break missingId;
      }

      id = R.id.kline_hold;
      TextView klineHold = ViewBindings.findChildViewById(rootView, id);
      if (klineHold == null) {
        break missingId;
      }

      id = R.id.kline_hold_count;
      ShapeTextView klineHoldCount = ViewBindings.findChildViewById(rootView, id);
      if (klineHoldCount == null) {
        break missingId;
      }

      id = R.id.kline_hold_profit;
      TextView klineHoldProfit = ViewBindings.findChildViewById(rootView, id);
      if (klineHoldProfit == null) {
        break missingId;
      }

      id = R.id.kline_onetap_row;
      LinearLayout klineOnetapRow = ViewBindings.findChildViewById(rootView, id);
      if (klineOnetapRow == null) {
        break missingId;
      }

      id = R.id.kline_onetap_switch;
      AppCompatCheckBox klineOnetapSwitch = ViewBindings.findChildViewById(rootView, id);
      if (klineOnetapSwitch == null) {
        break missingId;
      }

      id = R.id.kline_onetap_tips;
      TextView klineOnetapTips = ViewBindings.findChildViewById(rootView, id);
      if (klineOnetapTips == null) {
        break missingId;
      }

      id = R.id.kline_symbol_add;
      ShapeFrameLayout klineSymbolAdd = ViewBindings.findChildViewById(rootView, id);
      if (klineSymbolAdd == null) {
        break missingId;
      }

      id = R.id.kline_symbol_chips;
      RecyclerView klineSymbolChips = ViewBindings.findChildViewById(rootView, id);
      if (klineSymbolChips == null) {
        break missingId;
      }

      // Looked up as a plain View first, because it is the root of an included layout that has its
      // own binding class.
      id = R.id.kline_symbol_current;
      View klineSymbolCurrent = ViewBindings.findChildViewById(rootView, id);
      if (klineSymbolCurrent == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required IDs. If one of those is missing,
      // the exception comes from that class, not from the block below.
      CptItemKlineSymbolChipCurrentBinding binding_klineSymbolCurrent = CptItemKlineSymbolChipCurrentBinding.bind(klineSymbolCurrent);

      id = R.id.kline_tablayout;
      TabLayout klineTablayout = ViewBindings.findChildViewById(rootView, id);
      if (klineTablayout == null) {
        break missingId;
      }

      id = R.id.kline_viewpager;
      NoScrollViewPager klineViewpager = ViewBindings.findChildViewById(rootView, id);
      if (klineViewpager == null) {
        break missingId;
      }

      id = R.id.tb_trade_title;
      Toolbar tbTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTradeTitle == null) {
        break missingId;
      }

      id = R.id.trade_bar_layout;
      LinearLayout tradeBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeBarLayout == null) {
        break missingId;
      }

      id = R.id.trade_bottom_layout;
      LinearLayout tradeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeBottomLayout == null) {
        break missingId;
      }

      id = R.id.trade_buy_button;
      ShapeLinearLayout tradeBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (tradeBuyButton == null) {
        break missingId;
      }

      id = R.id.trade_buy_button_price;
      TextView tradeBuyButtonPrice = ViewBindings.findChildViewById(rootView, id);
      if (tradeBuyButtonPrice == null) {
        break missingId;
      }

      id = R.id.trade_sell_button;
      ShapeLinearLayout tradeSellButton = ViewBindings.findChildViewById(rootView, id);
      if (tradeSellButton == null) {
        break missingId;
      }

      id = R.id.trade_sell_button_price;
      TextView tradeSellButtonPrice = ViewBindings.findChildViewById(rootView, id);
      if (tradeSellButtonPrice == null) {
        break missingId;
      }

      id = R.id.trade_symbol_desc;
      DrawableTextView tradeSymbolDesc = ViewBindings.findChildViewById(rootView, id);
      if (tradeSymbolDesc == null) {
        break missingId;
      }

      id = R.id.trade_symbol_name;
      DrawableTextView tradeSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tradeSymbolName == null) {
        break missingId;
      }

      id = R.id.trade_symbol_name_ll;
      LinearLayout tradeSymbolNameLl = ViewBindings.findChildViewById(rootView, id);
      if (tradeSymbolNameLl == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so binding a root of any other type throws
      // ClassCastException, even when every child is found.
      return new CptActivityKlinetabsBinding((RelativeLayout) rootView, bottomLayout, btnTrade,
          holdEntrustLayout, ivTradeAlert, ivTradeCustomer, ivTradeFav, ivTradeInfo, ivTradeShare,
          klineBottomActions, klineBottomAlert, klineBottomFav, klineBottomFavIcon,
          klineBottomHandCounter, klineBottomHandLayout, klineBottomShare, klineBuySellRow,
          klineContentLayout, klineDiancha, klineEntrust, klineEntrustCount, klineHold,
          klineHoldCount, klineHoldProfit, klineOnetapRow, klineOnetapSwitch, klineOnetapTips,
          klineSymbolAdd, klineSymbolChips, binding_klineSymbolCurrent, klineTablayout,
          klineViewpager, tbTradeTitle, tradeBarLayout, tradeBottomLayout, tradeBuyButton,
          tradeBuyButtonPrice, tradeSellButton, tradeSellButtonPrice, tradeSymbolDesc,
          tradeSymbolName, tradeSymbolNameLl);
    }
    // Reached only through a break. Turns the failing ID into its full resource name. For example,
    // if btn_trade is absent, id equals R.id.btn_trade and the message ends with the app package
    // followed by ":id/btn_trade".
    String missingId = rootView.getResources().getResourceName(id);
    // Always thrown as NullPointerException, so callers catching a failed bind must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
