/*
 * Binds the screen listing all price alerts: a title bar, a horizontally scrolling tab row, a view
 * pager of pages, and a manage bar with select-all and delete controls. Both inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind finds ten required
 * children by ID, and the constructor stores them in public final fields. A binding is only
 * returned when every child is found; a missing child stops construction with an exception naming
 * its ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeCheckBox;
import com.obvitec.cpt.R;

public final class CptActivityPriceAlertAllBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout barPriceAlertManage;

    @NonNull
    public final ShapeCheckBox cbPriceAlertSelectAll;

    @NonNull
    public final LinearLayout layoutPriceAlertTabs;

    @NonNull
    public final HorizontalScrollView scrollPriceAlertTabs;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvPriceAlertDelete;

    @NonNull
    public final TextView tvPriceAlertManage;

    @NonNull
    public final TextView tvPriceAlertSelectAll;

    @NonNull
    public final View viewPriceAlertBottomSpacer;

    @NonNull
    public final ViewPager2 vpPriceAlertAll;

    @NonNull
    public static CptActivityPriceAlertAllBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and is not attached; the caller must add getRoot()
        // to its container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityPriceAlertAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only derives layout params from parent; the branch
        // below attaches the root, and throws NullPointerException if attachToParent is true but
        // parent is null.
        View root = inflater.inflate(R.layout.cpt_activity_price_alert_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityPriceAlertAllBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and the chain stops at the first null, so the throw
        // at the end names the first missing view.
        int id = R.id.bar_price_alert_manage;
        LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
        if (bar != null) {
            id = R.id.cb_price_alert_select_all;
            // If a view with one of these IDs exists but is of another class, the typed assignment
            // throws ClassCastException instead of reaching its null check.
            ShapeCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                id = R.id.layout_price_alert_tabs;
                LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
                if (tabs != null) {
                    id = R.id.scroll_price_alert_tabs;
                    HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
                    if (scroll != null) {
                        id = R.id.title_bar;
                        TitleBar title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.tv_price_alert_delete;
                            // The three TextViews share a type, so their order here and in the
                            // constructor call is what keeps delete, manage and select-all apart.
                            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
                            if (tvDelete != null) {
                                id = R.id.tv_price_alert_manage;
                                TextView tvManage = ViewBindings.findChildViewById(rootView, id);
                                if (tvManage != null) {
                                    id = R.id.tv_price_alert_select_all;
                                    TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSelect != null) {
                                        id = R.id.view_price_alert_bottom_spacer;
                                        // The spacer is typed as plain View, so any view class
                                        // with this ID satisfies the lookup.
                                        View spacer = ViewBindings.findChildViewById(rootView, id);
                                        if (spacer != null) {
                                            id = R.id.vp_price_alert_all;
                                            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
                                            if (vp != null) {
                                                // Argument order must match the constructor's
                                                // parameters; the two LinearLayouts (bar then tabs)
                                                // and the three TextViews would compile even if
                                                // swapped.
                                                return new CptActivityPriceAlertAllBinding(
                                                        (LinearLayout) rootView, bar, checkBox, tabs, scroll, title,
                                                        tvDelete, tvManage, tvSelect, spacer, vp);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the view pager were absent, id would still hold R.id.vp_price_alert_all and the
        // message would end with id/vp_price_alert_all.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Stores each view as given, with no checks, so a caller that skips bind must pass the views
     * itself in this order.
     */
    public CptActivityPriceAlertAllBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout barPriceAlertManage, @NonNull ShapeCheckBox cbPriceAlertSelectAll, @NonNull LinearLayout layoutPriceAlertTabs, @NonNull HorizontalScrollView scrollPriceAlertTabs, @NonNull TitleBar titleBar, @NonNull TextView tvPriceAlertDelete, @NonNull TextView tvPriceAlertManage, @NonNull TextView tvPriceAlertSelectAll, @NonNull View viewPriceAlertBottomSpacer, @NonNull ViewPager2 vpPriceAlertAll) {
        this.rootView = rootView;
        this.barPriceAlertManage = barPriceAlertManage;
        this.cbPriceAlertSelectAll = cbPriceAlertSelectAll;
        this.layoutPriceAlertTabs = layoutPriceAlertTabs;
        this.scrollPriceAlertTabs = scrollPriceAlertTabs;
        this.titleBar = titleBar;
        this.tvPriceAlertDelete = tvPriceAlertDelete;
        this.tvPriceAlertManage = tvPriceAlertManage;
        this.tvPriceAlertSelectAll = tvPriceAlertSelectAll;
        this.viewPriceAlertBottomSpacer = viewPriceAlertBottomSpacer;
        this.vpPriceAlertAll = vpPriceAlertAll;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
