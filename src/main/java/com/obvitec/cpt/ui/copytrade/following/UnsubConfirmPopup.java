/*
 * Builds a bottom confirmation sheet for ending a copy-trade subscription. onCreate reads the
 * subscription once and shows one of two layouts: the monthly-fee layout with a warning, the paid
 * fee, used days and a refund shown as zero, or the profit-share hint. It then wires the reason
 * row and the two buttons. A chosen reason travels from SelectUnsubReasonBottomPopup through
 * applyReason into the reasonId field, and onConfirmClick hands that field to the listener after
 * dismissing. When the option list is empty, tapping the reason row shows a toast and runs
 * onReasonsEmpty, guarded by loadFallbackDone.
 */
package com.obvitec.cpt.ui.copytrade.following;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.EnumOptionBean;
import com.obvitec.cpt.entity.SubscriptionListBean;
import com.obvitec.cpt.ui.copytrade.SignalFormat;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 取消跟单（退订）确认弹窗：
 * 标题 + 取消原因选择 + （仅月费型）月费警示 / 账单信息卡 / 退款金额卡 +
 * （非月费型）分润提示 + 不平仓警示 + 底部「取消 / 确认取消跟单」按钮。
 */
public class UnsubConfirmPopup extends BottomPopupView {

    /** 原因选项为空时的回调（仅触发一次） */
    public final Runnable onReasonsEmpty;

    public interface OnUnsubListener {
        /** 用户点击确认取消跟单；reasonId 为所选原因的 key（未选择或无法解析时为 null） */
        void onReasonSelected(Integer reasonId);
    }

    public final OnUnsubListener unsubListener;
    public final SubscriptionListBean subscription;
    /**
     * Never null after construction; it holds the caller's list reference directly, so items the
     * caller adds to that same list later are visible to the picker.
     */
    public final List<EnumOptionBean> reasonOptions;

    /**
     * Stays null until applyReason parses a key, and also stays null when the key is not a whole
     * number after trimming, so the listener can get null even after the user picked a reason.
     */
    public Integer reasonId;
    /**
     * Set to true before onReasonsEmpty runs for the first time; nothing in this class resets it,
     * so later taps on an empty list only show the toast.
     */
    public boolean loadFallbackDone;

    public UnsubConfirmPopup(@NonNull Context context, SubscriptionListBean subscription,
                             List<EnumOptionBean> reasonOptions, Runnable onReasonsEmpty,
                             OnUnsubListener unsubListener) {
        super(context);
        this.subscription = subscription;
        // null 按空列表处理
        this.reasonOptions = reasonOptions == null ? new ArrayList<>() : reasonOptions;
        this.onReasonsEmpty = onReasonsEmpty;
        this.unsubListener = unsubListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_unsub_confirm;
    }

    @Override
    public void onCreate() {
        // 月费型 / 非月费型两种形态
        boolean monthly = subscription != null && subscription.isMonthlyFee();
        // An empty name makes the title format show no name instead of the text "null".
        String signalName = subscription == null ? "" : subscription.getSignalName();

        // 标题
        TextView title = findViewById(R.id.tv_unsub_title);
        title.setText(getContext().getString(R.string.copytrade_unsub_title_fmt, signalName));

        // 卡片按费用类型区分显示
        View boxMonthlyWarn = findViewById(R.id.box_monthly_warn);
        View cardBill = findViewById(R.id.card_bill_info);
        View cardRefund = findViewById(R.id.card_refund);
        View boxShareInfo = findViewById(R.id.box_share_info);
        boxMonthlyWarn.setVisibility(monthly ? View.VISIBLE : View.GONE);
        cardBill.setVisibility(monthly ? View.VISIBLE : View.GONE);
        cardRefund.setVisibility(monthly ? View.VISIBLE : View.GONE);
        // 非月费型改展示分润提示
        boxShareInfo.setVisibility(monthly ? View.GONE : View.VISIBLE);

        // monthly is true only for a non-null subscription, so the getter calls in this branch
        // cannot hit a null subscription.
        if (monthly) {
            // 月费型：月费警示 / 已付月费 / 已用天数 / 退款
            TextView tvMonthlyWarn = findViewById(R.id.tv_monthly_warn);
            tvMonthlyWarn.setText(buildBoldSpan(R.string.copytrade_unsub_monthly_warn,
                    R.string.copytrade_unsub_monthly_warn_bold));

            ((TextView) findViewById(R.id.tv_bill_paid_fee))
                    .setText(SignalFormat.money(subscription.getMonthlyFee()));

            TextView tvUsedDays = findViewById(R.id.tv_bill_used_days);
            tvUsedDays.setText(buildUsedDaysText());

            // 退款金额固定展示为 0
            TextView tvRefund = findViewById(R.id.tv_refund);
            tvRefund.setText(SignalFormat.money(BigDecimal.ZERO));
        } else {
            // 非月费型：分润提示，数量取自 openCnt
            long openCnt = subscription == null ? 0 : subscription.getOpenCnt();
            TextView tvShareInfo = findViewById(R.id.tv_share_info);
            tvShareInfo.setText(getContext().getString(R.string.copytrade_unsub_share_info, openCnt));
        }

        // 不平仓警示
        TextView tvNocloseWarn = findViewById(R.id.tv_noclose_warn);
        // Unlike buildBoldSpan, this also bolds the heading up to the first colon.
        tvNocloseWarn.setText(buildWarnSpan(R.string.copytrade_unsub_noclose_warn,
                R.string.copytrade_unsub_noclose_warn_bold));

        // 原因选择
        findViewById(R.id.ll_reason_select).setOnClickListener(v -> {
            showReasonPicker();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 底部按钮
        findViewById(R.id.btn_unsub_cancel).setOnClickListener(v -> onCancelClick(v));
        findViewById(R.id.btn_unsub_ok).setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * 已用天数展示文本：总天数取订阅周期起止之差，已用天数 = 总天数 - 剩余天数（限制在 0 ~ 总天数）。
     * 无法计算时返回占位符。
     */
    public final CharSequence buildUsedDaysText() {
        if (subscription == null) {
            return "--";
        }
        // A zero or negative span, for example a start equal to the end, returns the placeholder
        // instead of a 0/0 text.
        int totalDays = SignalFormat.daysBetween(subscription.getPeriodStart(), subscription.getPeriodEnd());
        if (totalDays <= 0) {
            return "--";
        }
        Long remaining = subscription.getRemainingDays();
        // Example: 30 total days and 12 remaining give "18" of "30". A null remaining counts as
        // fully used. A remaining of 40 gives -10, which is clamped to 0. The long is narrowed
        // with intValue.
        int used = remaining == null ? totalDays : totalDays - remaining.intValue();
        if (used < 0) {
            used = 0;
        }
        if (used > totalDays) {
            used = totalDays;
        }
        return getContext().getString(R.string.copytrade_unsub_days_fmt, used, totalDays);
    }

    /**
     * 富文本加粗：在 mainRes 主文中查找 boldRes 的文本并加粗。
     */
    public final CharSequence buildBoldSpan(int mainRes, int boldRes) {
        String full = getContext().getString(mainRes);
        String bold = getContext().getString(boldRes);
        SpannableString span = new SpannableString(full);
        // indexOf("") would match at index 0 with zero length, so an empty bold string is skipped.
        // Only the first occurrence is bolded.
        int idx = TextUtils.isEmpty(bold) ? -1 : full.indexOf(bold);
        if (idx >= 0) {
            span.setSpan(new StyleSpan(Typeface.BOLD), idx, idx + bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 警示文案：把开头到第一个冒号（含）的标题段加粗，再把 boldRes 的文本在主文中匹配加粗。
     */
    public final CharSequence buildWarnSpan(int mainRes, int boldRes) {
        String full = getContext().getString(mainRes);
        SpannableString span = new SpannableString(full);
        // 标题加粗：“xxx：” 部分（优先全角冒号）
        int colonIdx = full.indexOf('：');
        if (colonIdx < 0) {
            colonIdx = full.indexOf(':');
        }
        if (colonIdx >= 0) {
            // colonIdx + 1 takes the colon itself into the span. For example, a colon at index 4
            // bolds characters 0 to 4.
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, colonIdx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 正文中的加粗片段
        String bold = getContext().getString(boldRes);
        int boldIdx = TextUtils.isEmpty(bold) ? -1 : full.indexOf(bold);
        if (boldIdx >= 0) {
            // This span may overlap the heading span. Both are bold, so the overlap has no visible
            // effect.
            span.setSpan(new StyleSpan(Typeface.BOLD), boldIdx, boldIdx + bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Whitespace is trimmed first, so " 3 " gives 3. A non-numeric key gives null instead of
     * throwing.
     */
    private Integer parseReasonId(String key) {
        if (key == null) {
            return null;
        }
        try {
            return Integer.valueOf(key.trim());
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Each tap builds a new picker with the shared option list and the current reasonId. The
     * choice comes back through applyReason.
     */
    public final void showReasonPicker() {
        if (reasonOptions.isEmpty()) {
            Toaster.showShort(R.string.copytrade_unsub_reason_loading);
            // 选项为空：通知外部重新拉取一次（loadFallbackDone 守护，避免反复触发）
            if (!loadFallbackDone && onReasonsEmpty != null) {
                loadFallbackDone = true;
                onReasonsEmpty.run();
            }
            return;
        }
        // 弹出原因选择弹窗，选中后回填
        new XPopup.Builder(getContext())
                .asCustom(new SelectUnsubReasonBottomPopup(getContext(), reasonOptions,
                        reasonId, s -> applyReason(s)))
                .show();
    }

    /**
     * Sets both the parsed id and the visible label, so the label shows the option text even when
     * the key fails to parse and reasonId becomes null.
     */
    public final void applyReason(EnumOptionBean s) {
        this.reasonId = parseReasonId(s.getKey());
        TextView tvReason = findViewById(R.id.tv_reason_value);
        tvReason.setText(s.getValue());
        tvReason.setTextColor(getResources().getColor(R.color.text_conventional_1));
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        // Cancel only dismisses; the listener is never called, so the picked reason is not
        // reported.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onConfirmClick(View view) {
        // Dismisses before notifying. Confirm does not require a reason, so the listener gets null
        // when none was chosen.
        dismiss();
        if (unsubListener != null) {
            unsubListener.onReasonSelected(reasonId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
