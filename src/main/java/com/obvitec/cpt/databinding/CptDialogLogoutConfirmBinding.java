/*
 * Binds the logout_confirm dialog layout: a CardView root holding cancel and confirm
 * ShapeTextViews plus message and title TextViews. inflate creates the tree, adds it to the parent
 * when asked, and hands it to bind. bind locates the four children by id and either builds the
 * binding or throws for the first one missing. The constructor performs no checks and stores the
 * views it receives.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * View binding for the corresponding layout file.
 */
public final class CptDialogLogoutConfirmBinding implements ViewBinding {

    @NonNull
    public static CptDialogLogoutConfirmBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptDialogLogoutConfirmBinding inflate(@NonNull LayoutInflater layoutInflater,@Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false keeps its layout parameters without
        // attaching. A true attachToParent with a null parent then throws NullPointerException at
        // addView.
        View root = layoutInflater.inflate(R.layout.cpt_dialog_logout_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final CardView rootView;

    @NonNull
    public final ShapeTextView tvLogoutCancel;
    @NonNull
    public final ShapeTextView tvLogoutConfirm;
    @NonNull
    public final TextView tvLogoutMessage;
    @NonNull
    public final TextView tvLogoutTitle;

    public CptDialogLogoutConfirmBinding(@NonNull CardView rootView,
            @NonNull ShapeTextView tvLogoutCancel, @NonNull ShapeTextView tvLogoutConfirm,
            @NonNull TextView tvLogoutMessage, @NonNull TextView tvLogoutTitle) {
        this.rootView = rootView;
        this.tvLogoutCancel = tvLogoutCancel;
        this.tvLogoutConfirm = tvLogoutConfirm;
        this.tvLogoutMessage = tvLogoutMessage;
        this.tvLogoutTitle = tvLogoutTitle;
    }

    /**
     * Typed accessor for the CardView root; getRoot hands back the same object as a View.
     */
    @NonNull
    public CardView getRootView() {
        return rootView;
    }


    @NonNull
    public static CptDialogLogoutConfirmBinding bind(@NonNull View rootView) {
        // The id of the view currently being looked up, reported if it is missing
        int id;
        // Control leaves this block through break only on a failed search, with id left on that
        // view. Lookups go cancel, confirm, message, title, so a layout missing both message and
        // title reports tv_logout_message.
        missingId: {
            id = R.id.tv_logout_cancel;
            ShapeTextView tvLogoutCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoutCancel == null) {
                break missingId;
            }
            id = R.id.tv_logout_confirm;
            ShapeTextView tvLogoutConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoutConfirm == null) {
                break missingId;
            }
            id = R.id.tv_logout_message;
            TextView tvLogoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoutMessage == null) {
                break missingId;
            }
            id = R.id.tv_logout_title;
            TextView tvLogoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoutTitle == null) {
                break missingId;
            }

            // A root that is not a CardView makes this cast throw ClassCastException.
            return new CptDialogLogoutConfirmBinding((CardView) rootView, tvLogoutCancel, tvLogoutConfirm,
                    tvLogoutMessage, tvLogoutTitle);
        }
        // getResourceName converts the id into its package:type/entry form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
