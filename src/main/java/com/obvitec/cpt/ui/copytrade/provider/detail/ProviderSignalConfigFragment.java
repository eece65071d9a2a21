/*
 * Shows one provider signal's read-only configuration, an expandable offboard (delisting) request
 * section and a pause/resume control. Data comes from the host activity's list bean and detail:
 * initView reads them directly, and onDetailReady delivers a detail that arrives later; both paths
 * end in renderToggle. Expanding the offboard section fetches the preview once and refreshes
 * position and pending-order counts on every expansion. The three responses can arrive in any
 * order, and each calls refreshCountsUi, which reads the shared fields mPreview, mPositionCount
 * and mPendingCount. A successful pause or resume updates the local status, the host and
 * subscribers through onStatusChanged.
 */
package com.obvitec.cpt.ui.copytrade.provider.detail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.MySignalListBean;
import com.obvitec.cpt.entity.MySignalPositionListBean;
import com.obvitec.cpt.entity.OffboardPreviewBean;
import com.obvitec.cpt.entity.OrderEntity;
import com.obvitec.cpt.entity.SignalDetailBean;
import com.obvitec.cpt.event.SignalOffboardSubmittedEvent;
import com.obvitec.cpt.event.SignalStatusChangedEvent;
import com.obvitec.cpt.http.cptapi.OrderV3UserEntrustsApi;
import com.obvitec.cpt.http.cptapi.SignalMinePositionsApi;
import com.obvitec.cpt.http.cptapi.SignalOffboardPreviewApi;
import com.obvitec.cpt.http.cptapi.SignalOffboardSubmitApi;
import com.obvitec.cpt.http.cptapi.SignalPauseApi;
import com.obvitec.cpt.http.cptapi.SignalResumeApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.OrderListData;
import com.obvitec.cpt.ui.copytrade.CopyTradeAccountCache;
import com.obvitec.cpt.ui.copytrade.SignalFormat;
import com.obvitec.cpt.ui.copytrade.following.CopyTradeConfirmPopup;
import com.obvitec.cpt.ui.copytrade.following.SingleSelectBottomPopup;
import com.obvitec.cpt.ui.copytrade.provider.ProviderSignalDetailActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务商信号详情页的配置信息页。
 * <p>
 * 上半部分：来自我的信号列表与详情的只读配置项。
 * 下半部分：下架申请（点击展开）—— 展示持仓/挂单数与预览数据。
 * 符合条件才能提交；不符合时有告警提示，提交按钮置灰。
 * <p>
 * 底部：停用/恢复信号（见 {@link #renderToggle()}）。
 */
public class ProviderSignalConfigFragment extends AppFragment<ProviderSignalDetailActivity> {

    /**
     * Bundle key that newInstance writes and initView reads back to restore the signal id.
     */
    private static final String ARG_SIGNAL_ID = "signal_id";

    /**
     * Signal id sent with every request in this class; it stays 0 if the fragment was created
     * without arguments.
     */
    private long mSignalId;

    // 上半部分：配置
    private TextView mTvName;
    private TextView mTvAccount;
    private TextView mTvChargeMode;
    private TextView mTvFeeLabel;
    private TextView mTvFee;
    private TextView mTvSubPeriod;
    private TextView mTvMinFund;
    private TextView mTvFollowerLimit;
    private TextView mTvSymbols;
    private TextView mTvStrategy;

    // 下架申请
    private View mOffboardContent;
    private AppCompatImageView mChevron;
    /**
     * Whether the offboard body is visible; flipped only by toggleOffboard.
     */
    private boolean mExpanded;
    /**
     * Set only in the preview success callback, so after a failed request the next expansion asks
     * again.
     */
    private boolean mPreviewLoaded;
    /**
     * Latest preview, null until loaded. onSubmitClick refuses while it is null, and
     * refreshCountsUi prefers its emptyPosition flag over the local count.
     */
    private OffboardPreviewBean mPreview;
    /** 持仓条数。 */
    private Integer mPositionCount;
    /** 挂单条数。 */
    private Integer mPendingCount;
    private TextView mTvObPosition;
    private TextView mTvObPending;
    private TextView mTvObFollower;
    private TextView mTvObMonth;
    private TextView mTvObRefundNote;
    private View mObWarning;
    private TextView mTvObWarning;
    private ShapeTextView mBtnSubmit;
    private TextView mTvObSubmitHint;

    // 停用/恢复
    private View mLlToggle;
    private AppCompatImageView mIvToggle;
    private TextView mTvToggle;
    /**
     * Signal status. Per renderToggle, 2 means the signal can be paused and 3 means it is paused;
     * any other value hides the toggle. First read from the list bean, then overwritten by
     * bindConfig and onStatusChanged.
     */
    private int mStatus;
    /**
     * When this is 2, a paused signal cannot be resumed from this page; see renderToggle and
     * onToggleClick.
     */
    private int mPauseBy;
    /**
     * Read only from the list bean in initView and never updated here; while true, the toggle is
     * disabled in both modes.
     */
    private boolean mUnderOffboardAudit;

    /**
     * Stores the id in arguments rather than a field, so it is still available when the system
     * recreates the fragment.
     */
    public static ProviderSignalConfigFragment newInstance(long signalId) {
        ProviderSignalConfigFragment fragment = new ProviderSignalConfigFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_SIGNAL_ID, signalId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_provider_signal_config;
    }

    @Override
    public void initView() {
        // Without arguments mSignalId keeps its default 0.
        Bundle args = getArguments();
        if (args != null) {
            mSignalId = args.getLong(ARG_SIGNAL_ID, 0L);
        }

        mTvName = findViewById(R.id.tv_cfg_name);
        mTvAccount = findViewById(R.id.tv_cfg_account);
        mTvChargeMode = findViewById(R.id.tv_cfg_charge_mode);
        mTvFeeLabel = findViewById(R.id.tv_cfg_fee_label);
        mTvFee = findViewById(R.id.tv_cfg_fee);
        mTvSubPeriod = findViewById(R.id.tv_cfg_sub_period);
        mTvMinFund = findViewById(R.id.tv_cfg_min_fund);
        mTvFollowerLimit = findViewById(R.id.tv_cfg_follower_limit);
        mTvSymbols = findViewById(R.id.tv_cfg_symbols);
        mTvStrategy = findViewById(R.id.tv_cfg_strategy);

        mOffboardContent = findViewById(R.id.ll_offboard_content);
        mChevron = findViewById(R.id.iv_offboard_chevron);
        mTvObFollower = findViewById(R.id.tv_ob_follower);
        mTvObPosition = findViewById(R.id.tv_ob_position);
        mTvObPending = findViewById(R.id.tv_ob_pending);
        mTvObMonth = findViewById(R.id.tv_ob_month);
        mTvObRefundNote = findViewById(R.id.tv_ob_refund_note);
        mObWarning = findViewById(R.id.ll_ob_warning);
        mTvObWarning = findViewById(R.id.tv_ob_warning_text);
        mBtnSubmit = findViewById(R.id.btn_ob_submit);
        mTvObSubmitHint = findViewById(R.id.tv_ob_submit_hint);

        mLlToggle = findViewById(R.id.ll_signal_toggle);
        mIvToggle = findViewById(R.id.iv_signal_toggle);
        mTvToggle = findViewById(R.id.tv_signal_toggle);

        // 下架区默认收起，箭头旋转 0°；展开后旋转 180°
        mChevron.setRotation(0f);

        findViewById(R.id.ll_offboard_header).setOnClickListener(v -> toggleOffboard());
        mBtnSubmit.setOnClickListener(v -> onSubmitClick());
        mLlToggle.setOnClickListener(v -> onToggleClick());

        // 账户信息：平台（MT4/MT5）、交易服务器、登录账号
        bindAccountLine();

        // Status fields from the list bean are read before bindConfig. The detail's status then
        // overrides mStatus, while mPauseBy and the audit flag keep the list values.
        MySignalListBean info = getAttachActivity() == null ? null : getAttachActivity().getSignalBean();
        if (info != null) {
            mStatus = info.getStatus();
            mPauseBy = info.getPauseBy();
            mUnderOffboardAudit = info.isUnderOffboardAudit();
        }
        // 若宿主已拿到详情则直接填充配置；否则等待 onDetailReady
        SignalDetailBean detail = getAttachActivity() == null ? null : getAttachActivity().getDetail();
        // With no detail yet, the configuration rows keep their layout text until onDetailReady
        // calls bindConfig.
        if (detail != null) {
            bindConfig(detail);
        }
        // Renders the toggle from the list-bean status even when no detail exists. When bindConfig
        // has already run, this repeats its render with the same fields.
        renderToggle();
    }

    /** 详情加载完成后回调，填充配置信息。 */
    public void onDetailReady(SignalDetailBean detail) {
        bindConfig(detail);
    }

    /**
     * Empty on purpose: requests start only when the offboard section is expanded or a toggle
     * action is confirmed.
     */
    @Override
    public void initData() {

    }

    // ---------- 配置信息 ----------

    /** 「MT4/MT5 · 交易服务器 · 登录账号」，来自我的信号列表 bean。 */
    private void bindAccountLine() {
        MySignalListBean info = getAttachActivity() == null ? null : getAttachActivity().getSignalBean();
        if (info == null) {
            mTvAccount.setText("--");
            return;
        }
        StringBuilder line = new StringBuilder();
        String platform = platformName(info.getPlatform());
        if (!platform.isEmpty()) {
            line.append(platform);
        }
        if (!TextUtils.isEmpty(info.getTradeServer())) {
            if (line.length() > 0) {
                line.append(" · ");
            }
            line.append(info.getTradeServer());
        }
        // A login of zero or below counts as absent.
        if (info.getLogin() > 0) {
            if (line.length() > 0) {
                line.append(" · ");
            }
            line.append(info.getLogin());
        }
        mTvAccount.setText(line.length() == 0 ? "--" : line.toString());
    }

    /**
     * Unknown codes give an empty string, so bindAccountLine skips the platform part instead of
     * printing a placeholder.
     */
    private String platformName(int platform) {
        if (platform == 1) {
            return "MT4";
        }
        if (platform == 2) {
            return "MT5";
        }
        return "";
    }

    private void bindConfig(SignalDetailBean detail) {
        // The mTvName check guards against binding before initView has found the views.
        if (detail == null || mTvName == null) {
            return;
        }
        mTvName.setText(TextUtils.isEmpty(detail.getSignalName()) ? "--" : detail.getSignalName());

        // Only charge mode 2 selects the profit-share label and percentage; every other value,
        // including 0, falls back to the monthly-fee form.
        boolean profitShare = detail.getChargeMode() == 2;
        mTvChargeMode.setText(profitShare
                ? R.string.copytrade_provider_detail_charge_profit
                : R.string.copytrade_provider_detail_charge_monthly);
        if (profitShare) {
            mTvFeeLabel.setText(R.string.copytrade_provider_detail_cfg_profit_rate);
            mTvFee.setText(SignalFormat.percent(detail.getProfitShareRate(), false));
        } else {
            mTvFeeLabel.setText(R.string.copytrade_provider_detail_cfg_monthly_fee);
            mTvFee.setText(getString(R.string.copytrade_provider_detail_fee_monthly_val,
                    SignalFormat.money(detail.getMonthlyFee())));
        }

        mTvSubPeriod.setText(getString(R.string.copytrade_provider_detail_days,
                String.valueOf(detail.getSubPeriodDays())));
        mTvMinFund.setText(SignalFormat.money(detail.getMinFollowFund()));

        // Null or non-positive limits show the unlimited text. For example, 50 is formatted into
        // the persons string with "50".
        Integer limit = detail.getFollowerLimit();
        mTvFollowerLimit.setText(limit == null || limit <= 0
                ? getString(R.string.copytrade_provider_home_unlimited)
                : getString(R.string.copytrade_provider_detail_persons, String.valueOf(limit)));

        mTvSymbols.setText(TextUtils.isEmpty(detail.getMainSymbols()) ? "--" : detail.getMainSymbols());
        mTvStrategy.setText(getString(R.string.copytrade_provider_detail_strategy_prefix,
                TextUtils.isEmpty(detail.getStrategyDesc()) ? "--" : detail.getStrategyDesc()));

        // The detail's status replaces the one taken from the list bean, and the toggle is
        // re-rendered to match.
        mStatus = detail.getStatus();
        renderToggle();
    }

    // ---------- 下架申请 ----------

    private void toggleOffboard() {
        mExpanded = !mExpanded;
        mOffboardContent.setVisibility(mExpanded ? View.VISIBLE : View.GONE);
        mChevron.setRotation(mExpanded ? 180f : 0f);
        if (mExpanded) {
            // The preview is fetched until one succeeds, but counts are refetched on every
            // expansion, since positions and orders can change between openings.
            if (!mPreviewLoaded) {
                requestPreview();
            }
            // 每次展开都刷新持仓/挂单数
            requestPositionCount();
            requestPendingCount();
        }
    }

    /**
     * Only the success path is handled here. On failure nothing changes, so the submit button
     * keeps its current state and onSubmitClick keeps refusing.
     */
    private void requestPreview() {
        EasyHttp.post(this)
                .api(new SignalOffboardPreviewApi().setSignalId(mSignalId))
                .request(new HttpCallback<HttpData<OffboardPreviewBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<OffboardPreviewBean> result) {
                        mPreviewLoaded = true;
                        // Null data leaves mPreview null; bindPreview then returns early and
                        // submission stays blocked.
                        mPreview = result == null ? null : result.getData();
                        bindPreview(mPreview);
                    }
                });
    }

    private void bindPreview(OffboardPreviewBean preview) {
        // The mTvObFollower check skips binding when the views have not been found.
        if (preview == null || mTvObFollower == null) {
            return;
        }
        // A null follower count is shown as 0 persons.
        int followers = preview.getFollowerCount() == null ? 0 : preview.getFollowerCount();
        mTvObFollower.setText(getString(R.string.copytrade_provider_detail_persons, String.valueOf(followers)));

        MySignalListBean info = getAttachActivity() == null ? null : getAttachActivity().getSignalBean();
        // Monthly income comes from the list bean, not the preview; with no bean, null is passed
        // to SignalFormat.money.
        mTvObMonth.setText(SignalFormat.money(info == null ? null : info.getMonthIncome()));

        // The refund note follows the list bean's charge mode, not the detail's. A missing bean
        // selects the monthly note.
        boolean profitShare = info != null && info.getChargeMode() == 2;
        mTvObRefundNote.setText(profitShare
                ? R.string.copytrade_provider_detail_offboard_refund_profit
                : R.string.copytrade_provider_detail_offboard_refund_monthly);

        // Warning visibility depends only on the preview's emptyPosition flag; refreshCountsUi
        // fills the warning text only in the non-empty branch.
        mObWarning.setVisibility(preview.isEmptyPosition() ? View.GONE : View.VISIBLE);

        // Whether submission is allowed is taken from the server's canSubmit, not derived from the
        // local counts.
        setSubmitEnabled(preview.isCanSubmit());
        // Count responses may have landed before the preview; re-render so emptiness now follows
        // the preview flag.
        refreshCountsUi();
    }

    /** 刷新持仓/挂单数与告警文案。 */
    private void refreshCountsUi() {
        if (mTvObPosition == null) {
            return;
        }
        int positions = mPositionCount == null ? 0 : mPositionCount;
        // If the preview is present, its flag decides; otherwise the local count does. Trace:
        // before the preview, 3 positions is non-empty and shows the red need-close suffix; after
        // a preview reporting empty, the normal colour is used even if the count still says 3.
        boolean empty = mPreview != null ? mPreview.isEmptyPosition() : positions == 0;

        String base = getString(R.string.copytrade_provider_detail_offboard_lots, positions);
        if (empty) {
            mTvObPosition.setText(base);
            mTvObPosition.setTextColor(getResources().getColor(R.color.text_conventional_1));
        } else {
            mTvObPosition.setText(base + " (" + getString(R.string.copytrade_provider_detail_offboard_need_close) + ")");
            mTvObPosition.setTextColor(getResources().getColor(R.color.color_DC5955));
            mTvObWarning.setText(warnText(positions));
        }
        // A pending count that has not arrived yet shows as 0.
        int pending = mPendingCount == null ? 0 : mPendingCount;
        mTvObPending.setText(getString(R.string.copytrade_provider_detail_offboard_lots, pending));
    }

    /**
     * Formats the bold fragment with the count, embeds it in the full sentence, then bolds its
     * first occurrence. If the full text does not contain the fragment, indexOf gives -1 and plain
     * text is returned.
     */
    private CharSequence warnText(int positionCount) {
        String bold = getString(R.string.copytrade_provider_detail_offboard_warn_bold, positionCount);
        String full = getString(R.string.copytrade_provider_detail_offboard_warn_fmt, bold);
        SpannableString span = new SpannableString(full);
        int start = full.indexOf(bold);
        if (start >= 0) {
            span.setSpan(new StyleSpan(Typeface.BOLD), start, start + bold.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Sets the enabled flag, which also blocks clicks when false, and swaps the fill colour.
     */
    private void setSubmitEnabled(boolean enabled) {
        mBtnSubmit.setEnabled(enabled);
        ShapeDrawableBuilder builder = mBtnSubmit.getShapeDrawableBuilder();
        builder.setSolidColor(getResources().getColor(enabled
                ? R.color.button_main_button
                : R.color.common_stroke_day_black_night_account_trans30));
        // Clears any gradient so only the chosen solid colour is set before intoBackground applies
        // the builder to the button.
        builder.setSolidGradientColors(null);
        builder.intoBackground();
        // 不可提交时在按钮下方显示提示
        mTvObSubmitHint.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    private void onSubmitClick() {
        // Also covers a click made before any preview has loaded, when the button state still
        // comes from the layout.
        if (mPreview == null || !mPreview.isCanSubmit()) {
            return;
        }
        // Codes are matched to items by index: choosing index 2 sends reason 3.
        final Integer[] reasons = {1, 2, 3, 4};
        CharSequence[] items = {
                getString(R.string.copytrade_provider_detail_offboard_reason_1),
                getString(R.string.copytrade_provider_detail_offboard_reason_2),
                getString(R.string.copytrade_provider_detail_offboard_reason_3),
                getString(R.string.copytrade_provider_detail_offboard_reason_4)
        };
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popup = new SingleSelectBottomPopup(getContext(),
                R.string.copytrade_provider_detail_offboard_reason_title,
                items, -1,
                selectedIndex -> submitOffboard(reasons[selectedIndex]));
        // The popup is built directly, so it is given the configuration of a new XPopup.Builder
        // before show().
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /**
     * On success the event is posted before finishing the host, so subscribers see the offboard
     * even though this page then closes.
     */
    private void submitOffboard(int reason) {
        EasyHttp.post(this)
                .api(new SignalOffboardSubmitApi().setSignalId(mSignalId).setReason(reason))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast(R.string.copytrade_provider_detail_offboard_submitted);
                        // 广播已提交下架，并关闭详情页
                        EventBus.getDefault().post(new SignalOffboardSubmittedEvent(mSignalId));
                        if (getAttachActivity() != null) {
                            getAttachActivity().finish();
                        }
                    }
                });
    }

    // ---------- 停用/恢复 ----------

    private void renderToggle() {
        if (mLlToggle == null) {
            return;
        }
        // Only statuses 2 and 3 show the control; any other status hides it and returns before
        // touching the text or icon.
        boolean pauseMode = mStatus == 2; // 可停用
        boolean resumeMode = mStatus == 3; // 已暂停 → 可恢复
        if (!pauseMode && !resumeMode) {
            // 其他状态不展示
            mLlToggle.setVisibility(View.GONE);
            return;
        }
        mLlToggle.setVisibility(View.VISIBLE);

        mTvToggle.setText(pauseMode
                ? R.string.copytrade_provider_detail_signal_pause
                : R.string.copytrade_provider_detail_signal_resume);
        mIvToggle.setImageResource(pauseMode
                ? R.drawable.cpt_ic_signal_pause
                : R.drawable.cpt_ic_signal_resume);

        // 下架审核中不可操作；mPauseBy 为 2 时不可恢复
        boolean enabled = !mUnderOffboardAudit && (pauseMode || mPauseBy != 2);
        setToggleEnabled(enabled);
    }

    /**
     * setClickable(false) stops onToggleClick from firing, and an alpha of 0.4 greys the row out.
     */
    private void setToggleEnabled(boolean enabled) {
        mLlToggle.setEnabled(enabled);
        mLlToggle.setClickable(enabled);
        mLlToggle.setAlpha(enabled ? 1.0f : 0.4f);
    }

    private void onToggleClick() {
        // The pause branch does not check the audit flag here; renderToggle has already made the
        // row unclickable in that case.
        if (mStatus == 2) {
            showPauseConfirm();
        } else if (mStatus == 3) {
            // Repeats renderToggle's resume conditions in case a click gets through.
            if (mPauseBy == 2 || mUnderOffboardAudit) {
                return; // 不可恢复
            }
            showResumeConfirm();
        }
    }

    /**
     * Prefers a non-empty name from the detail, then falls back to the list bean's name; with
     * neither present it returns "".
     */
    private String signalName() {
        SignalDetailBean detail = getAttachActivity() == null ? null : getAttachActivity().getDetail();
        if (detail != null && !TextUtils.isEmpty(detail.getSignalName())) {
            return detail.getSignalName();
        }
        MySignalListBean info = getAttachActivity() == null ? null : getAttachActivity().getSignalBean();
        return info == null ? "" : info.getSignalName();
    }

    /**
     * The pause dialog passes a warning text and no message; confirming calls doPause.
     */
    private void showPauseConfirm() {
        String name = signalName();
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popup = new CopyTradeConfirmPopup(getContext(),
                getString(R.string.copytrade_provider_detail_signal_pause),
                name,
                getString(R.string.copytrade_provider_detail_signal_pause_warn),
                null,
                getString(R.string.copytrade_provider_detail_signal_pause_confirm),
                this::doPause);
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /**
     * The resume dialog passes a message instead of a warning; confirming calls doResume.
     */
    private void showResumeConfirm() {
        String name = signalName();
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popup = new CopyTradeConfirmPopup(getContext(),
                getString(R.string.copytrade_provider_detail_signal_resume),
                name,
                null,
                getString(R.string.copytrade_provider_detail_signal_resume_msg),
                getString(R.string.copytrade_provider_detail_signal_resume_confirm),
                this::doResume);
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /**
     * On success the status is set locally to 3 and pauseBy to 1, with no refetch of the detail.
     */
    private void doPause() {
        EasyHttp.post(this)
                .api(new SignalPauseApi().setSignalId(mSignalId))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast(R.string.copytrade_provider_detail_signal_paused);
                        onStatusChanged(3, 1);
                    }
                });
    }

    /**
     * On success the status is set locally to 2 and pauseBy to 0, which makes the pause action
     * available again.
     */
    private void doResume() {
        EasyHttp.post(this)
                .api(new SignalResumeApi().setSignalId(mSignalId))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast(R.string.copytrade_provider_detail_signal_resumed);
                        onStatusChanged(2, 0);
                    }
                });
    }

    /** 停用/恢复成功后刷新本页按钮，通知宿主页面并广播状态变更。 */
    private void onStatusChanged(int newStatus, int newPauseBy) {
        mStatus = newStatus;
        mPauseBy = newPauseBy;
        renderToggle();
        if (getAttachActivity() != null) {
            getAttachActivity().onSignalStatusChanged(newStatus);
        }
        EventBus.getDefault().post(new SignalStatusChangedEvent(mSignalId, newStatus));
    }

    /** 按信号账户查询挂单条数（委托列表 total）。 */
    private void requestPendingCount() {
        // With no list bean, login 0 is used for the lookup.
        MySignalListBean info = getAttachActivity() == null ? null : getAttachActivity().getSignalBean();
        long login = info == null ? 0 : info.getLogin();
        long accountId = CopyTradeAccountCache.getInstance().findAccountIdByLogin(login);
        // If no cached account matches the login, the count is set to 0 without making a request.
        if (accountId <= 0) {
            mPendingCount = 0;
            refreshCountsUi();
            return;
        }
        EasyHttp.post(this)
                .api(new OrderV3UserEntrustsApi().setAccountId(accountId))
                .request(new HttpCallback<OrderListData<OrderEntity>>(this) {
                    @Override
                    public void onSucceed(OrderListData<OrderEntity> result) {
                        OrderListData.ListBean<OrderEntity> page = result == null ? null : result.getData();
                        // The entrust list's total is used as the pending count; a null page
                        // counts as zero.
                        mPendingCount = page == null ? 0 : page.getTotal();
                        refreshCountsUi();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure shows 0 instead of leaving an earlier count on screen.
                        mPendingCount = 0;
                        refreshCountsUi();
                    }
                });
    }

    /** 查询该信号当前持仓条数（total）。 */
    private void requestPositionCount() {
        // A page size of 1 keeps the response small, since only the total is read.
        EasyHttp.post(this)
                .api(new SignalMinePositionsApi()
                        .setSignalId(mSignalId)
                        .setCurrent(1)
                        .setSize(1)) // 只需 total，一条即可
                .request(new HttpCallback<HttpData<MySignalPositionListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<MySignalPositionListBean> result) {
                        MySignalPositionListBean page = result == null ? null : result.getData();
                        // A missing body or page counts as zero positions.
                        mPositionCount = page == null || page.getPage() == null
                                ? 0
                                : page.getPage().getTotal();
                        refreshCountsUi();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure shows 0 positions, so with no preview loaded the section is
                        // treated as empty.
                        mPositionCount = 0;
                        refreshCountsUi();
                    }
                });
    }
}
