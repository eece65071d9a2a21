/*
 * Binds the image_select_activity layout, a LinearLayout holding a title bar, a status layout, an
 * image list and a floating action button. Both inflate overloads end in bind. bind resolves the
 * four views in a fixed order and constructs the holder only when all are present. On the first
 * missing view, it throws with that view's resource name.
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

import com.hjq.bar.TitleBar;
import com.hjq.widget.view.FloatActionButton;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.StatusLayout;

public final class ImageSelectActivityBinding implements ViewBinding {

    @NonNull
    public static ImageSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; attachment to parent is
        // done on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.image_select_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSelectActivityBinding bind(@NonNull View rootView) {
        // Checks go floating button, list, status layout, title bar. id tracks the current step,
        // so after a failed check it still names the view that was not found.
        int id = R.id.fab_image_select_floating;
        FloatActionButton fabImageSelectFloating = ViewBindings.findChildViewById(rootView, id);
        if (fabImageSelectFloating != null) {
            id = R.id.rv_image_select_list;
            RecyclerView rvImageSelectList = ViewBindings.findChildViewById(rootView, id);
            if (rvImageSelectList != null) {
                id = R.id.sl_image_select_status;
                StatusLayout slImageSelectStatus = ViewBindings.findChildViewById(rootView, id);
                if (slImageSelectStatus != null) {
                    // The title bar id carries no screen-specific prefix. Any view with that id
                    // under rootView satisfies this lookup.
                    id = R.id.title_bar;
                    TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        // The cast demands a LinearLayout root; anything else throws
                        // ClassCastException.
                        return new ImageSelectActivityBinding((LinearLayout) rootView, fabImageSelectFloating,
                                rvImageSelectList, slImageSelectStatus, titleBar);
                    }
                }
            }
        }
        // Example: if sl_image_select_status is missing, the button and list checks pass, id stops
        // at R.id.sl_image_select_status, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FloatActionButton fabImageSelectFloating;

    @NonNull
    public final RecyclerView rvImageSelectList;

    @NonNull
    public final StatusLayout slImageSelectStatus;

    @NonNull
    public final TitleBar titleBar;

    public ImageSelectActivityBinding(@NonNull LinearLayout rootView,
                                      @NonNull FloatActionButton fabImageSelectFloating,
                                      @NonNull RecyclerView rvImageSelectList,
                                      @NonNull StatusLayout slImageSelectStatus,
                                      @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.fabImageSelectFloating = fabImageSelectFloating;
        this.rvImageSelectList = rvImageSelectList;
        this.slImageSelectStatus = slImageSelectStatus;
        this.titleBar = titleBar;
    }

    /**
     * Same root as getRoot, typed as LinearLayout for callers that need layout-specific methods.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
