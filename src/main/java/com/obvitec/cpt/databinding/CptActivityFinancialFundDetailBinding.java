/*
 * Collects the views of the cpt_activity_financial_fund_detail layout into final fields: mostly
 * TextViews, plus an image, a LottieAnimationView, a back image and a Toolbar. inflate builds the
 * tree and passes its root to bind. bind resolves all twelve children by id in alphabetical order
 * and calls the constructor only when none is missing. bind also works on an already inflated
 * tree, and the instance never changes after construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obvitec.cpt.R;

public final class CptActivityFinancialFundDetailBinding implements ViewBinding {
    /**
     * The layout's root, taken from bind's argument by a cast and returned unchanged by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView detailAmount;

    @NonNull
    public final TextView detailAmountLabel;

    @NonNull
    public final TextView detailDate;

    @NonNull
    public final TextView detailRef;

    @NonNull
    public final TextView detailRemark;

    @NonNull
    public final ImageView detailStatusImg;

    /**
     * Required like the other views, so a layout without detail_status_lottie makes bind throw.
     */
    @NonNull
    public final LottieAnimationView detailStatusLottie;

    @NonNull
    public final TextView detailStatusText;

    @NonNull
    public final TextView detailStatusValue;

    @NonNull
    public final TextView detailType;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final Toolbar tbTitle;

    public CptActivityFinancialFundDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView detailAmount, @NonNull TextView detailAmountLabel,
            @NonNull TextView detailDate, @NonNull TextView detailRef,
            @NonNull TextView detailRemark, @NonNull ImageView detailStatusImg,
            @NonNull LottieAnimationView detailStatusLottie, @NonNull TextView detailStatusText,
            @NonNull TextView detailStatusValue, @NonNull TextView detailType,
            @NonNull AppCompatImageView ivBack, @NonNull Toolbar tbTitle) {
        this.rootView = rootView;
        this.detailAmount = detailAmount;
        this.detailAmountLabel = detailAmountLabel;
        this.detailDate = detailDate;
        this.detailRef = detailRef;
        this.detailRemark = detailRemark;
        this.detailStatusImg = detailStatusImg;
        this.detailStatusLottie = detailStatusLottie;
        this.detailStatusText = detailStatusText;
        this.detailStatusValue = detailStatusValue;
        this.detailType = detailType;
        this.ivBack = ivBack;
        this.tbTitle = tbTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptActivityFinancialFundDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the root is created standalone and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityFinancialFundDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping the attach flag false means root is the inflated LinearLayout rather than the
        // parent returned on attach, while parent, if present, still shapes the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.cpt_activity_financial_fund_detail, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityFinancialFundDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Each null result breaks out of this block, skipping the return below; id then still
        // names the view that was missing. If detail_ref and tb_title are both absent, the search
        // stops at detail_ref, so only that name reaches the exception and tb_title is never
        // looked up.
        missingId: {
            id = R.id.detail_amount;
            // findChildViewById searches the children of rootView, so the root's own id is never
            // matched.
            TextView detailAmount = ViewBindings.findChildViewById(rootView, id);
            if (detailAmount == null) {
                break missingId;
            }

            id = R.id.detail_amount_label;
            TextView detailAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailAmountLabel == null) {
                break missingId;
            }

            id = R.id.detail_date;
            TextView detailDate = ViewBindings.findChildViewById(rootView, id);
            if (detailDate == null) {
                break missingId;
            }

            id = R.id.detail_ref;
            TextView detailRef = ViewBindings.findChildViewById(rootView, id);
            if (detailRef == null) {
                break missingId;
            }

            id = R.id.detail_remark;
            TextView detailRemark = ViewBindings.findChildViewById(rootView, id);
            if (detailRemark == null) {
                break missingId;
            }

            id = R.id.detail_status_img;
            ImageView detailStatusImg = ViewBindings.findChildViewById(rootView, id);
            if (detailStatusImg == null) {
                break missingId;
            }

            id = R.id.detail_status_lottie;
            LottieAnimationView detailStatusLottie = ViewBindings.findChildViewById(rootView, id);
            if (detailStatusLottie == null) {
                break missingId;
            }

            id = R.id.detail_status_text;
            TextView detailStatusText = ViewBindings.findChildViewById(rootView, id);
            if (detailStatusText == null) {
                break missingId;
            }

            id = R.id.detail_status_value;
            TextView detailStatusValue = ViewBindings.findChildViewById(rootView, id);
            if (detailStatusValue == null) {
                break missingId;
            }

            id = R.id.detail_type;
            TextView detailType = ViewBindings.findChildViewById(rootView, id);
            if (detailType == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tb_title;
            Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTitle == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; another root type throws
            // ClassCastException here.
            return new CptActivityFinancialFundDetailBinding((LinearLayout) rootView, detailAmount,
                    detailAmountLabel, detailDate, detailRef, detailRemark, detailStatusImg,
                    detailStatusLottie, detailStatusText, detailStatusValue, detailType, ivBack,
                    tbTitle);
        }
        // Produces the package:type/entry name for the message; an id unknown to the resources
        // makes this throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
