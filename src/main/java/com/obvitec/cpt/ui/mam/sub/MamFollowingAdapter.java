/*
 * Renders each sub-account bean as a following card: a header with the master account id and a
 * colored status pill, a description line with the master name and modify time, three key/value
 * rows (sub-account, follow mode, agent rate) and an action bar holding up to two buttons.
 * BaseQuickAdapter calls convert once per bound item, and convert hands off to applyStatusStyle,
 * bindKeyValueRow, formatAgentRate and bindActions. Each button click goes to an on*Click method,
 * which forwards the bean to the host's OnActionListener when one is set and then reports the
 * click to Sensors Data. Blank or missing values show EMPTY_VALUE.
 */
package com.obvitec.cpt.ui.mam.sub;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.MamSubAccountBean;
import com.obvitec.cpt.ui.mam.MamTimeFormatter;
import com.obvitec.cpt.util.FormatUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * Mam + 框架 · 从账户列表 adapter · 跟单关系卡片
 */
public class MamFollowingAdapter extends BaseQuickAdapter<MamSubAccountBean, BaseViewHolder> {

    /** 该状态下显示「提币」按钮。 */
    public static final int STATUS_WITHDRAWABLE = 5;
    /**
     * Shown for a blank master id or name, an account id of 0 or less, a blank follow mode, or a
     * null agent rate.
     */
    public static final String EMPTY_VALUE = "--";

    /**
     * One callback per card button; the adapter only passes the bound bean and leaves navigation
     * and dialogs to the host.
     */
    public interface OnActionListener {
        void onSign(MamSubAccountBean bean);
        void onWithdraw(MamSubAccountBean bean);
        void onUnbind(MamSubAccountBean bean);
        /** 拒绝邀请，由 Fragment 弹确认框后调接口 */
        void onRejectInvite(MamSubAccountBean bean);
        /** 签约失败原因，由 Fragment 弹窗。 */
        void onViewReason(MamSubAccountBean bean);
    }

    /**
     * Null until setActionListener is called; the click handlers check for null, so a click with
     * no listener is only tracked.
     */
    public OnActionListener actionListener;

    public MamFollowingAdapter() {
        // Each card inflates this layout, and the list starts empty until the host supplies data.
        super(R.layout.cpt_item_mam_following, new ArrayList<>());
    }

    public void setActionListener(OnActionListener l) { this.actionListener = l; }

    @Override
    public void convert(BaseViewHolder holder, MamSubAccountBean item) {
        Context ctx = holder.itemView.getContext();

        // 头部：账号 id、状态 pill 着色
        holder.setText(R.id.tv_fol_master, TextUtils.isEmpty(item.getMainMamUserId()) ? EMPTY_VALUE : item.getMainMamUserId());
        // The pill text comes from the server's status name, while its colors come from the
        // numeric status.
        applyStatusStyle(holder.getView(R.id.tv_fol_status), item.getStatusName(), item.getStatus());

        // 跟随主帐描述行（主帐名称与修改时间均带 LTR 包裹）
        String master = TextUtils.isEmpty(item.getMainMamUserName()) ? EMPTY_VALUE : FormatUtil.wrapLtr(item.getMainMamUserName());
        // The time is wrapped whatever the formatter returns; only the master name falls back to
        // EMPTY_VALUE.
        String ts = FormatUtil.wrapLtr(MamTimeFormatter.toMinute(item.getModifyTime()));
        holder.setText(R.id.tv_fol_desc, ctx.getString(R.string.mam_following_desc_fmt, master, ts));

        bindKeyValueRow(holder, R.id.row_fol_sub,
                ctx.getString(R.string.mam_following_kv_sub),
                item.getAccountId() > 0 ? String.valueOf(item.getAccountId()) : EMPTY_VALUE);
        bindKeyValueRow(holder, R.id.row_fol_mode,
                ctx.getString(R.string.mam_following_kv_mode),
                TextUtils.isEmpty(item.getFollowModeName()) ? EMPTY_VALUE : item.getFollowModeName());
        bindKeyValueRow(holder, R.id.row_fol_rate,
                ctx.getString(R.string.mam_following_kv_rate),
                formatAgentRate(item));

        // Withdraw is offered only for status 5, and only as the fallback when the right button
        // has no sign action.
        boolean canWithdraw = item.getStatus() == STATUS_WITHDRAWABLE;
        bindActions(holder, item, canWithdraw);
    }

    /**
     * Returns EMPTY_VALUE for a null rate; otherwise it strips trailing zeros, prints without an
     * exponent, appends % and wraps the text as LTR, e.g. 12.50 gives "12.5%" and 20.00 (stripped
     * to 2E+1) gives "20%".
     */
    public static String formatAgentRate(MamSubAccountBean item) {
        if (item.getAgentRate() == null) {
            return EMPTY_VALUE;
        }
        String value = item.getAgentRate().stripTrailingZeros().toPlainString() + "%";
        return FormatUtil.wrapLtr(value);
    }

    public final void bindKeyValueRow(BaseViewHolder holder, int rowId, String label, String value) {
        // Each row reuses the same child ids, so the label and value lookups are scoped to the row
        // view.
        View row = holder.getView(rowId);
        ((TextView) row.findViewById(R.id.tv_kv_label)).setText(label);
        ((TextView) row.findViewById(R.id.tv_kv_value)).setText(value);
    }

    public final void applyStatusStyle(TextView pill, String text, int status) {
        pill.setText(text);
        Context ctx = pill.getContext();
        int textColorRes;
        int bgRes;
        // Statuses 1, 4 and 5 are green, 3 uses the red pair, 2 and 6 use the warning pair, and
        // any other value gets the default subtext and background colors.
        switch (status) {
            case 1:
            case 4:
            case STATUS_WITHDRAWABLE:
                textColorRes = R.color.green_normal;
                bgRes = R.color.green_normal_10;
                break;
            case 3:
                textColorRes = R.color.color_DC5955;
                bgRes = R.color.color_DC5955_10;
                break;
            case 2:
            case 6:
                textColorRes = R.color.warning_normal;
                bgRes = R.color.common_warning_bg_color;
                break;
            default:
                textColorRes = R.color.text_subtext;
                bgRes = R.color.background_main_bg;
                break;
        }
        pill.setTextColor(ContextCompat.getColor(ctx, textColorRes));
        // Tinting keeps the pill's existing background shape and recolors only its fill.
        pill.setBackgroundTintList(ColorStateList.valueOf(
                ContextCompat.getColor(ctx, bgRes)));
    }

    /**
     * 左按钮依次按 拒绝邀请 / 解绑 / 查看失败原因 显示，右按钮依次按 签约 / 提币 显示；
     * 两个按钮都隐藏时隐藏整个操作栏。
     */
    public final void bindActions(BaseViewHolder holder, MamSubAccountBean item, boolean canWithdraw) {
        TextView btnLeft = holder.getView(R.id.btn_fol_secondary);
        TextView btnRight = holder.getView(R.id.btn_fol_primary);

        // Only the first true flag wins on the left: reject invite, then unbind, then fail reason.
        if (item.isRejectButton()) {
            showButton(btnLeft, R.string.mam_following_btn_reject_invite,
                    v -> onRejectInviteClick(item, v));
        } else if (item.isUnbindButton()) {
            showButton(btnLeft, R.string.mam_following_btn_unbind,
                    v -> onUnbindClick(item, v));
        } else if (item.isFailReasonButton()) {
            showButton(btnLeft, R.string.mam_btn_view_reason,
                    v -> onViewReasonClick(item, v));
        } else {
            // Views are recycled, so the button must be hidden explicitly or a previous card's
            // button and listener would stay visible.
            btnLeft.setVisibility(View.GONE);
        }

        // A pending invite's sign action takes priority over withdraw on the right.
        if (item.isAgreeInviteButton()) {
            showButton(btnRight, R.string.mam_following_btn_sign,
                    v -> onSignClick(item, v));
        } else if (canWithdraw) {
            showButton(btnRight, R.string.mam_following_btn_withdraw,
                    v -> onWithdrawClick(item, v));
        } else {
            btnRight.setVisibility(View.GONE);
        }
        // Both buttons have been set just above, so their visibility now reflects this item; the
        // whole bar collapses when neither is shown.
        boolean showActions = btnLeft.getVisibility() == View.VISIBLE
                || btnRight.getVisibility() == View.VISIBLE;
        holder.getView(R.id.layout_fol_actions).setVisibility(showActions ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the text and listener on every bind, replacing whatever a recycled view held before.
     */
    public final void showButton(TextView btn, int textRes, View.OnClickListener listener) {
        btn.setVisibility(View.VISIBLE);
        btn.setText(textRes);
        btn.setOnClickListener(listener);
    }

    /**
     * Each click handler notifies the listener first, then passes the view to the Sensors Data
     * click tracker; the other four follow the same pattern.
     */
    @SensorsDataInstrumented
    public final void onRejectInviteClick(MamSubAccountBean bean, View v) {
        if (actionListener != null) actionListener.onRejectInvite(bean);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onUnbindClick(MamSubAccountBean bean, View v) {
        if (actionListener != null) actionListener.onUnbind(bean);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onViewReasonClick(MamSubAccountBean bean, View v) {
        if (actionListener != null) actionListener.onViewReason(bean);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onSignClick(MamSubAccountBean bean, View v) {
        if (actionListener != null) actionListener.onSign(bean);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onWithdrawClick(MamSubAccountBean bean, View v) {
        if (actionListener != null) actionListener.onWithdraw(bean);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
