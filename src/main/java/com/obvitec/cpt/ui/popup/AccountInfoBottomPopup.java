/*
 * Shows a trading account's details in a bottom sheet: number, server, type, leverage and
 * registration time, with buttons to copy the number or server and one to open deposit. show
 * builds the sheet through XPopup and attaches a bottom slide-in animation. onCreate fills the
 * views from the stored account and wires the clicks. Each click handler ends by reporting the
 * click to the SensorsData tracker.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClipboardUtils;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;
import com.obvitec.cpt.util.ConfigUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AccountInfoBottomPopup extends BottomPopupView {

    public final AccountEntity account;

    public AccountInfoBottomPopup(@NonNull Context context, @NonNull AccountEntity account) {
        super(context);
        this.account = account;
    }

    public static void show(Context context, AccountEntity account) {
        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new AccountInfoBottomPopup(context, account))
                .show();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_account_info;
    }

    @Override
    public void onCreate() {
        TextView accountNumberText = findViewById(R.id.tv_account_info_no);
        TextView platformText = findViewById(R.id.tv_account_info_server);
        TextView accountTypeText = findViewById(R.id.tv_account_info_type);
        TextView leverageText = findViewById(R.id.tv_account_info_leverage);
        TextView timeText = findViewById(R.id.tv_account_info_time);
        ImageView copyNoButton = findViewById(R.id.iv_account_info_copy_no);
        ImageView copyServerButton = findViewById(R.id.iv_account_info_copy_server);

        String accountNo = String.valueOf(account.getLogin());
        String server = account.getTradeServer();
        // When ConfigUtil maps the server name to a non-empty URL, that URL is shown and copied
        // instead of the raw name.
        String serverUrl = ConfigUtil.getInstance().getTradeServerUrl(server);
        if (!TextUtils.isEmpty(serverUrl)) {
            server = serverUrl;
        }
        String platform = server;
        // A missing registration time shows as "--"; otherwise every "T" becomes a space, so a
        // date and clock joined by T read as two space-separated parts.
        String createTime = TextUtils.isEmpty(account.getRegTime()) ? "--" : account.getRegTime().replace("T", " ");

        accountNumberText.setText(accountNo);
        platformText.setText(platform);
        accountTypeText.setText(account.getBusinessTypeName());
        // Leverage is shown as a ratio, so a leverage of 100 reads 1:100.
        leverageText.setText("1:" + account.getLeverage());
        timeText.setText(createTime);

        // The copy handlers capture the values computed above, so what is copied matches the text
        // on screen, URL substitution included.
        copyNoButton.setOnClickListener(view -> onCopyNoClick(accountNo, view));
        copyServerButton.setOnClickListener(view -> onCopyServerClick(platform, view));
        findViewById(R.id.btn_account_info_deposit).setOnClickListener(this::onDepositClick);
    }

    @SensorsDataInstrumented
    public final void onCopyNoClick(String accountNo, View view) {
        copyText(accountNo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onCopyServerClick(String server, View view) {
        copyText(server);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDepositClick(View view) {
        // The sheet closes first, then the recharge screen opens for this account's id.
        dismiss();
        RechargeTypeActivity.start(getContext(), account.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Empty or null text is neither copied nor confirmed; otherwise it goes to the clipboard and a
     * success toast follows.
     */
    public final void copyText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardUtils.copyText(text);
        Toaster.show(R.string.copy_success);
    }
}
