/*
 * Asks the user to confirm adding wallets in a bottom sheet that shows today's date, the user's
 * name and a given list of wallets. The constructor stores the wallets and a confirm listener.
 * onCreate calls initViews, which finds the views, fills them and wires close, cancel and confirm.
 * Only confirm reports back through the listener, and it does so after the sheet is dismissed.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.WalletInfoEntity;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.joda.time.LocalDate;

public class AddWalletConfirmBottomPopup extends BottomPopupView {

    /**
     * Read once, when initViews builds the first tip; later changes to the list do not update the
     * sheet.
     */
    public List<WalletInfoEntity.Wallets> wallets;
    /**
     * Called only from the confirm button; close and cancel never reach it.
     */
    public OnAddWalletComfirmListener listener;

    public TextView bottomSheetTitle;
    public ImageView bottomClose;
    public TextView agreementDate;
    public TextView agreementName;
    public ShapeTextView cancelButton,confirmButton;
    public TextView tip1,tip2,tip3,tip4,tip5;

    public interface OnAddWalletComfirmListener{
        void onConfirm();
    }

    public AddWalletConfirmBottomPopup(@NonNull Context context,
                                       List<WalletInfoEntity.Wallets> wallets,
                                       @NonNull OnAddWalletComfirmListener listener) {
        super(context);
        this.wallets = wallets;
        this.listener = listener;
    }

    private void initViews() {
        bottomSheetTitle = findViewById(R.id.bottom_sheet_title);
        bottomClose = findViewById(R.id.bottom_close);
        agreementDate = findViewById(R.id.agreement_date);
        agreementName = findViewById(R.id.agreement_name);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);

        tip1 = findViewById(R.id.tip1);
        tip2 = findViewById(R.id.tip2);
        tip3 = findViewById(R.id.tip3);
        tip4 = findViewById(R.id.tip4);
        tip5 = findViewById(R.id.tip5);

        // Close and cancel behave the same: they dismiss and report the click, nothing more.
        bottomClose.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Today's date in the device's default time zone, formatted year-month-day.
        agreementDate.setText(LocalDate.now().toString("yyyy-MM-dd"));
        // Takes the name from UserUtil's current user info, which must already be loaded when the
        // sheet is created.
        agreementName.setText(UserUtil.getInstance().getUserInfo().getUserName());

        // Tip1 lists every wallet as "protocol:address", separated by two spaces
        SpanUtils ssb;
        ssb = SpanUtils.with(tip1);
        ssb.append(getResources().getString(R.string.wallet_agreement_content1));
        for (WalletInfoEntity.Wallets wallet : wallets) {
            ssb.append(wallet.getCoinProtocol() + ":" +wallet.getCoinAddress());
            // The gap is added by list position, so with three wallets the first two get a
            // trailing gap and the last does not.
            if (wallets.indexOf(wallet) < (wallets.size() -1)) {
                ssb.append("  ");
            }
        }

        // create writes the built text into tip1; without it the appended content never appears.
        ssb.create();

        cancelButton.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        confirmButton.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Dismissal happens before the listener runs; with a null listener confirm only
                // closes the sheet.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_comfirm_addwallet;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
