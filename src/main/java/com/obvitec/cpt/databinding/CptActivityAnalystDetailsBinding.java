/*
 * Turns an inflated view tree into typed view references, so callers reach the twenty-five child
 * views as fields instead of looking them up by id. inflate builds the tree from the layout
 * resource, optionally adds it to a parent, and hands it to bind. bind looks up each id in a fixed
 * order and either builds the binding or throws. The fields are final and set once in the
 * constructor, so a binding always refers to the tree it was bound to, and binding a fresh
 * inflation gives a fresh object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * Binding for cpt_activity_analyst_details: the analyst view of one symbol under a LinearLayout
 * root, with its title bar, quote row, buy and sell buttons and the perspectives list.
 */
public final class CptActivityAnalystDetailsBinding implements ViewBinding {
  /**
   * The view bind was called with. bind casts it to LinearLayout, so a layout whose top element is
   * another type fails with a ClassCastException, and it does so only after all child lookups have
   * succeeded.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvSymbolShortName;

  @NonNull
  public final TextView tvHeaderSymbolName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPivot;

  @NonNull
  public final TextView tvPreference;

  @NonNull
  public final TextView tvAlternative;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final LinearLayout llSymbol;

  /**
   * Typed as ShapeLinearLayout, so the view with ll_up_down must be that class or a subclass, or
   * bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ShapeLinearLayout llUpDown;

  @NonNull
  public final TextView tvUpDown;

  @NonNull
  public final ImageView ivUpDown;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivSymbolIcon;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView rvPerspectives;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llSell;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final TextView tvAskPrice;

  @NonNull
  public final TextView tvBidPrice;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final TextView tvRose;

  public CptActivityAnalystDetailsBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView tvTitle,
      @NonNull TextView tvSymbolName,
      @NonNull TextView tvSymbolShortName,
      @NonNull TextView tvHeaderSymbolName,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvPivot,
      @NonNull TextView tvPreference,
      @NonNull TextView tvAlternative,
      @NonNull TextView tvComment,
      @NonNull TextView tvSummary,
      @NonNull LinearLayout llSymbol,
      @NonNull ShapeLinearLayout llUpDown,
      @NonNull TextView tvUpDown,
      @NonNull ImageView ivUpDown,
      @NonNull ImageView ivMedia,
      @NonNull ImageView ivSymbolIcon,
      @NonNull TitleBar titleBar,
      @NonNull RecyclerView rvPerspectives,
      @NonNull ImageView ivHelp,
      @NonNull LinearLayout llSell,
      @NonNull LinearLayout llBuy,
      @NonNull TextView tvAskPrice,
      @NonNull TextView tvBidPrice,
      @NonNull TextView tvSpread,
      @NonNull TextView tvRose) {
    // Each argument is stored as-is in the field of the same name.
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.tvSymbolName = tvSymbolName;
    this.tvSymbolShortName = tvSymbolShortName;
    this.tvHeaderSymbolName = tvHeaderSymbolName;
    this.tvCreateTime = tvCreateTime;
    this.tvPivot = tvPivot;
    this.tvPreference = tvPreference;
    this.tvAlternative = tvAlternative;
    this.tvComment = tvComment;
    this.tvSummary = tvSummary;
    this.llSymbol = llSymbol;
    this.llUpDown = llUpDown;
    this.tvUpDown = tvUpDown;
    this.ivUpDown = ivUpDown;
    this.ivMedia = ivMedia;
    this.ivSymbolIcon = ivSymbolIcon;
    this.titleBar = titleBar;
    this.rvPerspectives = rvPerspectives;
    this.ivHelp = ivHelp;
    this.llSell = llSell;
    this.llBuy = llBuy;
    this.tvAskPrice = tvAskPrice;
    this.tvBidPrice = tvBidPrice;
    this.tvSpread = tvSpread;
    this.tvRose = tvRose;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Meets the ViewBinding contract with the root widened to View. It is the same object that
   * getRootLayout returns.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes from the XML have no
   * parent to build LayoutParams against, and the caller must add the view to a container itself.
   */
  @NonNull
  public static CptActivityAnalystDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is already a child of parent when returned, so adding it to
   * another container fails. bind runs after the add, so a missing view throws only once the tree
   * is already attached.
   */
  @NonNull
  public static CptActivityAnalystDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching is manual below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_activity_analyst_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root, not on parent, so other children of parent are never
    // searched.
    return bind(root);
  }

  /**
   * Needs a tree inflated from this layout, with a LinearLayout root and every listed id beneath
   * it. It inflates nothing itself, and it either returns a full binding or throws.
   */
  @NonNull
  public static CptActivityAnalystDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the error names. If tv_title and tv_rose are
      // both absent, only tv_title is reported, and restoring it surfaces tv_rose on the next run.
      id = R.id.tv_title;
      // findChildViewById is generic, so its result is cast to the local's declared type at this
      // assignment. A view with this id but of another class throws ClassCastException here
      // instead of being reported missing.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_symbol_name;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tv_symbol_short_name;
      TextView tvSymbolShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolShortName == null) {
        break missingId;
      }

      id = R.id.tv_header_symbol_name;
      TextView tvHeaderSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSymbolName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_pivot;
      TextView tvPivot = ViewBindings.findChildViewById(rootView, id);
      if (tvPivot == null) {
        break missingId;
      }

      id = R.id.tv_preference;
      TextView tvPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvPreference == null) {
        break missingId;
      }

      id = R.id.tv_alternative;
      TextView tvAlternative = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternative == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.ll_symbol;
      LinearLayout llSymbol = ViewBindings.findChildViewById(rootView, id);
      if (llSymbol == null) {
        break missingId;
      }

      id = R.id.ll_up_down;
      ShapeLinearLayout llUpDown = ViewBindings.findChildViewById(rootView, id);
      if (llUpDown == null) {
        break missingId;
      }

      id = R.id.tv_up_down;
      TextView tvUpDown = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDown == null) {
        break missingId;
      }

      id = R.id.iv_up_down;
      ImageView ivUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDown == null) {
        break missingId;
      }

      id = R.id.iv_media;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.iv_symbol_icon;
      ImageView ivSymbolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolIcon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rv_perspectives;
      RecyclerView rvPerspectives = ViewBindings.findChildViewById(rootView, id);
      if (rvPerspectives == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_sell;
      LinearLayout llSell = ViewBindings.findChildViewById(rootView, id);
      if (llSell == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.tv_ask_price;
      TextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      id = R.id.tv_bid_price;
      TextView tvBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBidPrice == null) {
        break missingId;
      }

      id = R.id.tv_spread;
      TextView tvSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      id = R.id.tv_rose;
      TextView tvRose = ViewBindings.findChildViewById(rootView, id);
      if (tvRose == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The cast of rootView to
      // LinearLayout is the last step that can fail.
      return new CptActivityAnalystDetailsBinding((LinearLayout) rootView, tvTitle,
          tvSymbolName, tvSymbolShortName, tvHeaderSymbolName, tvCreateTime, tvPivot,
          tvPreference, tvAlternative, tvComment, tvSummary, llSymbol, llUpDown, tvUpDown,
          ivUpDown, ivMedia, ivSymbolIcon, titleBar, rvPerspectives, ivHelp, llSell, llBuy,
          tvAskPrice, tvBidPrice, tvSpread, tvRose);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
