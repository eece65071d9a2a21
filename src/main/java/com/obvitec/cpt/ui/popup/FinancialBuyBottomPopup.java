/*
 * Shows a bottom sheet for buying a financial product. It fills a header with the product's rate,
 * term and minimum, then takes a whole-number amount from typing, step buttons or balance-ratio
 * buttons, and checks it against the minimum, the per-user maximum and the available balance. Each
 * edit re-validates, highlights the matching rate tier, and schedules a debounced
 * interest-estimate request. Submitting re-validates, requires the agreement checkbox, posts the
 * buy request and hands the order to the listener. Views and `mTiers` are set in `onCreate`, which
 * runs `initViews` before `setupRateSection` because tier highlighting reads the amount input.
 */
package com.obvitec.cpt.ui.popup;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.FinancialOrderEntity;
import com.obvitec.cpt.entity.FinancialProductEntity;
import com.obvitec.cpt.http.cptapi.FinancialBuyApi;
import com.obvitec.cpt.http.cptapi.FinancialInterestCalcApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.TransferActivity;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.MeasureHeightWebView;
import com.lxj.xpopup.core.BottomPopupView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * The popup owns its view references and tier state, so one instance serves exactly one product
 * and balance snapshot.
 */
public class FinancialBuyBottomPopup extends BottomPopupView {

    /**
     * Term types other than this value are shown as current (demand) products, with no value or
     * maturity date rows.
     */
    public static final int TYPE_FIXED = 1;

    public final AppActivity mActivity;
    public final FinancialProductEntity mProduct;
    /**
     * Never null after construction: a null balance becomes zero, so every ratio button yields 0
     * and any positive amount fails the balance check.
     */
    public final BigDecimal mBalance;
    /**
     * Fixed at construction; it is appended to every amount, the minimum, tier ranges and interest
     * figures.
     */
    public final String mCurrency;
    public final OnBuyListener mBuyListener;

    public EditText mAmountInput;
    public TextView mErrorText;
    public TextView mDailyInterestText;
    public TextView mMonthInterestText;
    public TextView mSecondInterestLabel;
    public View mValueDateRow;
    public TextView mValueDateText;
    public View mMaturityRow;
    public TextView mMaturityDateText;
    public ShapeTextView mRatio25Button;
    public ShapeTextView mRatio50Button;
    public ShapeTextView mRatioAllButton;

    public TextView mCurrentRateText;
    public ImageView mRateArrow;
    public LinearLayout mTierList;
    /**
     * Starts false, so the first header tap expands the tier list.
     */
    public boolean mTierListExpanded;
    /**
     * Null for non-tiered products. Otherwise it holds a sorted, filtered copy in which index i
     * always matches row i of `mTierList`, since `refreshTierList` reads rows by index.
     */
    public List<FinancialProductEntity.TieredRate> mTiers;

    public View mTermsCard;
    public ImageView mTermsArrow;
    public boolean mTermsExpanded;
    public MeasureHeightWebView mTermsWebView;

    /**
     * Set by `bindTermInfo`. It decides whether the second interest figure is the whole-term
     * interest or the monthly interest.
     */
    public boolean mFixedTerm;

    public FinancialBuyBottomPopup(@NonNull AppActivity activity, FinancialProductEntity product,
                                   BigDecimal balance, OnBuyListener buyListener) {
        super(activity);
        this.mActivity = activity;
        this.mProduct = product;
        this.mBalance = balance == null ? BigDecimal.ZERO : balance;
        this.mBuyListener = buyListener;
        // Uses the financial account's base currency when present and non-empty, else falls back
        // to "USD".
        this.mCurrency = UserUtil.getInstance().getFinancialAccount() != null
                && !TextUtils.isEmpty(UserUtil.getInstance().getFinancialAccount().getBaseCurrency())
                ? UserUtil.getInstance().getFinancialAccount().getBaseCurrency() : "USD";
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_financial_buy;
    }

    @Override
    public void onCreate() {
        // Order matters here. `setupRateSection` calls `refreshTierList`, which reads
        // `mAmountInput` from `initViews`. The prefill below must come after `mTiers` exists so
        // the text watcher highlights the right tier.
        bindHeader();
        initViews();
        setupRateSection();
        setupTerms();
        setupAgreeText();
        bindActionButtons();
        if (mProduct.getMinBuyAmount() != null) {
            // 直接填整数部分
            mAmountInput.setText(mProduct.getMinBuyAmount().toBigInteger().toString());
            // Puts the cursor after the prefilled digits so the user can keep typing at the end.
            mAmountInput.setSelection(mAmountInput.getText().length());
        }
        // The prefill already fired the text watcher, but this call also covers products without a
        // minimum. There the empty input shows the empty-amount error and "--" interest.
        validateAndUpdate();
    }

    @Override
    public void onDismiss() {
        // Drops any pending debounced estimate so no request starts after the popup is gone.
        removeCallbacks(mInterestCalcRunnable);
        if (mTermsWebView != null) {
            // Releases the WebView and clears the field, so later calls see null instead of a
            // destroyed view.
            mTermsWebView.destroy();
            mTermsWebView = null;
        }
    }

    /**
     * Header text comes straight from the product. Tiered products get the min～max rate range from
     * `buildRateText`, others a single rate.
     */
    public final void bindHeader() {
        ((TextView) findViewById(R.id.popup_header_title)).setText(
                getContext().getString(R.string.financial_buy_title, mProduct.getProductName()));
        ((TextView) findViewById(R.id.popup_header_subtitle)).setText(
                mProduct.getTermType() == TYPE_FIXED
                        ? R.string.financial_term_fixed
                        : R.string.financial_term_current);
        // Without a picture path Glide is skipped and the icon keeps whatever the layout gives it.
        ImageView icon = findViewById(R.id.popup_header_icon);
        if (!TextUtils.isEmpty(mProduct.getPicFullPath())) {
            Glide.with(icon).load(mProduct.getPicFullPath()).circleCrop().into(icon);
        }

        // The term line shows a day count only for fixed products that have `getTermDay`,
        // otherwise the product's own term description.
        TextView rateView = findViewById(R.id.buy_rate);
        if (mProduct.isTieredRate()) {
            rateView.setText(buildRateText());
        } else {
            rateView.setText(FormatUtil.wrapLtr(formatPercent(mProduct.getAnnualizedRate())));
        }
        ((TextView) findViewById(R.id.buy_term)).setText(
                mProduct.getTermType() == TYPE_FIXED && mProduct.getTermDay() != null
                        ? getContext().getString(R.string.financial_reinvest_term_days, mProduct.getTermDay())
                        : mProduct.getTermTypeDesc());
        ((TextView) findViewById(R.id.buy_min)).setText(
                FormatUtil.formatBalance(formatPlainAmount(mProduct.getMinBuyAmount())) + " " + mCurrency);
        ((TextView) findViewById(R.id.buy_interest_date)).setText(formatDate(mProduct.getInterestStartDay()));
    }

    /**
     * Binds the amount area and wires every control that changes the amount; all of them funnel
     * into `validateAndUpdate` through the text watcher.
     */
    public final void initViews() {
        mAmountInput = findViewById(R.id.buy_amount_input);
        ((TextView) findViewById(R.id.buy_amount_unit)).setText(mCurrency);
        mErrorText = findViewById(R.id.buy_error);
        mDailyInterestText = findViewById(R.id.buy_daily_interest);
        mMonthInterestText = findViewById(R.id.buy_month_interest);
        mSecondInterestLabel = findViewById(R.id.buy_second_interest_label);
        mValueDateRow = findViewById(R.id.buy_value_date_row);
        mValueDateText = findViewById(R.id.buy_value_date);
        mMaturityRow = findViewById(R.id.buy_maturity_row);
        mMaturityDateText = findViewById(R.id.buy_maturity_date);
        bindTermInfo();

        mRatio25Button = findViewById(R.id.buy_ratio_25);
        mRatio50Button = findViewById(R.id.buy_ratio_50);
        mRatioAllButton = findViewById(R.id.buy_ratio_all);
        // 可用余额文案
        ((TextView) findViewById(R.id.buy_available)).setText(
                getContext().getString(R.string.financial_buy_available,
                        FormatUtil.formatBalance(mBalance.toPlainString()) + " " + mCurrency));
        // The plus next to the balance opens the in-app transfer screen; see
        // `onAvailableAddClick`.
        findViewById(R.id.buy_available_add).setOnClickListener(v -> onAvailableAddClick());

        ImageView stepUp = findViewById(R.id.buy_step_up);
        ImageView stepDown = findViewById(R.id.buy_step_down);
        // Step buttons move to the next multiple of 100; see `adjustAmount`.
        stepUp.setOnClickListener(v -> adjustAmount(true));
        stepDown.setOnClickListener(v -> adjustAmount(false));
        // Ratios are built from strings so 0.25 and 0.50 are exact decimals, not binary
        // approximations.
        mRatio25Button.setOnClickListener(v -> applyRatio(new BigDecimal("0.25"), mRatio25Button));
        mRatio50Button.setOnClickListener(v -> applyRatio(new BigDecimal("0.50"), mRatio50Button));
        mRatioAllButton.setOnClickListener(v -> applyRatio(BigDecimal.ONE, mRatioAllButton));
        // Programmatic `setText` from the step and ratio buttons also fires this watcher, so every
        // amount change, typed or not, is re-validated.
        mAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                validateAndUpdate();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    public final void bindActionButtons() {
        // Cancel only dismisses; nothing is sent.
        findViewById(R.id.buy_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.buy_confirm).setOnClickListener(v -> submitBuy());
    }

    /**
     * Tiered products get a collapsible tier table and a "current rate" line that follows the
     * amount. Flat-rate products get a fixed line and no arrow.
     */
    public final void setupRateSection() {
        mCurrentRateText = findViewById(R.id.buy_current_rate);
        mRateArrow = findViewById(R.id.buy_rate_arrow);
        mTierList = findViewById(R.id.buy_tier_list);

        if (mProduct.isTieredRate()) {
            // Sorting and filtering work on this copy, so the product's own tier list order is
            // untouched.
            mTiers = new ArrayList<>(mProduct.getTieredRateList());
            // 按档位最小金额升序排序
            Collections.sort(mTiers, (left, right) -> left.getMinAmount().compareTo(right.getMinAmount()));
            // Filtering must happen before rendering so the rows built match the trimmed list one
            // for one.
            filterTiers();
            renderTiers();
            mRateArrow.setVisibility(View.VISIBLE);
            findViewById(R.id.buy_rate_header).setOnClickListener(v -> toggleTierList());
            // Runs before any amount is prefilled, so the amount reads as 0 and the initial
            // highlight depends on whether 0 falls in a tier.
            refreshTierList();
        } else {
            mRateArrow.setVisibility(View.GONE);
            // Flat rates never change with the amount, so this text is set once here.
            mCurrentRateText.setText(getContext().getString(R.string.financial_buy_current_rate)
                    + " " + FormatUtil.wrapLtr(formatPercent(mProduct.getAnnualizedRate())));
        }
    }

    /**
     * Loads the product description into the WebView, recoloured to the popup's card and text
     * colours, and wires the header that shows or hides the terms card.
     */
    public final void setupTerms() {
        mTermsWebView = findViewById(R.id.buy_terms);
        int cardBg = ContextCompat.getColor(getContext(), R.color.common_card_bg_color);
        int textColor = ContextCompat.getColor(getContext(), R.color.common_text_color);
        mTermsWebView.setBackgroundColor(cardBg);
        String productDesc = mProduct.getProductDesc();
        // Inline black text colours are rewritten to the theme text colour first, so the
        // description stays readable on a dark card. An empty description gives an empty body.
        String html = TextUtils.isEmpty(productDesc) ? "" :
                FormatUtil.changeHtmlColor(replaceBlackColor(productDesc, colorToRgba(textColor)));
        String dataStr = buildTermsHtml(colorToRgba(cardBg), colorToRgba(textColor), html);
        // With a null base URL the page has no origin for relative links or images.
        mTermsWebView.loadDataWithBaseURL(null, dataStr, "text/html; charset=utf-8", "utf-8", null);

        mTermsCard = findViewById(R.id.buy_terms_card);
        mTermsArrow = findViewById(R.id.buy_terms_arrow);
        // `mTermsExpanded` starts false, so the first header tap shows the card.
        findViewById(R.id.buy_terms_header).setOnClickListener(v -> onTermsHeaderClick());
    }

    /** 给协议 HTML 加内联 CSS，颜色与弹窗主题保持一致 */
    public final String buildTermsHtml(String cardBg, String textColor, String content) {
        // `!important` on html and body beats the description's own body rules. Inline colours on
        // inner elements still win, which is why `replaceBlackColor` runs beforehand.
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>"
                + "html,body{margin:0;padding:0;background-color:" + cardBg + " !important;color:" + textColor
                + " !important;font-size:13px;line-height:22px;word-break:break-word;}"
                + "p{margin:0;padding:0;}ul{list-style: none;margin:0;padding:0;}"
                + "</style></head><body>" + content + "</body></html>";
    }

    /** 渲染阶梯档位列表 */
    public final void renderTiers() {
        // Clearing first keeps a repeated render from stacking duplicate rows.
        mTierList.removeAllViews();
        int padH = getResources().getDimensionPixelSize(R.dimen.dp_16);
        int padV = getResources().getDimensionPixelSize(R.dimen.dp_8);
        // `getDimension` already returns pixels, so the text views below use `COMPLEX_UNIT_PX` to
        // avoid scaling the size twice.
        float textSize = getResources().getDimension(R.dimen.sp_15);
        for (int i = 0; i < mTiers.size(); i++) {
            FinancialProductEntity.TieredRate tier = mTiers.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padH, padV, padH, padV);
            row.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 左列：档位金额区间
            TextView amountText = new TextView(getContext());
            // Zero width with weight 1 makes the range column take all space left after the rate
            // column.
            amountText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            amountText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_hint_color));
            amountText.setText(formatTierRange(i, tier));
            // 右列：档位利率
            TextView rateText = new TextView(getContext());
            // The rate view is left empty here. `refreshTierList` fills its text and colour,
            // reading it as child 1, so the add order below must stay range then rate.
            rateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            row.addView(amountText);
            row.addView(rateText);
            mTierList.addView(row);
        }
    }

    /**
     * Builds the tiered rate shown in the header with three text sizes. Example: min 3.5 and max 8
     * give "3.50%～" small, "8.00" large, then "%" medium. A null max is "--", has no "%", and is
     * shown without the suffix.
     */
    public final CharSequence buildRateText() {
        String min = formatPercent(mProduct.getMinTierRate());
        // The minimum keeps its "%" from `formatPercent`; only the maximum is split so its number
        // and sign can get different sizes.
        String range = min + "～";
        String max = formatPercent(mProduct.getMaxTierRate());
        boolean maxHasPercent = max.endsWith("%");
        String maxNum = maxHasPercent ? max.substring(0, max.length() - 1) : max;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 用 LRE / PDF 包裹，保证 RTL 下利率区间按从左到右显示
        builder.append('\u202a');
        appendSizedText(builder, range, R.dimen.sp_13);
        appendSizedText(builder, maxNum, R.dimen.sp_21);
        if (maxHasPercent) {
            appendSizedText(builder, "%", R.dimen.sp_17);
        }
        // Closes the embedding opened with the left-to-right mark at the start.
        builder.append('\u202c');
        return builder;
    }

    /**
     * The span starts at the old length, so it covers only the newly appended text and leaves
     * earlier sizes intact.
     */
    public final void appendSizedText(SpannableStringBuilder builder, String text, int sizeRes) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(sizeRes)), start,
                builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The prefix is drawn in the hint colour and the link part in the normal text colour. The
     * joining space at index `textPart1.length()` gets no colour span.
     */
    public final void setupAgreeText() {
        TextView agreeText = findViewById(R.id.buy_agree_text);
        String textPart1 = getContext().getString(R.string.financial_buy_agree_prefix);

        String textPart2 = getContext().getString(R.string.financial_buy_agree_link);
        String fullText = textPart1 + " " + textPart2;
        SpannableString spannable = new SpannableString(fullText);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_text_hint_color)), 0, textPart1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_text_color)), textPart1.length() + 1, fullText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreeText.setText(spannable);
    }

    /** 输入栏 +：跳转 APP 内部转账页 */
    private void onAvailableAddClick() {
        if (UserUtil.getInstance().getFinancialAccount() != null && UserUtil.getInstance().getActiveAccount() != null) {
            TransferActivity.start(mActivity, UserAccountNameAccessor.getAccountName(), String.valueOf(UserUtil.getInstance().getFinancialAccount().getAccountId()), 0);
        }
    }

    /**
     * Only whole numbers parse. Empty input, decimals such as "10.5", and values past the long
     * range all give 0, which the callers treat as no amount.
     */
    public final long getAmountValue() {
        String text = mAmountInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0L;
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * 加减 ±100，规整到 100 的整数倍
     */
    public final void adjustAmount(boolean increase) {
        long current = getAmountValue();
        long next;
        if (increase) {
            next = (current % 100 == 0) ? current + 100 : (current / 100 + 1) * 100;
        } else {
            next = (current % 100 == 0) ? Math.max(0, current - 100) : (current / 100) * 100;
        }
        mAmountInput.setText(String.valueOf(next));
        mAmountInput.setSelection(mAmountInput.getText().length());
    }

    /**
     * 按比例投入：投入金额 = 可用余额 × 比例，结果向下取整
     */
    public final void applyRatio(BigDecimal ratio, ShapeTextView activeButton) {
        // Example: balance 1234.56 at 0.25 is 308.64, rounded down to 308. Rounding down keeps the
        // amount from exceeding the balance.
        long amount = mBalance.multiply(ratio).setScale(0, RoundingMode.DOWN).longValue();
        mAmountInput.setText(String.valueOf(amount));
        mAmountInput.setSelection(mAmountInput.getText().length());
        // The highlight stays until another ratio button is pressed; typing or the step buttons do
        // not clear it.
        highlightRatio(activeButton);
    }

    /**
     * 刷新比例按钮的选中样式
     */
    public final void highlightRatio(ShapeTextView active) {
        // Only the stroke differs: the chosen button gets the accent colour and the others a
        // stroke in the card colour. Text colour is the same for all three.
        ShapeTextView[] buttons = {mRatio25Button, mRatio50Button, mRatioAllButton};
        for (ShapeTextView button : buttons) {
            boolean selected = button == active;
            ShapeDrawableBuilder builder = button.getShapeDrawableBuilder();
            builder.setStrokeColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.common_day_black_night_accent : R.color.common_card_bg_color));
            builder.setStrokeSize(getResources().getDimensionPixelSize(R.dimen.dp_1));
            builder.intoBackground();
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color));
        }
    }

    /**
     * 校验并刷新错误提示、档位高亮与收益。
     *
     * @return 错误提示文案，校验通过时为 null
     */
    public final String validateAndUpdate() {
        // Shows or hides the error first. The tier highlight and interest estimate still update
        // even when the amount is invalid.
        String error = validateAmount();
        if (TextUtils.isEmpty(error)) {
            mErrorText.setVisibility(View.GONE);
        } else {
            mErrorText.setText(error);
            mErrorText.setVisibility(View.VISIBLE);
        }
        if (mTiers != null) {
            refreshTierList();
        }
        // Each edit cancels the pending estimate and posts a new one 500 ms out. Typing "1", "10",
        // "100" quickly therefore sends a single request for 100.
        removeCallbacks(mInterestCalcRunnable);
        // A zero amount sends no request and resets both interest figures to "--".
        if (getAmountValue() > 0L) {
            // 收益计算做输入防抖
            postDelayed(mInterestCalcRunnable, 500);
        } else {
            mDailyInterestText.setText("--");
            mMonthInterestText.setText("--");
        }
        return error;
    }

    /**
     * 输入防抖后请求收益计算。
     */
    public final void requestInterestCalc() {
        // The amount is read again when the debounce fires, so the request always uses the latest
        // input.
        long amount = getAmountValue();
        if (amount <= 0L) {
            return;
        }
        FinancialInterestCalcApi api = new FinancialInterestCalcApi();
        api.setProductId(mProduct.getProductId());
        api.setOrderAmount(String.valueOf(amount));
        EasyHttp.post(mActivity)
                .api(api)
                .request(new HttpCallback<HttpData<FinancialInterestCalcApi.Bean>>(mActivity) {
                    @Override
                    public void onSucceed(HttpData<FinancialInterestCalcApi.Bean> result) {
                        // A response without data leaves the figures from the previous estimate on
                        // screen.
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        FinancialInterestCalcApi.Bean calc = result.getData();
                        mDailyInterestText.setText(formatMoney(calc.getDailyInterest()));
                        // Fixed products show interest over the whole term, others monthly
                        // interest, matching the label set in `bindTermInfo`.
                        mMonthInterestText.setText(formatMoney(
                                mFixedTerm ? calc.getFixedTermInterest() : calc.getMonthInterest()));
                    }

                    // 覆盖默认的开始、结束与失败处理；失败时显示占位符
                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        mDailyInterestText.setText("--");
                        mMonthInterestText.setText("--");
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });
    }

    /**
     * One shared instance is required: `removeCallbacks` only cancels a post if it gets the same
     * Runnable object that was posted.
     */
    public final Runnable mInterestCalcRunnable = this::requestInterestCalc;

    /** 起购金额校验（返回错误文案，通过时为 null） */
    public final String validateAmount() {
        // Checks run in order and the first failure wins: empty, below minimum, above the user
        // maximum, above the balance. Example: min 100, max 5000, balance 3000; 4000 gives the
        // balance error and 6000 the limit error.
        if (TextUtils.isEmpty(mAmountInput.getText().toString().trim())) {
            return getContext().getString(R.string.financial_buy_err_empty);
        }
        // Non-empty text that does not parse counts as 0 here, so it is judged against the minimum
        // and not reported as empty.
        BigDecimal amount = new BigDecimal(getAmountValue());
        BigDecimal minAmount = mProduct.getMinBuyAmount();
        BigDecimal maxAmount = mProduct.getMaxUserAmount();
        if (minAmount != null && amount.compareTo(minAmount) < 0) {
            return getContext().getString(R.string.financial_buy_err_min,
                    FormatUtil.formatBalance(minAmount.toPlainString()));
        }
        if (maxAmount != null && amount.compareTo(maxAmount) > 0) {
            return getContext().getString(R.string.financial_buy_err_limit,
                    FormatUtil.formatBalance(maxAmount.toPlainString()));
        }
        if (amount.compareTo(mBalance) > 0) {
            return getContext().getString(R.string.financial_buy_err_balance);
        }
        return null;
    }

    /**
     * 更新当前档位高亮与「当前年利率」文案。
     */
    public final void refreshTierList() {
        // Re-colours the existing rows in place and never rebuilds them. The matching tier gets a
        // tinted background, accent text and a "current" suffix.
        if (mTiers == null || mTiers.isEmpty()) {
            return;
        }
        int selected = findTierIndex(getAmountValue());
        for (int i = 0; i < mTiers.size(); i++) {
            LinearLayout row = (LinearLayout) mTierList.getChildAt(i);
            TextView rateText = (TextView) row.getChildAt(1);
            String rate = formatPercent(mTiers.get(i).getAnnualizedRate());
            if (i == selected) {
                row.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brand_skyaqua_10));
                rateText.setTextColor(ContextCompat.getColor(getContext(), R.color.brand_skyaqua));
                rateText.setText(FormatUtil.wrapLtr(rate) + getContext().getString(R.string.financial_buy_tier_current));
            } else {
                row.setBackgroundColor(Color.TRANSPARENT);
                rateText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color));
                rateText.setText(FormatUtil.wrapLtr(rate));
            }
        }
        // When no tier matches, the current-rate line shows "--".
        String currentRateText = selected >= 0 ? formatPercent(mTiers.get(selected).getAnnualizedRate()) : "--";

        mCurrentRateText.setText(getContext().getString(R.string.financial_buy_current_rate) + " " + FormatUtil.wrapLtr(currentRateText));
    }

    /** 金额命中的档位下标，未命中返回 -1（用于高亮） */
    public final int findTierIndex(long amount) {
        if (mTiers == null || mTiers.isEmpty()) {
            return -1;
        }
        BigDecimal value = BigDecimal.valueOf(amount);
        for (int i = 0; i < mTiers.size(); i++) {
            FinancialProductEntity.TieredRate tier = mTiers.get(i);
            BigDecimal min = effectiveMinAmount(i, tier);
            BigDecimal max = tier.getMaxAmount();
            boolean isLast = max.signum() < 0;
            if (value.compareTo(min) >= 0 && (isLast || value.compareTo(max) <= 0)) {
                return i;
            }
        }
        return -1;
    }

    /** 将 HTML 中的黑色文本颜色替换为当前文字颜色 */
    public final String replaceBlackColor(String html, String currentTextColor) {
        if (TextUtils.isEmpty(html)) return "";
        String newColor = "color:" + currentTextColor;
        // 正则匹配各种黑色写法并全局替换
        return html.replaceAll("(?i)(?<![\\w-])color\\s*:\\s*#000000\\b", newColor) // #000000
                .replaceAll("(?i)(?<![\\w-])color\\s*:\\s*#000\\b", newColor) // #000
                .replaceAll("(?i)(?<![\\w-])color\\s*:\\s*rgb\\(\\s*0\\s*,\\s*0\\s*,\\s*0\\s*\\)", newColor) // rgb(0,0,0)
                .replaceAll("(?i)(?<![\\w-])color\\s*:\\s*black\\b", newColor); // black
    }

    /** (Android Color 转为 CSS rgba() 字符串，供 WebView 注入) */
    public final String colorToRgba(int colorInt) {
        // Example: 0xFF333333 gives "rgba(51, 51, 51, 1.0)". CSS wants alpha from 0 to 1, so the
        // byte is divided by 255.
        int a = Color.alpha(colorInt);
        int r = Color.red(colorInt);
        int g = Color.green(colorInt);
        int b = Color.blue(colorInt);
        float alpha = a / 255f;
        return "rgba(" + r + ", " + g + ", " + b + ", " + alpha + ")";
    }

    /** 有效起购金额（仅首档可被最小起购额抬高） */
    public final BigDecimal effectiveMinAmount(int index, FinancialProductEntity.TieredRate tier) {
        // Example: the first tier starts at 0 with a minimum buy of 100, so the range and matching
        // use 100. Later tiers always keep their own minimum.
        BigDecimal min = tier.getMinAmount();
        if (index == 0) {
            BigDecimal minBuy = mProduct.getMinBuyAmount();
            if (minBuy != null && minBuy.compareTo(min) > 0) {
                return minBuy;
            }
        }
        return min;
    }

    /** 裁掉最小起购额所在档位之前的档位 */
    public final void filterTiers() {
        // Example: tiers 0–99, 100–999 and 1000 up with minimum buy 500 keep only the last two. A
        // missing or non-positive minimum, a match at index 0, or no match at all leaves the list
        // unchanged.
        if (mTiers == null || mTiers.isEmpty()) {
            return;
        }
        BigDecimal buyAmount = mProduct.getMinBuyAmount();
        if (buyAmount == null || buyAmount.signum() <= 0) {
            return;
        }
        int start = -1;
        for (int i = 0; i < mTiers.size(); i++) {
            FinancialProductEntity.TieredRate tier = mTiers.get(i);
            BigDecimal min = tier.getMinAmount();
            BigDecimal max = tier.getMaxAmount();
            // maxAmount 为负代表无上限区间
            boolean isLast = max.signum() < 0;
            if (buyAmount.compareTo(min) >= 0 && (isLast || buyAmount.compareTo(max) <= 0)) {
                start = i;
                break;
            }
        }
        if (start > 0) {
            // Copying detaches the result from the old list, which `subList` would otherwise only
            // view.
            mTiers = new ArrayList<>(mTiers.subList(start, mTiers.size()));
        }
    }

    /**
     * 起购档位区间文案。
     * maxAmount 为负代表「无最大值」→「≥X 档」；否则用真实 maxAmount 显示「X~Y 档」。
     */
    public final String formatTierRange(int index, FinancialProductEntity.TieredRate tier) {
        // The lower bound goes through `effectiveMinAmount`, so after filtering the first row
        // starts at the minimum buy and not at the tier's own floor.
        String min = formatDecimal(effectiveMinAmount(index, tier));
        BigDecimal max = tier.getMaxAmount();
        if (max.signum() < 0) {
            return getContext().getString(R.string.financial_buy_tier_range_min, min, mCurrency);
        }
        return getContext().getString(R.string.financial_buy_tier_range, min, formatDecimal(max), mCurrency);
    }

    /**
     * 定期产品：显示期限收益标签、起息日与到期日
     */
    public final void bindTermInfo() {
        // Current products return here, so the value and maturity rows keep their layout
        // visibility and the second label keeps its layout text.
        mFixedTerm = mProduct.getTermType() == TYPE_FIXED;
        if (!mFixedTerm) {
            return;
        }
        // A missing term counts as 0 days, so the maturity date shown is today.
        int days = mProduct.getTermDay() == null ? 0 : mProduct.getTermDay();
        mSecondInterestLabel.setText(
                getContext().getString(R.string.financial_buy_term_interest, days));
        mValueDateRow.setVisibility(View.VISIBLE);
        mValueDateText.setText(formatDate(mProduct.getInterestStartDay()));
        mMaturityRow.setVisibility(View.VISIBLE);
        // The maturity date is today plus the term; it is not counted from the value date shown
        // above it.
        mMaturityDateText.setText(formatDate(days));
    }

    private void onTermsHeaderClick() {
        // The arrow turns 180 degrees while the terms are shown.
        mTermsExpanded = !mTermsExpanded;
        mTermsCard.setVisibility(mTermsExpanded ? View.VISIBLE : View.GONE);
        mTermsArrow.setRotation(mTermsExpanded ? 180 : 0);
    }

    public final void submitBuy() {
        // Validation runs again because the input may have changed since the last watcher pass.
        // Errors go to a toast, not the inline text.
        String validateError = validateAmount();
        if (!TextUtils.isEmpty(validateError)) {
            Toaster.show(validateError);
            return;
        }
        //协议勾选检查
        if (!((CheckBox) findViewById(R.id.buy_agree_check)).isChecked()) {
            Toaster.show(R.string.financial_buy_agree_toast);
            return;
        }
        FinancialBuyApi api = new FinancialBuyApi();
        api.setProductId(mProduct.getProductId());
        // Sends the same whole-number amount that was validated, as a string.
        api.setOrderAmount(String.valueOf(getAmountValue()));
        EasyHttp.post(mActivity)
                .api(api)
                .request(new HttpCallback<HttpData<FinancialOrderEntity>>(mActivity) {
                    @Override
                    public void onSucceed(HttpData<FinancialOrderEntity> result) {
                        // The popup stays open if the response has no order data. `onFail` is not
                        // overridden, so failures use `HttpCallback`'s default handling.
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        if (mBuyListener != null) {
                            // The listener gets the order before the popup closes.
                            mBuyListener.onBuySucceeded(result.getData());
                        }
                        dismiss();
                    }
                });
    }

    public final void toggleTierList() {
        // Same toggle pattern as the terms card; the starting visibility comes from the layout.
        mTierListExpanded = !mTierListExpanded;
        mTierList.setVisibility(mTierListExpanded ? View.VISIBLE : View.GONE);
        mRateArrow.setRotation(mTierListExpanded ? 180 : 0);
    }

    /** 当前日期加偏移天数 -> yyyy-MM-dd */
    public final String formatDate(int offsetDays) {
        // Uses the device's current time and default time zone. Locale.US keeps the digits Western
        // in every locale, and an offset of 0 gives today.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, offsetDays);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return fmt.format(cal.getTime());
    }

    /** BigDecimal -> 金额 + 币种；null 返回 "--" */
    public final String formatMoney(BigDecimal value) {
        // Used for interest figures; a missing value shows "--" and no currency.
        return value == null ? "--" : FormatUtil.formatBalance(value.toPlainString()) + " " + mCurrency;
    }

    /** BigDecimal -> "0.74%" */
    public final String formatPercent(BigDecimal value) {
        // The value is already a percentage and is only rounded half-up to two places, not
        // multiplied. Examples: 0.745 gives "0.75%" and 5 gives "5.00%".
        return value == null ? "--" : value.setScale(2, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    public final String formatPlainAmount(BigDecimal value) {
        // Null becomes "0" so the minimum line still shows a number with the currency.
        return value == null ? "0" : value.toPlainString();
    }

    /** BigDecimal -> "10,000"，用于区间文案 */
    public final String formatDecimal(BigDecimal value) {
        if (value == null) {
            return "0";
        }
        // Groups thousands and keeps up to two decimals with trailing zeros dropped: 10000 gives
        // "10,000" and 1234.567 gives "1,234.57". The separators follow the default locale.
        return new DecimalFormat("#,##0.##").format(value);
    }

    /** 购买成功回调 */
    public interface OnBuyListener {
        /**
         * Called at most once per popup, only when the buy response carries order data, just
         * before the popup dismisses.
         */
        void onBuySucceeded(FinancialOrderEntity result);
    }
}
