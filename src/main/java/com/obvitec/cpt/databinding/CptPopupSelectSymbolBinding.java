/*
 * Holds the searchable select-symbol popup's views: a close icon, a title, a search row with an
 * input and a clear icon, and the symbol list. inflate creates the layout and hands its root to
 * bind. bind resolves six required children in a fixed order: bottom_close, bottom_sheet_title,
 * search_clear, search_edit, search_layout, symbol_recycler. The first one that is absent aborts
 * with a NullPointerException naming it. The root is cast to ShapeLinearLayout, so the layout must
 * use that type at its top. The fields are final and public, and any listeners are wired by the
 * caller.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * Popup: 选择品种底部面板（可搜索 + 品种列表）。
 */
public final class CptPopupSelectSymbolBinding implements ViewBinding {
    /**
     * Also exposed as getRoot and getRootView. It is a different object from searchLayout even
     * though both share the ShapeLinearLayout type.
     */
    @NonNull public final ShapeLinearLayout rootView;
    @NonNull public final ImageView bottomClose;
    @NonNull public final TextView bottomSheetTitle;
    /**
     * searchClear, searchEdit and searchLayout are independent references. The binding does not
     * link the clear icon to the edit text, so that behaviour belongs to the caller.
     */
    @NonNull public final ImageView searchClear;
    @NonNull public final EditText searchEdit;
    @NonNull public final ShapeLinearLayout searchLayout;
    @NonNull public final RecyclerView symbolRecycler;

    @NonNull
    public static CptPopupSelectSymbolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, which leaves the root unattached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptPopupSelectSymbolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; it is done only by the addView call, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.cpt_popup_select_symbol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assigns each view to its field without validating it, so a binding built here directly gets
     * none of the existence checks that bind performs.
     */
    public CptPopupSelectSymbolBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle, @NonNull ImageView searchClear, @NonNull EditText searchEdit, @NonNull ShapeLinearLayout searchLayout, @NonNull RecyclerView symbolRecycler) {
        this.rootView = rootView;
        this.bottomClose = bottomClose;
        this.bottomSheetTitle = bottomSheetTitle;
        this.searchClear = searchClear;
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.symbolRecycler = symbolRecycler;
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
    public static CptPopupSelectSymbolBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup runs only if every earlier one succeeded. For example, with search_edit
        // missing, search_layout and symbol_recycler are never searched, and the error names
        // search_edit.
        ImageView bottomClose = ViewBindings.findChildViewById(rootView, R.id.bottom_close);
        if (bottomClose == null) {
            id = R.id.bottom_close;
        } else {
            TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_title);
            if (bottomSheetTitle == null) {
                id = R.id.bottom_sheet_title;
            } else {
                ImageView searchClear = ViewBindings.findChildViewById(rootView, R.id.search_clear);
                if (searchClear == null) {
                    id = R.id.search_clear;
                } else {
                    EditText searchEdit = ViewBindings.findChildViewById(rootView, R.id.search_edit);
                    if (searchEdit == null) {
                        id = R.id.search_edit;
                    } else {
                        // The cast is implied by the variable's type, so a view with this ID that
                        // is not a ShapeLinearLayout fails with ClassCastException rather than the
                        // NullPointerException below.
                        ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, R.id.search_layout);
                        if (searchLayout == null) {
                            id = R.id.search_layout;
                        } else {
                            RecyclerView symbolRecycler = ViewBindings.findChildViewById(rootView, R.id.symbol_recycler);
                            if (symbolRecycler == null) {
                                id = R.id.symbol_recycler;
                            } else
                                return new CptPopupSelectSymbolBinding((ShapeLinearLayout) rootView, bottomClose, bottomSheetTitle, searchClear, searchEdit, searchLayout, symbolRecycler);
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup. id is then always the ID that failed, and its full
        // resource name becomes part of the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
