/*
 * Binds the views of the inflated cpt_fragment_home layout to typed final fields so callers can
 * reach them without their own lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up each required child by id in a fixed order and, once every one is
 * found, passes them positionally to the constructor. The first absent view ends the process with
 * a NullPointerException that names its id, so an instance returned by bind holds a non-null
 * reference in every field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.RatioFrameLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;
import com.obvitec.cpt.widget.XCollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Each field points into the same view tree rooted at rootLayout, so the binding keeps that whole
 * tree reachable for as long as the binding itself is referenced.
 */
public final class CptFragmentHomeBinding implements ViewBinding {
  /**
   * The inflated layout root itself, not one of its children; bind fills it by casting the root it
   * is given to RelativeLayout, and both getRoot and getRootLayout return it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ShapeTextView accountTag;

  @NonNull
  public final TextView bannerCurrentIndex;

  /**
   * bannerHomeLogin and bannerHomeNologin are separate Banner views, and bind requires both to be
   * in the layout at once. A lookup by id also finds views whose visibility is GONE, so hiding one
   * of them in the layout does not make it optional.
   */
  @NonNull
  public final Banner bannerHomeLogin;

  @NonNull
  public final RatioFrameLayout bannerHomeLoginLayout;

  @NonNull
  public final Banner bannerHomeNologin;

  @NonNull
  public final TextView bannerNologinCount;

  @NonNull
  public final TextView bannerNologinCurrent;

  @NonNull
  public final ShapeLinearLayout bannerNumLayout;

  @NonNull
  public final TextView bannerTotalCount;

  /**
   * ctlHomeBar and homeFunLayout use the project's own widget classes. The layout must declare
   * these classes or subclasses of them, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XCollapsingToolbarLayout ctlHomeBar;

  @NonNull
  public final LinearLayout homeAccountBalanceLayout;

  @NonNull
  public final LinearLayout homeAccountBalanceTitleLayout;

  @NonNull
  public final AppBarLayout homeAppbarLayout;

  @NonNull
  public final MeasureHeightRecyclerView homeFunLayout;

  @NonNull
  public final AppCompatButton homeLoginButton;

  @NonNull
  public final AppCompatButton homeSimulationTradeButton;

  @NonNull
  public final ViewPager homeTabViewpager;

  @NonNull
  public final ImageView homeVideo;

  @NonNull
  public final ViewPager homeViewpager;

  @NonNull
  public final ImageView ivHomeAssetsEye;

  @NonNull
  public final AppCompatImageView ivHomeCustomer;

  @NonNull
  public final AppCompatImageView ivHomeSearch;

  /**
   * Despite its iv prefix this is typed as RelativeLayout. The id must resolve to a RelativeLayout
   * or a subclass, or bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final RelativeLayout ivMineNotification;

  @NonNull
  public final ShapeTextView ivMineNotificationNew;

  @NonNull
  public final DrawableTextView kycTips;

  @NonNull
  public final LinearLayout llHomeHeaderLogin;

  @NonNull
  public final LinearLayout llHomeHeaderNologin;

  @NonNull
  public final ShapeLinearLayout llKycTips;

  /**
   * Unlike the other fields, this holds a whole binding for a nested part of the layout rather
   * than a single view. bind builds it from the view found under ll_lv03_verify_tip.
   */
  @NonNull
  public final CptViewLv03VerifyTipBinding llLv03VerifyTip;

  /**
   * Typed as RecyclerView, while newsTablayoutCopy below is the TabLayout, so code that needs
   * TabLayout methods has to go through newsTablayoutCopy.
   */
  @NonNull
  public final RecyclerView newsTablayout;

  @NonNull
  public final TabLayout newsTablayoutCopy;

  @NonNull
  public final LinearLayout noDepositTipsLayout;

  @NonNull
  public final TextView nologinText;

  @NonNull
  public final LinearLayout profitLossTodayValueLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHomeTab;

  @NonNull
  public final ShapeLinearLayout searchLayout;

  @NonNull
  public final Toolbar tbHomeTitle;

  @NonNull
  public final ShapeTextView tvHomeBigRecharge;

  @NonNull
  public final DrawableTextView tvHomeChooseAccount;

  @NonNull
  public final TextView tvHomeSearch;

  @NonNull
  public final ShapeTextView tvHomeTotalAssetsRecharge;

  @NonNull
  public final TextView tvHomeTotalAssetsUnit;

  @NonNull
  public final TextView tvHomeTotalAssetsValue;

  @NonNull
  public final TextView tvMl;

  @NonNull
  public final TextView tvProfitLossTodayKey;

  @NonNull
  public final TextView tvProfitLossTodayValue;

  /**
   * Copies each argument into the field of the same name, with no checks or copies of its own. The
   * parameter order matches the field order, and bind's positional call depends on that order.
   */
  public CptFragmentHomeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ShapeTextView accountTag, @NonNull TextView bannerCurrentIndex,
      @NonNull Banner bannerHomeLogin, @NonNull RatioFrameLayout bannerHomeLoginLayout,
      @NonNull Banner bannerHomeNologin, @NonNull TextView bannerNologinCount,
      @NonNull TextView bannerNologinCurrent, @NonNull ShapeLinearLayout bannerNumLayout,
      @NonNull TextView bannerTotalCount, @NonNull XCollapsingToolbarLayout ctlHomeBar,
      @NonNull LinearLayout homeAccountBalanceLayout,
      @NonNull LinearLayout homeAccountBalanceTitleLayout, @NonNull AppBarLayout homeAppbarLayout,
      @NonNull MeasureHeightRecyclerView homeFunLayout, @NonNull AppCompatButton homeLoginButton,
      @NonNull AppCompatButton homeSimulationTradeButton, @NonNull ViewPager homeTabViewpager,
      @NonNull ImageView homeVideo, @NonNull ViewPager homeViewpager,
      @NonNull ImageView ivHomeAssetsEye, @NonNull AppCompatImageView ivHomeCustomer,
      @NonNull AppCompatImageView ivHomeSearch, @NonNull RelativeLayout ivMineNotification,
      @NonNull ShapeTextView ivMineNotificationNew, @NonNull DrawableTextView kycTips,
      @NonNull LinearLayout llHomeHeaderLogin, @NonNull LinearLayout llHomeHeaderNologin,
      @NonNull ShapeLinearLayout llKycTips, @NonNull CptViewLv03VerifyTipBinding llLv03VerifyTip,
      @NonNull RecyclerView newsTablayout, @NonNull TabLayout newsTablayoutCopy,
      @NonNull LinearLayout noDepositTipsLayout, @NonNull TextView nologinText,
      @NonNull LinearLayout profitLossTodayValueLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvHomeTab, @NonNull ShapeLinearLayout searchLayout,
      @NonNull Toolbar tbHomeTitle, @NonNull ShapeTextView tvHomeBigRecharge,
      @NonNull DrawableTextView tvHomeChooseAccount, @NonNull TextView tvHomeSearch,
      @NonNull ShapeTextView tvHomeTotalAssetsRecharge, @NonNull TextView tvHomeTotalAssetsUnit,
      @NonNull TextView tvHomeTotalAssetsValue, @NonNull TextView tvMl,
      @NonNull TextView tvProfitLossTodayKey, @NonNull TextView tvProfitLossTodayValue) {
    this.rootLayout = rootLayout;
    this.accountTag = accountTag;
    this.bannerCurrentIndex = bannerCurrentIndex;
    this.bannerHomeLogin = bannerHomeLogin;
    this.bannerHomeLoginLayout = bannerHomeLoginLayout;
    this.bannerHomeNologin = bannerHomeNologin;
    this.bannerNologinCount = bannerNologinCount;
    this.bannerNologinCurrent = bannerNologinCurrent;
    this.bannerNumLayout = bannerNumLayout;
    this.bannerTotalCount = bannerTotalCount;
    this.ctlHomeBar = ctlHomeBar;
    this.homeAccountBalanceLayout = homeAccountBalanceLayout;
    this.homeAccountBalanceTitleLayout = homeAccountBalanceTitleLayout;
    this.homeAppbarLayout = homeAppbarLayout;
    this.homeFunLayout = homeFunLayout;
    this.homeLoginButton = homeLoginButton;
    this.homeSimulationTradeButton = homeSimulationTradeButton;
    this.homeTabViewpager = homeTabViewpager;
    this.homeVideo = homeVideo;
    this.homeViewpager = homeViewpager;
    this.ivHomeAssetsEye = ivHomeAssetsEye;
    this.ivHomeCustomer = ivHomeCustomer;
    this.ivHomeSearch = ivHomeSearch;
    this.ivMineNotification = ivMineNotification;
    this.ivMineNotificationNew = ivMineNotificationNew;
    this.kycTips = kycTips;
    this.llHomeHeaderLogin = llHomeHeaderLogin;
    this.llHomeHeaderNologin = llHomeHeaderNologin;
    this.llKycTips = llKycTips;
    this.llLv03VerifyTip = llLv03VerifyTip;
    this.newsTablayout = newsTablayout;
    this.newsTablayoutCopy = newsTablayoutCopy;
    this.noDepositTipsLayout = noDepositTipsLayout;
    this.nologinText = nologinText;
    this.profitLossTodayValueLayout = profitLossTodayValueLayout;
    this.refreshLayout = refreshLayout;
    this.rvHomeTab = rvHomeTab;
    this.searchLayout = searchLayout;
    this.tbHomeTitle = tbHomeTitle;
    this.tvHomeBigRecharge = tvHomeBigRecharge;
    this.tvHomeChooseAccount = tvHomeChooseAccount;
    this.tvHomeSearch = tvHomeSearch;
    this.tvHomeTotalAssetsRecharge = tvHomeTotalAssetsRecharge;
    this.tvHomeTotalAssetsUnit = tvHomeTotalAssetsUnit;
    this.tvHomeTotalAssetsValue = tvHomeTotalAssetsValue;
    this.tvMl = tvMl;
    this.tvProfitLossTodayKey = tvProfitLossTodayKey;
    this.tvProfitLossTodayValue = tvProfitLossTodayValue;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Returns the same object as getRoot, but typed as RelativeLayout so callers can use
    // RelativeLayout methods without a cast.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Fulfils the ViewBinding contract by returning rootLayout widened to View.
    return rootLayout;
  }

  @NonNull
  public static CptFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so no container supplies layout params.
    // LayoutInflater then ignores the root's own layout_ attributes, and the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the inflated view, and bind needs the inflated root. parent is still passed so
    // that the root's layout params are generated for that container's type.
    View root = inflater.inflate(R.layout.cpt_fragment_home, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws, the root stays added to
      // parent. Passing true for attachToParent with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root, not only one that came from inflate. Lookups search the
   * root's descendants, not the root itself, so every required id must sit below a root that is a
   * RelativeLayout.
   */
  @NonNull
  public static CptFragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.account_tag;
      // Each lookup's result type is inferred from the variable it is assigned to, so a view of
      // another class under this id throws ClassCastException instead of taking the null branch.
      // When an id occurs more than once in the tree, the first match found in child order is the
      // one bound.
      ShapeTextView accountTag = ViewBindings.findChildViewById(rootView, id);
      if (accountTag == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names, and the first failure ends bind at
      // once. When several views are absent, only the first one in this order is reported.
      id = R.id.banner_current_index;
      TextView bannerCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (bannerCurrentIndex == null) {
        break missingId;
      }

      id = R.id.banner_home_login;
      Banner bannerHomeLogin = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomeLogin == null) {
        break missingId;
      }

      id = R.id.banner_home_login_layout;
      RatioFrameLayout bannerHomeLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomeLoginLayout == null) {
        break missingId;
      }

      id = R.id.banner_home_nologin;
      Banner bannerHomeNologin = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomeNologin == null) {
        break missingId;
      }

      id = R.id.banner_nologin_count;
      TextView bannerNologinCount = ViewBindings.findChildViewById(rootView, id);
      if (bannerNologinCount == null) {
        break missingId;
      }

      id = R.id.banner_nologin_current;
      TextView bannerNologinCurrent = ViewBindings.findChildViewById(rootView, id);
      if (bannerNologinCurrent == null) {
        break missingId;
      }

      id = R.id.banner_num_layout;
      ShapeLinearLayout bannerNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerNumLayout == null) {
        break missingId;
      }

      id = R.id.banner_total_count;
      TextView bannerTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (bannerTotalCount == null) {
        break missingId;
      }

      id = R.id.ctl_home_bar;
      XCollapsingToolbarLayout ctlHomeBar = ViewBindings.findChildViewById(rootView, id);
      if (ctlHomeBar == null) {
        break missingId;
      }

      id = R.id.home_account_balance_layout;
      LinearLayout homeAccountBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAccountBalanceLayout == null) {
        break missingId;
      }

      id = R.id.home_account_balance_title_layout;
      LinearLayout homeAccountBalanceTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAccountBalanceTitleLayout == null) {
        break missingId;
      }

      id = R.id.home_appbar_layout;
      AppBarLayout homeAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAppbarLayout == null) {
        break missingId;
      }

      id = R.id.home_fun_layout;
      MeasureHeightRecyclerView homeFunLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFunLayout == null) {
        break missingId;
      }

      id = R.id.home_login_button;
      AppCompatButton homeLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (homeLoginButton == null) {
        break missingId;
      }

      id = R.id.home_simulation_trade_button;
      AppCompatButton homeSimulationTradeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeSimulationTradeButton == null) {
        break missingId;
      }

      id = R.id.home_tab_viewpager;
      ViewPager homeTabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeTabViewpager == null) {
        break missingId;
      }

      id = R.id.home_video;
      ImageView homeVideo = ViewBindings.findChildViewById(rootView, id);
      if (homeVideo == null) {
        break missingId;
      }

      id = R.id.home_viewpager;
      ViewPager homeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewpager == null) {
        break missingId;
      }

      id = R.id.iv_home_assets_eye;
      ImageView ivHomeAssetsEye = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAssetsEye == null) {
        break missingId;
      }

      id = R.id.iv_home_customer;
      AppCompatImageView ivHomeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeCustomer == null) {
        break missingId;
      }

      id = R.id.iv_home_search;
      AppCompatImageView ivHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSearch == null) {
        break missingId;
      }

      id = R.id.iv_mine_notification;
      RelativeLayout ivMineNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivMineNotification == null) {
        break missingId;
      }

      id = R.id.iv_mine_notification_new;
      ShapeTextView ivMineNotificationNew = ViewBindings.findChildViewById(rootView, id);
      if (ivMineNotificationNew == null) {
        break missingId;
      }

      id = R.id.kyc_tips;
      DrawableTextView kycTips = ViewBindings.findChildViewById(rootView, id);
      if (kycTips == null) {
        break missingId;
      }

      id = R.id.ll_home_header_login;
      LinearLayout llHomeHeaderLogin = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHeaderLogin == null) {
        break missingId;
      }

      id = R.id.ll_home_header_nologin;
      LinearLayout llHomeHeaderNologin = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHeaderNologin == null) {
        break missingId;
      }

      id = R.id.ll_kyc_tips;
      ShapeLinearLayout llKycTips = ViewBindings.findChildViewById(rootView, id);
      if (llKycTips == null) {
        break missingId;
      }

      id = R.id.ll_lv03_verify_tip;
      // Found as a plain View because only the nested binding below needs it typed. If it is
      // missing, it is reported under this id like any other view.
      View llLv03VerifyTip = ViewBindings.findChildViewById(rootView, id);
      if (llLv03VerifyTip == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind before any later lookup runs. A failure inside
      // that nested layout therefore ends this bind here, with whatever exception that call
      // raises, rather than through the missingId break.
      CptViewLv03VerifyTipBinding binding_llLv03VerifyTip = CptViewLv03VerifyTipBinding.bind(llLv03VerifyTip);

      id = R.id.news_tablayout;
      RecyclerView newsTablayout = ViewBindings.findChildViewById(rootView, id);
      if (newsTablayout == null) {
        break missingId;
      }

      id = R.id.news_tablayout_copy;
      TabLayout newsTablayoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (newsTablayoutCopy == null) {
        break missingId;
      }

      id = R.id.no_deposit_tips_layout;
      LinearLayout noDepositTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDepositTipsLayout == null) {
        break missingId;
      }

      id = R.id.nologin_text;
      TextView nologinText = ViewBindings.findChildViewById(rootView, id);
      if (nologinText == null) {
        break missingId;
      }

      id = R.id.profit_loss_today_value_layout;
      LinearLayout profitLossTodayValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (profitLossTodayValueLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_home_tab;
      RecyclerView rvHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeTab == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tb_home_title;
      Toolbar tbHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_big_recharge;
      ShapeTextView tvHomeBigRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBigRecharge == null) {
        break missingId;
      }

      id = R.id.tv_home_choose_account;
      DrawableTextView tvHomeChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeChooseAccount == null) {
        break missingId;
      }

      id = R.id.tv_home_search;
      TextView tvHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSearch == null) {
        break missingId;
      }

      id = R.id.tv_home_total_assets_recharge;
      ShapeTextView tvHomeTotalAssetsRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTotalAssetsRecharge == null) {
        break missingId;
      }

      id = R.id.tv_home_total_assets_unit;
      TextView tvHomeTotalAssetsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTotalAssetsUnit == null) {
        break missingId;
      }

      id = R.id.tv_home_total_assets_value;
      TextView tvHomeTotalAssetsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTotalAssetsValue == null) {
        break missingId;
      }

      id = R.id.tv_ml;
      TextView tvMl = ViewBindings.findChildViewById(rootView, id);
      if (tvMl == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_today_key;
      TextView tvProfitLossTodayKey = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossTodayKey == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_today_value;
      TextView tvProfitLossTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossTodayValue == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a RelativeLayout; any other root throws
      // ClassCastException here, after every lookup has already succeeded. The arguments are
      // positional, so swapping two of the same type, such as two TextViews, still compiles but
      // binds the wrong fields.
      return new CptFragmentHomeBinding((RelativeLayout) rootView, accountTag, bannerCurrentIndex,
          bannerHomeLogin, bannerHomeLoginLayout, bannerHomeNologin, bannerNologinCount,
          bannerNologinCurrent, bannerNumLayout, bannerTotalCount, ctlHomeBar,
          homeAccountBalanceLayout, homeAccountBalanceTitleLayout, homeAppbarLayout, homeFunLayout,
          homeLoginButton, homeSimulationTradeButton, homeTabViewpager, homeVideo, homeViewpager,
          ivHomeAssetsEye, ivHomeCustomer, ivHomeSearch, ivMineNotification, ivMineNotificationNew,
          kycTips, llHomeHeaderLogin, llHomeHeaderNologin, llKycTips, binding_llLv03VerifyTip,
          newsTablayout, newsTablayoutCopy, noDepositTipsLayout, nologinText,
          profitLossTodayValueLayout, refreshLayout, rvHomeTab, searchLayout, tbHomeTitle,
          tvHomeBigRecharge, tvHomeChooseAccount, tvHomeSearch, tvHomeTotalAssetsRecharge,
          tvHomeTotalAssetsUnit, tvHomeTotalAssetsValue, tvMl, tvProfitLossTodayKey,
          tvProfitLossTodayValue);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // gives the package:type/entry form, e.g. "com.obvitec.cpt:id/tv_ml" when tv_ml is the first
    // one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes out of bind and both inflate overloads
    // without being declared. For example, a layout lacking tv_ml fails with "Missing required
    // view with ID: " followed by that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
