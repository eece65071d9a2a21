/*
 * Binds the cpt_activity_parent_center_order_record layout, whose LinearLayout root holds a
 * RecyclerView, a title bar and a ViewPager2, all kept as final fields. Both inflate overloads
 * inflate the layout and send its root through bind. bind finds the three children by id and
 * builds the binding only when all of them exist.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

/**
 *ParentCenterOrderRecord的布局显示界面
 */
public final class CptActivityParentCenterOrderRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvOrderRecordTabs;

  @NonNull
  public final TitleBar titleBarOrderRecord;

  @NonNull
  public final ViewPager2 vpOrderRecord;

  /**
   * Stores the four views unchanged; calling it directly skips the existence and type checks done
   * in bind.
   */
  public CptActivityParentCenterOrderRecordBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvOrderRecordTabs, @NonNull TitleBar titleBarOrderRecord,
      @NonNull ViewPager2 vpOrderRecord) {
    this.rootLayout = rootLayout;
    this.rvOrderRecordTabs = rvOrderRecordTabs;
    this.titleBarOrderRecord = titleBarOrderRecord;
    this.vpOrderRecord = vpOrderRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CptActivityParentCenterOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityParentCenterOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cpt_activity_parent_center_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityParentCenterOrderRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so when only the pager is absent, id is R.id.vp_order_record
    // at the throw.
    missingId: {
      id = R.id.rv_order_record_tabs;
      RecyclerView rvOrderRecordTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderRecordTabs == null) {
        break missingId;
      }

      id = R.id.title_bar_order_record;
      TitleBar titleBarOrderRecord = ViewBindings.findChildViewById(rootView, id);
      if (titleBarOrderRecord == null) {
        break missingId;
      }

      id = R.id.vp_order_record;
      ViewPager2 vpOrderRecord = ViewBindings.findChildViewById(rootView, id);
      if (vpOrderRecord == null) {
        break missingId;
      }

      return new CptActivityParentCenterOrderRecordBinding((LinearLayout) rootView,
          rvOrderRecordTabs, titleBarOrderRecord, vpOrderRecord);
    }
    // Names the absent view in the thrown exception by its resource name, such as one ending in
    // :id/vp_order_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
