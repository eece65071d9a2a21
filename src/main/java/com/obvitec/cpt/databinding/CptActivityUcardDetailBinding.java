/*
 * Holds typed references to the views of the cpt_activity_ucard_detail layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required child by ID in a fixed order, then hands them and the root,
 * cast to LinearLayout, to the constructor. Callers that already hold an inflated tree can call
 * bind directly. The fields are final, so a binding always points at the tree it was built from,
 * and getRoot and getRootLayout return the same object.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptActivityUcardDetailBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it was given, so a root that is not a LinearLayout fails
   * with ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView activeButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ViewPager cardBgViewpager;

  @NonNull
  public final ShapeTextView rechargeButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView tradeRecordsRecycler;

  @NonNull
  public final TextView ucardBalance;

  @NonNull
  public final ImageView ucardBalanceEye;

  @NonNull
  public final TextView ucardCvv;

  @NonNull
  public final TextView ucardExpireDate;

  @NonNull
  public final TextView ucardName;

  @NonNull
  public final ShapeTextView viewButton;

  /**
   * Only stores the references; it does no lookup or null check, so the non-null guarantees hold
   * only when the binding is built through bind.
   */
  public CptActivityUcardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView activeButton, @NonNull LinearLayout buttonLayout,
      @NonNull ViewPager cardBgViewpager, @NonNull ShapeTextView rechargeButton,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull RecyclerView tradeRecordsRecycler, @NonNull TextView ucardBalance,
      @NonNull ImageView ucardBalanceEye, @NonNull TextView ucardCvv,
      @NonNull TextView ucardExpireDate, @NonNull TextView ucardName,
      @NonNull ShapeTextView viewButton) {
    this.rootView = rootView;
    this.activeButton = activeButton;
    this.buttonLayout = buttonLayout;
    this.cardBgViewpager = cardBgViewpager;
    this.rechargeButton = rechargeButton;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tradeRecordsRecycler = tradeRecordsRecycler;
    this.ucardBalance = ucardBalance;
    this.ucardBalanceEye = ucardBalanceEye;
    this.ucardCvv = ucardCvv;
    this.ucardExpireDate = ucardExpireDate;
    this.ucardName = ucardName;
    this.viewButton = viewButton;
  }

  // Root view with its concrete layout type.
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
  public static CptActivityUcardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is attached
    // nowhere; the caller must place getRoot itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityUcardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent,
    // and that root is what bind needs. A given parent still supplies layout parameters. Attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_activity_ucard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityUcardDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the first child
    // found missing.
    int id;
    // A null lookup breaks out of this labeled block, skipping the remaining lookups and the
    // constructor, and control falls through to the throw. For example, if active_button is found
    // but button_layout is not, id is still R.id.button_layout when the block exits.
    missingId: {
      id = R.id.active_button;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when nothing matches. The result is cast to the declared type, so a view of
      // another class under this ID fails with ClassCastException instead of breaking out.
      ShapeTextView activeButton = ViewBindings.findChildViewById(rootView, id);
      if (activeButton == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.card_bg_viewpager;
      ViewPager cardBgViewpager = ViewBindings.findChildViewById(rootView, id);
      if (cardBgViewpager == null) {
        break missingId;
      }

      id = R.id.recharge_button;
      ShapeTextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.trade_records_recycler;
      RecyclerView tradeRecordsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tradeRecordsRecycler == null) {
        break missingId;
      }

      id = R.id.ucard_balance;
      TextView ucardBalance = ViewBindings.findChildViewById(rootView, id);
      if (ucardBalance == null) {
        break missingId;
      }

      id = R.id.ucard_balance_eye;
      ImageView ucardBalanceEye = ViewBindings.findChildViewById(rootView, id);
      if (ucardBalanceEye == null) {
        break missingId;
      }

      id = R.id.ucard_cvv;
      TextView ucardCvv = ViewBindings.findChildViewById(rootView, id);
      if (ucardCvv == null) {
        break missingId;
      }

      id = R.id.ucard_expire_date;
      TextView ucardExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (ucardExpireDate == null) {
        break missingId;
      }

      id = R.id.ucard_name;
      TextView ucardName = ViewBindings.findChildViewById(rootView, id);
      if (ucardName == null) {
        break missingId;
      }

      id = R.id.view_button;
      ShapeTextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups returned non-null.
      return new CptActivityUcardDetailBinding((LinearLayout) rootView, activeButton, buttonLayout,
          cardBgViewpager, rechargeButton, refreshLayout, tabLayout, tradeRecordsRecycler,
          ucardBalance, ucardBalanceEye, ucardCvv, ucardExpireDate, ucardName, viewButton);
    }
    // getResourceName returns the full package:type/entry name, such as one ending in
    // id/button_layout, so the message names the exact child that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
