/*
 * Caches the two required views of the backup domain layout, a RecyclerView and a TitleBar,
 * alongside its LinearLayout root. Both inflate overloads funnel into bind, which checks the views
 * by id and constructs the object only when every lookup returns a view.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

public final class CptActivityParentCenterBackupDomainBinding implements ViewBinding {
    public final @androidx.annotation.NonNull android.widget.LinearLayout rootLayout;
    public final RecyclerView domainList;
    public final TitleBar titleBar;

    public static @androidx.annotation.NonNull CptActivityParentCenterBackupDomainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without letting the inflater attach, then attaches manually when asked. Root must
     * be non-null in that case, and the view stays attached even if bind then throws.
     */
    public static @androidx.annotation.NonNull CptActivityParentCenterBackupDomainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.cpt_activity_parent_center_backup_domain, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public CptActivityParentCenterBackupDomainBinding(@androidx.annotation.NonNull LinearLayout rootLayout, RecyclerView domainList, TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.domainList = domainList;
        this.titleBar = titleBar;
    }

    @Override
    public @androidx.annotation.NonNull View getRoot() {
        return rootLayout;
    }

    public @androidx.annotation.NonNull android.widget.LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * The two lookups run in alphabetical id order, rv_parent_center_backup_domain first, and id
     * keeps the last one tried. So if both views are missing, the exception names the RecyclerView
     * id, not title_bar.
     */
    public static @androidx.annotation.NonNull CptActivityParentCenterBackupDomainBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_parent_center_backup_domain;
            RecyclerView domainList = ViewBindings.findChildViewById(rootView, id);
            if (domainList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, otherwise this cast throws ClassCastException even
            // though both views were found.
            return new CptActivityParentCenterBackupDomainBinding((LinearLayout) rootView, domainList, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
