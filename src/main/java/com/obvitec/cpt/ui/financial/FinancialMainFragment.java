/*
 * Drives one screen that switches between three mutually exclusive panels: onboarding for users
 * without a financial account, a success/second step panel, and a home panel listing products with
 * account balances. renderStateFromCache decides which panel shows. A cached account leads to the
 * home panel. Otherwise the login state and a signed-agreement check pick onboarding or the second
 * step. The usual sequence is: tick the checkbox, sign the agreement, open the account, show the
 * success panel, then tap enter to reach home. Network callbacks update views only while the
 * fragment is still added. EventBus login and account events, and onResume, re-run the same state
 * decision.
 */
package com.obvitec.cpt.ui.financial;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.FinancialAccountEntity;
import com.obvitec.cpt.entity.FinancialOrderEntity;
import com.obvitec.cpt.entity.FinancialProductEntity;
import com.obvitec.cpt.entity.FinancialTrialBalanceRecordEntity;
import com.obvitec.cpt.event.FinancialAccountEvent;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.http.cptapi.AgreementAddressApi;
import com.obvitec.cpt.http.cptapi.AgreementSignedApi;
import com.obvitec.cpt.http.cptapi.FinancialOpenApi;
import com.obvitec.cpt.http.cptapi.FinancialOrderListApi;
import com.obvitec.cpt.http.cptapi.FinancialProductListApi;
import com.obvitec.cpt.http.cptapi.FinancialPublicConfigApi;
import com.obvitec.cpt.http.cptapi.FinancialTrialBalanceRecordApi;
import com.obvitec.cpt.http.cptapi.SignAgreementSimpleApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.obvitec.cpt.ui.activity.TransferActivity;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserIntValue;
import com.obvitec.cpt.ui.adapter.FinancialProductAdapter;
import com.obvitec.cpt.ui.popup.FinancialBuyBottomPopup;
import com.obvitec.cpt.ui.popup.FinancialBuySuccessBottomPopup;
import com.obvitec.cpt.util.AppLanguage;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FinancialFormat;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.obvitec.cpt.widget.MeasureHeightWebView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选基跟投中心首页
 */
public class FinancialMainFragment extends AppFragment<MainActivity> {

    /**
     * Large enough that requestProducts normally gets every product in one page, so load-more
     * rarely triggers.
     */
    private static final int PRODUCT_PAGE_SIZE = 999;
    /**
     * Agreement type code used both to fetch the agreement text and to sign it;
     * isFinancialAgreementSigned matches signed records against the same value.
     */
    private static final int AGREEMENT_TYPE_FINANCIAL = 8;
    /**
     * File type code sent with the agreement address request.
     */
    private static final int AGREEMENT_FILE_TYPE_HTML = 2;

    // 引导包（未开户）
    private View mLayoutOnboard;
    /**
     * The promo rate and gift texts start as "--" in initView and are filled in by
     * requestFirstScreenProducts and requestPublicConfig.
     */
    private TextView mTvPromoRate;
    private TextView mTvPromoGift;
    private View mLayoutFirstScreen;
    /**
     * The three arrays are index-aligned: slot i holds cell i's container, its name text and its
     * rate text, bound from cell_product_0 through cell_product_3.
     */
    private final View[] mProductCells = new View[4];
    private final TextView[] mProductNames = new TextView[4];
    private final TextView[] mProductRates = new TextView[4];

    /**
     * Non-null only while the shimmer placeholder covers the agreement WebView; the show and hide
     * helpers use null as the "not showing" marker.
     */
    private SkeletonScreen mAgreementSkeleton;
    private MeasureHeightWebView mWvAgreement;
    private CheckBox mCbAgreement;
    private TextView mTvAgreementHint;
    private TextView mBtnAgreeNext;

    // 成功页（开户成功）
    private View mLayoutSuccess;
    private TextView mTvSuccessTrial;
    private TextView mTvSuccessTrialBalance;
    private TextView mTvSuccessExpire;
    private TextView mBtnEnterCenter;

    /**
     * True when the user has signed the agreement but has no account yet, so the enter button must
     * open the account before going home.
     */
    private boolean mPendingOpen;

    // 跟投中心首页
    private View mLayoutHome;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvProducts;
    private FinancialProductAdapter mProductAdapter;
    private View mHomeHeader;
    private TextView mTvHomeTotalLabel;
    private TextView mTvHomeTotal;
    private TextView mTvHomeAvailable;
    private TextView mTvHomeHold;
    private TextView mTvHomeYesterday;
    private TextView mTvHomeTotalInterest;
    private View mLayoutTrialBanner;
    private TextView mTvHomeTrialAmount;
    private TextView mTvHomeTrialExpire;
    private TextView mTvQaOrdersCount;

    /**
     * Page number the server last reported, not the one requested; load-more asks for this value
     * plus one.
     */
    private int mProductPage;
    private String mFinancialAccountId;
    /**
     * Set once agreement HTML has been loaded into the WebView, so repeated onboarding renders
     * skip refetching; reset when the WebView is destroyed.
     */
    private boolean mAgreementLoaded;
    /**
     * Guards against overlapping signed-agreement checks; cleared in that request's onEnd whether
     * it succeeds or fails.
     */
    private boolean mCheckingSignedAgreement;
    /**
     * Days added to the account open time to compute the trial expiry date; replaced by the
     * server's trialExpireDay only when that value is positive.
     */
    private int mTrialExpireDay = 30;

    /**
     * Fixed US symbols keep a dot as the decimal mark and a comma as the grouping mark on every
     * locale, e.g. 1234.5 becomes "1,234.50".
     */
    private final DecimalFormat mMoneyFormat = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.US));

    public static FinancialMainFragment newInstance() {
        return new FinancialMainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_financial_main;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView, so events only reach this fragment while
        // its views exist.
        EventBus.getDefault().register(this);

        mLayoutOnboard = findViewById(R.id.layout_onboard);
        mLayoutSuccess = findViewById(R.id.layout_success);
        mLayoutHome = findViewById(R.id.layout_home);

        mTvPromoRate = findViewById(R.id.tv_promo_rate);
        mTvPromoGift = findViewById(R.id.tv_promo_gift);
        mLayoutFirstScreen = findViewById(R.id.layout_first_screen);
        int[] cellIds = {R.id.cell_product_0, R.id.cell_product_1, R.id.cell_product_2, R.id.cell_product_3};
        int[] nameIds = {R.id.tv_product_name_0, R.id.tv_product_name_1, R.id.tv_product_name_2, R.id.tv_product_name_3};
        int[] rateIds = {R.id.tv_product_rate_0, R.id.tv_product_rate_1, R.id.tv_product_rate_2, R.id.tv_product_rate_3};
        for (int i = 0; i < 4; i++) {
            mProductCells[i] = findViewById(cellIds[i]);
            mProductNames[i] = findViewById(nameIds[i]);
            mProductRates[i] = findViewById(rateIds[i]);
        }
        mWvAgreement = findViewById(R.id.wv_agreement_content);
        // The skeleton is dismissed only once the WebView finishes rendering the agreement page,
        // not when the request returns.
        mWvAgreement.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideAgreementSkeleton();
            }
        });
        mCbAgreement = findViewById(R.id.cb_agreement);
        mTvAgreementHint = findViewById(R.id.tv_agreement_hint);
        mBtnAgreeNext = findViewById(R.id.btn_agree_next);
        // Sets the hint text from a string resource.
        applyAgreementLinks();

        mTvSuccessTrial = findViewById(R.id.tv_success_trial);
        mTvSuccessTrialBalance = findViewById(R.id.tv_success_trial_balance);
        mTvSuccessExpire = findViewById(R.id.tv_success_expire);
        mBtnEnterCenter = findViewById(R.id.btn_enter_center);
        // A pending user (signed but not opened) gets the account opened first. Anyone else just
        // re-renders from cache, which shows home once an account is cached.
        mBtnEnterCenter.setOnClickListener(v -> {
            if (mPendingOpen) {
                requestOpenThenEnterHome();
            } else {
                renderStateFromCache();
            }
        });

        initHomeViews();

        // Placeholders until the config and product requests fill in real values.
        mTvPromoRate.setText(getString(R.string.financial_highest_rate, "--"));
        mTvPromoGift.setText(getString(R.string.financial_gift_amount, "--"));

        // Nothing is sent until the checkbox is ticked; ticking leads to signing the agreement and
        // then opening the account.
        mBtnAgreeNext.setOnClickListener(v -> {
            if (!mCbAgreement.isChecked()) {
                toast(R.string.financial_open_agree_toast);
                return;
            }
            openFinancialAccount();
        });
    }

    @Override
    public void initData() {
        // Shows whatever the cached account state allows immediately, then refreshes products and
        // the account in the background.
        renderStateFromCache();
        requestProducts(true);
        // Refreshes the cached financial account; the resulting FinancialAccountEvent is handled
        // by onFinancialAccount.
        UserUtil.getInstance().refreshFinancialAccount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates the panel and reloads products each time the screen returns, since account,
        // login or KYC state may have changed elsewhere.
        renderStateFromCache();
        requestProducts(true);
        // KYC may have passed while the user was away, so existing rows are redrawn with the
        // current flag without waiting for the reload.
        if (mProductAdapter != null && !mProductAdapter.getData().isEmpty()) {
            mProductAdapter.setKycCompleted(isKycPassed());
            mProductAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here rather than in onDestroy because subscribers touch view fields that
        // become stale after the view is gone.
        EventBus.getDefault().unregister(this);
        hideAgreementSkeleton();
        // Destroying the WebView and clearing the loaded flag makes a recreated view fetch the
        // agreement again.
        if (mWvAgreement != null) {
            mWvAgreement.destroy();
            mWvAgreement = null;
            mAgreementLoaded = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        renderStateFromCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinancialAccount(FinancialAccountEvent event) {
        // Keeps the success panel on screen until the user taps enter, even if an account update
        // arrives while it is showing.
        if (mLayoutSuccess != null && mLayoutSuccess.getVisibility() == View.VISIBLE) {
            return;
        }
        renderStateFromCache();
    }

    // region ---------- 三态切换 ----------

    private void renderStateFromCache() {
        // A non-null cached account always means home; only its absence leads to the onboarding or
        // second-step logic.
        FinancialAccountEntity account = UserUtil.getInstance().getFinancialAccount();
        if (account != null) {
            showHomeWithAccount(account);
        } else {
            renderUnopenedState();
        }
    }

    /**
     * 未开户时按登录与签约状态切换引导页/开户成功页（第二步）。
     */
    private void renderUnopenedState() {
        // 未登录：展示引导页
        if (!UserUtil.getInstance().isLoggedIn()) {
            // Logged-out users always see onboarding, without any network check.
            showOnboardStep1();
            return;
        }
        // 已登录：已签协议则展示开户成功页（第二步），否则展示引导页
        if (mCheckingSignedAgreement) {
            return;
        }
        // Set before the request is sent, so a second render triggered while it is in flight
        // returns early instead of issuing a duplicate check.
        mCheckingSignedAgreement = true;
        EasyHttp.get(this).api(new AgreementSignedApi())
                .request(new HttpCallback<HttpData<List<AgreementSignedApi.Bean>>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<AgreementSignedApi.Bean>> result) {
                        // The response may arrive after the fragment is detached; touching views
                        // then would fail.
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        if (isFinancialAgreementSigned(result)) {
                            showPendingOpenStep2();
                        } else {
                            showOnboardStep1();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Any failure of the check falls back to onboarding rather than leaving
                        // the previous panel on screen.
                        showOnboardStep1();
                    }

                    @Override
                    public void onEnd(Call call) {
                        // onEnd runs after both success and failure, so the guard is always
                        // released.
                        mCheckingSignedAgreement = false;
                    }
                });
    }

    // region ---------- 未开户第一步 ----------

    private void showOnboardStep1() {
        // Clears the pending flag so the enter button does not try to open an account for a user
        // sent back to onboarding.
        mPendingOpen = false;
        showOnboard();
        loadOnboardingData();
    }

    private void loadOnboardingData() {
        // 仅已登录时拉取首屏理财产品；未登录展示占位「--」
        if (UserUtil.getInstance().isLoggedIn()) {
            // Only logged-in users get the first-screen products; logged-out users get a hidden
            // product module and a "--" rate.
            requestFirstScreenProducts();
        } else {
            if (mLayoutFirstScreen != null) {
                mLayoutFirstScreen.setVisibility(View.GONE);
            }
            mTvPromoRate.setText(getString(R.string.financial_highest_rate, "--"));
        }
        // Config and agreement text load regardless of login; requestAgreementContent itself skips
        // once the agreement is loaded.
        requestPublicConfig();
        requestAgreementContent();
    }

    private void requestFirstScreenProducts() {
        EasyHttp.post(this).api(new FinancialProductListApi()
                        .setFirstScreen(true))
                .request(new HttpCallback<HttpListData<FinancialProductEntity>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpListData<FinancialProductEntity> result) {
                        // A null body or list leaves the promo texts at their placeholders.
                        if (!isAdded() || isDetached() || result == null || result.getData() == null) {
                            return;
                        }
                        bindFirstScreenProducts(result.getData().getRecords());
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    private void bindFirstScreenProducts(List<FinancialProductEntity> products) {
        if (!isAdded() || isDetached()) {
            return;
        }
        // Only the first four records are considered, matching the four fixed cells. A null list
        // counts as zero.
        int count = products == null ? 0 : Math.min(products.size(), 4);
        BigDecimal highest = BigDecimal.ZERO;
        boolean hasRate = false;
        for (int i = 0; i < count; i++) {
            FinancialProductEntity product = products.get(i);
            // Tiered products compete with their maximum tier rate. For rates 5.20, null and 7.10,
            // highest ends at 7.10 and hasRate is true; an all-null list keeps "--".
            BigDecimal rate = product.isTieredRate() ? product.getMaxTierRate() : product.getAnnualizedRate();
            if (rate != null && (!hasRate || rate.compareTo(highest) > 0)) {
                highest = rate;
                hasRate = true;
            }
        }
        mTvPromoRate.setText(getString(R.string.financial_highest_rate,
                hasRate ? formatRate(highest) : "--"));

        // With zero or one product the module is hidden, although the promo rate above is still
        // updated.
        if (count < 2) {
            // 少于两条不展示首屏理财产品展示模块
            if (mLayoutFirstScreen != null) {
                mLayoutFirstScreen.setVisibility(View.GONE);
            }
            return;
        }
        if (mLayoutFirstScreen != null) {
            mLayoutFirstScreen.setVisibility(View.VISIBLE);
        }
        // With count 3, cells 0 to 2 are filled and cell 3 is hidden; every cell is rewritten on
        // each bind, so stale values from a larger earlier list do not remain.
        for (int i = 0; i < 4; i++) {
            if (i >= count) {
                mProductCells[i].setVisibility(View.GONE);
                continue;
            }
            FinancialProductEntity product = products.get(i);
            BigDecimal rate = product.isTieredRate() ? product.getMaxTierRate() : product.getAnnualizedRate();
            mProductCells[i].setVisibility(View.VISIBLE);
            mProductNames[i].setText(product.getProductName());
            mProductRates[i].setText(formatRate(rate));
            // A null rate is shown as "0.00%" and coloured as zero by passing "0" to the colour
            // helper.
            mProductRates[i].setTextColor(ConfigUtil.getInstance().getChangeColorByValue(rate == null ? "0" : rate.toPlainString()));
        }
    }

    /**
     * Same rate choice as in bindFirstScreenProducts, reused when ranking the full product list.
     */
    private BigDecimal compareRate(FinancialProductEntity product) {
        return product.isTieredRate() ? product.getMaxTierRate() : product.getAnnualizedRate();
    }

    /**
     * 标记列表中收益率最高的产品，并通知列表重绘。
     */
    private void updateTopRateBadge() {
        // Scans the whole adapter list. Only a strictly greater rate replaces the leader, so on a
        // tie the earlier product keeps the badge; if every rate is null the key stays null.
        String topKey = null;
        BigDecimal topRate = null;
        for (FinancialProductEntity product : mProductAdapter.getData()) {
            BigDecimal rate = compareRate(product);
            if (rate != null && (topRate == null || rate.compareTo(topRate) > 0)) {
                topRate = rate;
                topKey = product.getProductId();
            }
        }
        // The adapter marks the product whose id equals this key; a full redraw is needed because
        // the previous leader's row must lose its badge.
        mProductAdapter.setSelectedKey(topKey);
        mProductAdapter.notifyDataSetChanged();
    }

    private void requestPublicConfig() {
        EasyHttp.get(this).api(new FinancialPublicConfigApi())
                .request(new HttpCallback<HttpData<FinancialPublicConfigApi.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<FinancialPublicConfigApi.Bean> result) {
                        if (!isAdded() || isDetached() || result == null || result.getData() == null) {
                            return;
                        }
                        // The trial balance string is shown verbatim in the gift text; an empty
                        // value keeps the previous text.
                        String tradeAmount = result.getData().getTrialBalance();
                        if (!TextUtils.isEmpty(tradeAmount)) {
                            mTvPromoGift.setText(getString(R.string.financial_gift_amount, tradeAmount));
                        }
                        // Zero or negative expiry days are ignored, so the default of 30 or an
                        // earlier server value stays in effect.
                        if (result.getData().getTrialExpireDay() > 0) {
                            mTrialExpireDay = result.getData().getTrialExpireDay();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    private void requestAgreementContent() {
        // Once the agreement is in the WebView it is not fetched again, even if onboarding is
        // shown several times.
        if (mAgreementLoaded) {
            return;
        }
        // The skeleton is hidden later by onPageFinished, by an empty match, or by a failed
        // request.
        showAgreementSkeleton();
        EasyHttp.get(this).api(new AgreementAddressApi()
                        .setAgreementTypes(AGREEMENT_TYPE_FINANCIAL)
                        .setFileType(AGREEMENT_FILE_TYPE_HTML))
                .request(new HttpCallback<HttpData<List<AgreementAddressApi.Bean>>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<AgreementAddressApi.Bean>> result) {
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        // The matched entry's code is what gets loaded as HTML; an empty match
                        // leaves the WebView blank and drops the skeleton.
                        String url = matchAgreementContent(result == null ? null : result.getData());
                        if (TextUtils.isEmpty(url)) {
                            hideAgreementSkeleton();
                            return;
                        }
                        loadAgreementHtml(url);
                        // Marked loaded only after a non-empty body was handed to the WebView, so
                        // failures or empty results retry on the next onboarding render.
                        mAgreementLoaded = true;
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        // Without this the shimmer would keep covering the WebView forever after a
                        // network error.
                        hideAgreementSkeleton();
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /**
     * 按当前语言后缀匹配协议内容，未命中时回退 en_US，再回退第一条有效内容。
     */
    private String matchAgreementContent(List<AgreementAddressApi.Bean> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Names are matched by suffix. For example, if serverLanguage returned fr_FR, an entry
        // named "x_fr_FR" wins over "x_en_US".
        String hint = "_" + serverLanguage();
        String enFallback = null;
        String firstUrl = null;
        for (AgreementAddressApi.Bean bean : list) {
            // Entries missing a code or a name are skipped entirely, so they can never serve as a
            // fallback.
            if (bean == null || TextUtils.isEmpty(bean.getCode()) || TextUtils.isEmpty(bean.getName())) {
                continue;
            }
            // Remembers the first usable entry as the last resort.
            if (firstUrl == null) {
                firstUrl = bean.getCode();
            }
            // An exact language match returns immediately, even if an English entry appeared
            // earlier.
            if (bean.getName().endsWith(hint)) {
                return bean.getCode();
            }
            // Only the first English entry is kept, in case no exact match follows.
            if (enFallback == null && bean.getName().endsWith("_en_US")) {
                enFallback = bean.getCode();
            }
        }
        // Priority is: exact language, then first "_en_US" entry, then first valid entry; null
        // only when no entry is valid.
        return enFallback != null ? enFallback : firstUrl;
    }

    private String serverLanguage() {
        // Falls back to the application context when the fragment is detached and getContext
        // returns null.
        return AppLanguage.serverCode(getContext() != null ? getContext() : AppApplication.getsInstance());
    }

    private void loadAgreementHtml(String html) {
        if (mWvAgreement == null || getContext() == null) {
            return;
        }
        // Theme colours are read from resources so the embedded page follows the app's card
        // background and primary text colour.
        int cardBg = ContextCompat.getColor(getContext(), R.color.common_card_bg_color);
        int textColor = ContextCompat.getColor(getContext(), R.color.text_conventional_1);
        mWvAgreement.setBackgroundColor(cardBg);

        // Black text in the server HTML is first recoloured to the theme text colour, so it stays
        // readable on a dark card background; the result then passes through
        // FormatUtil.changeHtmlColor.
        String body = TextUtils.isEmpty(html) ? "" : FormatUtil.changeHtmlColor(
                normalizeBlackTextColor(html, toCssColor(textColor)));
        // Both colours are converted to rgba strings because the CSS in buildAgreementHtml needs
        // CSS syntax, not Android int colours.
        String content = buildAgreementHtml(toCssColor(cardBg), toCssColor(textColor), body);
        JSHookAop.loadDataWithBaseURL(mWvAgreement, null, content, "text/html; charset=utf-8", "utf-8", null);
        mWvAgreement.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "utf-8", null);
    }

    /**
     * 把 HTML 中的纯黑文字颜色（{@code #000}/{@code #000000}/{@code rgb(0,0,0)}/{@code black}）
     * 替换为指定颜色。
     */
    private String normalizeBlackTextColor(String html, String textColor) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // Replacement text has no "$" or "\\", so replaceAll inserts it literally.
        String target = "color:" + textColor;
        String result = html;
        // The lookbehind rejects a preceding word character or hyphen, so
        // "background-color:#000000" is left alone while "color: #000000" is replaced.
        result = result.replaceAll("(?i)(?<![\\w-])color\\s*:\\s*#000000\\b", target);
        // \b stops "#000" from matching inside longer hex values such as "#0000ff".
        result = result.replaceAll("(?i)(?<![\\w-])color\\s*:\\s*#000\\b", target);
        // Spaces are allowed around the commas, so "color:rgb( 0, 0, 0 )" also matches;
        // case-insensitive, as are the other patterns.
        result = result.replaceAll("(?i)(?<![\\w-])color\\s*:\\s*rgb\\(\\s*0\\s*,\\s*0\\s*,\\s*0\\s*\\)", target);
        result = result.replaceAll("(?i)(?<![\\w-])color\\s*:\\s*black\\b", target);
        return result;
    }

    /**
     * 转为 CSS 颜色字符串 rgba(r, g, b, a)。
     */
    private String toCssColor(int color) {
        // Android stores alpha as 0 to 255 but CSS wants 0 to 1. Opaque white 0xFFFFFFFF becomes
        // "rgba(255, 255, 255, 1.0)", and alpha 128 gives about 0.50196.
        float alpha = Color.alpha(color) / 255f;
        return "rgba(" + Color.red(color) + ", " + Color.green(color) + ", " + Color.blue(color) + ", " + alpha + ")";
    }

    /**
     * "!important" makes the theme background and text colour override inline styles in the server
     * body. The viewport meta fits the page to the WebView width and disables zoom.
     */
    private String buildAgreementHtml(String bgColor, String textColor, String body) {
        StringBuilder html = new StringBuilder();
        html.append("<html><head>")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">")
                .append("<style>")
                .append("html,body{")
                .append("margin:0;padding:0;background-color:").append(bgColor).append(" !important;")
                .append("color:").append(textColor).append(" !important;font-size:13px;line-height:22px;word-break:break-word;")
                .append("}")
                .append("p{margin:0;padding:0;}")
                .append("ul{list-style: none;margin:0;padding:0;}")
                .append("</style></head><body>")
                .append(body)
                .append("</body></html>");
        return html.toString();
    }

    private void showAgreementSkeleton() {
        // Only binds a new skeleton when none is showing, so repeated calls do not stack
        // placeholders.
        if (mWvAgreement != null && mAgreementSkeleton == null) {
            mAgreementSkeleton = Skeleton.bind(mWvAgreement)
                    .load(R.layout.cpt_skeleton_financial_agreement)
                    .color(R.color.skeleton_shimmer_color)
                    .angle(20)
                    .duration(1500)
                    .show();
        }
    }

    private void hideAgreementSkeleton() {
        if (mAgreementSkeleton != null) {
            // Nulling the field lets the next showAgreementSkeleton bind a fresh one.
            mAgreementSkeleton.hide();
            mAgreementSkeleton = null;
        }
    }

    private void applyAgreementLinks() {
        if (mTvAgreementHint == null) {
            return;
        }
        // Plain prefix text from resources; no clickable spans are attached here.
        mTvAgreementHint.setText(R.string.financial_agreement_check_prefix);
    }

    private boolean isFinancialAgreementSigned(HttpData<List<AgreementSignedApi.Bean>> result) {
        if (result == null || result.getData() == null) {
            return false;
        }
        // Any record whose type equals the financial agreement type counts as signed; other
        // agreement types are ignored.
        for (AgreementSignedApi.Bean bean : result.getData()) {
            if (bean.getAgreementType() == AGREEMENT_TYPE_FINANCIAL) {
                return true;
            }
        }
        return false;
    }

    // endregion

    // region ---------- 协议校验 ----------

    private void openFinancialAccount() {
        // Signing must succeed before the open request is sent. A failed sign stops here and the
        // user stays on onboarding.
        EasyHttp.post(this).api(new SignAgreementSimpleApi()
                        .setAgreementType(AGREEMENT_TYPE_FINANCIAL))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        // Chained so the account is opened only after the agreement is recorded.
                        requestOpenFinancialAccount();
                    }
                });
    }

    /**
     * 开户成功后展示「开户成功」第二步。
     */
    private void requestOpenFinancialAccount() {
        // This route shows the success panel first; the home panel appears only after the user
        // taps enter.
        EasyHttp.post(this).api(new FinancialOpenApi())
                .request(new HttpCallback<HttpData<FinancialAccountEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<FinancialAccountEntity> result) {
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        // Cleared before the panel switch so a later tap on enter re-renders from
                        // cache instead of opening a second account.
                        mPendingOpen = false;
                        bindSuccess(result.getData());
                        showSuccessView();
                        // The account is cached after the success panel is visible, so
                        // onFinancialAccount keeps the success panel instead of jumping to home.
                        UserUtil.getInstance().setFinancialAccount(result.getData());
                    }
                });
    }

    /**
     * 开户成功后直接进入首页。
     */
    private void requestOpenThenEnterHome() {
        // Used from the second-step panel, where the success panel is already showing; success
        // goes straight to home.
        EasyHttp.post(this).api(new FinancialOpenApi())
                .request(new HttpCallback<HttpData<FinancialAccountEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<FinancialAccountEntity> result) {
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        mPendingOpen = false;
                        // Cached before showing home so later renders and buy clicks read this
                        // account.
                        UserUtil.getInstance().setFinancialAccount(result.getData());
                        showHomeWithAccount(result.getData());
                    }
                });
    }

    // endregion

    // region ---------- 开户成功页（第二步） ----------

    /**
     * 已签协议但未开户时，拉取公共配置中的试用金额展示，到期日显示占位「--」。
     */
    private void bindPendingOpenStep2() {
        // No open time exists before the account is created, so the expiry date stays "--" on this
        // panel.
        mTvSuccessExpire.setText("--");
        EasyHttp.get(this).api(new FinancialPublicConfigApi())
                .request(new HttpCallback<HttpData<FinancialPublicConfigApi.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<FinancialPublicConfigApi.Bean> result) {
                        if (!isAdded() || isDetached() || result == null || result.getData() == null) {
                            return;
                        }
                        String rawAmount = result.getData().getTrialBalance();
                        if (TextUtils.isEmpty(rawAmount)) {
                            return;
                        }
                        BigDecimal amount;
                        try {
                            // A value that BigDecimal cannot parse leaves both trial texts
                            // unchanged.
                            amount = new BigDecimal(rawAmount);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        mTvSuccessTrial.setText(getString(R.string.financial_trial_amount,
                                FormatUtil.wrapLtr(formatMoneyTrim(amount)) + "USD"));
                        // The balance line uses two decimals while the title above trims zeros,
                        // e.g. 100.00 shows "100" in the title and "100.00" in the balance line.
                        mTvSuccessTrialBalance.setText(getString(R.string.financial_amount_plus_usd, FormatUtil.wrapLtr(formatMoney2(amount))));
                        mTvSuccessTrialBalance.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(rawAmount));
                        // Only stores the expiry days for later use; the date shown here remains
                        // "--".
                        if (result.getData().getTrialExpireDay() > 0) {
                            mTrialExpireDay = result.getData().getTrialExpireDay();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    private void bindSuccess(FinancialAccountEntity account) {
        // A null trial balance is formatted as zero by the money helpers and coloured as zero
        // through the "0" fallback.
        BigDecimal trial = account.getTrialBalance();
        mTvSuccessTrial.setText(getString(R.string.financial_trial_amount,
                FormatUtil.wrapLtr(formatMoneyTrim(trial)) + "USD"));
        mTvSuccessTrialBalance.setText(getString(R.string.financial_amount_plus_usd, FormatUtil.wrapLtr(formatMoney2(trial))));
        mTvSuccessTrialBalance.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(trial == null ? "0" : trial.toPlainString()));
        // Uses mTrialExpireDay as set by the last config response, or 30 if none has arrived.
        mTvSuccessExpire.setText(computeExpireDate(account.getOpenTime(), mTrialExpireDay));
    }

    private String computeExpireDate(String openTime, int days) {
        // Empty open time or non-positive days give "--" rather than a date.
        if (TextUtils.isEmpty(openTime) || days <= 0) {
            return "--";
        }
        Date open = parseTime(openTime);
        if (open == null) {
            return "--";
        }
        // Calendar.add rolls over month and year ends, so adding 30 days from the 15th lands 30
        // calendar days later in the following month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(open);
        // Computed in the device's default time zone, since both the parser and Calendar use it.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    // endregion

    // region ---------- 跟投中心首页 ----------

    private void initHomeViews() {
        // The home panel itself is the refresh layout, so showing and hiding mLayoutHome also
        // shows and hides pull-to-refresh.
        mRefreshLayout = findViewById(R.id.layout_home);
        mRvProducts = findViewById(R.id.rv_home_products);
        mRvProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        mProductAdapter = new FinancialProductAdapter();
        mRvProducts.setAdapter(mProductAdapter);
        mProductAdapter.setActionListener(this::onProductBuyClicked);
        // Inflated with the RecyclerView as parent but not attached, so its layout params are
        // resolved and the adapter can add it as a header.
        mHomeHeader = getLayoutInflater().inflate(R.layout.cpt_header_financial_home, mRvProducts, false);
        bindHomeHeaderViews(mHomeHeader);
        mProductAdapter.addHeaderView(mHomeHeader);
        mProductAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // Adapter-driven load-more; the refresh layout's own load-more is disabled below so only
        // one mechanism pages.
        mProductAdapter.setOnLoadMoreListener(() -> requestProducts(false), mRvProducts);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshHome();
            }
        });
        // Pull-up on the refresh layout is disabled; paging only comes from the adapter's
        // load-more view.
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void bindHomeHeaderViews(View header) {
        mTvHomeTotalLabel = header.findViewById(R.id.tv_home_total_label);
        mTvHomeTotal = header.findViewById(R.id.tv_home_total);
        mTvHomeAvailable = header.findViewById(R.id.tv_home_available);
        mTvHomeHold = header.findViewById(R.id.tv_home_hold);
        mTvHomeYesterday = header.findViewById(R.id.tv_home_yesterday);
        mTvHomeTotalInterest = header.findViewById(R.id.tv_home_total_interest);

        mLayoutTrialBanner = header.findViewById(R.id.layout_trial_banner);
        mTvHomeTrialAmount = header.findViewById(R.id.tv_home_trial_amount);
        mTvHomeTrialExpire = header.findViewById(R.id.tv_home_trial_expire);

        mTvQaOrdersCount = header.findViewById(R.id.tv_qa_orders_count);
        // Starts at zero until requestOrdersCount returns.
        mTvQaOrdersCount.setText(getString(R.string.financial_orders_count, "0"));

        header.findViewById(R.id.btn_qa_transfer).setOnClickListener(v -> {
            // Transfer and records need an account id, which is only set by showHomeWithAccount;
            // before that these taps do nothing.
            if (!TextUtils.isEmpty(mFinancialAccountId)) {
                TransferActivity.start(getContext(), UserAccountNameAccessor.getAccountName(), mFinancialAccountId, 0);
            }
        });
        header.findViewById(R.id.btn_qa_records).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mFinancialAccountId)) {
                FinancialRecordsActivity.start(getContext(), mFinancialAccountId);
            }
        });
        // Orders open without an account id check.
        header.findViewById(R.id.btn_qa_orders).setOnClickListener(v -> FinancialOrdersActivity.start(getContext()));
    }

    private void refreshHome() {
        // Account refresh and product reload run in parallel; the account event later re-renders
        // the header via onFinancialAccount.
        UserUtil.getInstance().refreshFinancialAccount();
        requestProducts(true);
    }

    private void showHomeWithAccount(FinancialAccountEntity account) {
        // Stored as text because the activities take the id as a String.
        mFinancialAccountId = String.valueOf(account.getAccountId());
        bindHomeAccount(account);
        showHome();
        requestTrialRecord();
        requestOrdersCount();
    }

    private void bindHomeAccount(FinancialAccountEntity account) {
        // Falls back to "USD" in the total label when the account has no base currency.
        String currency = TextUtils.isEmpty(account.getBaseCurrency()) ? "USD" : account.getBaseCurrency();
        mTvHomeTotalLabel.setText(getString(R.string.financial_total_assets, currency));
        mTvHomeTotal.setText(formatUsd(account.getTotalBalance()));
        mTvHomeAvailable.setText(getString(R.string.financial_available_fmt, formatUsd(account.getBalance())));
        mTvHomeHold.setText(getString(R.string.financial_hold_fmt, formatUsd(account.getHoldBalance())));
        mTvHomeYesterday.setText(formatSignedUsd(account.getYesterdayInterests()));
        // The interest fields are read without a null check, unlike the balances, which formatUsd
        // defaults to zero.
        mTvHomeYesterday.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(account.getYesterdayInterests().toPlainString()));
        mTvHomeTotalInterest.setText(formatSignedUsd(account.getTotalInterests()));
        mTvHomeTotalInterest.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(account.getTotalInterests().toPlainString()));
    }

    private void requestTrialRecord() {
        // The trial banner is refreshed every time home is shown, independently of the account
        // fields.
        EasyHttp.get(this).api(new FinancialTrialBalanceRecordApi())
                .request(new HttpCallback<HttpData<List<FinancialTrialBalanceRecordEntity>>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<FinancialTrialBalanceRecordEntity>> result) {
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        FinancialTrialBalanceRecordEntity trial = latestTrial(result);
                        // Status 2, or no record with a positive amount, hides the banner.
                        if (trial == null || trial.getRecordStatus() == 2) {
                            mLayoutTrialBanner.setVisibility(View.GONE);
                            return;
                        }
                        mLayoutTrialBanner.setVisibility(View.VISIBLE);
                        // The remaining days come from the record; the date is the record's deduct
                        // time reduced to yyyy-MM-dd.
                        mTvHomeTrialAmount.setText(getString(R.string.financial_trial_title, formatUsd(trial.getAmount())));
                        mTvHomeTrialExpire.setText(getString(R.string.financial_trial_remain,
                                String.valueOf(trial.getRemainDays()), formatDateOnly(trial.getDeductTime())));
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failure hides the banner rather than keeping an older value.
                        mLayoutTrialBanner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /**
     * Picks the newest record with a positive amount; returns null when the body or list is null
     * or no record qualifies.
     */
    private FinancialTrialBalanceRecordEntity latestTrial(HttpData<List<FinancialTrialBalanceRecordEntity>> result) {
        if (result == null || result.getData() == null) {
            return null;
        }
        FinancialTrialBalanceRecordEntity latest = null;
        for (FinancialTrialBalanceRecordEntity item : result.getData()) {
            // Null items and amounts of zero or less are skipped.
            if (item == null || item.getAmount().compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            if (latest == null || isNewerTrial(item, latest)) {
                latest = item;
            }
        }
        return latest;
    }

    private boolean isNewerTrial(FinancialTrialBalanceRecordEntity item, FinancialTrialBalanceRecordEntity latest) {
        // Times are compared as strings, which orders them chronologically only when both use the
        // same zero-padded format; a null time becomes "" and sorts before any real time.
        int timeCompare = safeTime(item.getAddTime()).compareTo(safeTime(latest.getAddTime()));
        if (timeCompare != 0) {
            return timeCompare > 0;
        }
        // Equal times, including two missing ones, fall back to the larger id as newer.
        return item.getId() > latest.getId();
    }

    private String safeTime(String value) {
        // Maps null to the empty string so compareTo never receives null.
        return value == null ? "" : value;
    }

    private void requestOrdersCount() {
        // One-record page because only the total count in the response is used; the list filter
        // passes order statuses 1 and 2.
        EasyHttp.post(this).api(new FinancialOrderListApi()
                        .setCurrent(1)
                        .setSize(1)
                        .setOrderStatus(Arrays.asList(1, 2)))
                .request(new HttpCallback<HttpListData<FinancialOrderEntity>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpListData<FinancialOrderEntity> result) {
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        if (mTvQaOrdersCount == null) {
                            return;
                        }
                        // A missing body counts as zero orders.
                        int count = result == null || result.getData() == null ? 0 : result.getData().getTotal();
                        mTvQaOrdersCount.setText(getString(R.string.financial_orders_count, String.valueOf(count)));
                    }

                    @Override
                    public void onFail(Exception e) {
                        // 使用默认 0
                    }
                });
    }

    private void requestProducts(boolean isRefresh) {
        // Logged-out users or missing user info send no request, so the list keeps its current
        // contents.
        if (!UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getUserInfo() == null) {
            return;
        }
        // A refresh always asks for page 1; load-more asks for the server-reported page plus one,
        // e.g. 2 after page 1.
        int pageNum = isRefresh ? 1 : mProductPage + 1;
        EasyHttp.post(this).api(new FinancialProductListApi()
                        .setCurrent(pageNum)
                        .setSize(PRODUCT_PAGE_SIZE))
                .request(new HttpCallback<HttpListData<FinancialProductEntity>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpListData<FinancialProductEntity> result) {
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        // An empty response still ends whichever indicator started it: the
                        // pull-refresh for page 1, load-more otherwise.
                        if (result == null || result.getData() == null) {
                            if (pageNum <= 1) {
                                mRefreshLayout.finishRefresh();
                            } else {
                                mProductAdapter.loadMoreEnd();
                            }
                            return;
                        }
                        HttpListData.ListBean<FinancialProductEntity> listBean = result.getData();
                        List<FinancialProductEntity> list = listBean.getRecords();
                        mProductAdapter.setKycCompleted(isKycPassed());
                        // Replace versus append is decided by the page the server reports, not the
                        // page requested. setNewData with a null list is left to the adapter.
                        if (listBean.getCurrent() <= 1) {
                            mRefreshLayout.finishRefresh();
                            mProductAdapter.setNewData(list);
                        } else {
                            mProductAdapter.addData(list == null ? new ArrayList<>() : list);
                        }
                        // Tracking the server page keeps the next load-more in step even if the
                        // server returns a different page than requested.
                        mProductPage = listBean.getCurrent();
                        // Re-ranked after every page, so a higher rate on a later page moves the
                        // badge.
                        updateTopRateBadge();
                        // The last page disables further load-more; otherwise the footer resets
                        // for the next scroll.
                        if (listBean.isLastPage()) {
                            mProductAdapter.loadMoreEnd();
                        } else {
                            mProductAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        // Page-1 failures end the pull-refresh spinner; later pages show the
                        // adapter's retry footer.
                        if (pageNum <= 1) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mProductAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    // endregion

    // region ---------- 状态切换 ----------

    private void showOnboard() {
        // Each of the three show methods sets all three panels, so exactly one is visible after
        // any call.
        mLayoutOnboard.setVisibility(View.VISIBLE);
        mLayoutSuccess.setVisibility(View.GONE);
        mLayoutHome.setVisibility(View.GONE);
    }

    private void showPendingOpenStep2() {
        // Set before binding so the enter button opens the account even if the config request
        // fails.
        mPendingOpen = true;
        bindPendingOpenStep2();
        showSuccessView();
    }

    private void showSuccessView() {
        mLayoutOnboard.setVisibility(View.GONE);
        mLayoutSuccess.setVisibility(View.VISIBLE);
        mLayoutHome.setVisibility(View.GONE);
    }

    private void showHome() {
        mLayoutOnboard.setVisibility(View.GONE);
        mLayoutSuccess.setVisibility(View.GONE);
        mLayoutHome.setVisibility(View.VISIBLE);
    }

    // endregion

    // region ---------- 辅助 ----------
    private String formatUsd(BigDecimal value) {
        // Null is shown as zero; DecimalFormat rounds with its default HALF_EVEN mode.
        if (value == null) {
            value = BigDecimal.ZERO;
        }
        // The result is wrapped with FormatUtil.wrapLtr so the symbol and digits keep their order
        // in right-to-left layouts.
        return FormatUtil.wrapLtr(FinancialFormat.currencySignal() + mMoneyFormat.format(value));
    }

    private String formatSignedUsd(BigDecimal value) {
        if (value == null) {
            value = BigDecimal.ZERO;
        }
        // Zero is shown with "+". For -12.345 the abs value rounds half-even to 12.34, giving "-"
        // + symbol + "12.34".
        String sign = value.compareTo(BigDecimal.ZERO) < 0 ? "-" : "+";
        return FormatUtil.wrapLtr(sign + FinancialFormat.currencySignal() + mMoneyFormat.format(value.abs()));
    }

    private String formatMoney2(BigDecimal value) {
        // Fixed two decimals with HALF_UP, e.g. 10 becomes "10.00" and 2.005 becomes "2.01".
        return (value == null ? BigDecimal.ZERO : value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private String formatMoneyTrim(BigDecimal value) {
        // Drops trailing zeros; toPlainString avoids exponent form, so 100 stays "100" instead of
        // "1E+2", and 10.50 becomes "10.5".
        return (value == null ? BigDecimal.ZERO : value).stripTrailingZeros().toPlainString();
    }

    private String formatRate(BigDecimal value) {
        // HALF_UP to two decimals with a percent sign, e.g. 5.125 becomes "5.13%"; null shows
        // "0.00%".
        return FormatUtil.wrapLtr((value == null ? BigDecimal.ZERO : value)
                .setScale(2, RoundingMode.HALF_UP)
                .toPlainString() + "%");
    }

    private String formatDateOnly(String raw) {
        // Empty input gives "--". Unparseable input is returned as-is instead of being hidden.
        if (TextUtils.isEmpty(raw)) {
            return "--";
        }
        Date date = parseTime(raw);
        if (date == null) {
            // Text that matches neither pattern is shown raw, so the banner still displays
            // something.
            return raw;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    private Date parseTime(String raw) {
        // The 'T' form is tried first, then the space-separated form. parse(String) need not
        // consume the whole text, so trailing fractions or zones after the seconds are ignored.
        String[] pattern = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};
        for (String p : pattern) {
            try {
                // A new formatter for each attempt, since SimpleDateFormat keeps mutable state.
                return new SimpleDateFormat(p, Locale.US).parse(raw);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private boolean isKycPassed() {
        // All three must hold: user info present, a KYC object present, and the user int value
        // equal to 2.
        return UserUtil.getInstance().getUserInfo() != null
                && UserUtil.getInstance().getUserInfo().getKyc() != null
                && UserIntValue.getUserIntValue() == 2;
    }

    private void onProductBuyClicked(FinancialProductEntity product) {
        if (product == null) {
            return;
        }
        // Products requiring KYC redirect unverified users to the registration-completion screen
        // instead of opening the buy popup.
        if (product.isNeedKyc() && !isKycPassed()) {
            toast(R.string.financial_buy_kyc_tips);
            RegistCompleteActivity.start(getContext(), null);
            return;
        }
        // Balance comes from the cached account, defaulting to zero when there is no account or no
        // balance.
        BigDecimal balance = UserUtil.getInstance().getFinancialAccount() == null
                || UserUtil.getInstance().getFinancialAccount().getBalance() == null
                ? BigDecimal.ZERO : UserUtil.getInstance().getFinancialAccount().getBalance();
        // The popup is capped at the screen height minus 100dp, e.g. 2400px at density 3 gives
        // 2400 - 300 = 2100px.
        int screenHeight = getResources().getDisplayMetrics().heightPixels - (int) (100 * getResources().getDisplayMetrics().density);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        Boolean disabled = Boolean.FALSE;
        PopupInfo popupInfo = builder.popupInfo;
        // Keyboard lift and automatic soft input are both turned off, so the sheet keeps its
        // position when an amount field gains focus.
        popupInfo.isMoveUpToKeyboard = disabled;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = disabled;
        popupInfo.maxHeight = screenHeight;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        // The callback runs after a completed order. It refreshes the account so balances update,
        // then opens a success sheet whose action opens the orders list.
        BasePopupView popupView = new FinancialBuyBottomPopup(getAttachActivity(), product, balance, order -> {
            UserUtil.getInstance().refreshFinancialAccount();
            XPopup.Builder successBuilder = new XPopup.Builder(getContext());
            successBuilder.popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
            BasePopupView successView = new FinancialBuySuccessBottomPopup(getContext(), order,
                    () -> FinancialOrdersActivity.start(getContext()));
            successView.popupInfo = successBuilder.popupInfo;
            successView.show();
        });
        // The configured info is assigned directly to the popup view rather than built through the
        // builder's asCustom path.
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    // endregion

}
