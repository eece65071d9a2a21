/*
 * Binds the cpt_fragment_copytrade_main layout under a LinearLayout root. The fields are a
 * FrameLayout, a placeholder TextView, and three groups (following, market, signals) of one
 * LinearLayout, one AppCompatImageView and one TextView. inflate builds the tree and calls bind.
 * bind resolves all eleven children by id and returns the binding, or throws naming the first id
 * it cannot find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptFragmentCopytradeMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only a handle to the FrameLayout; nothing in this class puts content into it.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The icon, tab and text for each of following, market and signals are separate fields. Nothing
   * here ties one group's three views together, so updating one leaves the other two unchanged.
   */
  @NonNull
  public final AppCompatImageView followingIcon;

  @NonNull
  public final AppCompatImageView marketIcon;

  @NonNull
  public final AppCompatImageView signalsIcon;

  @NonNull
  public final LinearLayout followingTab;

  @NonNull
  public final LinearLayout marketTab;

  @NonNull
  public final LinearLayout signalsTab;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final TextView marketText;

  @NonNull
  public final TextView signalsText;

  /**
   * Stores the eleven child views and the root as given. Several parameters share a type, so a
   * swapped argument would still compile.
   */
  public CptFragmentCopytradeMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull AppCompatImageView followingIcon,
      @NonNull AppCompatImageView marketIcon, @NonNull AppCompatImageView signalsIcon,
      @NonNull LinearLayout followingTab, @NonNull LinearLayout marketTab,
      @NonNull LinearLayout signalsTab, @NonNull TextView placeholderText,
      @NonNull TextView followingText, @NonNull TextView marketText,
      @NonNull TextView signalsText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.followingIcon = followingIcon;
    this.marketIcon = marketIcon;
    this.signalsIcon = signalsIcon;
    this.followingTab = followingTab;
    this.marketTab = marketTab;
    this.signalsTab = signalsTab;
    this.placeholderText = placeholderText;
    this.followingText = followingText;
    this.marketText = marketText;
    this.signalsText = signalsText;
  }

  /**
   * Returns rootView typed as LinearLayout; getRoot returns the same object typed as View.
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
  public static CptFragmentCopytradeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentCopytradeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it is added to parent by hand below, so parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.cpt_fragment_copytrade_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentCopytradeMainBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Ids are looked up in alphabetical order of name, not grouped by tab: all three icons are
    // checked before any tab layout, and the placeholder before the tab texts. The first failure
    // breaks to the throw.
    missingId: {
      id = R.id.fl_copytrade_content;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_tab_following;
      AppCompatImageView followingIcon = ViewBindings.findChildViewById(rootView, id);
      if (followingIcon == null) {
        break missingId;
      }

      id = R.id.iv_tab_market;
      AppCompatImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
        break missingId;
      }

      id = R.id.iv_tab_signals;
      AppCompatImageView signalsIcon = ViewBindings.findChildViewById(rootView, id);
      if (signalsIcon == null) {
        break missingId;
      }

      id = R.id.tab_copytrade_following;
      LinearLayout followingTab = ViewBindings.findChildViewById(rootView, id);
      if (followingTab == null) {
        break missingId;
      }

      id = R.id.tab_copytrade_market;
      LinearLayout marketTab = ViewBindings.findChildViewById(rootView, id);
      if (marketTab == null) {
        break missingId;
      }

      id = R.id.tab_copytrade_signals;
      LinearLayout signalsTab = ViewBindings.findChildViewById(rootView, id);
      if (signalsTab == null) {
        break missingId;
      }

      id = R.id.tv_copytrade_placeholder;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.tv_tab_following;
      TextView followingText = ViewBindings.findChildViewById(rootView, id);
      if (followingText == null) {
        break missingId;
      }

      id = R.id.tv_tab_market;
      TextView marketText = ViewBindings.findChildViewById(rootView, id);
      if (marketText == null) {
        break missingId;
      }

      id = R.id.tv_tab_signals;
      TextView signalsText = ViewBindings.findChildViewById(rootView, id);
      if (signalsText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CptFragmentCopytradeMainBinding((LinearLayout) rootView, contentFrame,
          followingIcon, marketIcon, signalsIcon, followingTab, marketTab, signalsTab,
          placeholderText, followingText, marketText, signalsText);
    }
    // Example: if only tv_tab_signals is missing, the ten lookups before it pass and id ends as
    // R.id.tv_tab_signals. That is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
