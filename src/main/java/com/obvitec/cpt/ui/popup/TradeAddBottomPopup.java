/*
 * Bottom sheet offering two ways to add funds to one account: a transfer or a deposit. Each choice
 * first dismisses this sheet. Transfer opens a second bottom sheet whose chosen type starts the
 * transfer screen with the account id. Deposit starts the recharge screen with that id and then
 * records the action through two tracking helpers.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;
import com.obvitec.cpt.ui.activity.TransferActivity;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class TradeAddBottomPopup extends BottomPopupView {

    public TextView titleText;
    public ImageView closeButton;
    public ShapeLinearLayout transferWay;
    public ShapeLinearLayout depositWay;
    /**
     * Supplies the id passed on to both the transfer and the deposit screens.
     */
    public AccountEntity account;

    public TradeAddBottomPopup(@NonNull Context context, AccountEntity account) {
        super(context);
        this.account = account;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_trade_add;
    }

    @Override
    public void onCreate() {
        bindViews();
    }

    private void bindViews() {
        titleText = findViewById(R.id.bottom_sheet_title);
        closeButton = findViewById(R.id.bottom_close);
        depositWay = findViewById(R.id.way_deposit);
        transferWay = findViewById(R.id.way_transfer);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        transferWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The account id becomes the walletId captured by the selection listener below.
                showTransferTypePopup(account.getId());
            }
        });
        depositWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The screen is started before the tracking calls, so it opens even if tracking
                // misbehaves later in this handler.
                RechargeTypeActivity.start(getContext(), account.getId());
                SensorsDataUtils.trackDepositPrepareEvent("Deposit via Android Trading");
                AppsFlyerUtils.depositClickEvent();
            }
        });
    }

    /**
     * Builds the transfer-type sheet; selecting a type starts TransferActivity with this walletId
     * and that type.
     */
    public final void showTransferTypePopup(String walletId) {
        TransferTypeBottomPopup.OnTransferTypeSelectedListener listener =
                new TransferTypeBottomPopup.OnTransferTypeSelectedListener() {
                    @Override
                    public void onTypeSelected(int transferType) {
                        TransferActivity.start(getContext(), walletId, transferType);
                    }
                };

        // The builder is used only for its popupInfo: a bottom slide-in animation with a shadow
        // background, assigned to the popup before show.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        builder.popupInfo.hasShadowBg = Boolean.TRUE;
        BasePopupView popup = new TransferTypeBottomPopup(getContext(), listener);
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }
}
