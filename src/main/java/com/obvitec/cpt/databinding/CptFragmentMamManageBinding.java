/*
 * Holds direct references to the views of the cpt_fragment_mam_manage layout so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout and hands it to
 * bind, or a caller can call bind on a tree it already has. bind resolves twenty-four views by id
 * in a fixed order and passes them, with the root, to the constructor, which stores each one in a
 * final field. A tree that lacks any required id makes bind throw instead of returning a partly
 * filled object.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptFragmentMamManageBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same view that was given to bind, cast to LinearLayout, and
   * getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText bonusSearchInput;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView masterSwitch;

  @NonNull
  public final LinearLayout bonusContent;

  @NonNull
  public final LinearLayout customerContent;

  @NonNull
  public final LinearLayout masterCard;

  @NonNull
  public final LinearLayout masterDisabled;

  @NonNull
  public final View innerBonusLine;

  @NonNull
  public final View innerCustomerLine;

  @NonNull
  public final SmartRefreshLayout bonusRefresh;

  @NonNull
  public final RecyclerView bonusList;

  @NonNull
  public final RecyclerView customerTree;

  @NonNull
  public final LinearLayout innerBonusTab;

  @NonNull
  public final LinearLayout innerCustomerTab;

  @NonNull
  public final TextView bonusStatCount;

  @NonNull
  public final TextView bonusStatTotal;

  @NonNull
  public final TextView innerBonusLabel;

  @NonNull
  public final TextView innerCustomerLabel;

  @NonNull
  public final TextView masterLogin;

  @NonNull
  public final TextView masterStatus;

  @NonNull
  public final TextView masterSub;

  @NonNull
  public final TextView statBinding;

  @NonNull
  public final TextView statBonus;

  @NonNull
  public final TextView statTotal;

  public CptFragmentMamManageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bonusSearchInput, @NonNull EditText searchInput,
      @NonNull ImageView masterSwitch, @NonNull LinearLayout bonusContent,
      @NonNull LinearLayout customerContent, @NonNull LinearLayout masterCard,
      @NonNull LinearLayout masterDisabled, @NonNull View innerBonusLine,
      @NonNull View innerCustomerLine, @NonNull SmartRefreshLayout bonusRefresh,
      @NonNull RecyclerView bonusList, @NonNull RecyclerView customerTree,
      @NonNull LinearLayout innerBonusTab, @NonNull LinearLayout innerCustomerTab,
      @NonNull TextView bonusStatCount, @NonNull TextView bonusStatTotal,
      @NonNull TextView innerBonusLabel, @NonNull TextView innerCustomerLabel,
      @NonNull TextView masterLogin, @NonNull TextView masterStatus, @NonNull TextView masterSub,
      @NonNull TextView statBinding, @NonNull TextView statBonus, @NonNull TextView statTotal) {
    this.rootView = rootView;
    this.bonusSearchInput = bonusSearchInput;
    this.searchInput = searchInput;
    this.masterSwitch = masterSwitch;
    this.bonusContent = bonusContent;
    this.customerContent = customerContent;
    this.masterCard = masterCard;
    this.masterDisabled = masterDisabled;
    this.innerBonusLine = innerBonusLine;
    this.innerCustomerLine = innerCustomerLine;
    this.bonusRefresh = bonusRefresh;
    this.bonusList = bonusList;
    this.customerTree = customerTree;
    this.innerBonusTab = innerBonusTab;
    this.innerCustomerTab = innerCustomerTab;
    this.bonusStatCount = bonusStatCount;
    this.bonusStatTotal = bonusStatTotal;
    this.innerBonusLabel = innerBonusLabel;
    this.innerCustomerLabel = innerCustomerLabel;
    this.masterLogin = masterLogin;
    this.masterStatus = masterStatus;
    this.masterSub = masterSub;
    this.statBinding = statBinding;
    this.statBonus = statBonus;
    this.statTotal = statTotal;
  }

  /**
   * Declares LinearLayout as the return type, narrower than View in the interface, so callers can
   * use layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching. With no parent, the root element's layout attributes are not
   * turned into layout params until the view is added somewhere.
   */
  @NonNull
  public static CptFragmentMamManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentMamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the returned
    // view is the layout's own root and not the parent. Passing parent still gives that root
    // layout params suited to it.
    View root = inflater.inflate(R.layout.cpt_fragment_mam_manage, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added before bind runs, so if a view is missing, the root is already in the parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentMamManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its id before searching. A break out of this labeled block therefore
    // leaves id naming the view that was not found. The code after the block is reached only by
    // break, since the block otherwise ends in return.
    missingId: {
      // Lookups run in this order. For example, if et_mam_bonus_search exists but et_mam_search
      // does not, the second check breaks with id equal to R.id.et_mam_search, and
      // iv_master_switch and every later id are never searched.
      id = R.id.et_mam_bonus_search;
      // findChildViewById searches under rootView and returns null when the id is absent. Its
      // result is cast to the variable's type, so a view of another class under that id throws
      // ClassCastException rather than taking the null path.
      EditText bonusSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (bonusSearchInput == null) {
        break missingId;
      }

      id = R.id.et_mam_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_master_switch;
      ImageView masterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (masterSwitch == null) {
        break missingId;
      }

      id = R.id.layout_bonus_content;
      LinearLayout bonusContent = ViewBindings.findChildViewById(rootView, id);
      if (bonusContent == null) {
        break missingId;
      }

      id = R.id.layout_customer_content;
      LinearLayout customerContent = ViewBindings.findChildViewById(rootView, id);
      if (customerContent == null) {
        break missingId;
      }

      id = R.id.layout_master_card;
      LinearLayout masterCard = ViewBindings.findChildViewById(rootView, id);
      if (masterCard == null) {
        break missingId;
      }

      id = R.id.layout_master_disabled;
      LinearLayout masterDisabled = ViewBindings.findChildViewById(rootView, id);
      if (masterDisabled == null) {
        break missingId;
      }

      id = R.id.line_inner_bonus;
      View innerBonusLine = ViewBindings.findChildViewById(rootView, id);
      if (innerBonusLine == null) {
        break missingId;
      }

      id = R.id.line_inner_customer;
      View innerCustomerLine = ViewBindings.findChildViewById(rootView, id);
      if (innerCustomerLine == null) {
        break missingId;
      }

      id = R.id.refresh_mam_bonus;
      SmartRefreshLayout bonusRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bonusRefresh == null) {
        break missingId;
      }

      id = R.id.rv_mam_bonus;
      RecyclerView bonusList = ViewBindings.findChildViewById(rootView, id);
      if (bonusList == null) {
        break missingId;
      }

      id = R.id.rv_mam_customer_tree;
      RecyclerView customerTree = ViewBindings.findChildViewById(rootView, id);
      if (customerTree == null) {
        break missingId;
      }

      id = R.id.tab_inner_bonus;
      LinearLayout innerBonusTab = ViewBindings.findChildViewById(rootView, id);
      if (innerBonusTab == null) {
        break missingId;
      }

      id = R.id.tab_inner_customer;
      LinearLayout innerCustomerTab = ViewBindings.findChildViewById(rootView, id);
      if (innerCustomerTab == null) {
        break missingId;
      }

      id = R.id.tv_bonus_stat_count;
      TextView bonusStatCount = ViewBindings.findChildViewById(rootView, id);
      if (bonusStatCount == null) {
        break missingId;
      }

      id = R.id.tv_bonus_stat_total;
      TextView bonusStatTotal = ViewBindings.findChildViewById(rootView, id);
      if (bonusStatTotal == null) {
        break missingId;
      }

      id = R.id.tv_inner_bonus;
      TextView innerBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (innerBonusLabel == null) {
        break missingId;
      }

      id = R.id.tv_inner_customer;
      TextView innerCustomerLabel = ViewBindings.findChildViewById(rootView, id);
      if (innerCustomerLabel == null) {
        break missingId;
      }

      id = R.id.tv_master_login;
      TextView masterLogin = ViewBindings.findChildViewById(rootView, id);
      if (masterLogin == null) {
        break missingId;
      }

      id = R.id.tv_master_status;
      TextView masterStatus = ViewBindings.findChildViewById(rootView, id);
      if (masterStatus == null) {
        break missingId;
      }

      id = R.id.tv_master_sub;
      TextView masterSub = ViewBindings.findChildViewById(rootView, id);
      if (masterSub == null) {
        break missingId;
      }

      id = R.id.tv_stat_binding;
      TextView statBinding = ViewBindings.findChildViewById(rootView, id);
      if (statBinding == null) {
        break missingId;
      }

      id = R.id.tv_stat_bonus;
      TextView statBonus = ViewBindings.findChildViewById(rootView, id);
      if (statBonus == null) {
        break missingId;
      }

      id = R.id.tv_stat_total;
      TextView statTotal = ViewBindings.findChildViewById(rootView, id);
      if (statTotal == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null. A root that is not a
      // LinearLayout fails this cast with ClassCastException, which the missing-view message does
      // not cover.
      return new CptFragmentMamManageBinding((LinearLayout) rootView, bonusSearchInput, searchInput,
          masterSwitch, bonusContent, customerContent, masterCard, masterDisabled, innerBonusLine,
          innerCustomerLine, bonusRefresh, bonusList, customerTree, innerBonusTab, innerCustomerTab,
          bonusStatCount, bonusStatTotal, innerBonusLabel, innerCustomerLabel, masterLogin,
          masterStatus, masterSub, statBinding, statBonus, statTotal);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
