/*
 * Screen where the master side reviews one sub account's unbind request. initData reads the sub
 * from the Intent, fills the header card, draws the detail table with "--" placeholders, then
 * fetches the unbind tip and redraws the table with its values. Agree opens a confirmation sheet
 * that leads to doAgree. Reject opens a reason sheet that leads to doReject. Either request, when
 * it succeeds, sets RESULT_OK and finishes. newIntent must be used to start it, because a missing
 * extra closes the screen at once.
 */
package com.obvitec.cpt.ui.mam.master;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.MamSubAccountBean;
import com.obvitec.cpt.entity.MamUnbindTipBean;
import com.obvitec.cpt.http.cptapi.MamUnbindApi;
import com.obvitec.cpt.http.cptapi.MamUnbindRejectReqApi;
import com.obvitec.cpt.http.cptapi.MamUnbindTipApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.mam.MamTimeFormatter;
import com.obvitec.cpt.util.FormatUtil;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;

/**
 * MAM 处理解绑申请页面。
 * <p>
 * 上半部分为解绑申请单条项（账号 / 用户名 / 状态pill / 申请时间），
 * 下半部分为解绑详情表格，可在此通过或拒绝。
 * 通过 Intent 接收 sub 对象。
 */
public final class MamUnbindHandleActivity extends AppActivity {

    /**
     * Shared by newIntent and initData, so the two must stay in sync.
     */
    private static final String EXTRA_SUB = "sub";
    private static final String PLACEHOLDER = "--";

    // 接收到的副账号解绑记录。
    private MamSubAccountBean mSub;
    // 解绑详情接口返回的数据，为解绑详情表格的数据源。接口返回前表格显示 "--"。
    private MamUnbindTipBean mTip;

    // --- 生命周期 ---

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_mam_unbind_handle;
    }

    @Override
    public void initView() {
        // [沉浸] 标题栏适配状态栏。
        ImmersionBar.setTitleBar(this, findViewById(R.id.tb_title));

        // [事件] 返回按钮。
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // [事件] 通过解绑：弹确认框，确认后才发请求。
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            showAgreePopup();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // [事件] 拒绝解绑：弹填写拒绝原因框，确认后发请求。
        findViewById(R.id.btn_reject).setOnClickListener(v -> {
            showRejectPopup();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 给详情表格的六项 KV 行设置标签文案。
        setKvLabel(R.id.row_equity, R.string.mam_unbind_kv_equity);
        setKvLabel(R.id.row_profit, R.string.mam_unbind_kv_profit);
        setKvLabel(R.id.row_withdrawn, R.string.mam_unbind_kv_withdrawn);
        setKvLabel(R.id.row_profit_left, R.string.mam_unbind_kv_profit_left);
        setKvLabel(R.id.row_position, R.string.mam_unbind_kv_position);
        setKvLabel(R.id.row_withdraw_order, R.string.mam_unbind_kv_withdraw_order);
    }

    @Override
    public void initData() {
        // If the extra is missing, the screen finishes before any binding or request. Every later
        // method therefore relies on mSub being non-null.
        mSub = (MamSubAccountBean) getIntent().getSerializableExtra(EXTRA_SUB);
        if (mSub == null) {
            finish();
            return;
        }
        // bindFollowCard runs here while mTip is still null, so the table shows placeholders until
        // requestTip responds.
        bindAccountCard();
        bindFollowCard();
        // 表格数据源走接口返回的数据，在此之前显示占位。
        requestTip();
    }

    // --- 渲染 ---

    /** 绑定解绑申请单条项。 */
    private void bindAccountCard() {
        ((TextView) findViewById(R.id.tv_account)).setText(String.valueOf(mSub.getAccountId()));
        ((TextView) findViewById(R.id.tv_name)).setText(mSub.getUserName());

        TextView statusPill = findViewById(R.id.tv_status);
        statusPill.setText(mSub.getStatusName());
        // The pill always uses warning colours, whatever the sub's status is.
        statusPill.setTextColor(ContextCompat.getColor(this, R.color.warning_normal));
        statusPill.setBackgroundTintList(ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.common_warning_bg_color)));

        ((TextView) findViewById(R.id.tv_apply_time))
                .setText(MamTimeFormatter.toMinute(mSub.getModifyTime()));
    }

    /**
     * 绑定解绑详情表格。
     * <p>
     * 「权益」固定为占位「--」，其余各行取自 {@link #mTip}；mTip 为空时全部显示占位。
     */
    private void bindFollowCard() {
        // 权益：固定占位。
        setKvValue(R.id.row_equity, PLACEHOLDER);
        // All five value rows fall back to "--". Equity was already set above in every case.
        if (mTip == null) {
            setKvValue(R.id.row_profit, PLACEHOLDER);
            setKvValue(R.id.row_withdrawn, PLACEHOLDER);
            setKvValue(R.id.row_profit_left, PLACEHOLDER);
            setKvValue(R.id.row_position, PLACEHOLDER);
            setKvValue(R.id.row_withdraw_order, PLACEHOLDER);
            return;
        }
        // 累计收益：incomeAmount。
        setKvValue(R.id.row_profit, money(mTip.getIncomeAmount().toPlainString()));
        // 收益余额：canWithdraw。
        setKvValue(R.id.row_profit_left, money(mTip.getCanWithdraw()));
        // 已提取 = 累计收益 − 收益余额。
        setKvValue(R.id.row_withdrawn, subtractMoney(mTip.getIncomeAmount().toPlainString(), mTip.getCanWithdraw()));
        // 持仓情况 / 出金记录：布尔 → 对应文案。
        setKvValue(R.id.row_position, getString(mTip.isHaveTrade()
                ? R.string.mam_unbind_position_yes : R.string.mam_unbind_position_no));
        // Reuses the position yes and no strings for the withdrawal record row.
        setKvValue(R.id.row_withdraw_order, getString(mTip.isHaveWithdraw()
                ? R.string.mam_unbind_position_yes : R.string.mam_unbind_position_no));
    }

    /** 跳转入口。 */
    public static Intent newIntent(Context context, MamSubAccountBean sub) {
        // The sub is stored under EXTRA_SUB, the same key initData reads.
        Intent intent = new Intent(context, MamUnbindHandleActivity.class);
        intent.putExtra(EXTRA_SUB, sub);
        return intent;
    }

    // --- 网络请求 ---

    /**
     * 请求解绑详情接口拿表格的数据。
     * <p>
     * 返回后写入 {@link #mTip}，并刷新数值行。
     */
    private void requestTip() {
        // The tip is fetched by the sub record's id.
        EasyHttp.get(this)
                .api(new MamUnbindTipApi(mSub.getId()))
                .request(new HttpCallback<HttpData<MamUnbindTipBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<MamUnbindTipBean> response) {
                        // 本页 finish() 后若响应随后到达，视图已销毁，直接丢弃，避免对已销毁视图赋值。
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // 响应为空时清空 mTip，表格保持"--"占位。
                        mTip = response == null ? null : response.getData();
                        // Rewrites every value row with either real values or placeholders,
                        // depending on mTip.
                        bindFollowCard();
                    }
                });
    }

    /**
     * rowId must point to an included row layout that contains tv_kv_value, or the inner lookup
     * returns null.
     */
    private void setKvValue(int rowId, String value) {
        ((TextView) findViewById(rowId).findViewById(R.id.tv_kv_value)).setText(value);
    }

    private void setKvLabel(int rowId, int label) {
        ((TextView) findViewById(rowId).findViewById(R.id.tv_kv_label)).setText(label);
    }

    // --- 事件处理 ---

    /** 弹出「同意解绑」确认框；确认后发起同意请求。 */
    private void showAgreePopup() {
        // 第三项"持仓情况"取 mTip.isHaveTrade()。
        String position = mTip != null ? getString(mTip.isHaveTrade() ? R.string.mam_unbind_position_yes
                : R.string.mam_unbind_position_no) : PLACEHOLDER;
        // 第二项"收益余额"取 money(canWithdraw)。
        String profitLeft = mTip != null ? money(mTip.getCanWithdraw()) : PLACEHOLDER;
        // If the tip has not arrived yet, the sheet still opens, with "--" for profit and
        // position.
        String account = String.valueOf(mSub.getAccountId());
        // doAgree is passed as the confirm listener, so no request is sent unless the user
        // confirms.
        new XPopup.Builder(this)
                .asCustom(new MamUnbindAgreePopup(this, account, profitLeft, position, this::doAgree))
                .show();
    }

    /** 发起「同意解绑」请求。 */
    private void doAgree() {
        // There is no failure override here, so on error the screen stays open and no result is
        // set.
        EasyHttp.post(this)
                .api(new MamUnbindApi(mSub.getId()))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> response) {
                        Toaster.show(getString(R.string.mam_unbind_agree_success));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /** 弹出「拒绝解绑」填写原因弹框，确认（reason 校验非空）后发起提交。 */
    private void showRejectPopup() {
        // doReject receives a reason that the popup has already trimmed and checked to be
        // non-empty.
        new XPopup.Builder(this)
                .asCustom(new MamUnbindRejectPopup(this, this::doReject))
                .show();
    }

    /** 发起「拒绝解绑」请求，带拒绝原因。 */
    private void doReject(String reason) {
        // The rejection request carries the sub's id and the trimmed reason.
        EasyHttp.post(this)
                .api(new MamUnbindRejectReqApi(mSub.getId(), reason))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> response) {
                        Toaster.show(getString(R.string.mam_unbind_reject_success));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    // --- 金额格式化 ---

    /** 金额字符串格式化并包裹为从左到右显示；空值返回占位 "--"。 */
    private static String money(String amount) {
        // Null or empty input yields "--" without calling FormatUtil.
        if (TextUtils.isEmpty(amount)) {
            return PLACEHOLDER;
        }
        // The formatted amount is wrapped for left-to-right display.
        return FormatUtil.wrapLtr(FormatUtil.formatBalance(amount));
    }

    /** 收益 - 收益余额，格式化后返回（给"已提取"行用）。任一为空或解析失败按 "--"。 */
    private static String subtractMoney(String a, String b) {
        // Either side missing gives "--".
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return PLACEHOLDER;
        }
        try {
            // BigDecimal subtracts exactly, so 0.3 − 0.1 gives 0.2. Text such as "abc" throws
            // NumberFormatException and shows "--".
            BigDecimal result = new BigDecimal(a).subtract(new BigDecimal(b));
            return money(result.toPlainString());
        } catch (NumberFormatException e) {
            return PLACEHOLDER;
        }
    }
}
