/*
 * Builds the first step of the copy-trade subscription form: the user picks a trading account and
 * one of three sizing modes, and the choices are written into the host's shared draft. The host
 * keeps the mode as an integer: 1 is fixed lot, 2 is position multiple, and 3 or 4 is fund
 * copying, where the number also names balance or equity as the base. initView wires the steppers
 * and mode rows, restores any earlier draft, then applies the mode. Accounts load over HTTP and
 * are filtered by the signal's platform whenever either the list or the signal detail arrives, and
 * onNext checks only the active mode's value before advancing.
 */
package com.obvitec.cpt.ui.copytrade.subscribe;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.CopyTradeAccountBean;
import com.obvitec.cpt.entity.SignalDetailBean;
import com.obvitec.cpt.http.cptapi.CopyTradeUsableAccountApi;
import com.obvitec.cpt.http.model.HttpData;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 跟单设置 第 1 步：选账户 + 跟单模式
 *
 * <p>三种模式：固定手数(2 位小数) / 仓位倍数 / 资金跟单
 * （余额/净值两口径，底部弹窗选择）。账户从可用账户列表接口拉取。</p>
 */
public class SubscribeStep1Fragment extends SubscribeStepFragment {

    /*------------ 模式控件 ------------*/
    private ImageView mIvFixed, mIvMultiple, mIvFund;
    /**
     * Only one of these three input blocks is visible at a time; selectMode toggles them together
     * with the matching icons.
     */
    private View mBlockFixed, mBlockMultiple, mBlockFund;
    private TextView mTvSelectedAccount;
    private EditText mEtLot, mEtMultiple, mEtFund;
    private TextView mTvFundBase;
    private TextView mTvExample;

    /** 资金跟单口径：3 余额 / 4 净值 */
    private int mFundBase = 3;

    /**
     * Accounts offered in the picker, already filtered by platform; null means the list has not
     * arrived, while an empty list means it arrived with nothing usable.
     */
    private List<CopyTradeAccountBean> mAccounts;

    /** 未过滤的账户列表，详情就绪后按本信号的平台类型重新过滤 */
    private List<CopyTradeAccountBean> mRawAccounts;

    public static SubscribeStep1Fragment newInstance() {
        return new SubscribeStep1Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_subscribe_step1;
    }

    @Override
    public void initView() {
        mTvSelectedAccount = findViewById(R.id.tv_selected_account);
        mIvFixed = findViewById(R.id.iv_mode_fixed);
        mIvMultiple = findViewById(R.id.iv_mode_multiple);
        mIvFund = findViewById(R.id.iv_mode_fund);
        mBlockFixed = findViewById(R.id.block_fixed);
        mBlockMultiple = findViewById(R.id.block_multiple);
        mBlockFund = findViewById(R.id.block_fund);
        mEtLot = findViewById(R.id.et_lot);
        mEtMultiple = findViewById(R.id.et_multiple);
        mEtFund = findViewById(R.id.et_fund);
        mTvFundBase = findViewById(R.id.tv_fund_base);
        mTvExample = findViewById(R.id.tv_mode_example);

        // 账户 label 拼接本信号的平台类型（MT4 / MT5）
        setupAccountLabel();
        styleSectionLabel(findViewById(R.id.tv_copymode_label));

        // 手数步进（每次 0.01，最小 0，最大 100）
        setLot(LOT_DEFAULT);
        findViewById(R.id.lot_step_up).setOnClickListener(v -> stepLot(true));
        findViewById(R.id.lot_step_down).setOnClickListener(v -> stepLot(false));

        // 仓位倍数步进（每次 1，最小 0，最大 100）
        setMultiple(MULTIPLE_DEFAULT);
        findViewById(R.id.multiple_step_up).setOnClickListener(v -> stepMultiple(true));
        findViewById(R.id.multiple_step_down).setOnClickListener(v -> stepMultiple(false));

        // 资金跟单步进（每次 1，最小 0，最大 100）
        setFund(FUND_DEFAULT);
        findViewById(R.id.fund_step_up).setOnClickListener(v -> stepFund(true));
        findViewById(R.id.fund_step_down).setOnClickListener(v -> stepFund(false));

        findViewById(R.id.ll_account_select).setOnClickListener(v -> onSelectAccount());
        findViewById(R.id.ll_mode_fixed).setOnClickListener(v -> selectMode(1));
        findViewById(R.id.ll_mode_multiple).setOnClickListener(v -> selectMode(2));
        // The fund row passes the remembered base rather than a fixed number, so reselecting fund
        // mode keeps the balance or equity choice.
        findViewById(R.id.ll_mode_fund).setOnClickListener(v -> selectMode(mFundBase));
        findViewById(R.id.ll_fund_base).setOnClickListener(this::showFundBasePopup);

        findViewById(R.id.btn_cancel).setOnClickListener(v -> host().finish());
        findViewById(R.id.btn_next).setOnClickListener(v -> onNext());

        // 恢复已填写的草稿，未选模式时默认固定手数
        restoreDraft();
        // restoreDraft runs first so stored lot, multiple and fund values overwrite the defaults
        // set above, and mFundBase picks up a stored mode of 3 or 4 before it is used here.
        selectMode(host().getCopyMode() == 0 ? 1 : host().getCopyMode());
        // Called after selectMode so that a restored mode of 3 or 4 and the base label agree; in
        // other modes it only sets the label text.
        selectFundBase(mFundBase);
    }

    @Override
    public void initData() {
        loadAccounts();
    }

    @Override
    public void onDetailReady(SignalDetailBean detail) {
        // The signal's platform may still be unknown when initView or the account response runs,
        // so the label and the filter are redone once the detail exists.
        setupAccountLabel();
        if (mRawAccounts != null) {
            mAccounts = filterByPlatform(mRawAccounts);
        }
    }

    private List<CopyTradeAccountBean> filterByPlatform(List<CopyTradeAccountBean> raw) {
        ArrayList<CopyTradeAccountBean> list = new ArrayList<>();
        if (raw != null) {
            int platform = host().getSignalPlatform();
            for (CopyTradeAccountBean account : raw) {
                // A platform of 0 or below keeps every account; otherwise only exact matches
                // remain, e.g. with platform 2 and accounts on 1, 2, 2 the result holds the two
                // accounts on 2.
                if (platform > 0 && account.getPlatform() != platform) {
                    continue;
                }
                list.add(account);
            }
        }
        // Never returns null: a null input gives an empty list, which onSelectAccount treats as no
        // usable account rather than as not yet loaded.
        return list;
    }

    private void loadAccounts() {
        EasyHttp.post(this)
                .api(new CopyTradeUsableAccountApi())
                .request(new HttpCallback<HttpData<List<CopyTradeAccountBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CopyTradeAccountBean>> result) {
                        // A null response leaves mRawAccounts null, but mAccounts still becomes an
                        // empty list through filterByPlatform.
                        mRawAccounts = result == null ? null : result.getData();
                        mAccounts = filterByPlatform(mRawAccounts);
                    }
                });
    }

    /** 根据本信号平台类型设置账户 label */
    private void setupAccountLabel() {
        TextView label = findViewById(R.id.tv_account_label);
        if (label == null) {
            return;
        }
        String plat = null;
        int platform = host().getSignalPlatform();
        // Only platforms 1 and 2 get a name; any other value leaves the label's existing text,
        // which is still restyled below.
        if (platform == 1) {
            plat = "MT4";
        } else if (platform == 2) {
            plat = "MT5";
        }
        if (plat != null) {
            label.setText(getString(R.string.copytrade_sub_choose_account_fmt, plat));
        }
        styleSectionLabel(label);
    }

    private void onSelectAccount() {
        // The list is still missing, so this tap only starts another request and the user must tap
        // again after it arrives.
        if (mAccounts == null) {
            loadAccounts();
            return;
        }
        if (mAccounts.isEmpty()) {
            toast(R.string.copytrade_sub_no_account);
            return;
        }
        // With no current account, 0 is passed as the selected id; a picked account is stored on
        // the host first and then displayed.
        long selectedId = host().getSelectedAccount() == null
                ? 0L : host().getSelectedAccount().getAccountId();
        BasePopupView popupView = new XPopup.Builder(getContext())
                .asCustom(new SelectCopyTradeAccountBottomPopup(getContext(), mAccounts,
                        account -> {
                            host().setSelectedAccount(account);
                            showAccount(account);
                        }, R.layout.cpt_bottomsheet_create_signal_account,
                        R.layout.cpt_item_create_signal_account, selectedId));
        popupView.show();
    }

    private void showAccount(CopyTradeAccountBean account) {
        // A missing server name gives text such as " #12345" rather than "null #12345".
        String name = account.getServerName() == null ? "" : account.getServerName();
        mTvSelectedAccount.setText(name + " #" + account.getLogin());
        mTvSelectedAccount.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_conventional_1));
    }

    private void selectMode(int mode) {
        host().setCopyMode(mode);
        boolean fixed = mode == 1;
        boolean multiple = mode == 2;
        // Modes 3 and 4 share one block because they differ only in the fund base; any other value
        // hides all three blocks.
        boolean fund = mode == 3 || mode == 4;
        mIvFixed.setSelected(fixed);
        mIvMultiple.setSelected(multiple);
        mIvFund.setSelected(fund);
        mBlockFixed.setVisibility(fixed ? View.VISIBLE : View.GONE);
        mBlockMultiple.setVisibility(multiple ? View.VISIBLE : View.GONE);
        mBlockFund.setVisibility(fund ? View.VISIBLE : View.GONE);
        updateExample(mode);
    }

    private void selectFundBase(int fundBase) {
        mFundBase = fundBase;
        // Only a current fund mode is rewritten, so choosing a base while fixed or multiple mode
        // is active just remembers it for the next tap on the fund row.
        if (host().getCopyMode() == 3 || host().getCopyMode() == 4) {
            host().setCopyMode(fundBase);
        }
        mTvFundBase.setText(fundBase == 4
                ? R.string.copytrade_sub_fund_equity : R.string.copytrade_sub_fund_balance);
    }

    private void showFundBasePopup(View anchor) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = builder.asCustom(new SelectFundBaseBottomPopup(getContext(), mFundBase,
                this::selectFundBase));
        popupView.show();
    }

    private void onNext() {
        if (host().getSelectedAccount() == null) {
            toast(R.string.copytrade_sub_select_account_tip);
            return;
        }
        // Each branch stores the active mode's value and clears the other two, so the draft never
        // carries amounts from a mode the user left; every mode other than 1 and 2 is handled as
        // fund copying.
        int mode = host().getCopyMode();
        if (mode == 1) {
            BigDecimal lot = parseLot();
            // parseLot turns empty or malformed text into zero, so such input fails this check
            // together with explicit zero or negative values.
            if (lot.compareTo(BigDecimal.ZERO) <= 0) {
                toast(R.string.copytrade_sub_input_lot_tip);
                return;
            }
            host().setCopyLot(lot);
            host().setCopyMultiple(null);
            host().setFollowFund(null);
        } else if (mode == 2) {
            BigDecimal multiple = parse(mEtMultiple);
            if (multiple == null || multiple.compareTo(BigDecimal.ZERO) <= 0) {
                toast(R.string.copytrade_sub_input_multiple_tip);
                return;
            }
            host().setCopyMultiple(multiple);
            host().setCopyLot(null);
            host().setFollowFund(null);
        } else {
            BigDecimal fund = parseFund();
            if (fund.compareTo(BigDecimal.ZERO) <= 0) {
                toast(R.string.copytrade_sub_input_fund_tip);
                return;
            }
            host().setFollowFund(fund);
            host().setCopyLot(null);
            host().setCopyMultiple(null);
        }
        host().goNext();
    }

    /** 手数步长（每次 ±0.01）。 */
    private static final BigDecimal LOT_STEP = new BigDecimal("0.01");
    /** 手数默认值（初始显示 0.01）。 */
    private static final BigDecimal LOT_DEFAULT = new BigDecimal("0.01");
    /** 手数上限。 */
    private static final BigDecimal LOT_MAX = new BigDecimal("100");

    /** 仓位倍数步长（每次 ±1）。 */
    private static final BigDecimal MULTIPLE_STEP = BigDecimal.ONE;
    /** 仓位倍数默认值。 */
    private static final BigDecimal MULTIPLE_DEFAULT = BigDecimal.ONE;
    /** 仓位倍数上限。 */
    private static final BigDecimal MULTIPLE_MAX = new BigDecimal("100");

    /** 资金跟单步长（每次 ±1）。 */
    private static final BigDecimal FUND_STEP = BigDecimal.ONE;
    /** 资金跟单默认值（初始显示 100）。 */
    private static final BigDecimal FUND_DEFAULT = new BigDecimal("100");
    /** 资金跟单上限。 */
    private static final BigDecimal FUND_MAX = new BigDecimal("100");

    /** 安全解析手数输入框（非法 / 空 → ZERO，扛乱输入）。 */
    private BigDecimal parseLot() {
        // A NumberFormatException from text such as "1.2.3" or "-" becomes zero instead of
        // escaping to the click handler.
        try {
            String t = mEtLot.getText() == null ? "" : mEtLot.getText().toString().trim();
            return t.isEmpty() ? BigDecimal.ZERO : new BigDecimal(t);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** 安全解析仓位倍数输入框。 */
    private BigDecimal parseMultiple() {
        // Only stepMultiple uses this; onNext reads the same field through parse, which yields
        // null instead of zero.
        try {
            String t = mEtMultiple.getText() == null ? "" : mEtMultiple.getText().toString().trim();
            return t.isEmpty() ? BigDecimal.ZERO : new BigDecimal(t);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** 安全解析资金跟单输入框。 */
    private BigDecimal parseFund() {
        try {
            String t = mEtFund.getText() == null ? "" : mEtFund.getText().toString().trim();
            return t.isEmpty() ? BigDecimal.ZERO : new BigDecimal(t);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** 解析输入框（空 / 非法 → null）。 */
    private BigDecimal parse(EditText et) {
        try {
            // Unlike the three mode-specific parsers, this keeps an empty box apart from an
            // entered zero by returning null.
            String t = et.getText() == null ? "" : et.getText().toString().trim();
            return t.isEmpty() ? null : new BigDecimal(t);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 步进手数：每次 ±0.01，clamp [0, 100]。 */
    private void stepLot(boolean increase) {
        // Unparseable text counts as zero, so stepping up from "abc" shows 0.01, and stepping down
        // from 0.00 gives -0.01, clamped to 0.
        BigDecimal v = increase ? parseLot().add(LOT_STEP) : parseLot().subtract(LOT_STEP);
        if (v.compareTo(BigDecimal.ZERO) < 0) {
            v = BigDecimal.ZERO;
        } else if (v.compareTo(LOT_MAX) > 0) {
            v = LOT_MAX;
        }
        setLot(v);
    }

    /** 步进仓位倍数：每次 ±1，clamp [0, 100]。 */
    private void stepMultiple(boolean increase) {
        // Steps keep the typed scale: 2.5 up becomes 3.5, and 0.5 down becomes -0.5, clamped to 0.
        BigDecimal v = increase ? parseMultiple().add(MULTIPLE_STEP) : parseMultiple().subtract(MULTIPLE_STEP);
        if (v.compareTo(BigDecimal.ZERO) < 0) {
            v = BigDecimal.ZERO;
        } else if (v.compareTo(MULTIPLE_MAX) > 0) {
            v = MULTIPLE_MAX;
        }
        setMultiple(v);
    }

    /** 步进资金跟单：每次 ±1，clamp [0, 100]。 */
    private void stepFund(boolean increase) {
        BigDecimal v = increase ? parseFund().add(FUND_STEP) : parseFund().subtract(FUND_STEP);
        if (v.compareTo(BigDecimal.ZERO) < 0) {
            v = BigDecimal.ZERO;
        } else if (v.compareTo(FUND_MAX) > 0) {
            v = FUND_MAX;
        }
        setFund(v);
    }

    private void setLot(BigDecimal v) {
        // Every value is rounded to two decimals with HALF_UP, e.g. 0.125 becomes 0.13 and 5
        // becomes 5.00.
        mEtLot.setText(v.setScale(2, RoundingMode.HALF_UP).toPlainString());
        // Moving the cursor to the end makes further typing append after the value just written.
        mEtLot.setSelection(mEtLot.getText().length());
    }

    private void setMultiple(BigDecimal v) {
        mEtMultiple.setText(v.toPlainString());
        mEtMultiple.setSelection(mEtMultiple.getText().length());
    }

    private void setFund(BigDecimal v) {
        mEtFund.setText(v.toPlainString());
        mEtFund.setSelection(mEtFund.getText().length());
    }

    private void restoreDraft() {
        // Only non-null draft values are applied, so fields never filled keep the defaults set in
        // initView.
        CopyTradeAccountBean account = host().getSelectedAccount();
        if (account != null) {
            showAccount(account);
        }
        if (host().getCopyLot() != null) {
            setLot(host().getCopyLot());
        }
        if (host().getCopyMultiple() != null) {
            setMultiple(host().getCopyMultiple());
        }
        if (host().getFollowFund() != null) {
            setFund(host().getFollowFund());
        }
        // A stored mode of 3 or 4 also records which fund base was last chosen.
        if (host().getCopyMode() == 3 || host().getCopyMode() == 4) {
            mFundBase = host().getCopyMode();
        }
    }

    /**
     * 将从括号（先找全角「（」，无则半角「(」）起的末段改为 13sp、常规字重。
     */
    private void styleSectionLabel(TextView tv) {
        if (tv == null || TextUtils.isEmpty(tv.getText())) {
            return;
        }
        String full = tv.getText().toString();
        // The full-width parenthesis is tried first and a half-width one only when none exists;
        // with neither, the text keeps its plain style.
        int open = full.indexOf('\uFF08');
        if (open < 0) {
            open = full.indexOf('(');
        }
        if (open < 0) {
            return;
        }
        SpannableString ss = new SpannableString(full);
        int sizePx = getResources().getDimensionPixelSize(R.dimen.sp_13);
        // Both spans run from the parenthesis to the end, e.g. in "Copy mode (MT5)" only "(MT5)"
        // becomes 13sp at weight 400, while the text before it keeps the view's own style.
        ss.setSpan(new AbsoluteSizeSpan(sizePx), open, full.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new WeightSpan(400), open, full.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }

    /** 按指定字重替换字体的 {@link MetricAffectingSpan}。 */
    public static final class WeightSpan extends MetricAffectingSpan {
        /**
         * Weight on the 1 to 1000 scale taken by Typeface.create; styleSectionLabel passes 400,
         * the regular weight.
         */
        public final int weight;

        public WeightSpan(int weight) {
            this.weight = weight;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyWeight(ds);
        }

        /**
         * Applying the weight both when measuring and when drawing keeps the span's measured width
         * consistent with the glyphs drawn.
         */
        @Override
        public void updateMeasureState(TextPaint ds) {
            applyWeight(ds);
        }

        public final void applyWeight(TextPaint ds) {
            Typeface old = ds.getTypeface();
            // A paint without a typeface falls back to Typeface.DEFAULT before the weight is
            // applied; false keeps the text upright.
            ds.setTypeface(Typeface.create(old == null ? Typeface.DEFAULT : old, weight, false));
        }
    }


    /** 按模式切换示例文案 */
    private void updateExample(int mode) {
        int tip;
        // Mode 1, and any value not matched here, shows the fixed-lot example.
        if (mode == 2) {
            tip = R.string.copytrade_sub_example_multiple;
        } else if (mode == 3 || mode == 4) {
            tip = R.string.copytrade_sub_example_fund;
        } else {
            tip = R.string.copytrade_sub_example_fixed;
        }
        mTvExample.setText(tip);
    }
}
