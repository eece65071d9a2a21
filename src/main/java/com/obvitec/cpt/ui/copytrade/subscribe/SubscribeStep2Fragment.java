/*
 * Drives the second subscribe step, where the user picks a slip mode (with custom pips for mode
 * 4), a copy direction, reverse copying and a symbol filter. Each pick is written into the host
 * activity's draft at once, so the draft, not the fragment, holds the real state. initView binds
 * views and listeners and then calls restoreDraft to rebuild the UI from that draft. initData
 * prefetches symbol options for the selected account. onNext checks the custom pips, stores the
 * symbol filter as a joined string or null, and then asks the host to advance.
 */
package com.obvitec.cpt.ui.copytrade.subscribe;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.CopyTradeAccountBean;
import com.obvitec.cpt.entity.SymbolOptionBean;
import com.obvitec.cpt.http.cptapi.SymbolOptionApi;
import com.obvitec.cpt.http.model.HttpData;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SubscribeStep2Fragment extends SubscribeStepFragment {

    /**
     * Inclusive upper bound for custom pips, used both to clamp stepping and to reject input in
     * onNext.
     */
    private static final BigDecimal MAX_PIPS = new BigDecimal("10");
    public static SubscribeStep2Fragment newInstance() {
        return new SubscribeStep2Fragment();
    }

    private ImageView mIvStrict, mIvStandard, mIvLoose, mIvCustom, mIvReverse;
    private View mBlockCustomPips;
    private EditText mEtCustomPips;
    private TextView mTvSymbolFilter;
    private ShapeTextView mChipAll, mChipBuy, mChipSell;
    /**
     * Final list changed in place; the popup gets this same list as its initial selection, and
     * restoreDraft refills it from the host's filter string.
     */
    private final List<String> mSelectedSymbols = new ArrayList<>();
    /**
     * Stays null until a fetch returns a non-empty list; acts as a cache so onSelectSymbols only
     * fetches when it is absent or empty.
     */
    private List<String> mSymbolOptions;

    /**
     * With an empty selection, shows the placeholder in the subtext color; otherwise shows the
     * symbols joined as "EURUSD, XAUUSD" in the normal text color.
     */
    private void applySymbolDisplay() {
        if (mSelectedSymbols.isEmpty()) {
            mTvSymbolFilter.setText(R.string.copytrade_sub_symbol_placeholder);
            mTvSymbolFilter.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_subtext));
        } else {
            mTvSymbolFilter.setText(TextUtils.join(", ", mSelectedSymbols));
            mTvSymbolFilter.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_conventional_1));
        }
    }

    /**
     * Needs the account selected in the activity; without one it only toasts and sends no request.
     * A null or empty result keeps the previous cache. showPopup is false for the prefetch in
     * initData and true when the user taps the filter row.
     */
    private void loadSymbols(boolean showPopup) {
        CopyTradeAccountBean account = getAttachActivity().getSelectedAccount();
        if (account == null) {
            toast(R.string.copytrade_signal_create_tip_account);
            return;
        }
        SymbolOptionApi api = new SymbolOptionApi();
        api.setAccountId(account.getAccountId());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<List<SymbolOptionBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<SymbolOptionBean>> data) {
                        // A null wrapper is treated as an empty list, so nothing is cached.
                        List<SymbolOptionBean> list = null == data ? new ArrayList<>() : data.getData();
                        if (null != list && !list.isEmpty()) {
                            mSymbolOptions = new ArrayList<>();
                            for (SymbolOptionBean bean : list) {
                                mSymbolOptions.add(bean.getSymbol());
                            }
                        }
                        if (showPopup) {
                            showSymbolPopup();
                        }
                    }
                });
    }

    /**
     * Only mode 4 checks the pips: "0", "12" or non-numeric text toast and stay on this step,
     * while "2.5" is stored. Other modes store null, so an old custom value is not carried
     * forward.
     */
    private void onNext() {
        int mode = host().getPriceDiffMode();
        if (mode == 4) {
            BigDecimal pips = parsePips();
            if (null == pips || pips.compareTo(BigDecimal.ZERO) <= 0
                    || pips.compareTo(MAX_PIPS) > 0) {
                toast(R.string.copytrade_sub_custom_pips_tip);
                return;
            }
            host().setPriceDiffPips(pips);
        } else {
            host().setPriceDiffPips(null);
        }
        // Joined with ", ", which restoreDraft and Step3's symbol count split on "," and trim, so
        // the string round-trips.
        host().setSymbolFilter(mSelectedSymbols.isEmpty() ? null : TextUtils.join(", ", mSelectedSymbols));
        host().goNext();
    }

    private void onSelectSymbols() {
        if (null != mSymbolOptions && !mSymbolOptions.isEmpty()) {
            showSymbolPopup();
        } else {
            loadSymbols(true);
        }
    }

    /**
     * Returns null for empty, blank or non-numeric text; onNext treats null as invalid and
     * stepPips treats it as zero.
     */
    private BigDecimal parsePips() {
        try {
            String text = null == mEtCustomPips.getText() ? "" : mEtCustomPips.getText().toString().trim();
            return text.isEmpty() ? null : new BigDecimal(text);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Rebuilds every control from the host draft. Because selectSlip and selectDirection also
     * write to the host, restoring also normalizes the draft.
     */
    private void restoreDraft() {
        int mode = host().getPriceDiffMode();
        // Mode 0 means nothing has been chosen yet and falls back to standard (2), which
        // selectSlip then writes back to the host.
        selectSlip(mode == 0 ? 2 : mode);
        if (null != host().getPriceDiffPips()) {
            mEtCustomPips.setText(host().getPriceDiffPips().toPlainString());
        }
        selectDirection(host().getCopyDirection());
        // Cleared first so a repeated restore does not duplicate entries; "EURUSD, , XAUUSD"
        // yields [EURUSD, XAUUSD].
        mSelectedSymbols.clear();
        String symbolFilter = host().getSymbolFilter();
        if (null != symbolFilter && !symbolFilter.trim().isEmpty()) {
            for (String item : symbolFilter.split(",")) {
                String symbol = item.trim();
                if (!symbol.isEmpty()) {
                    mSelectedSymbols.add(symbol);
                }
            }
        }
        applySymbolDisplay();
        mIvReverse.setSelected(host().isReverseCopy());
    }

    /**
     * Exactly one chip is styled active for 0 (all), 1 (buy) or 2 (sell); any other value leaves
     * all three inactive.
     */
    private void selectDirection(int direction) {
        host().setCopyDirection(direction);
        styleChip(mChipAll, direction == 0);
        styleChip(mChipBuy, direction == 1);
        styleChip(mChipSell, direction == 2);
    }

    /**
     * 选择滑点模式：三档单选 + 自定义显隐；同时写入宿主草稿。
     */
    private void selectSlip(int mode) {
        host().setPriceDiffMode(mode);
        mIvStrict.setSelected(mode == 1);
        mIvStandard.setSelected(mode == 2);
        mIvLoose.setSelected(mode == 3);
        mIvCustom.setSelected(mode == 4);
        // Hiding the block leaves its text in place, so switching back to custom shows the earlier
        // input.
        mBlockCustomPips.setVisibility(mode == 4
                ? View.VISIBLE : View.GONE);
    }

    /**
     * 弹出品种多选弹窗，确认后回写已选品种并刷新展示。
     */
    private void showSymbolPopup() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        SelectSymbolFilterBottomPopup popup = new SelectSymbolFilterBottomPopup(
                getContext(),
                mSymbolOptions,
                mSelectedSymbols,
                selected -> {
                    // Replaces the contents of the same list instance rather than swapping the
                    // reference.
                    mSelectedSymbols.clear();
                    mSelectedSymbols.addAll(selected);
                    applySymbolDisplay();
                });
        // Gives the directly built popup the builder's default settings before it is shown.
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /**
     * 自定义滑点步进：在 [0, MAX_PIPS] 内以 1 为步长增减。
     */
    private void stepPips(boolean increase) {
        // Empty or invalid text steps from 0. Examples: "10" plus one stays 10, empty minus one
        // gives 0, and "2.5" plus one gives 3.5.
        BigDecimal current = parsePips();
        if (null == current) {
            current = BigDecimal.ZERO;
        }
        BigDecimal next = increase ? current.add(BigDecimal.ONE) : current.subtract(BigDecimal.ONE);
        if (next.compareTo(BigDecimal.ZERO) < 0) {
            next = BigDecimal.ZERO;
        } else if (next.compareTo(MAX_PIPS) > 0) {
            next = MAX_PIPS;
        }
        mEtCustomPips.setText(next.toPlainString());
        // Moves the cursor to the end of the new text.
        mEtCustomPips.setSelection(mEtCustomPips.getText().length());
    }

    private void styleChip(ShapeTextView chip, boolean active) {
        chip.setTextColor(ContextCompat.getColor(requireContext(),
                active ? R.color.button_main_button_text : R.color.text_subtext));
        ShapeDrawableBuilder builder = chip.getShapeDrawableBuilder();
        builder.setSolidColor(ContextCompat.getColor(requireContext(),
                active ? R.color.button_main_button : R.color.background_card_bg));
        // Clears any gradient so the solid color set above is what intoBackground applies.
        builder.setSolidGradientColors(null);
        builder.intoBackground();
    }


    private void toggleReverse() {
        // The view's selected state is the source of truth, and it is mirrored into the host
        // draft.
        boolean reverse = !mIvReverse.isSelected();
        mIvReverse.setSelected(reverse);
        host().setReverseCopy(reverse);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_subscribe_step2;
    }

    @Override
    public void initData() {
        // 进入跟单设置后按所选账户预拉取品种过滤列表
        loadSymbols(false);
    }

    @Override
    public void initView() {
        mIvStrict = findViewById(R.id.iv_slip_strict);
        mIvStandard = findViewById(R.id.iv_slip_standard);
        mIvLoose = findViewById(R.id.iv_slip_loose);
        mIvCustom = findViewById(R.id.iv_slip_custom);
        mBlockCustomPips = findViewById(R.id.block_custom_pips);
        mEtCustomPips = findViewById(R.id.et_custom_pips);
        mTvSymbolFilter = findViewById(R.id.tv_symbol_filter);
        mChipAll = findViewById(R.id.chip_dir_all);
        mChipBuy = findViewById(R.id.chip_dir_buy);
        mChipSell = findViewById(R.id.chip_dir_sell);
        mIvReverse = findViewById(R.id.iv_reverse);

        findViewById(R.id.ll_slip_strict).setOnClickListener(view ->
                selectSlip(1));
        findViewById(R.id.ll_slip_standard).setOnClickListener(view ->
                selectSlip(2));
        findViewById(R.id.ll_slip_loose).setOnClickListener(view ->
                selectSlip(3));
        findViewById(R.id.ll_slip_custom).setOnClickListener(view ->
                selectSlip(4));
        findViewById(R.id.custom_pips_up).setOnClickListener(view -> stepPips(true));
        findViewById(R.id.custom_pips_down).setOnClickListener(view -> stepPips(false));
        findViewById(R.id.ll_symbol_filter).setOnClickListener(view -> onSelectSymbols());

        mChipAll.setOnClickListener(view -> selectDirection(0));
        mChipBuy.setOnClickListener(view -> selectDirection(1));
        mChipSell.setOnClickListener(view -> selectDirection(2));
        findViewById(R.id.ll_reverse).setOnClickListener(view -> toggleReverse());

        findViewById(R.id.btn_prev).setOnClickListener(view -> host().goPrev());
        findViewById(R.id.btn_next).setOnClickListener(view -> onNext());
        // Must run last because it uses every view field bound above.
        restoreDraft();
    }
}
