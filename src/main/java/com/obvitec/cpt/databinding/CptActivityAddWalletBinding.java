/*
 * Binds the cpt_activity_add_wallet layout, whose root is a RelativeLayout rather than a
 * LinearLayout, so the root field and getRootLayout are typed RelativeLayout. inflate builds the
 * tree and passes it to bind, which resolves nine child views. Among them are three buttons, a
 * TitleBar, a currency TextView, a MeasureHeightRecyclerView and a ChooseVideoView with its
 * LinearLayout wrapper. Lookups are nested in a fixed order, and the first missing id stops
 * binding with a NullPointerException naming it.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseVideoView;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;

public final class CptActivityAddWalletBinding implements ViewBinding {
    /**
     * Typed RelativeLayout to match the layout's top element; bind casts the inflated root to this
     * type.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatButton addNextButton;
    /**
     * A project RecyclerView type; bind's cast requires the add_wallet_recycler view to be this
     * class or a subclass of it.
     */
    @NonNull
    public final MeasureHeightRecyclerView walletRecycler;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final TitleBar toolbar;
    @NonNull
    public final TextView currencyText;
    @NonNull
    public final ChooseVideoView walletVideo;
    @NonNull
    public final LinearLayout walletVideoLayout;

    @NonNull
    public static CptActivityAddWalletBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // With no parent there are no parent layout params, so the root's own layout width and
        // height attributes may not apply until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityAddWalletBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false here, then addView below runs when attachToParent is true. A true flag
        // with a null parent fails at that call.
        View view = inflater.inflate(R.layout.cpt_activity_add_wallet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CptActivityAddWalletBinding bind(
            @NonNull View view
    ) {
        // Lookup order: add_next_wallet, add_wallet_recycler, bottom_layout, cancel_button,
        // submit_button, toolbar, tv_currency, wallet_video, wallet_video_ll. Each step sets
        // viewId first. For example, if the first eight are found and wallet_video_ll is absent,
        // the throw reports package:id/wallet_video_ll.
        int viewId = R.id.add_next_wallet;
        AppCompatButton addNextButton = (AppCompatButton) ViewBindings.findChildViewById(view, viewId);
        if (addNextButton != null) {
            viewId = R.id.add_wallet_recycler;
            MeasureHeightRecyclerView walletRecycler = (MeasureHeightRecyclerView) ViewBindings.findChildViewById(view, viewId);
            if (walletRecycler != null) {
                viewId = R.id.bottom_layout;
                LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                if (bottomLayout != null) {
                    viewId = R.id.cancel_button;
                    AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(view, viewId);
                    if (cancelButton != null) {
                        viewId = R.id.submit_button;
                        AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, viewId);
                        if (submitButton != null) {
                            viewId = R.id.toolbar;
                            // The view with id toolbar is cast to TitleBar, not a Toolbar; a
                            // different widget type there gives ClassCastException.
                            TitleBar toolbar = (TitleBar) ViewBindings.findChildViewById(view, viewId);
                            if (toolbar != null) {
                                viewId = R.id.tv_currency;
                                TextView currencyText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (currencyText != null) {
                                    viewId = R.id.wallet_video;
                                    ChooseVideoView walletVideo = (ChooseVideoView) ViewBindings.findChildViewById(view, viewId);
                                    if (walletVideo != null) {
                                        viewId = R.id.wallet_video_ll;
                                        LinearLayout walletVideoLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                        if (walletVideoLayout != null) {
                                            // Reached only once all nine views are found, so bind
                                            // never builds this binding with a null field.
                                            return new CptActivityAddWalletBinding((RelativeLayout) view, addNextButton, walletRecycler, bottomLayout, cancelButton, submitButton, toolbar, currencyText, walletVideo, walletVideoLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure exit for all nine checks; at this point viewId is the first id that was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public CptActivityAddWalletBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull AppCompatButton addNextButton,
            @NonNull MeasureHeightRecyclerView walletRecycler,
            @NonNull LinearLayout bottomLayout,
            @NonNull AppCompatButton cancelButton,
            @NonNull AppCompatButton submitButton,
            @NonNull TitleBar toolbar,
            @NonNull TextView currencyText,
            @NonNull ChooseVideoView walletVideo,
            @NonNull LinearLayout walletVideoLayout
    ) {
        this.rootLayout = rootLayout;
        this.addNextButton = addNextButton;
        this.walletRecycler = walletRecycler;
        this.bottomLayout = bottomLayout;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.currencyText = currencyText;
        this.walletVideo = walletVideo;
        this.walletVideoLayout = walletVideoLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, typed RelativeLayout so callers can use RelativeLayout
     * methods without a cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }
}
