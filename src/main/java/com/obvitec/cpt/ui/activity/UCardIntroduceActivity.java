/*
 * Shows an introduction screen for one card product handed over in the launching intent, and lets
 * the user call the hotline, copy the email or go on to the application form. `initView` binds the
 * views and routes three of them to `onClick`. `initData` then reads the entity and fills every
 * label, so it relies on the view fields `initView` sets. The apply button only proceeds once the
 * agreement checkbox is ticked. On every resume, `UserIntValue` is checked and, unless it equals
 * 2, a bottom popup is shown that cannot be dismissed by touch or back and whose callbacks finish
 * this screen.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeCheckBox;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.UCardInfoEntity;
import com.obvitec.cpt.ui.popup.UCardNoKycBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

public class UCardIntroduceActivity extends AppActivity {

    /**
     * Key under which `start` stores the entity and `initData` reads it back, so both sides must
     * use this same constant.
     */
    private static final String INTENT_KEY_UCARD_INFO = "intent_key_uCardInfo";
    private TitleBar mToolbar;
    private LinearLayout mBottom;
    private ShapeCheckBox mAgreementCheckbox;
    private AppCompatButton mBtnApply;

    private TextView mCardName;
    private ImageView mCardIcon;
    private TextView mCardDescEn;
    private TextView mCardDescZh;
    private TextView mCardTypeValue;
    private TextView mCardFeeValue;
    private TextView mRechargeFeeValue;
    private TextView mRechargeCurrencyValue;
    private TextView mRechargeMinValue;
    private TextView mRechargeMaxValue;
    private TextView mHotlineView;
    private TextView mEmailView;

    /**
     * Filled in `initData` and then read by both agreement link clicks and by the apply button.
     */
    private UCardInfoEntity mUCardInfoEntity;


    /**
     * Kept so `showNoKycPopup` can skip building another popup while this one is still showing; it
     * is replaced each time a new popup is built.
     */
    private UCardNoKycBottomPopup mNoKycBottomPopup;

    /**
     * A context that is not an Activity has no task to launch into, so `FLAG_ACTIVITY_NEW_TASK` is
     * added in that case; the entity travels as a parcelable extra.
     */
    public static void start(Context context,UCardInfoEntity uCardInfoEntity) {
        Intent intent = new Intent(context, UCardIntroduceActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_KEY_UCARD_INFO, uCardInfoEntity);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_ucard_introduce;
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mBottom = findViewById(R.id.bottom);
        mAgreementCheckbox = findViewById(R.id.agreement_checkbox);
        mBtnApply = findViewById(R.id.btn_apply);

        mCardName = findViewById(R.id.card_name);
        mCardIcon = findViewById(R.id.card_icon);
        mCardDescEn = findViewById(R.id.card_desc_en);
        mCardDescZh = findViewById(R.id.card_desc_zh);
        mCardTypeValue = findViewById(R.id.card_type_value);
        mCardFeeValue = findViewById(R.id.card_fee_value);
        mRechargeFeeValue = findViewById(R.id.recharge_fee_value);
        mRechargeCurrencyValue = findViewById(R.id.recharge_currency_value);
        mRechargeMinValue = findViewById(R.id.recharge_min_value);
        mRechargeMaxValue = findViewById(R.id.recharge_max_value);
        mHotlineView = findViewById(R.id.hotline_view);
        mEmailView = findViewById(R.id.email_view);

        // Only these three views are routed to `onClick`; ticking the checkbox is not listened to,
        // its state is read when apply is tapped.
        setOnClickListener(mHotlineView, mEmailView, mBtnApply);
    }

    @Override
    public void initData() {

        // Assumes the intent carries the entity that `start` put there, since every following line
        // dereferences it.
        mUCardInfoEntity = getIntent().getParcelableExtra(INTENT_KEY_UCARD_INFO);
        mCardName.setText(mUCardInfoEntity.getCardName());
        // Types 0 and 1 show the Visa front image; every other type value keeps the Master front
        // image.
        int imageResId = R.mipmap.ucard_master_front;
        if (mUCardInfoEntity.getType() == 0 || mUCardInfoEntity.getType() == 1) {
            imageResId = R.mipmap.ucard_visa_front;
        }
        mCardIcon.setImageResource(imageResId);
        mCardDescZh.setText(mUCardInfoEntity.getCardDesc());
        mCardTypeValue.setText(mUCardInfoEntity.getTypeDesc());
        mCardFeeValue.setText(mUCardInfoEntity.getCardFeeDesc());
        try {
            // The fee is stored as a fraction and shown as a percentage: "0.015" becomes 1.500,
            // scaled to 2 places half-up gives "1.50%"; "0.00125" gives 0.125, rounded to "0.13%".
            BigDecimal rechargeFeeBD = new BigDecimal(mUCardInfoEntity.getRechargeFee());
            rechargeFeeBD = rechargeFeeBD.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
            mRechargeFeeValue.setText(rechargeFeeBD.toPlainString() + "%");
        } catch (Exception e) {
            e.printStackTrace();
            mRechargeFeeValue.setText(mUCardInfoEntity.getRechargeFee());
        }
        //我已阅读并同意 用户协议,隐私政策
        SpanUtils spanUtils = SpanUtils.with(mAgreementCheckbox)
                .append(getString(R.string.i_agree_with));
        spanUtils.append(getString(R.string.user_agreement)).setForegroundColor(getResources().getColor(R.color.common_accent_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View view) {
                        // Opens the user agreement document held by the entity.
                        PDFActivity.start(getContext(), mUCardInfoEntity.getShowUserAgreement());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
        // The comma and the privacy text are both coloured, but the click span binds only to the
        // privacy segment.
        spanUtils.append(",").setForegroundColor(getResources().getColor(R.color.common_accent_color))
                .append(getString(R.string.privacy)).setForegroundColor(getResources().getColor(R.color.common_accent_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View view) {
                        PDFActivity.start(getContext(), mUCardInfoEntity.getShowPrivateAgreement());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
        spanUtils.append(getString(R.string.and_authorize));
        // `create` writes the assembled styled text into the checkbox; nothing is shown without
        // this call.
        spanUtils.create();


        // Empty defaults mean a null or empty currency list leaves the currency blank and passes
        // empty strings to `formatBalance`; only the first list entry is ever shown.
        String currency = "";
        String minValue = "";
        String maxValue = "";
        if (mUCardInfoEntity.getRechargeCurrencyInfoList() != null && mUCardInfoEntity.getRechargeCurrencyInfoList().size() > 0) {
            currency = mUCardInfoEntity.getRechargeCurrencyInfoList().get(0).getCurrency();
            minValue = mUCardInfoEntity.getRechargeCurrencyInfoList().get(0).getRechargeMinQuota();
            maxValue = mUCardInfoEntity.getRechargeCurrencyInfoList().get(0).getRechargeMaxQuota();
        }
        mRechargeCurrencyValue.setText(currency);
        mRechargeMinValue.setText(FormatUtil.formatBalance(minValue));
        mRechargeMaxValue.setText(FormatUtil.formatBalance(maxValue));

        //热线
        //平台热线,平台邮箱
        if(ConfigUtil.getInstance().getPublicConfig()!=null){
            mHotlineView.setText(ConfigUtil.getInstance().getPublicConfig().getTel());
            mEmailView.setText(ConfigUtil.getInstance().getPublicConfig().getEmail());
        }


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == mHotlineView) {
            if (!TextUtils.isEmpty(mHotlineView.getText())) {
                //拨打电话
                try {
                    // If dialing throws, the number is copied to the clipboard instead, with the
                    // same toast as the email branch.
                    PhoneUtils.dial(mHotlineView.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    ClipboardUtils.copyText(mHotlineView.getText().toString());
                    toast(R.string.copy_success);
                }
            }

        } else if (v == mEmailView) {
            if (!TextUtils.isEmpty(mEmailView.getText())) {
                //复制邮箱
                ClipboardUtils.copyText(mEmailView.getText().toString());
                toast(R.string.copy_success);
            }

        } else if (v == mBtnApply) {
            // The early return skips the tracking call at the end of the method, so this branch
            // records the click itself before leaving.
            if (!mAgreementCheckbox.isChecked()) {
                toast(R.string.read_agreement_and_privacy_first);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            UCardApplyFormActivity.start(getContext(), mUCardInfoEntity);
        }
        // Every path that does not return early reaches this line, so each click is recorded
        // exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRightClick(View view) {
        // Right action of the title bar opens the help center.
        openHelpCenter();
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the popup can come back after returning from another screen; 2
        // is the only value that skips it, and the value is passed on to pick the confirm
        // behaviour.
        if (UserIntValue.getUserIntValue() != 2) {
            showNoKycPopup(UserIntValue.getUserIntValue());
        }
    }


    private void showNoKycPopup(int type) {
        // Stops a second popup from stacking on top when `onResume` fires while one is still
        // visible.
        if (mNoKycBottomPopup != null && mNoKycBottomPopup.isShow()) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        // With outside touch and back press both disabled, the popup closes only through its own
        // listener callbacks.
        popupInfo.isViewMode = false;
        popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        popupInfo.isDismissOnBackPressed = Boolean.FALSE;
        popupInfo.autoOpenSoftInput = Boolean.FALSE;
        mNoKycBottomPopup = new UCardNoKycBottomPopup(this, type, new UCardNoKycBottomPopup.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Values 0 and 3 open `RegistCompleteActivity` with no argument and finish this
                // screen, 1 only finishes, and any other value does nothing on confirm.
                if (type == 0) {
                    RegistCompleteActivity.start(getContext(), null);
                    finish();
                } else if (type == 1) {
                    finish();
                } else if (type == 3) {
                    RegistCompleteActivity.start(getContext(), null);
                    finish();
                }
            }

            @Override
            public void onDismissed() {
                // Whenever the popup reports it was dismissed, this screen closes as well.
                finish();
            }
        });
        // `asCustom` wraps the popup with the options set on `builder.popupInfo` above, so those
        // settings must be made before this call.
        BasePopupView bottomPopup = builder.asCustom(mNoKycBottomPopup);
        bottomPopup.show();
    }

}
