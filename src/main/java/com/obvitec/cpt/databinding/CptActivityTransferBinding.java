/*
 * Holds typed references to the views of the cpt_activity_transfer layout, so a screen can reach
 * them without repeated lookups. Callers either use an inflate overload, which inflates the layout
 * and then calls bind, or call bind on a root that is already inflated. bind looks up each
 * required child id in a fixed order and throws on the first one it cannot find, naming that id.
 * When every view is found, bind passes them all to the constructor, which only stores them in
 * final fields, so a binding never changes after it is built.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

@SuppressWarnings("all")
public final class CptActivityTransferBinding implements ViewBinding {
    /**
     * The same object bind received, cast to CoordinatorLayout; getRoot and getRootLayout both
     * return it.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final View accountDivider;

    @NonNull
    public final RecyclerView amountRecycler;

    /**
     * Looked up under R.id.btn_confirm rather than an id matching this field name, so search the
     * layout for that id when changing this view.
     */
    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final ShapeTextView fromMamTag;

    @NonNull
    public final ImageView frozenDesc;

    @NonNull
    public final TextView gotAmount;

    @NonNull
    public final TextView gotAmountUnit;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivTransferBill;

    @NonNull
    public final LinearLayout rateLayout;

    @NonNull
    public final EditText receiveInfoAccountid;

    @NonNull
    public final LinearLayout receiveInfoLl;

    @NonNull
    public final EditText receiveInfoRealname;

    @NonNull
    public final TextView receiveInfoTv;

    @NonNull
    public final Toolbar tbTransferTitle;

    @NonNull
    public final LinearLayout toAccountLl;

    @NonNull
    public final ShapeTextView toMamTag;

    @NonNull
    public final TextView transferAccountUnit;

    @NonNull
    public final EditText transferAmount;

    @NonNull
    public final TextView transferAvailable;

    @NonNull
    public final TextView transferExchangeRate;

    @NonNull
    public final DrawableTextView transferFrom;

    @NonNull
    public final TextView transferFrozen;

    @NonNull
    public final View transferMaxDivider;

    @NonNull
    public final TextView transferMaxValue;

    @NonNull
    public final LinearLayout transferPayAmountLl;

    @NonNull
    public final DrawableTextView transferTo;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTo;

    /**
     * Stores each view exactly as given, with no null check and no lookup of its own; bind is the
     * path that ensures every argument was found, so calling this directly skips that check.
     */
    public CptActivityTransferBinding(@NonNull CoordinatorLayout rootView, @NonNull View accountDivider,
            @NonNull RecyclerView amountRecycler, @NonNull AppCompatButton confirmButton,
            @NonNull ShapeTextView fromMamTag, @NonNull ImageView frozenDesc, @NonNull TextView gotAmount,
            @NonNull TextView gotAmountUnit, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivTransferBill, @NonNull LinearLayout rateLayout,
            @NonNull EditText receiveInfoAccountid, @NonNull LinearLayout receiveInfoLl,
            @NonNull EditText receiveInfoRealname, @NonNull TextView receiveInfoTv, @NonNull Toolbar tbTransferTitle,
            @NonNull LinearLayout toAccountLl, @NonNull ShapeTextView toMamTag,
            @NonNull TextView transferAccountUnit, @NonNull EditText transferAmount,
            @NonNull TextView transferAvailable, @NonNull TextView transferExchangeRate,
            @NonNull DrawableTextView transferFrom, @NonNull TextView transferFrozen,
            @NonNull View transferMaxDivider, @NonNull TextView transferMaxValue,
            @NonNull LinearLayout transferPayAmountLl, @NonNull DrawableTextView transferTo,
            @NonNull TextView tvFrom, @NonNull TextView tvTitle, @NonNull TextView tvTo) {
        this.rootView = rootView;
        this.accountDivider = accountDivider;
        this.amountRecycler = amountRecycler;
        this.confirmButton = confirmButton;
        this.fromMamTag = fromMamTag;
        this.frozenDesc = frozenDesc;
        this.gotAmount = gotAmount;
        this.gotAmountUnit = gotAmountUnit;
        this.ivBack = ivBack;
        this.ivTransferBill = ivTransferBill;
        this.rateLayout = rateLayout;
        this.receiveInfoAccountid = receiveInfoAccountid;
        this.receiveInfoLl = receiveInfoLl;
        this.receiveInfoRealname = receiveInfoRealname;
        this.receiveInfoTv = receiveInfoTv;
        this.tbTransferTitle = tbTransferTitle;
        this.toAccountLl = toAccountLl;
        this.toMamTag = toMamTag;
        this.transferAccountUnit = transferAccountUnit;
        this.transferAmount = transferAmount;
        this.transferAvailable = transferAvailable;
        this.transferExchangeRate = transferExchangeRate;
        this.transferFrom = transferFrom;
        this.transferFrozen = transferFrozen;
        this.transferMaxDivider = transferMaxDivider;
        this.transferMaxValue = transferMaxValue;
        this.transferPayAmountLl = transferPayAmountLl;
        this.transferTo = transferTo;
        this.tvFrom = tvFrom;
        this.tvTitle = tvTitle;
        this.tvTo = tvTo;
    }

    /**
     * Returns the same object as getRoot, typed as CoordinatorLayout so callers need no cast.
     */
    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    /**
     * Required by ViewBinding; returns rootView widened to View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a parent and is not
     * attached anywhere; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static CptActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here: parent only lets LayoutInflater build layout params
        // for the root, and with true the call would return parent instead of the layout's own
        // root, which bind needs.
        View root = inflater.inflate(R.layout.cpt_activity_transfer, parent, false);
        // With attachToParent true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the root has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * rootView must be the CoordinatorLayout at the top of this layout; the cast in the final
     * return throws ClassCastException for any other root type, even after all lookups succeed.
     */
    @NonNull
    public static CptActivityTransferBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it still names the view
        // that was missing.
        int id;
        // Labeled block: each failed lookup breaks out of it, which skips the return and falls
        // through to the exception after the block.
        missingId: {
            id = R.id.account_divider;
            View accountDivider = ViewBindings.findChildViewById(rootView, id);
            if (accountDivider == null) {
                break missingId;
            }

            id = R.id.amount_recycler;
            // findChildViewById is generic, so its result is cast to the declared local type; a
            // view of another class under this id throws ClassCastException here instead of giving
            // null.
            RecyclerView amountRecycler = ViewBindings.findChildViewById(rootView, id);
            if (amountRecycler == null) {
                break missingId;
            }

            // Lookups stop at the first missing view: if btn_confirm is absent, account_divider
            // and amount_recycler succeed, id becomes R.id.btn_confirm, the break fires, and no
            // later id is checked, so one call reports one missing id.
            id = R.id.btn_confirm;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.from_mam_tag;
            ShapeTextView fromMamTag = ViewBindings.findChildViewById(rootView, id);
            if (fromMamTag == null) {
                break missingId;
            }

            id = R.id.frozen_desc;
            ImageView frozenDesc = ViewBindings.findChildViewById(rootView, id);
            if (frozenDesc == null) {
                break missingId;
            }

            id = R.id.got_amount;
            TextView gotAmount = ViewBindings.findChildViewById(rootView, id);
            if (gotAmount == null) {
                break missingId;
            }

            id = R.id.got_amount_unit;
            TextView gotAmountUnit = ViewBindings.findChildViewById(rootView, id);
            if (gotAmountUnit == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_transfer_bill;
            AppCompatImageView ivTransferBill = ViewBindings.findChildViewById(rootView, id);
            if (ivTransferBill == null) {
                break missingId;
            }

            id = R.id.rate_layout;
            LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateLayout == null) {
                break missingId;
            }

            id = R.id.receive_info_accountid;
            EditText receiveInfoAccountid = ViewBindings.findChildViewById(rootView, id);
            if (receiveInfoAccountid == null) {
                break missingId;
            }

            id = R.id.receive_info_ll;
            LinearLayout receiveInfoLl = ViewBindings.findChildViewById(rootView, id);
            if (receiveInfoLl == null) {
                break missingId;
            }

            id = R.id.receive_info_realname;
            EditText receiveInfoRealname = ViewBindings.findChildViewById(rootView, id);
            if (receiveInfoRealname == null) {
                break missingId;
            }

            id = R.id.receive_info_tv;
            TextView receiveInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (receiveInfoTv == null) {
                break missingId;
            }

            id = R.id.tb_transfer_title;
            Toolbar tbTransferTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTransferTitle == null) {
                break missingId;
            }

            id = R.id.to_account_ll;
            LinearLayout toAccountLl = ViewBindings.findChildViewById(rootView, id);
            if (toAccountLl == null) {
                break missingId;
            }

            id = R.id.to_mam_tag;
            ShapeTextView toMamTag = ViewBindings.findChildViewById(rootView, id);
            if (toMamTag == null) {
                break missingId;
            }

            id = R.id.transfer_account_unit;
            TextView transferAccountUnit = ViewBindings.findChildViewById(rootView, id);
            if (transferAccountUnit == null) {
                break missingId;
            }

            id = R.id.transfer_amount;
            EditText transferAmount = ViewBindings.findChildViewById(rootView, id);
            if (transferAmount == null) {
                break missingId;
            }

            id = R.id.transfer_available;
            TextView transferAvailable = ViewBindings.findChildViewById(rootView, id);
            if (transferAvailable == null) {
                break missingId;
            }

            id = R.id.transfer_exchange_rate;
            TextView transferExchangeRate = ViewBindings.findChildViewById(rootView, id);
            if (transferExchangeRate == null) {
                break missingId;
            }

            id = R.id.transfer_from;
            DrawableTextView transferFrom = ViewBindings.findChildViewById(rootView, id);
            if (transferFrom == null) {
                break missingId;
            }

            id = R.id.transfer_frozen;
            TextView transferFrozen = ViewBindings.findChildViewById(rootView, id);
            if (transferFrozen == null) {
                break missingId;
            }

            id = R.id.transfer_max_divider;
            View transferMaxDivider = ViewBindings.findChildViewById(rootView, id);
            if (transferMaxDivider == null) {
                break missingId;
            }

            id = R.id.transfer_max_value;
            TextView transferMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (transferMaxValue == null) {
                break missingId;
            }

            id = R.id.transfer_pay_amount_ll;
            LinearLayout transferPayAmountLl = ViewBindings.findChildViewById(rootView, id);
            if (transferPayAmountLl == null) {
                break missingId;
            }

            id = R.id.transfer_to;
            DrawableTextView transferTo = ViewBindings.findChildViewById(rootView, id);
            if (transferTo == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_to;
            TextView tvTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTo == null) {
                break missingId;
            }

            // Reached only when all 30 lookups returned non-null. Argument order must match the
            // constructor's parameter order, because many neighbouring parameters share a type
            // (TextView, EditText, LinearLayout) and a swap would still compile.
            return new CptActivityTransferBinding((CoordinatorLayout) rootView, accountDivider, amountRecycler,
                    confirmButton, fromMamTag, frozenDesc, gotAmount, gotAmountUnit, ivBack, ivTransferBill,
                    rateLayout, receiveInfoAccountid, receiveInfoLl, receiveInfoRealname, receiveInfoTv,
                    tbTransferTitle, toAccountLl, toMamTag, transferAccountUnit, transferAmount, transferAvailable,
                    transferExchangeRate, transferFrom, transferFrozen, transferMaxDivider, transferMaxValue,
                    transferPayAmountLl, transferTo, tvFrom, tvTitle, tvTo);
        }
        // getResourceName turns the numeric id into a readable name of the form
        // package:type/entry; it throws Resources.NotFoundException if rootView's resources do not
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so bind and both inflate overloads give the caller
        // either a fully populated binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
