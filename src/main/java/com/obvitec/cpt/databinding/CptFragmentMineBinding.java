/*
 * Wraps the cpt_fragment_mine layout in an object holding typed references to 33 of its views plus
 * its LinearLayout root, so callers use fields instead of searching the tree. The inflate methods
 * inflate that layout and always finish in bind; bind can also be called on a tree that was
 * already inflated. bind looks up each required id in a fixed order and casts each result to the
 * declared widget type, which comes from the framework, AndroidX, Material or the imported layout
 * libraries. It returns a complete binding only if every lookup succeeds and otherwise throws,
 * naming the first missing id. There are no nested include bindings here; every field is a direct
 * view reference.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.layout.RatioFrameLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All fields are final and set once by the constructor, so a binding stays tied to the tree it was
 * created from; inflating the layout again needs a new instance.
 */
public final class CptFragmentMineBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts its argument to LinearLayout, so the root element of
   * cpt_fragment_mine has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView apngImg;

  /**
   * Declared as the imported RatioFrameLayout, so the element under apng_img_rfl must be that
   * class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final RatioFrameLayout apngImgRfl;

  @NonNull
  public final TextView apngImgTitle;

  @NonNull
  public final ImageView ivMineAssetsEye;

  /**
   * Both icon fields are typed AppCompatImageView, so a plain ImageView under these ids would fail
   * the cast in bind even though it has the same id.
   */
  @NonNull
  public final AppCompatImageView ivMineCreateaccount;

  @NonNull
  public final AppCompatImageView ivMineSettings;

  /**
   * DrawableTextView from the imported widget library; kycTips and tvMineTotalAssetsUnit both
   * require that exact type or a subclass.
   */
  @NonNull
  public final DrawableTextView kycTips;

  /**
   * Five fields use the imported ShapeLinearLayout, so those elements cannot be plain LinearLayout
   * views in the layout.
   */
  @NonNull
  public final ShapeLinearLayout llKycTips;

  @NonNull
  public final RelativeLayout llMineHeaderNomoney;

  @NonNull
  public final LinearLayout llMineHeaderRecharged;

  @NonNull
  public final ShapeLinearLayout mineBill;

  @NonNull
  public final LinearLayout mineHeader;

  @NonNull
  public final ImageView mineHeadimg;

  /**
   * Typed as the imported NestedViewPager; the bind cast requires the element under mine_pager to
   * be that class.
   */
  @NonNull
  public final NestedViewPager minePager;

  @NonNull
  public final LinearLayout mineRecharge;

  @NonNull
  public final FrameLayout mineSkeletonLayout;

  /**
   * Material TabLayout under mine_tablayout; the binding only stores the reference and does not
   * link it to minePager.
   */
  @NonNull
  public final TabLayout mineTablayout;

  @NonNull
  public final ShapeLinearLayout mineTransfer;

  @NonNull
  public final TextView mineUname;

  @NonNull
  public final LinearLayout mineUserLayout;

  @NonNull
  public final ImageView mineVerifyStateIcon;

  @NonNull
  public final ShapeLinearLayout mineVerifyStateLl;

  @NonNull
  public final TextView mineVerifyStateText;

  @NonNull
  public final ShapeLinearLayout mineWithdraw;

  /**
   * The refresh container comes from the imported refresh library and is held with its concrete
   * type so its own methods can be called without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the AndroidX Toolbar, not the framework android.widget.Toolbar, so a framework Toolbar
   * under tb_mine_title would fail the cast in bind.
   */
  @NonNull
  public final Toolbar tbMineTitle;

  @NonNull
  public final ShapeTextView tvMineBigRecharge;

  @NonNull
  public final DrawableTextView tvMineTotalAssetsUnit;

  @NonNull
  public final TextView tvMineTotalAssetsValue;

  @NonNull
  public final TextView tvProfitLossHoldKey;

  @NonNull
  public final TextView tvProfitLossHoldValue;

  @NonNull
  public final TextView ucardApplyRecords;

  /**
   * Copies each argument into its field without checking it; only references obtained through bind
   * are known to come from one tree under rootView.
   */
  public CptFragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView apngImg,
      @NonNull RatioFrameLayout apngImgRfl, @NonNull TextView apngImgTitle,
      @NonNull ImageView ivMineAssetsEye, @NonNull AppCompatImageView ivMineCreateaccount,
      @NonNull AppCompatImageView ivMineSettings, @NonNull DrawableTextView kycTips,
      @NonNull ShapeLinearLayout llKycTips, @NonNull RelativeLayout llMineHeaderNomoney,
      @NonNull LinearLayout llMineHeaderRecharged, @NonNull ShapeLinearLayout mineBill,
      @NonNull LinearLayout mineHeader, @NonNull ImageView mineHeadimg,
      @NonNull NestedViewPager minePager, @NonNull LinearLayout mineRecharge,
      @NonNull FrameLayout mineSkeletonLayout, @NonNull TabLayout mineTablayout,
      @NonNull ShapeLinearLayout mineTransfer, @NonNull TextView mineUname,
      @NonNull LinearLayout mineUserLayout, @NonNull ImageView mineVerifyStateIcon,
      @NonNull ShapeLinearLayout mineVerifyStateLl, @NonNull TextView mineVerifyStateText,
      @NonNull ShapeLinearLayout mineWithdraw, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Toolbar tbMineTitle, @NonNull ShapeTextView tvMineBigRecharge,
      @NonNull DrawableTextView tvMineTotalAssetsUnit, @NonNull TextView tvMineTotalAssetsValue,
      @NonNull TextView tvProfitLossHoldKey, @NonNull TextView tvProfitLossHoldValue,
      @NonNull TextView ucardApplyRecords) {
    this.rootView = rootView;
    this.apngImg = apngImg;
    this.apngImgRfl = apngImgRfl;
    this.apngImgTitle = apngImgTitle;
    this.ivMineAssetsEye = ivMineAssetsEye;
    this.ivMineCreateaccount = ivMineCreateaccount;
    this.ivMineSettings = ivMineSettings;
    this.kycTips = kycTips;
    this.llKycTips = llKycTips;
    this.llMineHeaderNomoney = llMineHeaderNomoney;
    this.llMineHeaderRecharged = llMineHeaderRecharged;
    this.mineBill = mineBill;
    this.mineHeader = mineHeader;
    this.mineHeadimg = mineHeadimg;
    this.minePager = minePager;
    this.mineRecharge = mineRecharge;
    this.mineSkeletonLayout = mineSkeletonLayout;
    this.mineTablayout = mineTablayout;
    this.mineTransfer = mineTransfer;
    this.mineUname = mineUname;
    this.mineUserLayout = mineUserLayout;
    this.mineVerifyStateIcon = mineVerifyStateIcon;
    this.mineVerifyStateLl = mineVerifyStateLl;
    this.mineVerifyStateText = mineVerifyStateText;
    this.mineWithdraw = mineWithdraw;
    this.refreshLayout = refreshLayout;
    this.tbMineTitle = tbMineTitle;
    this.tvMineBigRecharge = tvMineBigRecharge;
    this.tvMineTotalAssetsUnit = tvMineTotalAssetsUnit;
    this.tvMineTotalAssetsValue = tvMineTotalAssetsValue;
    this.tvProfitLossHoldKey = tvProfitLossHoldKey;
    this.tvProfitLossHoldValue = tvProfitLossHoldValue;
    this.ucardApplyRecords = ucardApplyRecords;
  }

  /**
   * Same object as getRoot, typed as LinearLayout for callers that need LinearLayout methods.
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

  /**
   * With a null parent the root is inflated detached, and its layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static CptFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the inflater returns the layout's root instead of
    // parent, and a non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.cpt_fragment_mine, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent by this point, so if bind throws, the partly used root stays
    // attached.
    return bind(root);
  }

  /**
   * Works on any tree from cpt_fragment_mine. Each lookup searches the children of rootView, not
   * rootView itself, so a root that is not a ViewGroup makes the first lookup fail with apng_img
   * as the reported id.
   */
  @NonNull
  public static CptFragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out to the throw below. Because the order is fixed, only one id is
    // reported even if several are missing: with mine_bill and mine_header both absent, the
    // message names mine_bill.
    missingId: {
      // Setting id before the lookup keeps it equal to the id being searched, which is what the
      // code after the block reports.
      id = R.id.apng_img;
      // Unlike generic inference, the explicit cast runs on the returned value; null passes the
      // cast, so a missing view still reaches the null check, while a view of the wrong class
      // throws ClassCastException here.
      ImageView apngImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (apngImg == null) {
        break missingId;
      }

      id = R.id.apng_img_rfl;
      RatioFrameLayout apngImgRfl = (RatioFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (apngImgRfl == null) {
        break missingId;
      }

      id = R.id.apng_img_title;
      TextView apngImgTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (apngImgTitle == null) {
        break missingId;
      }

      id = R.id.iv_mine_assets_eye;
      ImageView ivMineAssetsEye = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMineAssetsEye == null) {
        break missingId;
      }

      id = R.id.iv_mine_createaccount;
      AppCompatImageView ivMineCreateaccount = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMineCreateaccount == null) {
        break missingId;
      }

      id = R.id.iv_mine_settings;
      AppCompatImageView ivMineSettings = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMineSettings == null) {
        break missingId;
      }

      id = R.id.kyc_tips;
      DrawableTextView kycTips = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (kycTips == null) {
        break missingId;
      }

      id = R.id.ll_kyc_tips;
      ShapeLinearLayout llKycTips = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llKycTips == null) {
        break missingId;
      }

      id = R.id.ll_mine_header_nomoney;
      RelativeLayout llMineHeaderNomoney = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMineHeaderNomoney == null) {
        break missingId;
      }

      id = R.id.ll_mine_header_recharged;
      LinearLayout llMineHeaderRecharged = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMineHeaderRecharged == null) {
        break missingId;
      }

      id = R.id.mine_bill;
      ShapeLinearLayout mineBill = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineBill == null) {
        break missingId;
      }

      id = R.id.mine_header;
      LinearLayout mineHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineHeader == null) {
        break missingId;
      }

      id = R.id.mine_headimg;
      ImageView mineHeadimg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mineHeadimg == null) {
        break missingId;
      }

      // A lookup that succeeds only confirms the id exists somewhere under the root; it does not
      // check where in the hierarchy the view sits.
      id = R.id.mine_pager;
      NestedViewPager minePager = (NestedViewPager) ViewBindings.findChildViewById(rootView, id);
      if (minePager == null) {
        break missingId;
      }

      id = R.id.mine_recharge;
      LinearLayout mineRecharge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineRecharge == null) {
        break missingId;
      }

      id = R.id.mine_skeleton_layout;
      FrameLayout mineSkeletonLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineSkeletonLayout == null) {
        break missingId;
      }

      id = R.id.mine_tablayout;
      TabLayout mineTablayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineTablayout == null) {
        break missingId;
      }

      id = R.id.mine_transfer;
      ShapeLinearLayout mineTransfer = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineTransfer == null) {
        break missingId;
      }

      id = R.id.mine_uname;
      TextView mineUname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineUname == null) {
        break missingId;
      }

      id = R.id.mine_user_layout;
      LinearLayout mineUserLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineUserLayout == null) {
        break missingId;
      }

      id = R.id.mine_verify_state_icon;
      ImageView mineVerifyStateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mineVerifyStateIcon == null) {
        break missingId;
      }

      id = R.id.mine_verify_state_ll;
      ShapeLinearLayout mineVerifyStateLl = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineVerifyStateLl == null) {
        break missingId;
      }

      id = R.id.mine_verify_state_text;
      TextView mineVerifyStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineVerifyStateText == null) {
        break missingId;
      }

      id = R.id.mine_withdraw;
      ShapeLinearLayout mineWithdraw = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineWithdraw == null) {
        break missingId;
      }

      // The refresh layout is looked up like any other child, so it can sit anywhere below the
      // root as long as the id is present.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tb_mine_title;
      Toolbar tbMineTitle = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tbMineTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_big_recharge;
      ShapeTextView tvMineBigRecharge = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMineBigRecharge == null) {
        break missingId;
      }

      id = R.id.tv_mine_total_assets_unit;
      DrawableTextView tvMineTotalAssetsUnit = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMineTotalAssetsUnit == null) {
        break missingId;
      }

      id = R.id.tv_mine_total_assets_value;
      TextView tvMineTotalAssetsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMineTotalAssetsValue == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_hold_key;
      TextView tvProfitLossHoldKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossHoldKey == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_hold_value;
      TextView tvProfitLossHoldValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossHoldValue == null) {
        break missingId;
      }

      id = R.id.ucard_apply_records;
      TextView ucardApplyRecords = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ucardApplyRecords == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeed; the root cast throws ClassCastException if
      // cpt_fragment_mine does not have a LinearLayout at its top.
      return new CptFragmentMineBinding((LinearLayout) rootView, apngImg, apngImgRfl, apngImgTitle,
          ivMineAssetsEye, ivMineCreateaccount, ivMineSettings, kycTips, llKycTips,
          llMineHeaderNomoney, llMineHeaderRecharged, mineBill, mineHeader, mineHeadimg, minePager,
          mineRecharge, mineSkeletonLayout, mineTablayout, mineTransfer, mineUname, mineUserLayout,
          mineVerifyStateIcon, mineVerifyStateLl, mineVerifyStateText, mineWithdraw, refreshLayout,
          tbMineTitle, tvMineBigRecharge, tvMineTotalAssetsUnit, tvMineTotalAssetsValue,
          tvProfitLossHoldKey, tvProfitLossHoldValue, ucardApplyRecords);
    }
    // Turns the integer id into its full package:type/entry resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of inflate and bind never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
