/*
 * Binds the views of the cpt_fragment_trade layout to typed final fields, so callers reach each
 * widget without doing their own lookups. Callers start at either inflate method or at bind with a
 * view they already inflated, and both inflate methods end in bind. bind looks up each required
 * child by its R.id in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException naming that id. If every lookup succeeds, bind passes all the views to the
 * constructor, which only stores them. The root must be a LinearLayout, and one included
 * sub-layout is wrapped in its own binding instead of being exposed as a plain view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.CounterRowRightView;
import com.obvitec.cpt.widget.XCollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * An instance holds the view references found when bind ran and nothing else. If the hierarchy is
 * later changed, for example a view is removed or swapped out, these final fields still point at
 * the original objects and are not refreshed.
 */
public final class CptFragmentTradeBinding implements ViewBinding {
  /**
   * Holds the layout's top-level view. getRoot and getRootLayout both return this same object. Its
   * declared type is LinearLayout because bind casts the view it is given to that type before
   * calling the constructor.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView accountCurrency;

  @NonNull
  public final AppCompatTextView accountEquityView;

  @NonNull
  public final ShapeTextView accountTag;

  @NonNull
  public final TextView balanceAvailable;

  @NonNull
  public final ShapeTextView btnLogin;

  @NonNull
  public final TextView buyType;

  @NonNull
  public final ShapeLinearLayout buyTypeLayout;

  @NonNull
  public final XCollapsingToolbarLayout ctlTradeBar;

  @NonNull
  public final ImageView equityArrow;

  @NonNull
  public final ShapeLinearLayout equityLayout;

  @NonNull
  public final TextView exceptLoss;

  @NonNull
  public final TextView exceptProfit;

  @NonNull
  public final TextView itemAssetsBalance;

  @NonNull
  public final TextView itemAssetsBenefitMoney;

  @NonNull
  public final ShapeLinearLayout itemAssetsExpandLayout;

  @NonNull
  public final TextView itemAssetsHoldPl;

  @NonNull
  public final TextView itemAssetsMarginRatio;

  @NonNull
  public final TextView itemAssetsPrepay;

  @NonNull
  public final TextView itemAssetsStorage;

  /**
   * Unlike the other fields, this holds a nested binding, not a view. It is built from the view
   * with id ll_lv03_verify_tip, so the included layout's children are reached as
   * lv03VerifyTip.<field>, not as fields of this class.
   */
  @NonNull
  public final CptViewLv03VerifyTipBinding lv03VerifyTip;

  @NonNull
  public final IndicatorSeekBar lotsSeekbar;

  @NonNull
  public final TextView maxLots;

  @NonNull
  public final TextView needMargin;

  @NonNull
  public final ImageView orderList;

  @NonNull
  public final ImageView orderTypeArrow;

  @NonNull
  public final ImageView orderTypeIcon;

  @NonNull
  public final TextView orderTypeLabel;

  @NonNull
  public final TextView orderTypeName;

  @NonNull
  public final ShapeRelativeLayout orderTypeSelector;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sellType;

  @NonNull
  public final ShapeLinearLayout sellTypeLayout;

  @NonNull
  public final ShapeRelativeLayout stopLossLayout;

  @NonNull
  public final TextView stopLossLessValue;

  @NonNull
  public final ShapeCheckBox stopPlCheckbox;

  @NonNull
  public final LinearLayout stopPlLayout;

  @NonNull
  public final TextView stopProfitGreaterValue;

  @NonNull
  public final ShapeRelativeLayout stopProfitLayout;

  @NonNull
  public final ShapeTextView symbolCategory;

  @NonNull
  public final Toolbar tbTradeTitle;

  /**
   * Declared as a plain View, so the layout may use any view class for this divider. The same
   * holds for the other View-typed fields, such as the three tab lines and tradePriceDividerLine,
   * because bind accepts whatever object the lookup returns for them.
   */
  @NonNull
  public final View tradeAmountDividerLine;

  @NonNull
  public final ShapeRelativeLayout tradeAmountLayout;

  @NonNull
  public final TextView tradeAmountUnit;

  @NonNull
  public final LinearLayout tradeButtonLayout;

  @NonNull
  public final ShapeTextView tradeBuyButton;

  @NonNull
  public final TextView tradeBuyPrice;

  /**
   * tradeCloseTab, tradeHoldTab and tradeOrderTab each come with a matching LinearLayout and a
   * View line, giving three parallel groups of three fields. A change to one group's lookup should
   * be made the same way in the other two.
   */
  @NonNull
  public final ShapeTextView tradeCloseTab;

  @NonNull
  public final LinearLayout tradeCloseTabLayout;

  @NonNull
  public final View tradeCloseTabLine;

  @NonNull
  public final LinearLayout tradeContentLayout;

  @NonNull
  public final ShapeTextView tradeDiancha;

  @NonNull
  public final TextView tradeEntrustHint;

  /**
   * This is one of five CounterRowRightView fields: tradeHandCounter, tradePriceCounter,
   * tradeStopLossCounter, tradeStopProfitCounter and tradeTriggerPriceCounter. They share a type,
   * so an id mix-up between them would not cause a cast failure in bind; only the resource id
   * passed to each lookup tells them apart.
   */
  @NonNull
  public final CounterRowRightView tradeHandCounter;

  @NonNull
  public final ShapeTextView tradeHoldTab;

  @NonNull
  public final LinearLayout tradeHoldTabLayout;

  @NonNull
  public final View tradeHoldTabLine;

  @NonNull
  public final ImageView tradeKline;

  @NonNull
  public final ShapeTextView tradeOrderTab;

  @NonNull
  public final LinearLayout tradeOrderTabLayout;

  @NonNull
  public final View tradeOrderTabLine;

  @NonNull
  public final NestedViewPager tradePager;

  @NonNull
  public final CounterRowRightView tradePriceCounter;

  @NonNull
  public final View tradePriceDividerLine;

  /**
   * The field name is spelled "Latest", but bind fills it from R.id.trade_price_lastest. A search
   * for this view by id in the layout must use that spelling.
   */
  @NonNull
  public final ImageView tradePriceLatest;

  @NonNull
  public final ShapeRelativeLayout tradePriceLayout;

  @NonNull
  public final TextView tradeQuotesRose;

  @NonNull
  public final ShapeTextView tradeRecharge;

  @NonNull
  public final ShapeTextView tradeSellButton;

  @NonNull
  public final ShapeTextView tradeSellBuyButton;

  @NonNull
  public final TextView tradeSellPrice;

  @NonNull
  public final CounterRowRightView tradeStopLossCounter;

  @NonNull
  public final CounterRowRightView tradeStopProfitCounter;

  @NonNull
  public final TextView tradeTradingPairName;

  @NonNull
  public final ImageView tradeTradingPairSwitch;

  @NonNull
  public final CounterRowRightView tradeTriggerPriceCounter;

  @NonNull
  public final ShapeRelativeLayout tradeTriggerPriceLayout;

  @NonNull
  public final ImageView transferIcon;

  @NonNull
  public final DrawableTextView tvHomeBack;

  @NonNull
  public final DrawableTextView tvTradeChooseAccount;

  public CptFragmentTradeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView accountCurrency, @NonNull AppCompatTextView accountEquityView,
      @NonNull ShapeTextView accountTag, @NonNull TextView balanceAvailable,
      @NonNull ShapeTextView btnLogin, @NonNull TextView buyType,
      @NonNull ShapeLinearLayout buyTypeLayout,
      @NonNull XCollapsingToolbarLayout ctlTradeBar, @NonNull ImageView equityArrow,
      @NonNull ShapeLinearLayout equityLayout, @NonNull TextView exceptLoss,
      @NonNull TextView exceptProfit, @NonNull TextView itemAssetsBalance,
      @NonNull TextView itemAssetsBenefitMoney,
      @NonNull ShapeLinearLayout itemAssetsExpandLayout, @NonNull TextView itemAssetsHoldPl,
      @NonNull TextView itemAssetsMarginRatio, @NonNull TextView itemAssetsPrepay,
      @NonNull TextView itemAssetsStorage, @NonNull CptViewLv03VerifyTipBinding lv03VerifyTip,
      @NonNull IndicatorSeekBar lotsSeekbar, @NonNull TextView maxLots,
      @NonNull TextView needMargin, @NonNull ImageView orderList,
      @NonNull ImageView orderTypeArrow, @NonNull ImageView orderTypeIcon,
      @NonNull TextView orderTypeLabel, @NonNull TextView orderTypeName,
      @NonNull ShapeRelativeLayout orderTypeSelector,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView sellType,
      @NonNull ShapeLinearLayout sellTypeLayout,
      @NonNull ShapeRelativeLayout stopLossLayout, @NonNull TextView stopLossLessValue,
      @NonNull ShapeCheckBox stopPlCheckbox, @NonNull LinearLayout stopPlLayout,
      @NonNull TextView stopProfitGreaterValue,
      @NonNull ShapeRelativeLayout stopProfitLayout, @NonNull ShapeTextView symbolCategory,
      @NonNull Toolbar tbTradeTitle, @NonNull View tradeAmountDividerLine,
      @NonNull ShapeRelativeLayout tradeAmountLayout, @NonNull TextView tradeAmountUnit,
      @NonNull LinearLayout tradeButtonLayout, @NonNull ShapeTextView tradeBuyButton,
      @NonNull TextView tradeBuyPrice, @NonNull ShapeTextView tradeCloseTab,
      @NonNull LinearLayout tradeCloseTabLayout, @NonNull View tradeCloseTabLine,
      @NonNull LinearLayout tradeContentLayout, @NonNull ShapeTextView tradeDiancha,
      @NonNull TextView tradeEntrustHint, @NonNull CounterRowRightView tradeHandCounter,
      @NonNull ShapeTextView tradeHoldTab, @NonNull LinearLayout tradeHoldTabLayout,
      @NonNull View tradeHoldTabLine, @NonNull ImageView tradeKline,
      @NonNull ShapeTextView tradeOrderTab, @NonNull LinearLayout tradeOrderTabLayout,
      @NonNull View tradeOrderTabLine, @NonNull NestedViewPager tradePager,
      @NonNull CounterRowRightView tradePriceCounter, @NonNull View tradePriceDividerLine,
      @NonNull ImageView tradePriceLatest, @NonNull ShapeRelativeLayout tradePriceLayout,
      @NonNull TextView tradeQuotesRose, @NonNull ShapeTextView tradeRecharge,
      @NonNull ShapeTextView tradeSellButton, @NonNull ShapeTextView tradeSellBuyButton,
      @NonNull TextView tradeSellPrice,
      @NonNull CounterRowRightView tradeStopLossCounter,
      @NonNull CounterRowRightView tradeStopProfitCounter,
      @NonNull TextView tradeTradingPairName, @NonNull ImageView tradeTradingPairSwitch,
      @NonNull CounterRowRightView tradeTriggerPriceCounter,
      @NonNull ShapeRelativeLayout tradeTriggerPriceLayout, @NonNull ImageView transferIcon,
      @NonNull DrawableTextView tvHomeBack, @NonNull DrawableTextView tvTradeChooseAccount) {
    // The assignments follow the parameter order, which also matches the argument order in bind's
    // constructor call. To add or remove a view, change the field, the parameter, this assignment,
    // the lookup in bind and the position in that call together. If two neighbouring arguments of
    // the same type are swapped, it still compiles but the views end up in the wrong fields.
    this.rootView = rootView;
    this.accountCurrency = accountCurrency;
    this.accountEquityView = accountEquityView;
    this.accountTag = accountTag;
    this.balanceAvailable = balanceAvailable;
    this.btnLogin = btnLogin;
    this.buyType = buyType;
    this.buyTypeLayout = buyTypeLayout;
    this.ctlTradeBar = ctlTradeBar;
    this.equityArrow = equityArrow;
    this.equityLayout = equityLayout;
    this.exceptLoss = exceptLoss;
    this.exceptProfit = exceptProfit;
    this.itemAssetsBalance = itemAssetsBalance;
    this.itemAssetsBenefitMoney = itemAssetsBenefitMoney;
    this.itemAssetsExpandLayout = itemAssetsExpandLayout;
    this.itemAssetsHoldPl = itemAssetsHoldPl;
    this.itemAssetsMarginRatio = itemAssetsMarginRatio;
    this.itemAssetsPrepay = itemAssetsPrepay;
    this.itemAssetsStorage = itemAssetsStorage;
    this.lv03VerifyTip = lv03VerifyTip;
    this.lotsSeekbar = lotsSeekbar;
    this.maxLots = maxLots;
    this.needMargin = needMargin;
    this.orderList = orderList;
    this.orderTypeArrow = orderTypeArrow;
    this.orderTypeIcon = orderTypeIcon;
    this.orderTypeLabel = orderTypeLabel;
    this.orderTypeName = orderTypeName;
    this.orderTypeSelector = orderTypeSelector;
    this.refreshLayout = refreshLayout;
    this.sellType = sellType;
    this.sellTypeLayout = sellTypeLayout;
    this.stopLossLayout = stopLossLayout;
    this.stopLossLessValue = stopLossLessValue;
    this.stopPlCheckbox = stopPlCheckbox;
    this.stopPlLayout = stopPlLayout;
    this.stopProfitGreaterValue = stopProfitGreaterValue;
    this.stopProfitLayout = stopProfitLayout;
    this.symbolCategory = symbolCategory;
    this.tbTradeTitle = tbTradeTitle;
    this.tradeAmountDividerLine = tradeAmountDividerLine;
    this.tradeAmountLayout = tradeAmountLayout;
    this.tradeAmountUnit = tradeAmountUnit;
    this.tradeButtonLayout = tradeButtonLayout;
    this.tradeBuyButton = tradeBuyButton;
    this.tradeBuyPrice = tradeBuyPrice;
    this.tradeCloseTab = tradeCloseTab;
    this.tradeCloseTabLayout = tradeCloseTabLayout;
    this.tradeCloseTabLine = tradeCloseTabLine;
    this.tradeContentLayout = tradeContentLayout;
    this.tradeDiancha = tradeDiancha;
    this.tradeEntrustHint = tradeEntrustHint;
    this.tradeHandCounter = tradeHandCounter;
    this.tradeHoldTab = tradeHoldTab;
    this.tradeHoldTabLayout = tradeHoldTabLayout;
    this.tradeHoldTabLine = tradeHoldTabLine;
    this.tradeKline = tradeKline;
    this.tradeOrderTab = tradeOrderTab;
    this.tradeOrderTabLayout = tradeOrderTabLayout;
    this.tradeOrderTabLine = tradeOrderTabLine;
    this.tradePager = tradePager;
    this.tradePriceCounter = tradePriceCounter;
    this.tradePriceDividerLine = tradePriceDividerLine;
    this.tradePriceLatest = tradePriceLatest;
    this.tradePriceLayout = tradePriceLayout;
    this.tradeQuotesRose = tradeQuotesRose;
    this.tradeRecharge = tradeRecharge;
    this.tradeSellButton = tradeSellButton;
    this.tradeSellBuyButton = tradeSellBuyButton;
    this.tradeSellPrice = tradeSellPrice;
    this.tradeStopLossCounter = tradeStopLossCounter;
    this.tradeStopProfitCounter = tradeStopProfitCounter;
    this.tradeTradingPairName = tradeTradingPairName;
    this.tradeTradingPairSwitch = tradeTradingPairSwitch;
    this.tradeTriggerPriceCounter = tradeTriggerPriceCounter;
    this.tradeTriggerPriceLayout = tradeTriggerPriceLayout;
    this.transferIcon = transferIcon;
    this.tvHomeBack = tvHomeBack;
    this.tvTradeChooseAccount = tvTradeChooseAccount;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers can use LinearLayout
   * methods without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Meets the ViewBinding interface, letting generic code take the root without knowing this
   * class. It returns the stored field and does no lookup.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because no parent is given, LayoutInflater does
   * not create layout params from the root's layout_ attributes, so whatever container later
   * receives the root decides how it is sized.
   */
  @NonNull
  public static CptFragmentTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. When attachToParent is false, parent may be null, or it may be given only so that
   * the root's layout params are created from the XML.
   */
  @NonNull
  public static CptFragmentTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent, not the inflated root, and bind needs the root
    // itself to cast it and search beneath it.
    View root = inflater.inflate(R.layout.cpt_fragment_trade, parent, false);
    // Attaching here, after inflating, gives the caller what inflating with attachToRoot true
    // would, while root still points at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws only after the root has already been
    // added to parent. A caller that catches the exception is left with the view in its container.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it was inflated here or elsewhere. Each
   * lookup uses ViewBindings.findChildViewById, which searches among the views beneath rootView.
   * The result is passed back as the declared field type, so a view of the wrong class under a
   * given id shows up as a ClassCastException at that assignment, not as a null.
   */
  @NonNull
  public static CptFragmentTradeBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still holds the id of the
    // lookup that failed. The code after the block reads it to build the error message.
    int id;
    // Each break missingId jumps straight past the constructor call to the throw at the end. The
    // checks run top to bottom, so only the first absent view is reported. For example, if
    // refresh_layout were absent, the lookups from sell_type onward would never run, and the
    // message would name refresh_layout even if later ids were missing too.
    missingId: {
      // The id is written to the shared variable before each lookup, and this repeats for every
      // view below. If a new lookup skips that step, a failure there would report the id of the
      // view checked before it.
      id = R.id.account_currency;
      AppCompatTextView accountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (accountCurrency == null) {
        break missingId;
      }

      id = R.id.account_equity_view;
      AppCompatTextView accountEquityView = ViewBindings.findChildViewById(rootView, id);
      if (accountEquityView == null) {
        break missingId;
      }

      id = R.id.account_tag;
      ShapeTextView accountTag = ViewBindings.findChildViewById(rootView, id);
      if (accountTag == null) {
        break missingId;
      }

      id = R.id.balance_available;
      TextView balanceAvailable = ViewBindings.findChildViewById(rootView, id);
      if (balanceAvailable == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ShapeTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.buy_type;
      TextView buyType = ViewBindings.findChildViewById(rootView, id);
      if (buyType == null) {
        break missingId;
      }

      id = R.id.buy_type_layout;
      ShapeLinearLayout buyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyTypeLayout == null) {
        break missingId;
      }

      id = R.id.ctl_trade_bar;
      XCollapsingToolbarLayout ctlTradeBar = ViewBindings.findChildViewById(rootView, id);
      if (ctlTradeBar == null) {
        break missingId;
      }

      id = R.id.equity_arrow;
      ImageView equityArrow = ViewBindings.findChildViewById(rootView, id);
      if (equityArrow == null) {
        break missingId;
      }

      id = R.id.equity_layout;
      ShapeLinearLayout equityLayout = ViewBindings.findChildViewById(rootView, id);
      if (equityLayout == null) {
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

      id = R.id.item_assets_balance;
      TextView itemAssetsBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsBalance == null) {
        break missingId;
      }

      id = R.id.item_assets_benefit_money;
      TextView itemAssetsBenefitMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsBenefitMoney == null) {
        break missingId;
      }

      id = R.id.item_assets_expand_layout;
      ShapeLinearLayout itemAssetsExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsExpandLayout == null) {
        break missingId;
      }

      id = R.id.item_assets_hold_pl;
      TextView itemAssetsHoldPl = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsHoldPl == null) {
        break missingId;
      }

      id = R.id.item_assets_margin_ratio;
      TextView itemAssetsMarginRatio = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsMarginRatio == null) {
        break missingId;
      }

      id = R.id.item_assets_prepay;
      TextView itemAssetsPrepay = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsPrepay == null) {
        break missingId;
      }

      id = R.id.item_assets_storage;
      TextView itemAssetsStorage = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetsStorage == null) {
        break missingId;
      }

      // The included layout is found by its root id, here ll_lv03_verify_tip, not by a name that
      // matches the field. It is typed as a plain View because it is only handed on to the nested
      // binding.
      id = R.id.ll_lv03_verify_tip;
      View lv03VerifyTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (lv03VerifyTipRoot == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a real view. The
      // remaining lookups are not reached until this call has returned.
      CptViewLv03VerifyTipBinding lv03VerifyTip = CptViewLv03VerifyTipBinding.bind(lv03VerifyTipRoot);

      id = R.id.lots_seekbar;
      IndicatorSeekBar lotsSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (lotsSeekbar == null) {
        break missingId;
      }

      id = R.id.max_lots;
      TextView maxLots = ViewBindings.findChildViewById(rootView, id);
      if (maxLots == null) {
        break missingId;
      }

      id = R.id.need_margin;
      TextView needMargin = ViewBindings.findChildViewById(rootView, id);
      if (needMargin == null) {
        break missingId;
      }

      id = R.id.order_list;
      ImageView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.order_type_arrow;
      ImageView orderTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeArrow == null) {
        break missingId;
      }

      id = R.id.order_type_icon;
      ImageView orderTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeIcon == null) {
        break missingId;
      }

      id = R.id.order_type_label;
      TextView orderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLabel == null) {
        break missingId;
      }

      id = R.id.order_type_name;
      TextView orderTypeName = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeName == null) {
        break missingId;
      }

      id = R.id.order_type_selector;
      ShapeRelativeLayout orderTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSelector == null) {
        break missingId;
      }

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

      id = R.id.sell_type_layout;
      ShapeLinearLayout sellTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellTypeLayout == null) {
        break missingId;
      }

      id = R.id.stop_loss_layout;
      ShapeRelativeLayout stopLossLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLossLayout == null) {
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

      id = R.id.stop_profit_layout;
      ShapeRelativeLayout stopProfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopProfitLayout == null) {
        break missingId;
      }

      id = R.id.symbol_category;
      ShapeTextView symbolCategory = ViewBindings.findChildViewById(rootView, id);
      if (symbolCategory == null) {
        break missingId;
      }

      id = R.id.tb_trade_title;
      Toolbar tbTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTradeTitle == null) {
        break missingId;
      }

      id = R.id.trade_amount_divider_line;
      View tradeAmountDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (tradeAmountDividerLine == null) {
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

      // The id is trade_btn_layout, while the field is named tradeButtonLayout, so a search by one
      // name will not find the other.
      id = R.id.trade_btn_layout;
      LinearLayout tradeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeButtonLayout == null) {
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

      id = R.id.trade_close_tab;
      ShapeTextView tradeCloseTab = ViewBindings.findChildViewById(rootView, id);
      if (tradeCloseTab == null) {
        break missingId;
      }

      id = R.id.trade_close_tab_layout;
      LinearLayout tradeCloseTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeCloseTabLayout == null) {
        break missingId;
      }

      id = R.id.trade_close_tab_line;
      View tradeCloseTabLine = ViewBindings.findChildViewById(rootView, id);
      if (tradeCloseTabLine == null) {
        break missingId;
      }

      id = R.id.trade_content_layout;
      LinearLayout tradeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeContentLayout == null) {
        break missingId;
      }

      id = R.id.trade_diancha;
      ShapeTextView tradeDiancha = ViewBindings.findChildViewById(rootView, id);
      if (tradeDiancha == null) {
        break missingId;
      }

      id = R.id.trade_entrust_hint;
      TextView tradeEntrustHint = ViewBindings.findChildViewById(rootView, id);
      if (tradeEntrustHint == null) {
        break missingId;
      }

      id = R.id.trade_hand_counter;
      CounterRowRightView tradeHandCounter = ViewBindings.findChildViewById(rootView, id);
      if (tradeHandCounter == null) {
        break missingId;
      }

      id = R.id.trade_hold_tab;
      ShapeTextView tradeHoldTab = ViewBindings.findChildViewById(rootView, id);
      if (tradeHoldTab == null) {
        break missingId;
      }

      id = R.id.trade_hold_tab_layout;
      LinearLayout tradeHoldTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeHoldTabLayout == null) {
        break missingId;
      }

      id = R.id.trade_hold_tab_line;
      View tradeHoldTabLine = ViewBindings.findChildViewById(rootView, id);
      if (tradeHoldTabLine == null) {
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

      id = R.id.trade_order_tab_layout;
      LinearLayout tradeOrderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeOrderTabLayout == null) {
        break missingId;
      }

      id = R.id.trade_order_tab_line;
      View tradeOrderTabLine = ViewBindings.findChildViewById(rootView, id);
      if (tradeOrderTabLine == null) {
        break missingId;
      }

      id = R.id.trade_pager;
      NestedViewPager tradePager = ViewBindings.findChildViewById(rootView, id);
      if (tradePager == null) {
        break missingId;
      }

      id = R.id.trade_price_counter;
      CounterRowRightView tradePriceCounter = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceCounter == null) {
        break missingId;
      }

      id = R.id.trade_price_divider_line;
      View tradePriceDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceDividerLine == null) {
        break missingId;
      }

      // The lookup id is spelled trade_price_lastest and is stored in the field tradePriceLatest.
      // The two spellings must stay as they are unless the layout's id is changed along with this
      // line.
      id = R.id.trade_price_lastest;
      ImageView tradePriceLatest = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceLatest == null) {
        break missingId;
      }

      id = R.id.trade_price_layout;
      ShapeRelativeLayout tradePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceLayout == null) {
        break missingId;
      }

      id = R.id.trade_quotes_rose;
      TextView tradeQuotesRose = ViewBindings.findChildViewById(rootView, id);
      if (tradeQuotesRose == null) {
        break missingId;
      }

      id = R.id.trade_recharge;
      ShapeTextView tradeRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tradeRecharge == null) {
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
      CounterRowRightView tradeStopLossCounter = ViewBindings.findChildViewById(rootView, id);
      if (tradeStopLossCounter == null) {
        break missingId;
      }

      id = R.id.trade_stop_profit_counter;
      CounterRowRightView tradeStopProfitCounter = ViewBindings.findChildViewById(rootView, id);
      if (tradeStopProfitCounter == null) {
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

      id = R.id.trade_trigger_price_counter;
      CounterRowRightView tradeTriggerPriceCounter = ViewBindings.findChildViewById(rootView, id);
      if (tradeTriggerPriceCounter == null) {
        break missingId;
      }

      id = R.id.trade_trigger_price_layout;
      ShapeRelativeLayout tradeTriggerPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeTriggerPriceLayout == null) {
        break missingId;
      }

      id = R.id.transfer_icon;
      ImageView transferIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferIcon == null) {
        break missingId;
      }

      id = R.id.tv_home_back;
      DrawableTextView tvHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBack == null) {
        break missingId;
      }

      id = R.id.tv_trade_choose_account;
      DrawableTextView tvTradeChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeChooseAccount == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument here is non-null. The cast
      // requires the view passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new CptFragmentTradeBinding((LinearLayout) rootView, accountCurrency,
          accountEquityView, accountTag, balanceAvailable, btnLogin, buyType, buyTypeLayout,
          ctlTradeBar, equityArrow, equityLayout, exceptLoss, exceptProfit, itemAssetsBalance,
          itemAssetsBenefitMoney, itemAssetsExpandLayout, itemAssetsHoldPl, itemAssetsMarginRatio,
          itemAssetsPrepay, itemAssetsStorage, lv03VerifyTip, lotsSeekbar, maxLots, needMargin,
          orderList, orderTypeArrow, orderTypeIcon, orderTypeLabel, orderTypeName, orderTypeSelector,
          refreshLayout, sellType, sellTypeLayout, stopLossLayout, stopLossLessValue, stopPlCheckbox,
          stopPlLayout, stopProfitGreaterValue, stopProfitLayout, symbolCategory, tbTradeTitle,
          tradeAmountDividerLine, tradeAmountLayout, tradeAmountUnit, tradeButtonLayout,
          tradeBuyButton, tradeBuyPrice, tradeCloseTab, tradeCloseTabLayout, tradeCloseTabLine,
          tradeContentLayout, tradeDiancha, tradeEntrustHint, tradeHandCounter, tradeHoldTab,
          tradeHoldTabLayout, tradeHoldTabLine, tradeKline, tradeOrderTab, tradeOrderTabLayout,
          tradeOrderTabLine, tradePager, tradePriceCounter, tradePriceDividerLine, tradePriceLatest,
          tradePriceLayout, tradeQuotesRose, tradeRecharge, tradeSellButton, tradeSellBuyButton,
          tradeSellPrice, tradeStopLossCounter, tradeStopProfitCounter, tradeTradingPairName,
          tradeTradingPairSwitch, tradeTriggerPriceCounter, tradeTriggerPriceLayout, transferIcon,
          tvHomeBack, tvTradeChooseAccount);
    }
    // Turns the numeric id of the failed lookup into its full resource name, in the usual
    // package:type/entry form. This makes the message readable without looking the number up.
    // getResourceName throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails as a NullPointerException, so callers that catch exceptions from inflate or bind see
    // this type, and the message gives the resource name of the first view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
