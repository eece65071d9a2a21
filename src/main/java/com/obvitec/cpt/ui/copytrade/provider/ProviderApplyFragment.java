/*
 * Builds the copy-trade provider application page: four collapsible sections of requirement and
 * step rows, a status chip, and a start button. The button's texts and enabled state follow the
 * ProviderApplyStatusBean passed to bind. Status can arrive before or after the views exist:
 * renderStatus runs at the end of initView and on each bind once a view is present, and it also
 * refreshes the KYC and USD-account requirement icons. Pressing start opens a terms popup.
 * Confirming it signs the provider agreement and, only after that request succeeds, submits the
 * application and asks a ProviderSignalsFragment parent to refresh.
 */
package com.obvitec.cpt.ui.copytrade.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.ProviderApplyStatusBean;
import com.obvitec.cpt.http.cptapi.AgreementByTypeApi;
import com.obvitec.cpt.http.cptapi.ProviderApplyApi;
import com.obvitec.cpt.http.cptapi.SignAgreementSimpleApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.PDFActivity;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

public class ProviderApplyFragment extends AppFragment<AppActivity> {

    /** 跟单员协议类型 */
    private static final int AGREEMENT_TYPE_PROVIDER = 10;

    private ShapeTextView mChip;
    private ShapeTextView mBtnStart;
    private TextView mNote;
    private TextView mStartHint;
    /**
     * Null until bind is called. renderStatus reads null as status 0 with applying disabled, while
     * isKycPassed reads null as passed.
     */
    private ProviderApplyStatusBean mStatus;

    public static ProviderApplyFragment newInstance() {
        return new ProviderApplyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_provider_apply;
    }

    @Override
    public void initData() {}

    @Override
    public void initView() {
        mChip = findViewById(R.id.tv_apply_status_chip);
        mBtnStart = findViewById(R.id.btn_apply_start);
        mNote = findViewById(R.id.tv_apply_note);
        mStartHint = findViewById(R.id.tv_apply_start_hint);

        // The pre1 and pre2 icons set here are set again by refreshDynamicRequirements when
        // renderStatus runs at the end of this method.
        bindReq(R.id.req_pre1, requirementIcon(isKycPassed()),
                R.string.copytrade_provider_pre1_t, R.string.copytrade_provider_pre1_d);
        bindReq(R.id.req_pre2, requirementIcon(hasAvailableUsdLiveAccount()),
                R.string.copytrade_provider_pre2_t, R.string.copytrade_provider_pre2_d);
        // Preconditions 3 and 4 keep a fixed warning icon and a fixed ok icon; only 1 and 2 depend
        // on status and account data.
        bindReq(R.id.req_pre3, R.drawable.cpt_ic_req_warn,
                R.string.copytrade_provider_pre3_t, R.string.copytrade_provider_pre3_d);
        bindReq(R.id.req_pre4, R.drawable.cpt_ic_req_ok,
                R.string.copytrade_provider_pre4_t, R.string.copytrade_provider_pre4_d);
        bindStep(R.id.step_flow1, "1", R.string.copytrade_provider_flow1_t, R.string.copytrade_provider_flow1_d);
        bindStep(R.id.step_flow2, "2", R.string.copytrade_provider_flow2_t, R.string.copytrade_provider_flow2_d);
        bindStep(R.id.step_flow3, "3", R.string.copytrade_provider_flow3_t, R.string.copytrade_provider_flow3_d);
        bindStep(R.id.step_flow4, "4", R.string.copytrade_provider_flow4_t, R.string.copytrade_provider_flow4_d);
        bindStep(R.id.step_term1, "1", R.string.copytrade_provider_term1_t, R.string.copytrade_provider_term1_d);
        bindStep(R.id.step_term2, "2", R.string.copytrade_provider_term2_t, R.string.copytrade_provider_term2_d);
        bindStep(R.id.step_term3, "3", R.string.copytrade_provider_term3_t, R.string.copytrade_provider_term3_d);
        bindReq(R.id.req_after1, R.drawable.cpt_ic_req_ok,
                R.string.copytrade_provider_after1_t, R.string.copytrade_provider_after1_d);
        bindReq(R.id.req_after2, R.drawable.cpt_ic_req_ok,
                R.string.copytrade_provider_after2_t, R.string.copytrade_provider_after2_d);

        setupSection(R.id.head_precondition, R.id.content_precondition, R.id.chevron_precondition);
        setupSection(R.id.head_flow, R.id.content_flow, R.id.chevron_flow);
        setupSection(R.id.head_terms, R.id.content_terms, R.id.chevron_terms);
        setupSection(R.id.head_after, R.id.content_after, R.id.chevron_after);

        mBtnStart.setOnClickListener(v -> onStartApply());
        // Applies any status stored by a bind call made before the views existed, or the
        // null-status defaults when there was none.
        renderStatus();
    }

    private void bindReq(int reqIncludeId, int iconRes, int titleRes, int descRes) {
        View item = findViewById(reqIncludeId);
        ((ImageView) item.findViewById(R.id.iv_req_icon)).setImageResource(iconRes);
        ((TextView) item.findViewById(R.id.tv_req_title)).setText(titleRes);
        ((TextView) item.findViewById(R.id.tv_req_desc)).setText(descRes);
    }

    private void bindStep(int stepIncludeId, String num, int titleRes, int descRes) {
        View item = findViewById(stepIncludeId);
        ((TextView) item.findViewById(R.id.tv_step_badge)).setText(num);
        ((TextView) item.findViewById(R.id.tv_step_title)).setText(titleRes);
        ((TextView) item.findViewById(R.id.tv_step_desc)).setText(descRes);
    }

    private void setupSection(int headId, int contentId, int chevronId) {
        View head = findViewById(headId);
        View content = findViewById(contentId);
        View chevron = findViewById(chevronId);
        head.setOnClickListener(v -> {
            // Visibility is read on each tap, so a section that starts GONE or INVISIBLE opens on
            // the first tap. The chevron is only rotated here, to 90 when opening and -90 when
            // closing, so its starting angle comes from the layout.
            boolean willShow = content.getVisibility() != View.VISIBLE;
            content.setVisibility(willShow ? View.VISIBLE : View.GONE);
            chevron.setRotation(willShow ? 90f : -90f);
        });
    }

    /** 外部注入申请状态后刷新。 */
    public void bind(ProviderApplyStatusBean status) {
        mStatus = status;
        // Without a view the status is only stored, and the renderStatus call in initView shows it
        // later.
        if (getView() != null) renderStatus();
    }

    private void renderStatus() {
        // mChip is assigned in initView, so this skips rendering while the views have not been
        // looked up yet.
        if (mChip == null) return;
        // Only codes 1 and 3 get their own texts. Any other code, including the 0 used for a null
        // status, falls back to the unsubmitted texts. Example: status 3 with canApply true shows
        // the rejected chip, the resubmit label, the default note and hint, and an enabled button.
        int status = mStatus == null ? 0 : mStatus.getProviderStatus();
        boolean reviewing = status == 1;
        boolean rejected = status == 3;
        boolean canApply = mStatus != null && mStatus.isCanApply();
        mChip.setText(reviewing ? R.string.copytrade_provider_status_reviewing
                : rejected ? R.string.copytrade_provider_status_rejected
                : R.string.copytrade_provider_status_unsubmitted);
        mBtnStart.setText(reviewing ? R.string.copytrade_provider_apply_reviewing_btn
                : rejected ? R.string.copytrade_provider_apply_resubmit
                : R.string.copytrade_provider_apply_start);
        // The note and hint only distinguish reviewing from everything else, so rejected shares
        // the unsubmitted note and hint.
        mNote.setText(reviewing
                ? R.string.copytrade_provider_apply_note_reviewing
                : R.string.copytrade_provider_apply_note);
        mStartHint.setText(reviewing
                ? R.string.copytrade_provider_apply_reviewing_hint
                : R.string.copytrade_provider_apply_start_hint);
        // Enabled state and button color both come from canApply alone, independent of the status
        // code.
        mBtnStart.setEnabled(canApply);
        ShapeDrawableBuilder btnBg = mBtnStart.getShapeDrawableBuilder();
        btnBg.setSolidColor(ContextCompat.getColor(requireContext(),
                canApply ? R.color.button_main_button : R.color.text_placeholder));
        // Clearing the gradient lets the solid color show, and intoBackground applies the rebuilt
        // drawable to the button.
        btnBg.setSolidGradientColors(null);
        btnBg.intoBackground();
        refreshDynamicRequirements();
    }

    private int requirementIcon(boolean ok) {
        return ok ? R.drawable.cpt_ic_req_ok : R.drawable.cpt_ic_req_warn;
    }

    private void setRequirementIcon(int reqIncludeId, boolean ok) {
        // requireView throws IllegalStateException when the fragment has no view.
        View item = requireView().findViewById(reqIncludeId);
        ((ImageView) item.findViewById(R.id.iv_req_icon)).setImageResource(requirementIcon(ok));
    }

    private boolean isKycPassed() {
        // A missing status counts as passed, so the KYC row shows the ok icon until a bound status
        // says otherwise.
        return mStatus == null || mStatus.isKycPassed();
    }

    /** 是否存在可用的 USD 真实账户。 */
    private boolean hasAvailableUsdLiveAccount() {
        // Returns true at the first non-null account with accountEnv 1, accountType 1, status 2
        // and base currency USD in any letter case. A null currency fails the equalsIgnoreCase
        // check, and a null or empty list returns false.
        List<AccountEntity> accounts = UserUtil.getInstance().getAllAccounts();
        if (accounts == null || accounts.isEmpty()) return false;
        for (AccountEntity account : accounts) {
            if (account == null) continue;
            if (account.getAccountEnv() == 1 && account.getAccountType() == 1 && account.getStatus() == 2
                    && "USD".equalsIgnoreCase(account.getBaseCurrency())) {
                return true;
            }
        }
        return false;
    }

    private void refreshDynamicRequirements() {
        setRequirementIcon(R.id.req_pre1, isKycPassed());
        setRequirementIcon(R.id.req_pre2, hasAvailableUsdLiveAccount());
    }

    /** 开始申请：弹出协议确认弹窗，确认后提交申请。 */
    private void onStartApply() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // Confirming the terms popup signs the agreement, then submits the application.
        BasePopupView popup = new ProviderTermsBottomPopup(getContext(), this::signAgreementThenApply);
        // The builder only supplies its default popupInfo here. The popup is created directly and
        // given that config before show().
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /** 查看完整协议：按类型拉取协议并打开 PDF 预览。 */
    private void onViewFullTerms() {
        AgreementByTypeApi api = new AgreementByTypeApi();
        api.setAgreementTypes(AGREEMENT_TYPE_PROVIDER);
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<List<AgreementByTypeApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<AgreementByTypeApi.Bean>> data) {
                        if (data == null || data.getData() == null || data.getData().isEmpty()
                                || TextUtils.isEmpty(data.getData().get(0).getCode())) {
                            Toaster.showShort(R.string.common_network_error);
                            return;
                        }
                        PDFActivity.start(getContext(), data.getData().get(0).getCode());
                    }
                });
    }

    /** 签约跟单员协议，成功后再提交申请。 */
    private void signAgreementThenApply() {
        SignAgreementSimpleApi api = new SignAgreementSimpleApi();
        api.setAgreementType(AGREEMENT_TYPE_PROVIDER);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // submitApply is reached only from onSucceed, so the application is never
                        // sent unless this signing request succeeds.
                        submitApply();
                    }
                });
    }

    private void submitApply() {
        ProviderApplyApi api = new ProviderApplyApi();
        // This is sent as true because the caller runs only after the terms are confirmed and
        // signed.
        api.setAgreedTerms(true);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // The parent refresh is limited to a ProviderSignalsFragment parent. Under
                        // any other parent, or none, only the toast appears, and this page keeps
                        // its current status until bind is called again.
                        Toaster.showShort(R.string.copytrade_provider_apply_success);
                        // 刷新父页以拉取最新状态
                        if (getParentFragment() instanceof ProviderSignalsFragment) {
                            ((ProviderSignalsFragment) getParentFragment()).refresh();
                        }
                    }
                });
    }
}
