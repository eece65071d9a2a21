/*
 * Shows a read-only summary of a subscription in a bottom sheet: signal, provider, charge, mode,
 * slippage and an optional deduction. The action passed in runs only when the user confirms. All
 * values arrive as preformatted strings and are written into text views in onCreate.
 * buildAgreementText recolors the 《…》 titles in the agreement line. Cancel only closes the sheet,
 * while confirm closes it and then runs the action.
 */
package com.obvitec.cpt.ui.copytrade.subscribe;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubscribeConfirmBottomPopup extends BottomPopupView {

    public final String signal;
    public final String provider;
    public final String charge;
    public final String mode;
    public final String slippage;
    public final String deduct;
    /**
     * May be null, in which case confirm only closes the sheet.
     */
    public final Runnable onConfirmAction;

    public SubscribeConfirmBottomPopup(Context context, String signal, String provider, String charge,
                                       String mode, String slippage, String deduct, Runnable onConfirm) {
        super(context);
        this.signal = signal;
        this.provider = provider;
        this.charge = charge;
        this.mode = mode;
        this.slippage = slippage;
        this.deduct = deduct;
        this.onConfirmAction = onConfirm;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_subscribe_confirm;
    }

    @Override
    public void onCreate() {
        // 填充明细数据
        setDetailText(R.id.tv_c_signal, signal);
        // setDetailText skips null values, so the layout's own text stays in those views.
        setDetailText(R.id.tv_c_provider, provider);
        setDetailText(R.id.tv_c_charge, charge);
        setDetailText(R.id.tv_c_mode, mode);
        setDetailText(R.id.tv_c_slip, slippage);
        // 扣除明细仅在有值时显示
        View llDeduct = findViewById(R.id.ll_c_deduct);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the deduction row. The
        // null checks on llDeduct let layouts without that row still work.
        if (TextUtils.isEmpty(deduct)) {
            if (llDeduct != null) {
                llDeduct.setVisibility(View.GONE);
            }
        } else {
            if (llDeduct != null) {
                llDeduct.setVisibility(View.VISIBLE);
            }
            setDetailText(R.id.tv_c_deduct, deduct);
        }

        // 协议文字着色：《...》用品牌色
        TextView tvAgreement = findViewById(R.id.tv_confirm_agreement);
        // Skipped when the layout has no agreement view.
        if (tvAgreement != null) {
            String raw = getContext().getString(R.string.copytrade_sub_confirm_agreement);
            tvAgreement.setText(buildAgreementText(raw));
        }

        // 按钮点击
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // Dismiss is requested first and the action runs afterwards, once per tap, or not at all
        // when it is null.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            if (onConfirmAction != null) onConfirmAction.run();
        });
    }

    /**
     * 将文本中《...》部分着色为品牌色
     */
    public final CharSequence buildAgreementText(String text) {
        SpannableString spannable = new SpannableString(text);
        // Matches 《, then any run of characters other than 》, then 》. Nesting isn't paired, so
        // "《a《b》" is colored from the first 《 to the first 》. Text with no match comes back
        // uncolored.
        Pattern pattern = Pattern.compile("《[^》]*》");
        Matcher matcher = pattern.matcher(text);
        int color = ContextCompat.getColor(getContext(), R.color.brand_skyaqua);
        while (matcher.find()) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of a title from
            // taking the color.
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Does nothing when the view is missing or the text is null, so callers can pass absent values
     * without checks.
     */
    public final void setDetailText(int viewId, String text) {
        TextView tv = findViewById(viewId);
        if (tv != null && text != null) {
            tv.setText(text);
        }
    }
}
