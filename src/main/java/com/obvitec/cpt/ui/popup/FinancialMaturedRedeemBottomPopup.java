/*
 * Shows a bottom-sheet confirmation for collecting a matured fixed-term order. onCreate works out
 * the total payout as principal plus earnings and shows it with the currency sign. It also builds
 * a breakdown sentence in which the principal and earnings parts get separate colours. Confirm
 * sends the redeem request, and on success a toast is shown, the optional callback runs and the
 * sheet dismisses; cancel only dismisses.
 */
package com.obvitec.cpt.ui.popup;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.FinancialOrderEntity;
import com.obvitec.cpt.http.cptapi.FinancialOrderRedeemApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FinancialFormat;
import com.obvitec.cpt.util.FormatUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

/**
 * 理财产品定期到期领取底部确认弹窗。
 */
public class FinancialMaturedRedeemBottomPopup extends BottomPopupView {

    public final AppActivity activity;
    public final FinancialOrderEntity order;
    public final Runnable successCallback;

    public FinancialMaturedRedeemBottomPopup(@NonNull AppActivity activity, FinancialOrderEntity order, Runnable successCallback) {
        super(activity);
        this.activity = activity;
        this.order = order;
        this.successCallback = successCallback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_financial_matured_redeem;
    }

    @Override
    public void onCreate() {
        // A null principal or null earnings counts as zero, so the total can always be computed.
        // For example, principal 1000 with earnings 12.50 gives 1012.50, and null earnings gives
        // 1000.
        BigDecimal orderAmount = order.getOrderAmount() != null ? order.getOrderAmount() : BigDecimal.ZERO;
        BigDecimal earnings = order.getTotalEarnings() != null ? order.getTotalEarnings() : BigDecimal.ZERO;
        BigDecimal totalArrival = orderAmount.add(earnings);

        TextView tvHeaderTitle = findViewById(R.id.popup_header_title);
        tvHeaderTitle.setText(getContext().getString(R.string.financial_matured_title, order.getProductName()));
        // A missing redeem date becomes an empty string, so the format string never receives null.
        String maturedDate = TextUtils.isEmpty(order.getExpRedeemDate()) ? "" : order.getExpRedeemDate();
        TextView tvHeaderSubtitle = findViewById(R.id.popup_header_subtitle);
        tvHeaderSubtitle.setText(getContext().getString(R.string.financial_matured_subtitle, maturedDate));
        loadHeaderIcon(order.getPicFullPath());

        TextView tvTotalLabel = findViewById(R.id.matured_total_label);
        tvTotalLabel.setText(R.string.financial_matured_total_label);
        TextView tvTotal = findViewById(R.id.matured_total);
        tvTotal.setText(FormatUtil.wrapLtr(FinancialFormat.currencySignal() + FinancialFormat.plain(totalArrival)));

        // This is built the same way as the text inserted into the breakdown, so indexOf can find
        // it and colour it.
        String principalStr = FormatUtil.wrapLtr(FinancialFormat.currencySignal() + FinancialFormat.plain(orderAmount));
        String earningsStr = FinancialFormat.signedCurrency(earnings);
        String breakdown = getContext().getString(R.string.financial_matured_breakdown, principalStr, earningsStr);
        SpannableString breakdownSpan = new SpannableString(breakdown);
        // A negative index means the formatted resource does not contain the principal text
        // exactly, and the colour span is then skipped.
        int principalStart = breakdown.indexOf(principalStr);
        if (principalStart >= 0) {
            breakdownSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_text_color)), principalStart, principalStart + principalStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The search starts at the end of the principal text, so a match inside the principal,
        // such as identical digits, is not coloured as earnings.
        int earningsStart = breakdown.indexOf(earningsStr, principalStart + principalStr.length());
        if (earningsStart >= 0) {
            // The colour comes from ConfigUtil, which picks it from the earnings value's plain
            // string rather than from the formatted text.
            breakdownSpan.setSpan(new ForegroundColorSpan(ConfigUtil.getInstance().getChangeColorByValue(earnings.toPlainString())), earningsStart, earningsStart + earningsStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView tvBreakdown = findViewById(R.id.matured_breakdown);
        tvBreakdown.setText(breakdownSpan);

        ((ShapeTextView) findViewById(R.id.dialog_confirm)).setText(R.string.financial_matured_confirm);

        findViewById(R.id.dialog_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.dialog_confirm).setOnClickListener(this::onConfirmClick);
    }

    /**
     * Keeps the layout's default image when the path is null or empty; otherwise it loads the
     * image cropped to a circle.
     */
    private void loadHeaderIcon(String picFullPath) {
        ImageView ivIcon = findViewById(R.id.popup_header_icon);
        if (!TextUtils.isEmpty(picFullPath)) {
            Glide.with(ivIcon).load(picFullPath).circleCrop().into(ivIcon);
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        redeem();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Confirm sends this request straight away, with no acknowledgement check. The toast, callback
     * and dismiss run only on success, and the callback runs before dismiss.
     */
    private void redeem() {
        FinancialOrderRedeemApi api = new FinancialOrderRedeemApi();
        api.setOrderId(String.valueOf(order.getOrderId()));
        EasyHttp.post(activity)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(activity) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        Toaster.show(R.string.financial_matured_success);
                        if (successCallback != null) {
                            successCallback.run();
                        }
                        dismiss();
                    }
                });
    }
}
