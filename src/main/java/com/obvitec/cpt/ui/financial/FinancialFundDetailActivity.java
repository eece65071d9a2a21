/*
 * Shows the details of one account transaction record that arrives in the Intent as a serialized
 * entity, and closes at once if none is there. initData fills the text views from the record, then
 * picks a status color and a status icon from the integer status. Status 3 plays a tick animation
 * once, 11, 12 and 111 loop a review animation, and any other status shows a static cross icon.
 * Amounts get a "+" when they are not negative, and timestamps are cut to the date part; start()
 * is the entry point that builds the Intent.
 */
package com.obvitec.cpt.ui.financial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.gyf.immersionbar.ImmersionBar;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.AccountTransactionRecordEntity;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * 资金流水详情。
 *
 * Intent 接收序列化的 {@link AccountTransactionRecordEntity}。
 */
public class FinancialFundDetailActivity extends AppActivity {
    /**
     * Extra key shared by start(), which writes the record, and initData(), which reads it back.
     */
    private static final String INTENT_RECORD_KEY = "record_key";

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_financial_fund_detail;
    }

    @Override
    public void initView() {
        // Lets the toolbar sit below the immersive status bar instead of under it.
        ImmersionBar.setTitleBar(this, (Toolbar) findViewById(R.id.tb_title));
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            // The screen is closed first and the click is then reported to the analytics helper.
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void initData() {
        // The extra is null when the screen is opened without start() or with a different key, so
        // the screen finishes rather than binding empty views.
        AccountTransactionRecordEntity record = (AccountTransactionRecordEntity) getIntent()
                .getSerializableExtra(INTENT_RECORD_KEY);
        if (record == null) {
            finish();
            return;
        }

        int status = record.getStatus();
        // Computed once and applied to both status text views so they always match.
        int statusColor = statusColor(status);

        // 状态图标：成功、处理中播放动画，其余显示 x-circle
        bindStatusIcon(status);

        ((TextView) findViewById(R.id.detail_status_text)).setText(record.getStatusName());
        ((TextView) findViewById(R.id.detail_status_text)).setTextColor(statusColor);

        ((TextView) findViewById(R.id.detail_type)).setText(
                TextUtils.isEmpty(record.getSubTypeName()) ? record.getTypeName() : record.getSubTypeName());
        ((TextView) findViewById(R.id.detail_ref)).setText(
                TextUtils.isEmpty(record.getRefId()) ? record.getId() : record.getRefId());
        ((TextView) findViewById(R.id.detail_date)).setText(formatDate(record.getCreateTime()));
        ((TextView) findViewById(R.id.detail_remark)).setText(record.getRemark());
        ((TextView) findViewById(R.id.detail_status_value)).setText(record.getStatusName());
        ((TextView) findViewById(R.id.detail_status_value)).setTextColor(statusColor);

        // The amount color comes from the signed amount value, not from the status.
        TextView amountTv = findViewById(R.id.detail_amount);
        amountTv.setText(formatAmount(record.getAmount()) + " " + record.getCurrency());
        amountTv.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(record.getAmount()));
    }

    /**
     * Only one of the Lottie view and the image view is visible at a time, and each branch sets
     * both visibilities explicitly.
     */
    private void bindStatusIcon(int status) {
        LottieAnimationView lottie = findViewById(R.id.detail_status_lottie);
        ImageView image = findViewById(R.id.detail_status_img);
        boolean successState = status == 3;
        boolean pendingState = status == 11 || status == 12 || status == 111;
        if (!successState && !pendingState) {
            // Stops any animation still running before the Lottie view is hidden.
            lottie.cancelAnimation();
            lottie.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            image.setImageResource(R.drawable.svg_icon_status_xcircle);
            return;
        }
        image.setVisibility(View.GONE);
        lottie.setVisibility(View.VISIBLE);
        // Cancels the current playback before loading a new composition, so a looping animation
        // does not keep running into the next one.
        lottie.cancelAnimation();
        // Success plays once (0 repeats); the pending states loop until cancelled.
        lottie.setRepeatCount(successState ? 0 : LottieDrawable.INFINITE);
        lottie.setAnimation(successState ? R.raw.success_tick : R.raw.agent_sign_reviewing);
        lottie.playAnimation();
    }

    /**
     * Maps a status to a color: 3 is green, 11, 12 and 111 are yellow, 5 and 13 are red, and
     * anything else uses the subtext color.
     */
    private int statusColor(int status) {
        switch (status) {
            case 3:  return ContextCompat.getColor(this, R.color.green_normal);
            case 11:
            case 12:
            case 111: return ContextCompat.getColor(this, R.color.yellow_verify_normal);
            case 5:
            case 13: return ContextCompat.getColor(this, R.color.color_DC5955);
            default: return ContextCompat.getColor(this, R.color.text_subtext);
        }
    }

    /**
     * The "+" is added only when the raw amount parses as a BigDecimal with a sign of zero or
     * more. For example, "0" gets a "+" and "-3" keeps its own minus sign. An empty or unparseable
     * amount is returned as formatted, with no sign added.
     */
    private String formatAmount(String amount) {
        String money = FormatUtil.formatBalance(amount);
        if (!TextUtils.isEmpty(amount)) {
            try {
                boolean negative = new BigDecimal(amount).signum() < 0;
                if (!negative && !money.startsWith("+")) money = "+" + money;
            } catch (Exception ignored) {
            }
        }
        return FormatUtil.wrapLtr(money);
    }

    /**
     * A 'T' between date and time is replaced by a space so both "yyyy-MM-ddTHH:mm:ss" and
     * "yyyy-MM-dd HH:mm:ss" parse, and only the date part is shown.
     */
    private String formatDate(String raw) {
        if (TextUtils.isEmpty(raw)) return "";
        try {
            LocalDateTime ldt = LocalDateTime.parse(raw.replace("T", " "),
                    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
            return ldt.toString("yyyy-MM-dd");
        } catch (Exception e) {
            // When parsing fails, the first 10 characters are kept, which is the date part for the
            // expected layouts; shorter strings are shown unchanged.
            return raw.length() >= 10 ? raw.substring(0, 10) : raw;
        }
    }

    /**
     * A null record does nothing, so the screen is never opened without data.
     */
    public static void start(Context context, AccountTransactionRecordEntity record) {
        if (record == null) return;
        Intent intent = new Intent(context, FinancialFundDetailActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_RECORD_KEY, record);
        context.startActivity(intent);
    }
}
