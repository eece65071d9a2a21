/*
 * Shows the app version and links to legal documents chosen by language, checks the server for a
 * newer build, and opens InstallReferrerActivity after rapid taps on the version text. initData
 * picks which document rows to show and runs a silent version check. Tapping the version row runs
 * the same check with feedback, and either check may show the update badge. A newer build found by
 * a manual check opens a bottom popup whose update action hands the download link to the system.
 * Tap counting keeps its state in two fields that onPause resets.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.activity.BrowserActivity;
import com.obvitec.cpt.http.cptapi.CheckVersionApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.popup.UpdateSlidePopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Call;

/**
 * @Notes: 版本界面
 */
public class VersionActivity extends AppActivity {

    private TextView mVersionName;

    private LinearLayout mAgreementLayout;
    private TextView mAgreementState;
    private LinearLayout mDangerousLayout;
    private TextView mDangerousValue;
    private LinearLayout mVersionLayout;
    private DrawableTextView mVersionState;
    private LinearLayout mDangerousEnLayout;
    private TextView mDangerousEnValue;
    private LinearLayout mAgreementEnLayout;
    private TextView mAgreementEnState;

    private LinearLayout mLeverSpecificationLayout;
    private TextView mLeverSpecificationValue;
    private LinearLayout mLiquidityGuideLayout;
    private TextView mLiquidityGuideValue;


    /**
     * Latest server answer, kept so that openUpdateDialog and its update action can read the
     * remark, the force flag and the download link.
     */
    private CheckVersionApi.Bean mNewVersionBean;
    /**
     * The popup built by the last openUpdateDialog call; its update callback uses this field to
     * dismiss it.
     */
    private UpdateSlidePopup mUpdateSlidePopup;

    /**
     * Five taps on the version text within 2000 ms, measured from the first tap of the series,
     * open InstallReferrerActivity.
     */
    private static final int INSTALL_REFERRER_TAP_COUNT = 5;
    private static final long INSTALL_REFERRER_TAP_WINDOW_MS = 2000;

    /**
     * Taps counted in the current series and the elapsedRealtime of its first tap. Only
     * onVersionNumberTap and onPause touch them.
     */
    private int versionTapCount = 0;
    private long firstVersionTapTime = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, VersionActivity.class);
        // 如果不是在 Activity 中启动一个新的界面，需要启用新的任务栈，因为默认会在当前的 Activity 所在的任务栈启动
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_version;
    }

    @Override
    public void initView() {
        mVersionName = findViewById(R.id.version_name);
        // The version text has its own listener instead of going through onClick, and it feeds the
        // tap counter.
        mVersionName.setOnClickListener(v -> {
            onVersionNumberTap();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mAgreementLayout = findViewById(R.id.agreement_layout);
        mAgreementState = findViewById(R.id.agreement_state);
        mDangerousLayout = findViewById(R.id.dangerous_layout);
        mDangerousValue = findViewById(R.id.dangerous_value);
        mVersionLayout = findViewById(R.id.version_layout);
        mVersionState = findViewById(R.id.version_state);
        mDangerousEnLayout = findViewById(R.id.dangerous_en_layout);
        mDangerousEnValue = findViewById(R.id.dangerous_en_state);
        mAgreementEnLayout = findViewById(R.id.agreement_en_layout);
        mAgreementEnState = findViewById(R.id.agreement_en_state);
        mLeverSpecificationLayout = findViewById(R.id.lever_specification_layout);
        mLeverSpecificationValue = findViewById(R.id.lever_specification_value);
        mLiquidityGuideLayout = findViewById(R.id.liquidity_guide_layout);
        mLiquidityGuideValue = findViewById(R.id.liquidity_guide_value);

        setOnClickListener(mAgreementLayout, mDangerousLayout, mLeverSpecificationLayout, mLiquidityGuideLayout, mVersionLayout, mAgreementEnLayout, mDangerousEnLayout);
    }

    @Override
    public void initData() {
        mVersionName.setText(getString(R.string.version_colon, AppConfig.getVersionName()));

        // When ConfigUtil reports Chinese, the four Chinese document rows are shown and the two
        // English rows are hidden; otherwise only the two English rows appear.
        if (ConfigUtil.getInstance().isChinese(getContext())) {
            mAgreementLayout.setVisibility(View.VISIBLE);
            mDangerousLayout.setVisibility(View.VISIBLE);
            mLiquidityGuideLayout.setVisibility(View.VISIBLE);
            mLeverSpecificationLayout.setVisibility(View.VISIBLE);
            mAgreementEnLayout.setVisibility(View.GONE);
            mDangerousEnLayout.setVisibility(View.GONE);
        } else {
            mAgreementLayout.setVisibility(View.GONE);
            mDangerousLayout.setVisibility(View.GONE);
            mLiquidityGuideLayout.setVisibility(View.GONE);
            mLeverSpecificationLayout.setVisibility(View.GONE);
            mAgreementEnLayout.setVisibility(View.VISIBLE);
            mDangerousEnLayout.setVisibility(View.VISIBLE);
        }

        // Silent check on open: it can show the update badge but never a toast or popup.
        requestNewVersionInfo(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == mAgreementLayout) {
            // Every document row follows the same rule. A missing public config or an empty link
            // gives a no-data toast, a link ending in .pdf in any letter case (for example
            // "Terms.PDF") opens PDFActivity, and any other link opens in BrowserActivity.
            if (ConfigUtil.getInstance().getPublicConfig() == null || TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getArticlesCommercialTerms())) {
                toast(R.string.no_data);
            } else if (ConfigUtil.getInstance().getPublicConfig().getArticlesCommercialTerms().toLowerCase().endsWith(".pdf")) {
                PDFActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getArticlesCommercialTerms());
            } else {
                BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getArticlesCommercialTerms());
            }
        } else if (v == mLeverSpecificationLayout) {
            if (ConfigUtil.getInstance().getPublicConfig() == null || TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getLeverSpecification())) {
                toast(R.string.no_data);
            } else if (ConfigUtil.getInstance().getPublicConfig().getLeverSpecification().toLowerCase().endsWith(".pdf")) {
                PDFActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getLeverSpecification());
            } else {
                BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getLeverSpecification());
            }
        } else if (v == mLiquidityGuideLayout) {
            if (ConfigUtil.getInstance().getPublicConfig() == null || TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getLiquidityGuide())) {
                toast(R.string.no_data);
            } else if (ConfigUtil.getInstance().getPublicConfig().getLiquidityGuide().toLowerCase().endsWith(".pdf")) {
                PDFActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getLiquidityGuide());
            } else {
                BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getLiquidityGuide());
            }
        } else if (v == mDangerousLayout) {
            if (ConfigUtil.getInstance().getPublicConfig() == null || TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getDisclaimer())) {
                toast(R.string.no_data);
            } else if (ConfigUtil.getInstance().getPublicConfig().getDisclaimer().toLowerCase().endsWith(".pdf")) {
                PDFActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getDisclaimer());
            } else {
                BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getDisclaimer());
            }
        } else if (v == mAgreementEnLayout) {
            if (ConfigUtil.getInstance().getPublicConfig() == null || TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getTermsConditionsEn())) {
                toast(R.string.no_data);
            } else if (ConfigUtil.getInstance().getPublicConfig().getTermsConditionsEn().toLowerCase().endsWith(".pdf")) {
                PDFActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getTermsConditionsEn());
            } else {
                BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getTermsConditionsEn());
            }
        } else if (v == mDangerousEnLayout) {
            if (ConfigUtil.getInstance().getPublicConfig() == null || TextUtils.isEmpty(ConfigUtil.getInstance().getPublicConfig().getDisclosureEn())) {
                toast(R.string.no_data);
            } else if (ConfigUtil.getInstance().getPublicConfig().getDisclosureEn().toLowerCase().endsWith(".pdf")) {
                PDFActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getDisclosureEn());
            } else {
                BrowserActivity.start(getContext(), ConfigUtil.getInstance().getPublicConfig().getDisclosureEn());
            }
        } else if (v == mVersionLayout) {
            // Manual check, which reports its outcome to the user.
            requestNewVersionInfo(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen drops an unfinished tap series, so taps made before and after a pause
        // never add up.
        versionTapCount = 0;
    }

    /**
     * Starts a new series when none is running or when more than 2000 ms have passed since the
     * series' first tap, then counts this tap. For example, taps at 0, 400, 800, 1200 and 1600 ms
     * reach five and launch the screen. If the fifth tap came at 2100 ms, it would instead start a
     * new series with a count of one. The count is cleared on launch, so five fresh taps are
     * needed again. elapsedRealtime is used because changes to the wall clock do not affect it.
     */
    private void onVersionNumberTap() {
        long now = SystemClock.elapsedRealtime();
        if (versionTapCount == 0 || now - firstVersionTapTime > INSTALL_REFERRER_TAP_WINDOW_MS) {
            firstVersionTapTime = now;
            versionTapCount = 0;
        }

        versionTapCount++;
        if (versionTapCount == INSTALL_REFERRER_TAP_COUNT) {
            versionTapCount = 0;
            startActivity(new Intent(this, InstallReferrerActivity.class));
        }
    }

    /**
     * When autoRequest is true the check runs in the background. The overrides then skip the base
     * onStart, onFail and onEnd, so that base handling happens only for a manual check.
     */
    private void requestNewVersionInfo(boolean autoRequest) {
        // 获取最新的版本信息
        EasyHttp.get(this).api(new CheckVersionApi())
                .request(new HttpCallback<HttpData<CheckVersionApi.Bean>>(this) {

                    @Override
                    public void onStart(Call call) {
                        if (!autoRequest) {
                            super.onStart(call);
                        }
                    }

                    @Override
                    public void onSucceed(HttpData<CheckVersionApi.Bean> data) {
                        // A missing body counts as no update, and only a manual check tells the
                        // user.
                        if (data == null || data.getData() == null) {
                            if (!autoRequest) {
                                toast(R.string.update_no_update);
                            }
                            return;
                        }
                        mNewVersionBean = data.getData();
                        // Compares the server's versionNum with the installed version code. For
                        // example, 120 against 118 shows the badge, while 118 against 118 does
                        // not. This code only ever makes the badge visible and never hides it
                        // again.
                        if (mNewVersionBean.getVersionNum() > AppConfig.getVersionCode()) {
                            mVersionState.setVisibility(View.VISIBLE);
                        }

                        // A manual check then opens the popup for a newer build, or otherwise
                        // toasts that there is no update.
                        if (!autoRequest) {
                            if (mNewVersionBean != null && mNewVersionBean.getVersionNum() > AppConfig.getVersionCode()) {
                                openUpdateDialog();
                            } else {
                                toast(R.string.update_no_update);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (!autoRequest) {
                            super.onFail(e);
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        if (!autoRequest) {
                            super.onEnd(call);
                        }
                    }

                });
    }

    /**
     * Builds a new update popup on each call. isDestroyOnDismiss lets each instance be released
     * once it is dismissed.
     */
    private void openUpdateDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // 弹窗配置：两个开关关闭，从底部平移渐显
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        popupInfo.isDestroyOnDismiss = true;
        popupInfo.popupAnimation = PopupAnimation.TranslateAlphaFromBottom;
        // The force flag and the remark come from mNewVersionBean, so this must only run after a
        // successful check has stored it.
        UpdateSlidePopup updateSlidePopup = new UpdateSlidePopup(getContext(), mNewVersionBean.isMustUpdate(), mNewVersionBean != null ? mNewVersionBean.getRemark() : "", new UpdateSlidePopup.OnUpdateSlideListener() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onUpdate() {
                        // Dismisses through mUpdateSlidePopup, which is set at the end of
                        // openUpdateDialog before the user can trigger this action.
                        mUpdateSlidePopup.dismiss();
                        if (mNewVersionBean != null) {
                            // Opens the server's download link with a generic VIEW intent and
                            // leaves it to the system to pick the handler.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mNewVersionBean.getDownloadUrl()));
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onSlideProgress(float progress) {
                    }

                    @Override
                    public void onSlideReset() {
                    }
                });
        // The popup is constructed directly, not through the builder, so the builder's settings
        // must be copied onto it before show() for them to take effect.
        updateSlidePopup.popupInfo = builder.popupInfo;
        updateSlidePopup.show();

        mUpdateSlidePopup = updateSlidePopup;
    }

}
