/*
 * Holds the signal-filter popup's views: confirm and reset buttons plus seven option chips, all of
 * them ShapeTextView. inflate creates the layout and passes its root to bind. bind looks up all
 * nine children one by one and aborts with a NullPointerException at the first that is missing.
 * The chips fall into a chip_return group and a chip_sub group by name, but the binding keeps no
 * selection state. Exclusivity, highlighting and reading the chosen values all belong to the
 * caller through these public fields.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * Every field is final, and all nine child fields share one type, so the compiler cannot tell them
 * apart when they are passed to the constructor.
 */
public final class CptPopupSignalFilterBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * Bound to btn_filter_confirm.
     */
    @NonNull
    public final ShapeTextView btnFilterConfirm;

    /**
     * Bound to btn_filter_reset.
     */
    @NonNull
    public final ShapeTextView btnFilterReset;

    /**
     * chipReturn100, chipReturn20, chipReturn50 and chipReturnAny are bound to chip_return_100,
     * chip_return_20, chip_return_50 and chip_return_any.
     */
    @NonNull
    public final ShapeTextView chipReturn100;

    @NonNull
    public final ShapeTextView chipReturn20;

    @NonNull
    public final ShapeTextView chipReturn50;

    @NonNull
    public final ShapeTextView chipReturnAny;

    /**
     * chipSubAny, chipSubAvailable and chipSubFull are bound to chip_sub_any, chip_sub_available
     * and chip_sub_full.
     */
    @NonNull
    public final ShapeTextView chipSubAny;

    @NonNull
    public final ShapeTextView chipSubAvailable;

    @NonNull
    public final ShapeTextView chipSubFull;

    @NonNull
    public static CptPopupSignalFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptPopupSignalFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; addView does that, and only when asked.
        View root = inflater.inflate(R.layout.cpt_popup_signal_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nine ShapeTextView parameters are positional and share one type, so swapping two
     * arguments still compiles but binds the wrong views. bind passes them in the exact order
     * declared here.
     */
    public CptPopupSignalFilterBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeTextView btnFilterConfirm, @NonNull ShapeTextView btnFilterReset, @NonNull ShapeTextView chipReturn100, @NonNull ShapeTextView chipReturn20, @NonNull ShapeTextView chipReturn50, @NonNull ShapeTextView chipReturnAny, @NonNull ShapeTextView chipSubAny, @NonNull ShapeTextView chipSubAvailable, @NonNull ShapeTextView chipSubFull) {
        this.rootView = rootView;
        this.btnFilterConfirm = btnFilterConfirm;
        this.btnFilterReset = btnFilterReset;
        this.chipReturn100 = chipReturn100;
        this.chipReturn20 = chipReturn20;
        this.chipReturn50 = chipReturn50;
        this.chipReturnAny = chipReturnAny;
        this.chipSubAny = chipSubAny;
        this.chipSubAvailable = chipSubAvailable;
        this.chipSubFull = chipSubFull;
    }

    @NonNull
    public ShapeLinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CptPopupSignalFilterBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is confirm, reset, then the return chips, then the sub chips. Among the
        // return chips the order is 100, 20, 50, any, not numeric. For example, with
        // chip_return_100 present and chip_return_20 missing, the error names chip_return_20 and
        // chip_return_50 is never checked.
        ShapeTextView btnFilterConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_filter_confirm);
        if (btnFilterConfirm == null) {
            id = R.id.btn_filter_confirm;
        } else {
            ShapeTextView btnFilterReset = ViewBindings.findChildViewById(rootView, R.id.btn_filter_reset);
            if (btnFilterReset == null) {
                id = R.id.btn_filter_reset;
            } else {
                ShapeTextView chipReturn100 = ViewBindings.findChildViewById(rootView, R.id.chip_return_100);
                if (chipReturn100 == null) {
                    id = R.id.chip_return_100;
                } else {
                    ShapeTextView chipReturn20 = ViewBindings.findChildViewById(rootView, R.id.chip_return_20);
                    if (chipReturn20 == null) {
                        id = R.id.chip_return_20;
                    } else {
                        ShapeTextView chipReturn50 = ViewBindings.findChildViewById(rootView, R.id.chip_return_50);
                        if (chipReturn50 == null) {
                            id = R.id.chip_return_50;
                        } else {
                            ShapeTextView chipReturnAny = ViewBindings.findChildViewById(rootView, R.id.chip_return_any);
                            if (chipReturnAny == null) {
                                id = R.id.chip_return_any;
                            } else {
                                ShapeTextView chipSubAny = ViewBindings.findChildViewById(rootView, R.id.chip_sub_any);
                                if (chipSubAny == null) {
                                    id = R.id.chip_sub_any;
                                } else {
                                    ShapeTextView chipSubAvailable = ViewBindings.findChildViewById(rootView, R.id.chip_sub_available);
                                    if (chipSubAvailable == null) {
                                        id = R.id.chip_sub_available;
                                    } else {
                                        // This is the last lookup, so a successful lookup here
                                        // means all nine children exist and the binding can be
                                        // built.
                                        ShapeTextView chipSubFull = ViewBindings.findChildViewById(rootView, R.id.chip_sub_full);
                                        if (chipSubFull == null) {
                                            id = R.id.chip_sub_full;
                                        } else
                                            return new CptPopupSignalFilterBinding((ShapeLinearLayout) rootView, btnFilterConfirm, btnFilterReset, chipReturn100, chipReturn20, chipReturn50, chipReturnAny, chipSubAny, chipSubAvailable, chipSubFull);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id always holds the ID of the first failed lookup, and its full resource name forms the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
