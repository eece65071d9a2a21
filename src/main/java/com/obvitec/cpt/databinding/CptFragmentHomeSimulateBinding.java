/*
 * Inflates or wraps the cpt_fragment_home_simulate layout and resolves its child views by id into
 * final fields, so callers get typed references instead of repeated findViewById calls. Control
 * runs from either inflate overload into bind, which looks up each child and then hands all of
 * them to the constructor in one call. If any lookup fails, no binding is built and bind throws a
 * NullPointerException naming the first missing id. The root view is stored twice, as rootLayout
 * and refreshLayout, so both fields point at one SmartRefreshLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.XCollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and assigned only in the constructor, so a binding always shows the views
 * it was built from and is never re-pointed.
 */
public final class CptFragmentHomeSimulateBinding implements ViewBinding {
  /**
   * Same object as refreshLayout, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final SmartRefreshLayout rootLayout;

  @NonNull
  public final ImageView assetsArrow;

  @NonNull
  public final LinearLayout assetsDetail1;

  @NonNull
  public final LinearLayout assetsDetail2;

  @NonNull
  public final RelativeLayout assetsLayout;

  @NonNull
  public final TextView balanceAvailable;

  @NonNull
  public final XCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView holdPl;

  @NonNull
  public final ImageView assetsEyeIcon;

  @NonNull
  public final AppCompatImageView customerIcon;

  @NonNull
  public final ShapeLinearLayout headerLoginLayout;

  @NonNull
  public final TextView marginRate;

  @NonNull
  public final TextView mlValue;

  @NonNull
  public final TextView prePayAvailable;

  @NonNull
  public final LinearLayout profitLossTodayValueLayout;

  /**
   * Not a looked-up child: bind fills it by casting rootView, so it is identical to rootLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView homeTabList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ShapeLinearLayout searchLayout;

  @NonNull
  public final NestedViewPager simulatedHomePager;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final DrawableTextView backText;

  @NonNull
  public final TextView totalAssetsUnit;

  @NonNull
  public final TextView totalAssetsValue;

  @NonNull
  public final TextView profitLossTodayKey;

  @NonNull
  public final TextView profitLossTodayValue;

  /**
   * Only assigns its arguments and checks none of them. The non-null guarantee comes from bind,
   * which calls this only after every lookup has succeeded.
   */
  public CptFragmentHomeSimulateBinding(@NonNull SmartRefreshLayout rootLayout,
      @NonNull ImageView assetsArrow, @NonNull LinearLayout assetsDetail1,
      @NonNull LinearLayout assetsDetail2, @NonNull RelativeLayout assetsLayout,
      @NonNull TextView balanceAvailable, @NonNull XCollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView holdPl, @NonNull ImageView assetsEyeIcon,
      @NonNull AppCompatImageView customerIcon, @NonNull ShapeLinearLayout headerLoginLayout,
      @NonNull TextView marginRate, @NonNull TextView mlValue, @NonNull TextView prePayAvailable,
      @NonNull LinearLayout profitLossTodayValueLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView homeTabList, @NonNull EditText searchInput,
      @NonNull ImageView searchClear, @NonNull ShapeLinearLayout searchLayout,
      @NonNull NestedViewPager simulatedHomePager, @NonNull Toolbar titleToolbar,
      @NonNull DrawableTextView backText, @NonNull TextView totalAssetsUnit,
      @NonNull TextView totalAssetsValue, @NonNull TextView profitLossTodayKey,
      @NonNull TextView profitLossTodayValue) {
    this.rootLayout = rootLayout;
    this.assetsArrow = assetsArrow;
    this.assetsDetail1 = assetsDetail1;
    this.assetsDetail2 = assetsDetail2;
    this.assetsLayout = assetsLayout;
    this.balanceAvailable = balanceAvailable;
    this.collapsingToolbar = collapsingToolbar;
    this.holdPl = holdPl;
    this.assetsEyeIcon = assetsEyeIcon;
    this.customerIcon = customerIcon;
    this.headerLoginLayout = headerLoginLayout;
    this.marginRate = marginRate;
    this.mlValue = mlValue;
    this.prePayAvailable = prePayAvailable;
    this.profitLossTodayValueLayout = profitLossTodayValueLayout;
    this.refreshLayout = refreshLayout;
    this.homeTabList = homeTabList;
    this.searchInput = searchInput;
    this.searchClear = searchClear;
    this.searchLayout = searchLayout;
    this.simulatedHomePager = simulatedHomePager;
    this.titleToolbar = titleToolbar;
    this.backText = backText;
    this.totalAssetsUnit = totalAssetsUnit;
    this.totalAssetsValue = totalAssetsValue;
    this.profitLossTodayKey = profitLossTodayKey;
    this.profitLossTodayValue = profitLossTodayValue;
  }

  /**
   * Typed form of getRoot: it returns the same instance, so callers can use SmartRefreshLayout
   * methods without a cast.
   */
  @NonNull
  public SmartRefreshLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Satisfies the ViewBinding contract by exposing the root as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent and no attach, so the view is neither attached nor given layout params
   * from a parent.
   */
  @NonNull
  public static CptFragmentHomeSimulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentHomeSimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.cpt_fragment_home_simulate, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView would otherwise throw a
    // NullPointerException. The view is attached before bind runs, so it is already in the parent
    // even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, and it happens the same way whether the view came from
    // inflation or not.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be a SmartRefreshLayout and must
   * contain every required id, or this throws instead of returning a partial binding.
   */
  @NonNull
  public static CptFragmentHomeSimulateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break jumps past the return with id still set to the failed lookup, so the code after
    // the block always reports exactly that view.
    missingId: {
      // Field names do not always follow the ids: ctl_home_bar fills collapsingToolbar, search
      // fills searchInput and search_ll fills searchLayout. Use the ids when matching fields to
      // the layout XML.
      id = R.id.assets_arrow;
      ImageView assetsArrow = ViewBindings.findChildViewById(rootView, id);
      if (assetsArrow == null) {
        break missingId;
      }

      id = R.id.assets_detail1;
      LinearLayout assetsDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (assetsDetail1 == null) {
        break missingId;
      }

      id = R.id.assets_detail2;
      LinearLayout assetsDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (assetsDetail2 == null) {
        break missingId;
      }

      id = R.id.assets_layout;
      RelativeLayout assetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsLayout == null) {
        break missingId;
      }

      id = R.id.balance_available;
      TextView balanceAvailable = ViewBindings.findChildViewById(rootView, id);
      if (balanceAvailable == null) {
        break missingId;
      }

      id = R.id.ctl_home_bar;
      XCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.hold_pl;
      TextView holdPl = ViewBindings.findChildViewById(rootView, id);
      if (holdPl == null) {
        break missingId;
      }

      id = R.id.iv_home_assets_eye;
      ImageView assetsEyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetsEyeIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_customer;
      AppCompatImageView customerIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerIcon == null) {
        break missingId;
      }

      id = R.id.ll_home_header_login;
      ShapeLinearLayout headerLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLoginLayout == null) {
        break missingId;
      }

      id = R.id.margin_rate;
      TextView marginRate = ViewBindings.findChildViewById(rootView, id);
      if (marginRate == null) {
        break missingId;
      }

      id = R.id.ml_value;
      TextView mlValue = ViewBindings.findChildViewById(rootView, id);
      if (mlValue == null) {
        break missingId;
      }

      id = R.id.pre_pay_available;
      TextView prePayAvailable = ViewBindings.findChildViewById(rootView, id);
      if (prePayAvailable == null) {
        break missingId;
      }

      id = R.id.profit_loss_today_value_layout;
      LinearLayout profitLossTodayValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (profitLossTodayValueLayout == null) {
        break missingId;
      }

      // Sets no id, because the root is cast rather than looked up. A root of another type fails
      // here with a ClassCastException rather than the missing-view message, and only after the
      // earlier lookups have passed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_home_tab;
      RecyclerView homeTabList = ViewBindings.findChildViewById(rootView, id);
      if (homeTabList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_ll;
      ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.simulated_home_pager;
      NestedViewPager simulatedHomePager = ViewBindings.findChildViewById(rootView, id);
      if (simulatedHomePager == null) {
        break missingId;
      }

      id = R.id.tb_home_title;
      Toolbar titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_home_back;
      DrawableTextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_home_total_assets_unit;
      TextView totalAssetsUnit = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetsUnit == null) {
        break missingId;
      }

      id = R.id.tv_home_total_assets_value;
      TextView totalAssetsValue = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetsValue == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_today_key;
      TextView profitLossTodayKey = ViewBindings.findChildViewById(rootView, id);
      if (profitLossTodayKey == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_today_value;
      TextView profitLossTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (profitLossTodayValue == null) {
        break missingId;
      }

      // rootView is cast again for rootLayout, and refreshLayout is the result of the earlier
      // cast, so both fields receive the same object.
      return new CptFragmentHomeSimulateBinding((SmartRefreshLayout) rootView, assetsArrow,
          assetsDetail1, assetsDetail2, assetsLayout, balanceAvailable, collapsingToolbar, holdPl,
          assetsEyeIcon, customerIcon, headerLoginLayout, marginRate, mlValue, prePayAvailable,
          profitLossTodayValueLayout, refreshLayout, homeTabList, searchInput, searchClear,
          searchLayout, simulatedHomePager, titleToolbar, backText, totalAssetsUnit,
          totalAssetsValue, profitLossTodayKey, profitLossTodayValue);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, a layout without the search field gives a name ending in id/search.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here rather than a null return, because every field is
    // declared @NonNull and callers never check for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
