/*
 * Runs a three-page identity-verification flow (certificate, personal info, agreement) inside one
 * container. initData picks the country code from the intent or the user's nation, loads the
 * country config, and only then loads the user's saved draft. The three page fragments are
 * created, and one of them shown, only once the draft response arrives. mCurrentStep drives the
 * step indicator and subtitle, and public methods such as goNext, goPrev, getDraft, saveDraft and
 * openSignature expose the flow's state and navigation to callers. A signature path returned by
 * the signature screen is held in mPendingSignPath until the agreement page has a view, and it
 * survives recreation through the saved state.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.KycConfigByCountryEntity;
import com.obvitec.cpt.entity.KycCustomerV2;
import com.obvitec.cpt.http.cptapi.KycConfigApi;
import com.obvitec.cpt.http.cptapi.KycCustomerV2Api;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.fragment.kyc.KycAgreementFragment;
import com.obvitec.cpt.ui.fragment.kyc.KycCertFragment;
import com.obvitec.cpt.ui.fragment.kyc.KycInfoFragment;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.KycStepIndicatorView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class KycV2Activity extends AppActivity {
    public static final String CHINA_NUMBER_CODE = "156";
    public static final String INTENT_KEY_COUNTRY_NUMBERCODE = "country_numbercode";
    public static final int STEP_CERT = 0;
    public static final int STEP_INFO = 1;
    public static final int STEP_AGREEMENT = 2;
    private static final String STATE_KEY_STEP = "kyc_current_step";
    private static final String STATE_KEY_SIGN_PATH = "kyc_sign_path";
    private static final String STATE_KEY_SIGNATURE_BASE64 = "signature_base64";

    /**
     * Country numeric code from the intent extra, falling back to the logged-in user's nation; it
     * is passed to the config request and to buildInitial.
     */
    private String mCountryNumberCode;
    private KycConfigByCountryEntity mKycConfig;
    private KycCustomerV2 mDraft;
    /**
     * Index of the visible page; goNext and goPrev keep it between STEP_CERT and STEP_AGREEMENT,
     * and it is saved across recreation.
     */
    private int mCurrentStep = STEP_CERT;
    /**
     * Step saved before recreation, or -1 when there is none; only a value of STEP_AGREEMENT
     * changes which page setupDraftAndPages opens.
     */
    private int mRestoredStep = -1;
    /**
     * Local file path of a signature not yet applied; while non-empty it forces the agreement page
     * on setup, and only clearPendingSignature resets it.
     */
    private String mPendingSignPath;

    /**
     * All three are created together in setupDraftAndPages and stay null until the draft request
     * returns.
     */
    private KycCertFragment mCertFragment;
    private KycInfoFragment mInfoFragment;
    private KycAgreementFragment mAgreementFragment;

    private TextView mSubtitleView;
    private KycStepIndicatorView mStepIndicator;

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. RESULT_OK delivers the file path in the sign_bitmap extra,
     * result code -2 shows the error extra or a generic message, and any other result is ignored.
     */
    private final ActivityResultLauncher<Intent> mSignatureLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    onSignatureFileReady(result.getData().getStringExtra("sign_bitmap"));
                } else if (result.getResultCode() == -2) {
                    String error = result.getData() != null
                            ? result.getData().getStringExtra("error")
                            : null;
                    Toaster.show(!TextUtils.isEmpty(error)
                            ? error : getString(R.string.common_unknown_error));
                }
            });

    /**
     * Static forwarders used by the HTTP callbacks: this one stores the config, the next starts
     * the draft request, and the third builds the draft and pages.
     */
    public static void setKycConfig(final KycV2Activity kycV2Activity, final KycConfigByCountryEntity kycConfigByCountryEntity) {
        kycV2Activity.mKycConfig = kycConfigByCountryEntity;
    }

    public static void loadDraftAfterConfig(final KycV2Activity kycV2Activity) {
        kycV2Activity.loadDraft();
    }

    public static void setupDraftFromJson(final KycV2Activity kycV2Activity, final JsonObject jsonObject) {
        kycV2Activity.setupDraftAndPages(jsonObject);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_kyc_v2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The saved step and pending signature path are read first so setupDraftAndPages can
        // reopen the agreement page once the data loads.
        if (savedInstanceState != null) {
            mRestoredStep = savedInstanceState.getInt(STATE_KEY_STEP, -1);
            mPendingSignPath = savedInstanceState.getString(STATE_KEY_SIGN_PATH);
        }
        super.onCreate(savedInstanceState);
        // Drop fragments restored by the system; the pages are recreated once the data is loaded.
        if (savedInstanceState != null && !getSupportFragmentManager().getFragments().isEmpty()) {
            androidx.fragment.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            boolean removed = false;
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                // The page fields are assigned only in setupDraftAndPages, so a restored fragment
                // is kept only if it is already one of the current pages; the transaction is
                // committed only when something was removed.
                if (f != mCertFragment && f != mInfoFragment && f != mAgreementFragment) {
                    tx.remove(f);
                    removed = true;
                }
            }
            if (removed) {
                tx.commit();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_KEY_STEP, mCurrentStep);
        if (!TextUtils.isEmpty(mPendingSignPath)) {
            outState.putString(STATE_KEY_SIGN_PATH, mPendingSignPath);
        }
        if (mAgreementFragment != null && mAgreementFragment.isAdded() && !mAgreementFragment.isDetached()) {
            outState.putString(STATE_KEY_SIGNATURE_BASE64, mAgreementFragment.getmBase64Image());
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The preview is restored only if the agreement page is already attached at this point;
        // otherwise the saved image is not used here.
        if (mAgreementFragment != null && mAgreementFragment.isAdded() && !mAgreementFragment.isDetached()) {
            mAgreementFragment.restoreSignaturePreview(savedInstanceState.getString(STATE_KEY_SIGNATURE_BASE64));
        }
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.kyc_top_bar));
        mSubtitleView = findViewById(R.id.tv_subtitle);
        mStepIndicator = findViewById(R.id.kyc_step_indicator);
        // The order matches STEP_CERT, STEP_INFO and STEP_AGREEMENT, so each index names its page.
        String[] stepNames = new String[]{
                getString(R.string.kyc_step_cert),
                getString(R.string.kyc_step_info),
                getString(R.string.kyc_step_agreement)
        };
        mStepIndicator.setSteps(stepNames, mCurrentStep);
        // Closing finishes the whole flow from any step, unlike back, which steps backwards first.
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void initData() {
        mCountryNumberCode = getIntent().getStringExtra(INTENT_KEY_COUNTRY_NUMBERCODE);
        // An empty or missing extra falls back to the user's nation; with no user the code stays
        // empty.
        if (TextUtils.isEmpty(mCountryNumberCode) && UserUtil.getInstance().getUserInfo() != null) {
            mCountryNumberCode = UserUtil.getInstance().getUserInfo().getNation();
        }
        loadConfigThenDraft();
    }

    /**
     * The draft is requested only after the config succeeds, because building an initial draft
     * reads mKycConfig; nothing in this class loads the draft after a failed config request.
     */
    private void loadConfigThenDraft() {
        EasyHttp.get(this)
                .api(new KycConfigApi().setCountryId(mCountryNumberCode))
                .request(new HttpCallback<HttpData<KycConfigByCountryEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<KycConfigByCountryEntity> data) {
                        setKycConfig(KycV2Activity.this, data.getData());

                        loadDraftAfterConfig(KycV2Activity.this);
                    }
                });
    }

    private void loadDraft() {
        // Without a logged-in user id nothing is requested, and the pages are never created.
        if (UserUtil.getInstance().getUserInfo() == null
                || UserUtil.getInstance().getUserInfo().getId() == null) {
            return;
        }
        EasyHttp.get(this)
                .api(new KycCustomerV2Api().setUid(String.valueOf(UserUtil.getInstance().getUserInfo().getId())))
                .request(new HttpCallback<HttpData<JsonObject>>(this) {
                    @Override
                    public void onSucceed(HttpData<JsonObject> data) {
                        setupDraftFromJson(KycV2Activity.this, data != null ? data.getData() : null);
                    }

                    // A failed request is handled like an empty response, so the draft is still
                    // set up from null.
                    @Override
                    public void onFail(Exception e) {
                        setupDraftFromJson(KycV2Activity.this, null);
                    }
                });
    }

    private void setupDraftAndPages(@Nullable JsonObject apiData) {
        mDraft = KycCustomerV2.fromData(apiData);
        // When the server has no usable draft, a fresh one is built from the country config, the
        // country code and the five localized certificate names.
        if (mDraft.isEmpty()) {
            mDraft = KycCustomerV2.buildInitial(mKycConfig, mCountryNumberCode, certNames());
        }

        // Each call replaces any earlier page instances with new ones.
        mCertFragment = new KycCertFragment();
        mInfoFragment = new KycInfoFragment();
        mAgreementFragment = new KycAgreementFragment();

        int step;
        if (UserUtil.getInstance().getUserInfo() == null) {
            step = stepFromCurrentStep(mDraft.getCurrentStep());
        } else {
            // When UserIntValue.getUserIntValue() returns 3, the flow starts at the certificate
            // page regardless of the server's step.
            step = UserIntValue.getUserIntValue() == 3
                    ? STEP_CERT : stepFromCurrentStep(mDraft.getCurrentStep());
        }
        // A restored agreement step or an unapplied signature overrides the server step; a
        // restored certificate or info step is not used. Example: server step 2 maps to STEP_INFO,
        // but mRestoredStep 2 turns it into STEP_AGREEMENT.
        if (mRestoredStep == STEP_AGREEMENT || !TextUtils.isEmpty(mPendingSignPath)) {
            step = STEP_AGREEMENT;
        }
        showStep(step);
    }

    /**
     * Only the fragment for the step is visible. The target is added on first use and then shown,
     * and every other added page is hidden rather than removed, so their views stay alive while
     * switching.
     */
    private void showStep(int step) {
        mCurrentStep = step;
        updateHeader();

        androidx.fragment.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        Fragment[] allFragments = new Fragment[]{mCertFragment, mInfoFragment, mAgreementFragment};
        Fragment target = fragmentOf(step);

        for (Fragment f : allFragments) {
            if (f == null) continue;
            if (f == target) {
                if (!f.isAdded()) {
                    tx.add(R.id.fl_kyc_container, f);
                }
                tx.show(f);
            } else {
                if (f.isAdded()) {
                    tx.hide(f);
                }
            }
        }
        // commit is asynchronous, so on the first visit the agreement view may not exist yet;
        // applyPendingSignature then returns and the path stays pending.
        tx.commit();

        if (step == STEP_AGREEMENT) {
            applyPendingSignature();
        }
    }

    private Fragment fragmentOf(int step) {
        switch (step) {
            case STEP_AGREEMENT:
                return mAgreementFragment;
            case STEP_INFO:
                return mInfoFragment;
            case STEP_CERT:
            default:
                return mCertFragment;
        }
    }

    /**
     * Maps the server's step number: 1 or less gives the certificate page, 2 the info page, and 3
     * or more the agreement page. For example, 0 gives STEP_CERT and 5 gives STEP_AGREEMENT.
     */
    private int stepFromCurrentStep(int serverStep) {
        if (serverStep <= 1) return STEP_CERT;
        if (serverStep == 2) return STEP_INFO;
        return STEP_AGREEMENT;
    }

    private void updateHeader() {
        if (mStepIndicator != null) {
            mStepIndicator.setCurrentStep(mCurrentStep);
        }
        if (mSubtitleView != null) {
            String stepName;
            switch (mCurrentStep) {
                case STEP_INFO:
                    stepName = getString(R.string.kyc_step_info);
                    break;
                case STEP_AGREEMENT:
                    stepName = getString(R.string.kyc_step_agreement);
                    break;
                case STEP_CERT:
                default:
                    stepName = getString(R.string.kyc_step_cert);
                    break;
            }
            // The page number is one-based out of a fixed total of 3; on STEP_INFO the arguments
            // are 2, 3 and the info step name.
            mSubtitleView.setText(getString(R.string.kyc_step_progress, mCurrentStep + 1, 3, stepName));
        }
    }

    public int getCurrentStep() {
        return mCurrentStep;
    }

    /**
     * Moves one page forward and does nothing on the last page; goPrev mirrors this at the first
     * page.
     */
    public void goNext() {
        if (mCurrentStep < STEP_AGREEMENT) {
            showStep(mCurrentStep + 1);
        }
    }

    public void goPrev() {
        if (mCurrentStep > STEP_CERT) {
            showStep(mCurrentStep - 1);
        }
    }

    public KycConfigByCountryEntity getKycConfig() {
        return mKycConfig;
    }

    public KycCustomerV2 getDraft() {
        return mDraft;
    }

    public String getCountryNumberCode() {
        return mCountryNumberCode;
    }

    /**
     * The residence country stored in the draft takes precedence; only when it is empty is the
     * entry country code compared with CHINA_NUMBER_CODE.
     */
    public boolean isChinaRegion() {
        String country = mDraft != null ? mDraft.getRootString("countryResidence") : null;
        if (!TextUtils.isEmpty(country)) {
            return CHINA_NUMBER_CODE.equals(country);
        }
        return CHINA_NUMBER_CODE.equals(mCountryNumberCode);
    }

    public void openSignature() {
        mSignatureLauncher.launch(new Intent(this, KycSignatureActivity.class));
    }

    /**
     * An empty path from the signature screen is ignored, leaving any earlier pending path in
     * place.
     */
    private void onSignatureFileReady(@Nullable String filePath) {
        if (TextUtils.isEmpty(filePath)) return;
        mPendingSignPath = filePath;
        applyPendingSignature();
    }

    /**
     * Applies only when there is a path and the agreement page has a view; otherwise the path
     * waits until showStep reaches STEP_AGREEMENT again. The path is not cleared here.
     */
    private void applyPendingSignature() {
        if (TextUtils.isEmpty(mPendingSignPath) || mAgreementFragment == null || mAgreementFragment.getView() == null) {
            return;
        }
        mAgreementFragment.applySignature(mPendingSignPath);
    }

    @Nullable
    public String peekPendingSignaturePath() {
        return mPendingSignPath;
    }

    /**
     * Once cleared, recreation and later setups no longer force the agreement page.
     */
    public void clearPendingSignature() {
        mPendingSignPath = null;
    }

    /**
     * Five localized names in a fixed order, handed to KycCustomerV2.buildInitial.
     */
    private String[] certNames() {
        return new String[]{
                getString(R.string.idcard),
                getString(R.string.passport),
                getString(R.string.drivecard),
                getString(R.string.votercard),
                getString(R.string.address_proof)
        };
    }

    /**
     * Posts the whole draft as JSON for the current user and runs onSuccess only when the request
     * succeeds; with no user id it returns without calling onSuccess. It reads mDraft, so it must
     * only be called after the draft has loaded. The request is bound to an ApplicationLifecycle
     * rather than to this activity.
     */
    public void saveDraft(@Nullable Runnable onSuccess) {
        if (UserUtil.getInstance().getUserInfo() == null
                || UserUtil.getInstance().getUserInfo().getId() == null) {
            return;
        }
        EasyHttp.post(new ApplicationLifecycle())
                .api(new KycCustomerV2Api().setUid(String.valueOf(UserUtil.getInstance().getUserInfo().getId())))
                .json(mDraft.toJsonString())
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        if (onSuccess != null) onSuccess.run();
                    }
                });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        if (mCurrentStep > STEP_CERT) {
            goPrev();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only
     * in that case.
     */
    public static void start(Context context, String countryNumberCode) {
        Intent intent = new Intent(context, KycV2Activity.class);
        intent.putExtra(INTENT_KEY_COUNTRY_NUMBERCODE, countryNumberCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
