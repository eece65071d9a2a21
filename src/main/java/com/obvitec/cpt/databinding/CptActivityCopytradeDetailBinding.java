/*
 * Holds typed references to the eighteen child views of the copy-trade detail layout under a
 * LinearLayout root. These include a TabLayout, a ViewPager, a toolbar and many text fields.
 * inflate builds the tree and passes its root to bind, which resolves each id in a fixed order and
 * calls the constructor only when every view was found. The binding itself sets no text, listeners
 * or adapters and does not connect the TabLayout to the ViewPager. It only exposes the views.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityCopytradeDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by both getRootLayout and getRoot; bind casts it to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * detailTablayout and detailViewpager are stored as two independent references; nothing in this
   * class links the tabs to the pager.
   */
  @NonNull
  public final TabLayout detailTablayout;

  @NonNull
  public final ViewPager detailViewpager;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llDetailSymbols;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvDetailDrawdown;

  @NonNull
  public final TextView tvDetailFeeAmount;

  @NonNull
  public final TextView tvDetailFeeUnit;

  /**
   * This and two other fields are typed ShapeTextView. Because findChildViewById is generic, a
   * view with the right id but the wrong class fails as a ClassCastException when bind assigns it,
   * not as a missing-view error.
   */
  @NonNull
  public final ShapeTextView tvDetailHeaderFee;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvDetailOnlineDays;

  @NonNull
  public final TextView tvDetailPlRatio;

  @NonNull
  public final TextView tvDetailProvider;

  @NonNull
  public final ShapeTextView tvDetailStatus;

  @NonNull
  public final ShapeTextView tvDetailSubscribe;

  @NonNull
  public final TextView tvDetailSymbols;

  @NonNull
  public final TextView tvDetailTotalReturn;

  @NonNull
  public final TextView tvDetailWinrate;

  /**
   * Only assigns the given references to final fields, with no null checks, so bind is the path
   * that makes sure each one was found.
   */
  public CptActivityCopytradeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout detailTablayout, @NonNull ViewPager detailViewpager,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llDetailSymbols,
      @NonNull Toolbar tbTitle, @NonNull TextView tvDetailDrawdown, @NonNull TextView tvDetailFeeAmount,
      @NonNull TextView tvDetailFeeUnit, @NonNull ShapeTextView tvDetailHeaderFee,
      @NonNull TextView tvDetailName, @NonNull TextView tvDetailOnlineDays,
      @NonNull TextView tvDetailPlRatio, @NonNull TextView tvDetailProvider,
      @NonNull ShapeTextView tvDetailStatus, @NonNull ShapeTextView tvDetailSubscribe,
      @NonNull TextView tvDetailSymbols, @NonNull TextView tvDetailTotalReturn,
      @NonNull TextView tvDetailWinrate) {
    this.rootView = rootView;
    this.detailTablayout = detailTablayout;
    this.detailViewpager = detailViewpager;
    this.ivBack = ivBack;
    this.llDetailSymbols = llDetailSymbols;
    this.tbTitle = tbTitle;
    this.tvDetailDrawdown = tvDetailDrawdown;
    this.tvDetailFeeAmount = tvDetailFeeAmount;
    this.tvDetailFeeUnit = tvDetailFeeUnit;
    this.tvDetailHeaderFee = tvDetailHeaderFee;
    this.tvDetailName = tvDetailName;
    this.tvDetailOnlineDays = tvDetailOnlineDays;
    this.tvDetailPlRatio = tvDetailPlRatio;
    this.tvDetailProvider = tvDetailProvider;
    this.tvDetailStatus = tvDetailStatus;
    this.tvDetailSubscribe = tvDetailSubscribe;
    this.tvDetailSymbols = tvDetailSymbols;
    this.tvDetailTotalReturn = tvDetailTotalReturn;
    this.tvDetailWinrate = tvDetailWinrate;
  }

  /**
   * Same object as getRoot, but typed as LinearLayout so callers need no cast.
   */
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
  public static CptActivityCopytradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityCopytradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always the layout's root, which bind
    // expects. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.cpt_activity_copytrade_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityCopytradeDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id.
    int id;
    // Lookups run in this order and stop at the first miss, leaving that id for the message below.
    // For example, if tv_detail_fee_unit is missing, the seven lookups before it succeed, id is
    // left as R.id.tv_detail_fee_unit, and the ten after it never run.
    missingId: {
      id = R.id.detail_tablayout;
      TabLayout detailTablayout = ViewBindings.findChildViewById(rootView, id);
      if (detailTablayout == null) {
        break missingId;
      }

      id = R.id.detail_viewpager;
      ViewPager detailViewpager = ViewBindings.findChildViewById(rootView, id);
      if (detailViewpager == null) {
        break missingId;
      }

      // iv_back and tb_title are also looked up by other bindings. The search only covers views
      // under this rootView, so a view with the same id elsewhere in the app is never picked up.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_detail_symbols;
      LinearLayout llDetailSymbols = ViewBindings.findChildViewById(rootView, id);
      if (llDetailSymbols == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_drawdown;
      TextView tvDetailDrawdown = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDrawdown == null) {
        break missingId;
      }

      id = R.id.tv_detail_fee_amount;
      TextView tvDetailFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_detail_fee_unit;
      TextView tvDetailFeeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailFeeUnit == null) {
        break missingId;
      }

      id = R.id.tv_detail_header_fee;
      ShapeTextView tvDetailHeaderFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailHeaderFee == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_detail_online_days;
      TextView tvDetailOnlineDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailOnlineDays == null) {
        break missingId;
      }

      id = R.id.tv_detail_pl_ratio;
      TextView tvDetailPlRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPlRatio == null) {
        break missingId;
      }

      id = R.id.tv_detail_provider;
      TextView tvDetailProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailProvider == null) {
        break missingId;
      }

      id = R.id.tv_detail_status;
      ShapeTextView tvDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStatus == null) {
        break missingId;
      }

      id = R.id.tv_detail_subscribe;
      ShapeTextView tvDetailSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_detail_symbols;
      TextView tvDetailSymbols = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSymbols == null) {
        break missingId;
      }

      id = R.id.tv_detail_total_return;
      TextView tvDetailTotalReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTotalReturn == null) {
        break missingId;
      }

      id = R.id.tv_detail_winrate;
      TextView tvDetailWinrate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailWinrate == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new CptActivityCopytradeDetailBinding((LinearLayout) rootView, detailTablayout,
          detailViewpager, ivBack, llDetailSymbols, tbTitle, tvDetailDrawdown, tvDetailFeeAmount,
          tvDetailFeeUnit, tvDetailHeaderFee, tvDetailName, tvDetailOnlineDays, tvDetailPlRatio,
          tvDetailProvider, tvDetailStatus, tvDetailSubscribe, tvDetailSymbols, tvDetailTotalReturn,
          tvDetailWinrate);
    }
    // Converts the failed numeric id into its resource name, so the message names the view, such
    // as package:id/tv_detail_fee_unit, instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
