/*
 * Builds a bottom sheet that shows whether the current user has finished KYC verification and set
 * a payment password. Each item has a status badge and a button that opens the screen for
 * completing that step. Both states are read from the user info held by UserUtil once, when the
 * views are created in onCreate, so the sheet does not refresh if that info changes while it is
 * open. Each go button starts its activity and then dismisses the sheet.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.obvitec.cpt.ui.activity.SecurityManagementActivity;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.core.BottomPopupView;

// 引導視頻 KYC 與支付密碼設置的 BottomSheet
public class TransferVideoKycBottomPopup extends BottomPopupView {

    public TextView      titleView;
    public ImageView     closeView;
    public ShapeTextView kycGoView;
    public ShapeTextView passwordGotoView;
    public ShapeTextView kycStateView;
    public ShapeTextView passwordStateView;

    public TransferVideoKycBottomPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * The int argument is ignored; this constructor behaves like the one-argument one.
     */
    public TransferVideoKycBottomPopup(Context context, int i) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_transfer_videokyc;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        titleView          = findViewById(R.id.bottom_sheet_title);
        closeView          = findViewById(R.id.bottom_close);
        kycGoView          = findViewById(R.id.kyc03_go);
        passwordGotoView   = findViewById(R.id.payment_password_goto);
        kycStateView       = findViewById(R.id.kyc03_state);
        passwordStateView  = findViewById(R.id.payment_password_state);

        // KYC 狀態（含 Lv03 快速路徑）
        if ("Lv03".equalsIgnoreCase(UserUtil.getInstance().getUserInfo().getKycLevel())) {
            kycStateView.setText(R.string.verified);
            kycStateView.setTextColor(getResources().getColor(R.color.green_normal));
            // Changing the stroke colour on the builder does not repaint by itself; intoBackground
            // applies the rebuilt drawable to the view.
            ShapeDrawableBuilder builder = kycStateView.getShapeDrawableBuilder();
            builder.setStrokeColor(getResources().getColor(R.color.green_normal));
            builder.intoBackground();
            kycGoView.setVisibility(View.GONE);
        } else if (UserUtil.getInstance().getUserInfo().getKycStatus() == 2) {
            kycStateView.setText(R.string.verified);
            kycStateView.setTextColor(getResources().getColor(R.color.green_normal));
            ShapeDrawableBuilder builder = kycStateView.getShapeDrawableBuilder();
            builder.setStrokeColor(getResources().getColor(R.color.green_normal));
            builder.intoBackground();
            kycGoView.setVisibility(View.GONE);
        } else if (UserUtil.getInstance().getUserInfo().getKycStatus() == 0) {
            kycGoView.setVisibility(View.VISIBLE);
        } else if (UserUtil.getInstance().getUserInfo().getKycStatus() == 1) {
            kycStateView.setText(R.string.verifying);
            kycStateView.setTextColor(getResources().getColor(R.color.yellow_verify_normal));
            ShapeDrawableBuilder builder = kycStateView.getShapeDrawableBuilder();
            builder.setStrokeColor(getResources().getColor(R.color.yellow_verify_normal));
            builder.intoBackground();
            kycGoView.setVisibility(View.GONE);
        } else if (UserUtil.getInstance().getUserInfo().getKycStatus() == 3) {
            kycGoView.setVisibility(View.VISIBLE);
        }

        // 支付密碼狀態
        passwordStateView.setText(
                UserUtil.getInstance().getUserInfo().getPaymentStatus() == 1 ? R.string.setted : R.string.not_set);
        passwordStateView.setTextColor(getResources().getColor(
                UserUtil.getInstance().getUserInfo().getPaymentStatus() == 1 ? R.color.green_normal : R.color.yellow_verify_normal));
        ShapeDrawableBuilder builder = passwordStateView.getShapeDrawableBuilder();
        builder.setStrokeColor(getResources().getColor(
                UserUtil.getInstance().getUserInfo().getPaymentStatus() == 1 ? R.color.green_normal : R.color.yellow_verify_normal));
        builder.intoBackground();
        passwordStateView.setVisibility(
                UserUtil.getInstance().getUserInfo().getPaymentStatus() == 1 ? View.VISIBLE : View.GONE);
        passwordGotoView.setVisibility(
                UserUtil.getInstance().getUserInfo().getPaymentStatus() == 1 ? View.GONE : View.VISIBLE);

        kycGoView.setOnClickListener(v -> {
            // Starting the activity before dismissing means the sheet is already gone when the
            // user returns from that screen.
            RegistCompleteActivity.start(getContext(), null);
            dismiss();
        });
        passwordGotoView.setOnClickListener(v -> {
            SecurityManagementActivity.start(getContext());
            dismiss();
        });
        closeView.setOnClickListener(v -> dismiss());
    }
}
