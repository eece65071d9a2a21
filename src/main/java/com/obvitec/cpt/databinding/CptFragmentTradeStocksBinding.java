/*
 * Turns the cpt_fragment_trade_stocks layout into an object that holds its views by type. inflate
 * builds the view tree from that resource. bind then finds 58 descendants of the root by id, and
 * the constructor stores them with the root in final fields. Both inflate overloads end in bind,
 * which either returns an instance with every field filled or throws. bind casts the root to
 * RelativeLayout, and getRoot hands that same object back to the caller. The instance keeps no
 * other state and does no work after construction beyond exposing the fields.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.CounterView;
import com.obvitec.cpt.widget.XCollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Implements ViewBinding so host code can ask for getRoot without knowing the concrete field set.
 * Every field is public and final, so callers read views directly and cannot point a field at
 * another tree.
 */
public final class CptFragmentTradeStocksBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts its argument to RelativeLayout before
   * storing it here, and getRoot returns this exact reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each field from here down is filled by one R.id lookup in bind, in the same order as the
   * fields are declared. bind breaks out on the first null, so any instance it returns has all 58
   * set.
   */
  @NonNull
  public final TextView availableSellCount;

  @NonNull
  public final LinearLayout availableSellCountLayout;

  @NonNull
  public final TextView balanceAvailable;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final DrawableTextView buySellTypeInfo;

  @NonNull
  public final TextView buyType;

  @NonNull
  public final XCollapsingToolbarLayout ctlTradeBar;

  @NonNull
  public final TextView exceptLoss;

  @NonNull
  public final TextView exceptProfit;

  /**
   * Declared as IndicatorSeekBar. The lookup in bind is generic and unchecked, so a view with this
   * id but of another class fails with ClassCastException at the assignment there, not with the
   * missing-view error.
   */
  @NonNull
  public final IndicatorSeekBar lotsSeekbar;

  @NonNull
  public final TextView needMargin;

  @NonNull
  public final LinearLayout needMarginLayout;

  @NonNull
  public final ShapeTextView openStockAccountButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sellType;

  @NonNull
  public final RelativeLayout stockOpenAccountLayout;

  @NonNull
  public final LinearLayout stockOpenTopLayout;

  @NonNull
  public final LinearLayout stockTradeLayout;

  @NonNull
  public final NestedViewPager stockTradePager;

  @NonNull
  public final TabLayout stockTradeTabLayout;

  @NonNull
  public final TextView stopLossLessValue;

  @NonNull
  public final ShapeCheckBox stopPlCheckbox;

  @NonNull
  public final LinearLayout stopPlLayout;

  @NonNull
  public final TextView stopProfitGreaterValue;

  @NonNull
  public final LinearLayout stopProfitLossLayout;

  /**
   * Typed as the androidx.appcompat Toolbar rather than android.widget.Toolbar, so a node of the
   * platform class with this id fails the assignment in bind.
   */
  @NonNull
  public final Toolbar tbTradeTitle;

  @NonNull
  public final DrawableTextView tradeAmountInfo;

  @NonNull
  public final ShapeRelativeLayout tradeAmountLayout;

  @NonNull
  public final TextView tradeAmountUnit;

  @NonNull
  public final LinearLayout tradeBtnLayout;

  @NonNull
  public final ShapeTextView tradeBuyButton;

  @NonNull
  public final TextView tradeBuyPrice;

  @NonNull
  public final TextView tradeBuySellDivider;

  @NonNull
  public final ShapeTextView tradeCloseTab;

  /**
   * One of four CounterView fields, along with the price, stop loss and stop profit counters. They
   * share a type, so the compiler cannot tell them apart. Their argument positions in bind's
   * return call are the only thing that links each one to its id.
   */
  @NonNull
  public final CounterView tradeHandCounter;

  @NonNull
  public final LinearLayout tradeHistoryFilter;

  @NonNull
  public final ShapeTextView tradeHoldTab;

  @NonNull
  public final ImageView tradeKline;

  @NonNull
  public final ShapeTextView tradeOrderTab;

  @NonNull
  public final CounterView tradePriceCounter;

  @NonNull
  public final RelativeLayout tradePriceCounterLayout;

  @NonNull
  public final TextView tradePriceLastest;

  @NonNull
  public final ShapeRelativeLayout tradePriceLayout;

  @NonNull
  public final LinearLayout tradePriceParentLayout;

  @NonNull
  public final TextView tradePriceValueMarket;

  @NonNull
  public final ShapeTextView tradeSellButton;

  @NonNull
  public final ShapeTextView tradeSellBuyButton;

  @NonNull
  public final TextView tradeSellPrice;

  @NonNull
  public final CounterView tradeStopLossCounter;

  @NonNull
  public final CounterView tradeStopProfitCounter;

  @NonNull
  public final LinearLayout tradeTopPriceLayout;

  @NonNull
  public final TextView tradeTradingPairName;

  @NonNull
  public final ImageView tradeTradingPairSwitch;

  @NonNull
  public final DrawableTextView tradeTypeInfo;

  @NonNull
  public final LinearLayout tradeTypeInfoLayout;

  @NonNull
  public final ShapeRelativeLayout tradeTypeLayout;

  @NonNull
  public final DrawableTextView tradeTypeValue;

  @NonNull
  public final ImageView transferIcon;

  public CptFragmentTradeStocksBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableSellCount, @NonNull LinearLayout availableSellCountLayout,
      @NonNull TextView balanceAvailable, @NonNull AppCompatButton btnLogin,
      @NonNull DrawableTextView buySellTypeInfo, @NonNull TextView buyType,
      @NonNull XCollapsingToolbarLayout ctlTradeBar, @NonNull TextView exceptLoss,
      @NonNull TextView exceptProfit, @NonNull IndicatorSeekBar lotsSeekbar,
      @NonNull TextView needMargin, @NonNull LinearLayout needMarginLayout,
      @NonNull ShapeTextView openStockAccountButton, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView sellType, @NonNull RelativeLayout stockOpenAccountLayout,
      @NonNull LinearLayout stockOpenTopLayout, @NonNull LinearLayout stockTradeLayout,
      @NonNull NestedViewPager stockTradePager, @NonNull TabLayout stockTradeTabLayout,
      @NonNull TextView stopLossLessValue, @NonNull ShapeCheckBox stopPlCheckbox,
      @NonNull LinearLayout stopPlLayout, @NonNull TextView stopProfitGreaterValue,
      @NonNull LinearLayout stopProfitLossLayout, @NonNull Toolbar tbTradeTitle,
      @NonNull DrawableTextView tradeAmountInfo, @NonNull ShapeRelativeLayout tradeAmountLayout,
      @NonNull TextView tradeAmountUnit, @NonNull LinearLayout tradeBtnLayout,
      @NonNull ShapeTextView tradeBuyButton, @NonNull TextView tradeBuyPrice,
      @NonNull TextView tradeBuySellDivider, @NonNull ShapeTextView tradeCloseTab,
      @NonNull CounterView tradeHandCounter, @NonNull LinearLayout tradeHistoryFilter,
      @NonNull ShapeTextView tradeHoldTab, @NonNull ImageView tradeKline,
      @NonNull ShapeTextView tradeOrderTab, @NonNull CounterView tradePriceCounter,
      @NonNull RelativeLayout tradePriceCounterLayout, @NonNull TextView tradePriceLastest,
      @NonNull ShapeRelativeLayout tradePriceLayout, @NonNull LinearLayout tradePriceParentLayout,
      @NonNull TextView tradePriceValueMarket, @NonNull ShapeTextView tradeSellButton,
      @NonNull ShapeTextView tradeSellBuyButton, @NonNull TextView tradeSellPrice,
      @NonNull CounterView tradeStopLossCounter, @NonNull CounterView tradeStopProfitCounter,
      @NonNull LinearLayout tradeTopPriceLayout, @NonNull TextView tradeTradingPairName,
      @NonNull ImageView tradeTradingPairSwitch, @NonNull DrawableTextView tradeTypeInfo,
      @NonNull LinearLayout tradeTypeInfoLayout, @NonNull ShapeRelativeLayout tradeTypeLayout,
      @NonNull DrawableTextView tradeTypeValue, @NonNull ImageView transferIcon) {
    // The assignments follow the parameter order one for one. Many parameters share a type such as
    // TextView or LinearLayout, so a swapped pair here or in bind's positional call compiles
    // cleanly but points a field at the wrong view.
    this.rootView = rootView;
    this.availableSellCount = availableSellCount;
    this.availableSellCountLayout = availableSellCountLayout;
    this.balanceAvailable = balanceAvailable;
    this.btnLogin = btnLogin;
    this.buySellTypeInfo = buySellTypeInfo;
    this.buyType = buyType;
    this.ctlTradeBar = ctlTradeBar;
    this.exceptLoss = exceptLoss;
    this.exceptProfit = exceptProfit;
    this.lotsSeekbar = lotsSeekbar;
    this.needMargin = needMargin;
    this.needMarginLayout = needMarginLayout;
    this.openStockAccountButton = openStockAccountButton;
    this.refreshLayout = refreshLayout;
    this.sellType = sellType;
    this.stockOpenAccountLayout = stockOpenAccountLayout;
    this.stockOpenTopLayout = stockOpenTopLayout;
    this.stockTradeLayout = stockTradeLayout;
    this.stockTradePager = stockTradePager;
    this.stockTradeTabLayout = stockTradeTabLayout;
    this.stopLossLessValue = stopLossLessValue;
    this.stopPlCheckbox = stopPlCheckbox;
    this.stopPlLayout = stopPlLayout;
    this.stopProfitGreaterValue = stopProfitGreaterValue;
    this.stopProfitLossLayout = stopProfitLossLayout;
    this.tbTradeTitle = tbTradeTitle;
    this.tradeAmountInfo = tradeAmountInfo;
    this.tradeAmountLayout = tradeAmountLayout;
    this.tradeAmountUnit = tradeAmountUnit;
    this.tradeBtnLayout = tradeBtnLayout;
    this.tradeBuyButton = tradeBuyButton;
    this.tradeBuyPrice = tradeBuyPrice;
    this.tradeBuySellDivider = tradeBuySellDivider;
    this.tradeCloseTab = tradeCloseTab;
    this.tradeHandCounter = tradeHandCounter;
    this.tradeHistoryFilter = tradeHistoryFilter;
    this.tradeHoldTab = tradeHoldTab;
    this.tradeKline = tradeKline;
    this.tradeOrderTab = tradeOrderTab;
    this.tradePriceCounter = tradePriceCounter;
    this.tradePriceCounterLayout = tradePriceCounterLayout;
    this.tradePriceLastest = tradePriceLastest;
    this.tradePriceLayout = tradePriceLayout;
    this.tradePriceParentLayout = tradePriceParentLayout;
    this.tradePriceValueMarket = tradePriceValueMarket;
    this.tradeSellButton = tradeSellButton;
    this.tradeSellBuyButton = tradeSellBuyButton;
    this.tradeSellPrice = tradeSellPrice;
    this.tradeStopLossCounter = tradeStopLossCounter;
    this.tradeStopProfitCounter = tradeStopProfitCounter;
    this.tradeTopPriceLayout = tradeTopPriceLayout;
    this.tradeTradingPairName = tradeTradingPairName;
    this.tradeTradingPairSwitch = tradeTradingPairSwitch;
    this.tradeTypeInfo = tradeTypeInfo;
    this.tradeTypeInfoLayout = tradeTypeInfoLayout;
    this.tradeTypeLayout = tradeTypeLayout;
    this.tradeTypeValue = tradeTypeValue;
    this.transferIcon = transferIcon;
  }

  /**
   * Returns the narrower RelativeLayout type through a covariant override of the ViewBinding
   * method. It is the same object that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater builds no LayoutParams for the root from its layout
   * attributes and the tree is left detached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static CptFragmentTradeStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shared inflate path for both overloads; it always ends by handing the inflated root to bind.
   */
  @NonNull
  public static CptFragmentTradeStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so LayoutInflater can build LayoutParams for the root. The attach is done by hand below
    // because inflating with attach on would return the parent, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.cpt_fragment_trade_stocks, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly. With false, parent may be null and only affects layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. A missing id therefore throws while the root is
    // already attached to the parent.
    return bind(root);
  }

  /**
   * Looks up each required descendant of rootView by id in a fixed sequence and returns a new
   * instance only if all 58 are found. Otherwise it throws NullPointerException naming the first
   * id that failed. It works on any tree built from this layout, not only one made by inflate.
   */
  @NonNull
  public static CptFragmentTradeStocksBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is read after the block only on failure, so each
    // step must assign it before its lookup.
    int id;
    // Labelled block used as a forward jump: break missingId leaves the block and falls through to
    // the error path, while success returns from inside it. The label shares its name with the
    // String declared after the block, which Java allows because labels have their own namespace.
    missingId: {
      // Worked case: if the tree has no view with R.id.btn_login, the first three lookups succeed.
      // The fourth returns null while id still equals R.id.btn_login, and no later lookup runs.
      id = R.id.available_sell_count;
      // findChildViewById searches the descendants of rootView but not rootView itself. It returns
      // null when none match.
      TextView availableSellCount = ViewBindings.findChildViewById(rootView, id);
      if (availableSellCount == null) {
        break missingId;
      }

      // Every field repeats the same pattern: set id, look it up, break on null. The sequence
      // matches the constructor's parameter order, which makes the return call below easy to check
      // against it.
      id = R.id.available_sell_count_layout;
      LinearLayout availableSellCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableSellCountLayout == null) {
        break missingId;
      }

      id = R.id.balance_available;
      TextView balanceAvailable = ViewBindings.findChildViewById(rootView, id);
      if (balanceAvailable == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.buy_sell_type_info;
      DrawableTextView buySellTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (buySellTypeInfo == null) {
        break missingId;
      }

      id = R.id.buy_type;
      TextView buyType = ViewBindings.findChildViewById(rootView, id);
      if (buyType == null) {
        break missingId;
      }

      id = R.id.ctl_trade_bar;
      XCollapsingToolbarLayout ctlTradeBar = ViewBindings.findChildViewById(rootView, id);
      if (ctlTradeBar == null) {
        break missingId;
      }

      id = R.id.except_loss;
      TextView exceptLoss = ViewBindings.findChildViewById(rootView, id);
      if (exceptLoss == null) {
        break missingId;
      }

      id = R.id.except_profit;
      TextView exceptProfit = ViewBindings.findChildViewById(rootView, id);
      if (exceptProfit == null) {
        break missingId;
      }

      id = R.id.lots_seekbar;
      IndicatorSeekBar lotsSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (lotsSeekbar == null) {
        break missingId;
      }

      id = R.id.need_margin;
      TextView needMargin = ViewBindings.findChildViewById(rootView, id);
      if (needMargin == null) {
        break missingId;
      }

      id = R.id.need_margin_layout;
      LinearLayout needMarginLayout = ViewBindings.findChildViewById(rootView, id);
      if (needMarginLayout == null) {
        break missingId;
      }

      id = R.id.open_stock_account_button;
      ShapeTextView openStockAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (openStockAccountButton == null) {
        break missingId;
      }

      // Container views like this one are required just as leaf views are. A layout change that
      // drops or renames any of them makes bind fail as a whole rather than leaving one field
      // unset.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sell_type;
      TextView sellType = ViewBindings.findChildViewById(rootView, id);
      if (sellType == null) {
        break missingId;
      }

      id = R.id.stock_open_account_layout;
      RelativeLayout stockOpenAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockOpenAccountLayout == null) {
        break missingId;
      }

      id = R.id.stock_open_top_layout;
      LinearLayout stockOpenTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockOpenTopLayout == null) {
        break missingId;
      }

      id = R.id.stock_trade_layout;
      LinearLayout stockTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockTradeLayout == null) {
        break missingId;
      }

      id = R.id.stock_trade_pager;
      NestedViewPager stockTradePager = ViewBindings.findChildViewById(rootView, id);
      if (stockTradePager == null) {
        break missingId;
      }

      id = R.id.stock_trade_tab_layout;
      TabLayout stockTradeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockTradeTabLayout == null) {
        break missingId;
      }

      id = R.id.stop_loss_less_value;
      TextView stopLossLessValue = ViewBindings.findChildViewById(rootView, id);
      if (stopLossLessValue == null) {
        break missingId;
      }

      id = R.id.stop_pl_checkbox;
      ShapeCheckBox stopPlCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (stopPlCheckbox == null) {
        break missingId;
      }

      id = R.id.stop_pl_layout;
      LinearLayout stopPlLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopPlLayout == null) {
        break missingId;
      }

      id = R.id.stop_profit_greater_value;
      TextView stopProfitGreaterValue = ViewBindings.findChildViewById(rootView, id);
      if (stopProfitGreaterValue == null) {
        break missingId;
      }

      id = R.id.stop_profit_loss_layout;
      LinearLayout stopProfitLossLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopProfitLossLayout == null) {
        break missingId;
      }

      id = R.id.tb_trade_title;
      Toolbar tbTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTradeTitle == null) {
        break missingId;
      }

      id = R.id.trade_amount_info;
      DrawableTextView tradeAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tradeAmountInfo == null) {
        break missingId;
      }

      id = R.id.trade_amount_layout;
      ShapeRelativeLayout tradeAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeAmountLayout == null) {
        break missingId;
      }

      id = R.id.trade_amount_unit;
      TextView tradeAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tradeAmountUnit == null) {
        break missingId;
      }

      id = R.id.trade_btn_layout;
      LinearLayout tradeBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeBtnLayout == null) {
        break missingId;
      }

      id = R.id.trade_buy_button;
      ShapeTextView tradeBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (tradeBuyButton == null) {
        break missingId;
      }

      id = R.id.trade_buy_price;
      TextView tradeBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tradeBuyPrice == null) {
        break missingId;
      }

      id = R.id.trade_buy_sell_divider;
      TextView tradeBuySellDivider = ViewBindings.findChildViewById(rootView, id);
      if (tradeBuySellDivider == null) {
        break missingId;
      }

      id = R.id.trade_close_tab;
      ShapeTextView tradeCloseTab = ViewBindings.findChildViewById(rootView, id);
      if (tradeCloseTab == null) {
        break missingId;
      }

      // Adding a view to this binding takes matching edits in four places: a field, a constructor
      // parameter with its assignment, a lookup step here, and its position in the return call.
      id = R.id.trade_hand_counter;
      CounterView tradeHandCounter = ViewBindings.findChildViewById(rootView, id);
      if (tradeHandCounter == null) {
        break missingId;
      }

      id = R.id.trade_history_filter;
      LinearLayout tradeHistoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (tradeHistoryFilter == null) {
        break missingId;
      }

      id = R.id.trade_hold_tab;
      ShapeTextView tradeHoldTab = ViewBindings.findChildViewById(rootView, id);
      if (tradeHoldTab == null) {
        break missingId;
      }

      id = R.id.trade_kline;
      ImageView tradeKline = ViewBindings.findChildViewById(rootView, id);
      if (tradeKline == null) {
        break missingId;
      }

      id = R.id.trade_order_tab;
      ShapeTextView tradeOrderTab = ViewBindings.findChildViewById(rootView, id);
      if (tradeOrderTab == null) {
        break missingId;
      }

      id = R.id.trade_price_counter;
      CounterView tradePriceCounter = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceCounter == null) {
        break missingId;
      }

      id = R.id.trade_price_counter_layout;
      RelativeLayout tradePriceCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceCounterLayout == null) {
        break missingId;
      }

      id = R.id.trade_price_lastest;
      TextView tradePriceLastest = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceLastest == null) {
        break missingId;
      }

      id = R.id.trade_price_layout;
      ShapeRelativeLayout tradePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceLayout == null) {
        break missingId;
      }

      id = R.id.trade_price_parent_layout;
      LinearLayout tradePriceParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceParentLayout == null) {
        break missingId;
      }

      id = R.id.trade_price_value_market;
      TextView tradePriceValueMarket = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceValueMarket == null) {
        break missingId;
      }

      id = R.id.trade_sell_button;
      ShapeTextView tradeSellButton = ViewBindings.findChildViewById(rootView, id);
      if (tradeSellButton == null) {
        break missingId;
      }

      id = R.id.trade_sell_buy_button;
      ShapeTextView tradeSellBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (tradeSellBuyButton == null) {
        break missingId;
      }

      id = R.id.trade_sell_price;
      TextView tradeSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tradeSellPrice == null) {
        break missingId;
      }

      id = R.id.trade_stop_loss_counter;
      CounterView tradeStopLossCounter = ViewBindings.findChildViewById(rootView, id);
      if (tradeStopLossCounter == null) {
        break missingId;
      }

      id = R.id.trade_stop_profit_counter;
      CounterView tradeStopProfitCounter = ViewBindings.findChildViewById(rootView, id);
      if (tradeStopProfitCounter == null) {
        break missingId;
      }

      id = R.id.trade_top_price_layout;
      LinearLayout tradeTopPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeTopPriceLayout == null) {
        break missingId;
      }

      id = R.id.trade_trading_pair_name;
      TextView tradeTradingPairName = ViewBindings.findChildViewById(rootView, id);
      if (tradeTradingPairName == null) {
        break missingId;
      }

      id = R.id.trade_trading_pair_switch;
      ImageView tradeTradingPairSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tradeTradingPairSwitch == null) {
        break missingId;
      }

      id = R.id.trade_type_info;
      DrawableTextView tradeTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeInfo == null) {
        break missingId;
      }

      id = R.id.trade_type_info_layout;
      LinearLayout tradeTypeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeInfoLayout == null) {
        break missingId;
      }

      id = R.id.trade_type_layout;
      ShapeRelativeLayout tradeTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeLayout == null) {
        break missingId;
      }

      id = R.id.trade_type_value;
      DrawableTextView tradeTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeValue == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local is non-null and control reaches the return.
      id = R.id.transfer_icon;
      ImageView transferIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferIcon == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass. A root of another type that still contains
      // every id fails here with ClassCastException instead of the missing-view message.
      return new CptFragmentTradeStocksBinding((RelativeLayout) rootView, availableSellCount,
          availableSellCountLayout, balanceAvailable, btnLogin, buySellTypeInfo, buyType,
          ctlTradeBar, exceptLoss, exceptProfit, lotsSeekbar, needMargin, needMarginLayout,
          openStockAccountButton, refreshLayout, sellType, stockOpenAccountLayout,
          stockOpenTopLayout, stockTradeLayout, stockTradePager, stockTradeTabLayout,
          stopLossLessValue, stopPlCheckbox, stopPlLayout, stopProfitGreaterValue,
          stopProfitLossLayout, tbTradeTitle, tradeAmountInfo, tradeAmountLayout, tradeAmountUnit,
          tradeBtnLayout, tradeBuyButton, tradeBuyPrice, tradeBuySellDivider, tradeCloseTab,
          tradeHandCounter, tradeHistoryFilter, tradeHoldTab, tradeKline, tradeOrderTab,
          tradePriceCounter, tradePriceCounterLayout, tradePriceLastest, tradePriceLayout,
          tradePriceParentLayout, tradePriceValueMarket, tradeSellButton, tradeSellBuyButton,
          tradeSellPrice, tradeStopLossCounter, tradeStopProfitCounter, tradeTopPriceLayout,
          tradeTradingPairName, tradeTradingPairSwitch, tradeTypeInfo, tradeTypeInfoLayout,
          tradeTypeLayout, tradeTypeValue, transferIcon);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form.
    // For the worked case above it ends in id/btn_login, which is easier to trace back to the
    // layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here even though nothing was dereferenced, so callers that
    // handle missing views must catch this type. The message is the fixed prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
