/*
 * Holds typed references to the views of the cpt_activity_transfer_result layout, whose root is a
 * RelativeLayout. A binding comes either from inflate, which inflates the layout and then calls
 * bind, or from calling bind on an existing root. bind checks twelve child ids in a fixed order
 * and throws with the name of the first one absent. Only when all twelve are present does it build
 * the binding, whose fields are final.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

@SuppressWarnings("all")
public final class CptActivityTransferResultBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShapeLinearLayout detailLayout;

    @NonNull
    public final ShapeTextView goonButton;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LottieAnimationView loadSuc;

    @NonNull
    public final ShapeTextView recordsButton;

    @NonNull
    public final DrawableTextView statusView;

    @NonNull
    public final TitleBar titlebar;

    @NonNull
    public final TextView transferFromAccount;

    @NonNull
    public final TextView transferFromAmount;

    @NonNull
    public final TextView transferOrderid;

    @NonNull
    public final TextView transferToAccount;

    @NonNull
    public final TextView transferToAmount;

    /**
     * Stores the views without validation; only the bind path ensures none of them is null.
     */
    public CptActivityTransferResultBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeLinearLayout detailLayout, @NonNull ShapeTextView goonButton, @NonNull ImageView ivStatus,
            @NonNull LottieAnimationView loadSuc, @NonNull ShapeTextView recordsButton,
            @NonNull DrawableTextView statusView, @NonNull TitleBar titlebar,
            @NonNull TextView transferFromAccount, @NonNull TextView transferFromAmount,
            @NonNull TextView transferOrderid, @NonNull TextView transferToAccount,
            @NonNull TextView transferToAmount) {
        this.rootView = rootView;
        this.detailLayout = detailLayout;
        this.goonButton = goonButton;
        this.ivStatus = ivStatus;
        this.loadSuc = loadSuc;
        this.recordsButton = recordsButton;
        this.statusView = statusView;
        this.titlebar = titlebar;
        this.transferFromAccount = transferFromAccount;
        this.transferFromAmount = transferFromAmount;
        this.transferOrderid = transferOrderid;
        this.transferToAccount = transferToAccount;
        this.transferToAmount = transferToAmount;
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no parent layout params and stays detached until the
     * caller adds it.
     */
    @NonNull
    public static CptActivityTransferResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityTransferResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root is returned for bind; parent only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.cpt_activity_transfer_result, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout; the cast in the final return throws ClassCastException
     * for any other root, even when every child is found.
     */
    @NonNull
    public static CptActivityTransferResultBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it naming the missing view, which
        // the exception after the block reports.
        missingId: {
            id = R.id.detail_layout;
            ShapeLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.goon_button;
            ShapeTextView goonButton = ViewBindings.findChildViewById(rootView, id);
            if (goonButton == null) {
                break missingId;
            }

            // Ids from here on use a different spelling style than records_button or
            // detail_layout; each R.id must match the layout's spelling exactly or the lookup
            // returns null.
            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.loadSuc;
            // A view under this id that is not a LottieAnimationView fails with ClassCastException
            // at this assignment, not with the missing-view exception.
            LottieAnimationView loadSuc = ViewBindings.findChildViewById(rootView, id);
            if (loadSuc == null) {
                break missingId;
            }

            id = R.id.records_button;
            ShapeTextView recordsButton = ViewBindings.findChildViewById(rootView, id);
            if (recordsButton == null) {
                break missingId;
            }

            id = R.id.status_view;
            DrawableTextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.titlebar;
            TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.transfer_from_account;
            TextView transferFromAccount = ViewBindings.findChildViewById(rootView, id);
            if (transferFromAccount == null) {
                break missingId;
            }

            id = R.id.transfer_from_amount;
            TextView transferFromAmount = ViewBindings.findChildViewById(rootView, id);
            if (transferFromAmount == null) {
                break missingId;
            }

            id = R.id.transfer_orderid;
            TextView transferOrderid = ViewBindings.findChildViewById(rootView, id);
            if (transferOrderid == null) {
                break missingId;
            }

            id = R.id.transfer_to_account;
            TextView transferToAccount = ViewBindings.findChildViewById(rootView, id);
            if (transferToAccount == null) {
                break missingId;
            }

            id = R.id.transfer_to_amount;
            TextView transferToAmount = ViewBindings.findChildViewById(rootView, id);
            if (transferToAmount == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. Five adjacent parameters are
            // TextViews, so arguments must stay in constructor order; a swap would compile and
            // wire the wrong views.
            return new CptActivityTransferResultBinding((RelativeLayout) rootView, detailLayout,
                    goonButton, ivStatus, loadSuc, recordsButton, statusView, titlebar, transferFromAccount,
                    transferFromAmount, transferOrderid, transferToAccount, transferToAmount);
        }
        // getResourceName yields a name like package:id/entry for the failed id and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
