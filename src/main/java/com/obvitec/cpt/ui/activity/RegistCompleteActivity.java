/*
 * Drives the KYC progress screen shown after registration, mapping the cached user info onto a
 * three-step ladder of dots, connecting lines, status badges, a copy card and a single action
 * button. refreshUI is the one renderer. initData calls it directly, onResume calls it after
 * UserUtil refreshes the user info, and loadLv02DraftIfNeeded calls it again when a server-side
 * draft changes the mLv02DraftStarted flag. Clicks pass through an AndroidAOP join point into the
 * body method, which routes by KYC status to the KYC v2 flow, face verification or the exit path.
 * A per-user SharedPreferences mark records that face verification was begun, and the exit path
 * can show a gift money popup instead of finishing.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.entity.KycConfigByCountryEntity;
import com.obvitec.cpt.entity.KycCustomerV2;
import com.obvitec.cpt.entity.KycForm;
import com.obvitec.cpt.entity.KycStepEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.http.cptapi.KycConfigApi;
import com.obvitec.cpt.http.cptapi.KycCustomerV2Api;
import com.obvitec.cpt.http.cptapi.KycStepApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.popup.GiftMoneyPopup;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.FaceVerifyLauncher;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Registration complete page: shows the KYC level steps (lv02, lv03), their status badges
 * and the matching action button.
 */
public final class RegistCompleteActivity extends AppActivity {

    private Toolbar mTbTitle;
    private AppCompatImageView mIvHomeCustomer;
    private AppCompatImageView mIvBack;
    private TextView mTvTitle;
    private AppCompatButton mVerifyNowView;
    private ShapeTextView mLevel1Dot;
    private ShapeTextView mLevel2Dot;
    private ShapeTextView mLevel3Dot;
    private ShapeTextView mLevel1LineBelow;
    private ShapeTextView mLevel2LineAbove;
    private ShapeTextView mLevel2LineBelow;
    private ShapeTextView mLevel3LineAbove;
    private ShapeTextView mLevel2Title;
    private ShapeTextView mLevel3Title;
    private ShapeTextView mLevel1Badge;
    private ShapeTextView mLevel2Badge;
    private ShapeTextView mLevel3Badge;
    private ImageView mFailReasonIcon;
    private TextView mFailReasonText;
    private View mAllDoneLayout;
    private View mRequiredSection;
    private View mLevel2Required;
    private View mLevel3Required;
    private View mFailReasonLayout;
    private TextView mVerifyTypeName;
    private TextView mVerifyTypeDesc;
    private RelativeLayout mLevel3Layout;
    /**
     * Shared by launchFaceSdk, which starts a verification run, and onDestroy, which cancels its
     * polling, so both must use this one instance.
     */
    private final FaceVerifyLauncher mFaceVerifyLauncher = new FaceVerifyLauncher();
    // true when the current user has a non-empty KYC v2 draft.
    // 当前用户存在非空 KYC v2 草稿时为 true。
    private boolean mLv02DraftStarted;
    // Join point of the woven click handler, created lazily.
    private volatile AndroidAopJoinPoint onClick$$f190b6f37be314b1d6551996fd8480ac$$AndroidAOPField;

    // Status badge values shown next to each KYC level card.
    // 每个 KYC 等级卡片旁边显示的状态标签值。
    public enum BadgeState {
        /**
         * applyBadge gives each visible value its own text and colours; HIDDEN removes the badge
         * from the layout instead of styling it.
         */
        HIDDEN,
        DOING,
        REVIEWING,
        DONE,
        FAILED
    }

    /**
     * Opens this page, optionally carrying the selected country.
     */
    public static void start(Context context, CountryEntity countryEntity) {
        Intent intent = new Intent(context, RegistCompleteActivity.class);
        // The extra is optional; startKycV2 and the step loaders read it and fall back to the
        // user's stored country when it is absent.
        if (countryEntity != null) {
            intent.putExtra("country", countryEntity);
        }
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_regist_complete;
    }

    @Override
    public void initView() {
        mTbTitle = findViewById(R.id.tb_title);
        mIvHomeCustomer = findViewById(R.id.iv_home_customer);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mVerifyTypeName = findViewById(R.id.verify_type_name);
        mVerifyTypeDesc = findViewById(R.id.verify_type_desc);
        mLevel3Layout = findViewById(R.id.level3_rl);
        mVerifyNowView = findViewById(R.id.verify_now);

        mLevel1Dot = findViewById(R.id.level1_dot);
        mLevel2Dot = findViewById(R.id.level2_dot);
        mLevel3Dot = findViewById(R.id.level3_dot);
        mLevel1LineBelow = findViewById(R.id.level1_line_below);
        mLevel2LineAbove = findViewById(R.id.level2_line_above);
        mLevel2LineBelow = findViewById(R.id.level2_line_below);
        mLevel3LineAbove = findViewById(R.id.level3_line_above);
        mLevel2Title = findViewById(R.id.level2_title);
        mLevel3Title = findViewById(R.id.level3_title);

        mLevel1Badge = findViewById(R.id.level1_badge);
        mLevel2Badge = findViewById(R.id.level2_badge);
        mLevel3Badge = findViewById(R.id.level3_badge);
        mRequiredSection = findViewById(R.id.ll_required_section);
        mLevel2Required = findViewById(R.id.ll_level2_required);
        mLevel3Required = findViewById(R.id.level3_required);
        mAllDoneLayout = findViewById(R.id.ll_all_done);
        mFailReasonLayout = findViewById(R.id.ll_fail_reason);
        mFailReasonIcon = findViewById(R.id.iv_fail_reason_icon);
        mFailReasonText = findViewById(R.id.tv_fail_reason_text);
        // Lets ImmersionBar offset the toolbar for the status bar.
        ImmersionBar.setTitleBar(this, mTbTitle);
        // All three views share onClick; the body method tells them apart by reference.
        setOnClickListener(this, mIvBack, mIvHomeCustomer, mVerifyNowView);
    }

    @Override
    public void initData() {
        // Renders from the cached user info first, and the draft request re-renders only if its
        // answer differs from the flag; onResume runs the same pair again after a user refresh, so
        // on first open both can run twice.
        refreshUI();
        loadLv02DraftIfNeeded();
    }

    @Override
    @AopKeep
    @SingleClick
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Double-checked lazy creation: the volatile field and the synchronized block let
            // exactly one join point be built and published fully before any thread uses it.
            if (onClick$$f190b6f37be314b1d6551996fd8480ac$$AndroidAOPField == null) {
                synchronized (this) {
                    if (onClick$$f190b6f37be314b1d6551996fd8480ac$$AndroidAOPField == null) {
                        // The join point receives the class, the public method name and the body
                        // method name; the InvokeMethod instance set below is what calls the body.
                        AndroidAopJoinPoint joinPoint = new AndroidAopJoinPoint("com_obvitec_cpt_ui_activity_RegistCompleteActivity$Invoke34484b9b5956d5daa8145cdadc91e586",
                                RegistCompleteActivity.class, "onClick",
                                "onClick$$f190b6f37be314b1d6551996fd8480ac$$AndroidAOP", false, this);
                        joinPoint.setCutMatchClassNames(new String[0]);
                        joinPoint.setArgClasses(new Class[]{View.class});
                        joinPoint.setParamNames(new String[]{"view"});
                        joinPoint.setReturnClass(void.class);
                        joinPoint.setInvokeMethod(new RegistCompleteActivity$Invoke34484b9b5956d5daa8145cdadc91e586(), false);
                        onClick$$f190b6f37be314b1d6551996fd8480ac$$AndroidAOPField = joinPoint;
                    }
                }
            }
            // The view is the only argument and reaches the body method as args[0] in the Invoke
            // class.
            onClick$$f190b6f37be314b1d6551996fd8480ac$$AndroidAOPField.joinPointExecute(new Object[]{view}, null);
        } catch (Throwable throwable) {
            // rethrow throws the original Throwable unchecked, so checked exceptions raised inside
            // the join point reach the caller unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Click body, called by the Invoke class with the clicked view; it routes on the view's
     * identity.
     */
    @AopKeep
    public final void onClick$$f190b6f37be314b1d6551996fd8480ac$$AndroidAOP(View view) {
        if (view == mIvBack) {
            checkUserKycStateWhenBack();
        } else if (view == mIvHomeCustomer) {
            openHelpCenter();
        } else if (view == mVerifyNowView) {
            UserInfoEntity userInfo = UserUtil.getInstance().getUserInfo();
            // With no cached user the click is only tracked and nothing opens.
            if (userInfo == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Status 0 and 3 start KYC v2, and 2 goes on to face verification or exit. Status 1
            // and any other value do nothing beyond tracking, which matches the disabled button
            // that refreshUI shows while lv02 is under review.
            int kycLevel = userInfo.getKycStatus();
            if (kycLevel == 0 || kycLevel == 3) {
                // Not started or rejected → go to KYC v2.
                startKycV2();
                // Status 0 means a new user: report the KYC start to AppsFlyer.
                if (kycLevel == 0) {
                    AppsFlyerUtils.kycStartEvent();
                }
            } else if (kycLevel == 2) {
                // lv02 passed → face verification, or leave when everything is done.
                boolean isLv03 = "Lv03".equalsIgnoreCase(userInfo.getKycLevel()) || userInfo.getVideoReviewStatus() == 2;
                // isLv03 uses the same test as lv03Passed in refreshUI: level Lv03 in any case, or
                // video status 2. With video review on and lv03 not passed, status 1 is skipped
                // and every other status enters startVideoVerify. Otherwise the click exits like
                // the back button, for example from the Done button of the finished state.
                if (userInfo.isVideoReview() && !isLv03) {
                    int status = userInfo.getVideoReviewStatus();
                    if (status != 1) {
                        // Not while the video review is pending.
                        startVideoVerify();
                    }
                } else checkUserKycStateWhenBack();
            }
        }
        // Runs for every path except the missing-user return above, which tracks before returning.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Updates the level steps, badges and the action button from the current user info.
     */
    private void refreshUI() {
        UserInfoEntity info = UserUtil.getInstance().getUserInfo();
        // Without a cached user nothing can be rendered, so the page closes.
        if (info == null) {
            finish();
            return;
        }
        // The draft request, the user refresh and the face flow can each call refreshUI after the
        // activity is gone; views are not touched then.
        if (isDestroyed() || isFinishing()) return;
        UserInfoEntity userInfo = UserUtil.getInstance().getUserInfo();

        // Example: status 2, video review on, level Lv02 and video status 0 give lv02Passed true,
        // lv03Passed false and allFlowDone false, so the lv03 guide shows. The same user with
        // video review off gets allFlowDone true and the done card.
        int lv02Status = userInfo.getKycStatus();
        boolean hasVideoReview = userInfo.isVideoReview();
        boolean lv02Passed = lv02Status == 2;
        boolean lv03Passed = lv02Passed && hasVideoReview && ("Lv03".equalsIgnoreCase(userInfo.getKycLevel()) || userInfo.getVideoReviewStatus() == 2);
        boolean allFlowDone = lv02Passed && (!hasVideoReview || lv03Passed);

        // The third level is only shown when video verification is enabled.
        mLevel3Layout.setVisibility(hasVideoReview ? View.VISIBLE : View.GONE);
        // The line below level 2 only leads somewhere when level 3 is shown, so it shares that
        // visibility.
        mLevel2LineBelow.setVisibility(hasVideoReview ? View.VISIBLE : View.GONE);

        // The selected state marks a step as complete; level 1 is always complete on this page.
        applyStepMark(mLevel1Dot, true);
        applyStepMark(mLevel2Dot, lv02Passed);
        applyStepMark(mLevel3Dot, lv03Passed);

        // Equal to lv03Passed, because lv03Passed already requires lv02Passed and video review.
        boolean level3Completed = hasVideoReview && lv02Passed && lv03Passed;
        applyStepMark(mLevel1LineBelow, lv02Passed);
        applyStepMark(mLevel2LineAbove, lv02Passed);
        applyStepMark(mLevel2LineBelow, level3Completed);
        applyStepMark(mLevel3LineAbove, level3Completed);

        // The level 2 title is always highlighted; the level 3 title is highlighted once lv02
        // passes.
        if (mLevel2Title != null) mLevel2Title.setSelected(true);
        if (mLevel3Title != null) mLevel3Title.setSelected(lv02Passed);

        // The level 3 badge is reset to hidden on each render; only the all-done case and
        // applyLv03Content can show it again.
        applyBadge(mLevel1Badge, BadgeState.DONE);
        applyBadge(mLevel3Badge, BadgeState.HIDDEN);

        if (allFlowDone) {
            applyBadge(mLevel2Badge, BadgeState.DONE);
            applyBadge(mLevel3Badge, hasVideoReview ? BadgeState.DONE : BadgeState.HIDDEN);
            showAllDone();
            return;
        }

        // Undoes showAllDone from an earlier render, since the same views are reused across
        // refreshes.
        mAllDoneLayout.setVisibility(View.GONE);
        mVerifyTypeName.setVisibility(View.VISIBLE);
        mVerifyTypeDesc.setVisibility(View.VISIBLE);

        // Status 0 means lv02 is not submitted. The badge stays hidden and the button reads verify
        // immediate until the draft check sets mLv02DraftStarted; then the badge shows in progress
        // and the button reads go on.
        if (lv02Status == 0) {
            applyBadge(mLevel2Badge, mLv02DraftStarted ? BadgeState.DOING : BadgeState.HIDDEN);
            showLv02Guide(mLv02DraftStarted);
        } else if (lv02Status == 1) {
            // Under review the button shows the reviewing text and is disabled.
            applyBadge(mLevel2Badge, BadgeState.REVIEWING);
            showCopy(R.string.kyc_lv02_reviewing_title, R.string.kyc_lv02_reviewing_desc);
            hideRequiredAndFail();
            setActionButton(R.string.kyc_badge_reviewing, false);
        } else if (lv02Status == 3) {
            // Rejected: the audit remark from getKyc is shown when present, and the button is
            // re-enabled as verify again, which onClick maps back to startKycV2.
            applyBadge(mLevel2Badge, BadgeState.FAILED);
            showCopy(R.string.kyc_lv02_fail_title, R.string.kyc_lv02_fail_desc);
            mRequiredSection.setVisibility(View.GONE);
            showFailReason(lv02AuditRemark(userInfo), R.drawable.svg_icon_kyc_idcard);
            setActionButton(R.string.verify_again, true);
        } else if (lv02Status == 2 && hasVideoReview) {
            // Status 2 without video review was already handled as allFlowDone, so only the video
            // review case gets here. Any other status leaves the copy and the button as an earlier
            // render set them.
            applyBadge(mLevel2Badge, BadgeState.DONE);
            applyLv03Content(userInfo);
        }
    }

    // lv03 branch: show the real status (reviewing / failed / started / not started).
    private void applyLv03Content(UserInfoEntity userInfo) {
        int videoStatus = userInfo.getVideoReviewStatus();
        // Pending review (1) and failure (3) both clear the local started mark, so it only
        // survives while the server status is neither of these.
        if (videoStatus == 1) {
            clearLv03Started(userInfo);
            applyBadge(mLevel3Badge, BadgeState.REVIEWING);
            showCopy(R.string.kyc_lv03_reviewing_title, R.string.kyc_lv03_reviewing_desc);
            hideRequiredAndFail();
            setActionButton(R.string.kyc_badge_reviewing, false);
        } else if (videoStatus == 3) {
            clearLv03Started(userInfo);
            applyBadge(mLevel3Badge, BadgeState.FAILED);
            showCopy(R.string.kyc_lv03_fail_title, R.string.kyc_lv03_fail_desc);
            mRequiredSection.setVisibility(View.GONE);
            // No remark is passed for lv03, so showFailReason hides the reason card here.
            showFailReason(null, R.drawable.svg_icon_kyc_personalcard);
            setActionButton(R.string.verify_again, true);
        } else {
            // Other statuses: the local mark decides between "in progress" and not started.
            boolean started = isLv03Started(userInfo);
            // For example, video status 0 after launchFaceSdk set the mark shows the in progress
            // badge and the go on button.
            applyBadge(mLevel3Badge, started ? BadgeState.DOING : BadgeState.HIDDEN);
            showLv03Guide(started);
        }
    }

    // lv02 guide card, before or after the user started (Verify Immediate / Go On Verify).
    private void showLv02Guide(boolean started) {
        showCopy(R.string.verify_in_5mins, R.string.verify_in_5mins_desc);
        // The same required section holds both the lv02 and lv03 lists, so the fail card is hidden
        // and only the lv02 list is shown.
        mFailReasonLayout.setVisibility(View.GONE);
        mRequiredSection.setVisibility(View.VISIBLE);
        mLevel2Required.setVisibility(View.VISIBLE);
        mLevel3Required.setVisibility(View.GONE);
        setActionButton(started ? R.string.go_on_verify : R.string.verify_immediate, true);
    }

    // lv03 guide card, before or after the user started.
    private void showLv03Guide(boolean started) {
        showCopy(R.string.face_verify, R.string.face_verify_desc);
        mFailReasonLayout.setVisibility(View.GONE);
        mRequiredSection.setVisibility(View.VISIBLE);
        // Mirror of showLv02Guide: only the lv03 list is shown inside the shared section.
        mLevel2Required.setVisibility(View.GONE);
        mLevel3Required.setVisibility(View.VISIBLE);
        setActionButton(started ? R.string.go_on_verify : R.string.verify_immediate, true);
    }

    private void showAllDone() {
        // Swaps the title and description for the all-done layout; refreshUI reverses this on any
        // render that is not finished.
        mAllDoneLayout.setVisibility(View.VISIBLE);
        mVerifyTypeName.setVisibility(View.GONE);
        mVerifyTypeDesc.setVisibility(View.GONE);
        hideRequiredAndFail();
        // Done stays enabled, and onClick then exits through checkUserKycStateWhenBack.
        setActionButton(R.string.done, true);
    }

    private void showCopy(int titleRes, int descRes) {
        mVerifyTypeName.setText(titleRes);
        mVerifyTypeDesc.setText(descRes);
    }

    private void hideRequiredAndFail() {
        mRequiredSection.setVisibility(View.GONE);
        mFailReasonLayout.setVisibility(View.GONE);
    }

    private void setActionButton(int textRes, boolean enabled) {
        mVerifyNowView.setText(textRes);
        mVerifyNowView.setEnabled(enabled);
    }

    // Shows the failure reason card; the icon tells the lv02 and lv03 documents apart.
    // An empty reason hides the card.
    private void showFailReason(@Nullable String reason, int iconRes) {
        // TextUtils.isEmpty treats null and empty alike, so a missing remark hides the card
        // instead of showing it blank.
        if (TextUtils.isEmpty(reason)) {
            mFailReasonLayout.setVisibility(View.GONE);
            return;
        }
        mFailReasonLayout.setVisibility(View.VISIBLE);
        mFailReasonIcon.setImageResource(iconRes);
        mFailReasonText.setText(reason);
    }

    @Nullable
    private String lv02AuditRemark(UserInfoEntity userInfo) {
        // Null when the user has no kyc object, which showFailReason turns into a hidden card.
        return userInfo.getKyc() != null ? userInfo.getKyc().getAuditRemark() : null;
    }

    /**
     * Applies a state to the badge. The hidden state hides the whole badge.
     */
    private void applyBadge(ShapeTextView badge, BadgeState state) {
        // Null-tolerant like applyStepMark, so a layout without this badge view is skipped.
        if (badge == null) return;
        if (state == BadgeState.HIDDEN) {
            badge.setVisibility(View.GONE);
            return;
        }
        int textRes;
        // The defaults are the yellow warning look shared by DOING and REVIEWING; FAILED and DONE
        // override both colours.
        int textColorRes = R.color.yellow_verify_normal;
        int bgColorRes = R.color.status_warning;
        switch (state) {
            case DOING:
                textRes = R.string.kyc_badge_doing;
                break;
            case REVIEWING:
                textRes = R.string.kyc_badge_reviewing;
                break;
            case FAILED:
                textRes = R.string.kyc_badge_failed;
                textColorRes = R.color.color_DC5955;
                bgColorRes = R.color.status_fall_10;
                break;
            case DONE:
            default:
                textRes = R.string.kyc_badge_done;
                textColorRes = R.color.green_normal;
                bgColorRes = R.color.status_rise_10;
                break;
        }
        badge.setVisibility(View.VISIBLE);
        badge.setText(textRes);
        badge.setTextColor(ContextCompat.getColor(this, textColorRes));
        ShapeDrawableBuilder builder = badge.getShapeDrawableBuilder();
        builder.setSolidColor(ContextCompat.getColor(this, bgColorRes));
        // Gradient colours are reset to null before intoBackground applies the builder to the
        // badge background.
        builder.setSolidGradientColors(null);
        builder.intoBackground();
    }

    private void applyStepMark(ShapeTextView shapeTextView, boolean completed) {
        if (shapeTextView == null) return;
        shapeTextView.setSelected(completed);
        // Asks the view to re-evaluate its state-based drawables for the new selected state.
        shapeTextView.refreshDrawableState();
    }

    // Local lv03 "started" mark, keyed by user id and stored in SPUtils.
    private boolean isLv03Started(UserInfoEntity userInfo) {
        // A missing user or id reads as not started. The key is the prefix plus the id, for
        // example id 42 gives kyc_lv03_started_42.
        return userInfo != null && userInfo.getId() != null
                && SPUtils.getInstance().getBoolean("kyc_lv03_started_" + userInfo.getId(), false);
    }

    private void markLv03Started(UserInfoEntity userInfo) {
        if (userInfo != null && userInfo.getId() != null) {
            // The false argument makes SPUtils write with apply instead of commit; the same key
            // format as isLv03Started keeps the three helpers in step.
            SPUtils.getInstance().put("kyc_lv03_started_" + userInfo.getId(), true, false);
        }
    }

    private void clearLv03Started(UserInfoEntity userInfo) {
        if (userInfo != null && userInfo.getId() != null) {
            // Removing the key makes isLv03Started fall back to its default of false.
            SPUtils.getInstance().remove("kyc_lv03_started_" + userInfo.getId(), false);
        }
    }

    // Only while lv02 is not submitted: checks for a KYC v2 draft and refreshes the lv02 badge
    // when that changes.
    private void loadLv02DraftIfNeeded() {
        UserInfoEntity userInfo = UserUtil.getInstance().getUserInfo();
        // Only users with status 0 and an id query the server; for everyone else the flag keeps
        // its last value.
        if (userInfo == null || userInfo.getKycStatus() != 0 || userInfo.getId() == null) return;
        KycCustomerV2Api api = new KycCustomerV2Api();
        api.setUid(String.valueOf(userInfo.getId()));
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<JsonObject>>(null) {
                    @Override
                    public void onSucceed(HttpData<JsonObject> data) {
                        // A null response or an empty draft both count as not started.
                        boolean started = data != null && !KycCustomerV2.fromData(data.getData()).isEmpty();
                        // Only a change re-renders, so repeated resumes with the same answer cause
                        // no extra refresh.
                        if (started != mLv02DraftStarted) {
                            mLv02DraftStarted = started;
                            refreshUI();
                        }
                    }
                });
    }

    /**
     * Refreshes the user info on return to keep the UI in sync.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The callback ignores isSuccess, so a failed refresh still renders from whatever user
        // info UserUtil holds.
        UserUtil.getInstance().refreshUserInfo(new UserUtil.OnUserInfoRefreshedListener() {
            @Override
            public void onResult(boolean isSuccess, UserInfoEntity newUserInfo) {
                refreshUI();
                loadLv02DraftIfNeeded();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the launcher's polling before teardown; refreshUI separately skips rendering once
        // the activity is finishing or destroyed.
        mFaceVerifyLauncher.cancelPolling(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // No active account yet: check the account list first.
        if (UserUtil.getInstance().getActiveAccount() == null) {
            // Once the account fetch succeeds this leads to the same back check as the else
            // branch.
            checkAccountList();
        } else {
            checkUserKycStateWhenBack();
        }
    }

    /**
     * Shows the KYC gift money popup when it is enabled and the user value is 0, otherwise closes the page.
     */
    private void checkUserKycStateWhenBack() {
        // The gift popup appears only when the feature flag is on, a user is cached and
        // getUserIntValue returns 0; every other case just finishes.
        if (AppConfig.isIsKycGiftMoneyEnable()) {
            if (UserUtil.getInstance().getUserInfo() != null && UserIntValue.getUserIntValue() == 0) {
                showGiftMoneyPopup();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * Loads all accounts; when that fails, a dialog offers a retry.
     */
    private void checkAccountList() {
        // On success the normal back check runs. On failure a dialog offers a retry, and each
        // confirm calls this method again, so the cycle repeats until a fetch succeeds.
        UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
            @Override
            public void onResult(boolean isSuccess, List<AccountEntity> accountList) {
                if (isSuccess) {
                    checkUserKycStateWhenBack();
                } else {
                    MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
                    builder.setMessage(R.string.no_accounts_info);
                    MessageDialog.Builder retryBuilder = builder.setConfirm(R.string.status_layout_retry);
                    retryBuilder.mListener = new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            checkAccountList();
                        }
                    };
                    retryBuilder.create().show();
                }
            }
        });
    }

    private void showGiftMoneyPopup() {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        // Options are set on the builder's PopupInfo, which is then handed to the popup itself, so
        // the popup is not in view mode, does not open the soft keyboard and does not dismiss
        // automatically.
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new GiftMoneyPopup(this, 0);
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * Starts the lv03 face verification for users whose lv02 is approved.
     */
    private void startVideoVerify() {
        UserInfoEntity userInfo = UserUtil.getInstance().getUserInfo();
        // Repeats the status checks from onClick, so nothing happens unless lv02 is approved.
        if (userInfo == null || userInfo.getKycStatus() != 2) {
            return;
        }
        int videoStatus = userInfo.getVideoReviewStatus();
        // Video status 1 or 2 means review is pending or passed.
        if (videoStatus == 1 || videoStatus == 2) {
            // In review or already passed: don't start again.
            return;
        }
        // Already started locally before: go straight into the face flow without the reminder.
        if (videoStatus == 0 && isLv03Started(userInfo)) {
            // Skips the reminder only for status 0 with the local mark set; after a failure (3)
            // the mark was cleared and the reminder shows again.
            launchFaceSdk(userInfo);
            return;
        }

        // Otherwise a reminder dialog comes first, and only its confirm starts the face flow,
        // using the userInfo read at the top of this method.
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        String title = getString(R.string.remind);
        // Title and message are written straight into the builder's views rather than through
        // setter methods.
        builder.mTitleView.setText(title);
        String remind = getString(R.string.video_verify_remind);
        builder.mMessageView.setText(remind);
        builder.mListener = new MessageDialog.OnListener() {

            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                launchFaceSdk(userInfo);
            }
        };

        builder.create().show();
    }

    /**
     * Marks lv03 as started and runs the face verification; the UI is refreshed when the flow ends.
     */
    private void launchFaceSdk(UserInfoEntity userInfo) {
        // The mark is written and rendered before the launcher starts, so the in progress badge
        // and go on button already show if the user leaves the flow midway.
        markLv03Started(userInfo);
        refreshUI();
        mFaceVerifyLauncher.startVerification(this, this::refreshUI);
    }

    private void startKycV2() {
        // The country number code from the start extra wins; otherwise the user's stored country
        // is passed to KycV2Activity.
        CountryEntity countryEntity = getIntent().getParcelableExtra("country");

        String country = countryEntity == null ?
                UserUtil.getInstance().getUserInfo().getCountry() : countryEntity.getNumberCode();
        KycV2Activity.start(getContext(), country);
    }

    // Restores the saved progress into the matching form step.
    private void getKycStepInfo() {
        EasyHttp.get(this)
                .api(new KycStepApi())
                .request(new HttpCallback<HttpData<KycStepEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<KycStepEntity> data) {
                        // The returned step must be at least 2 to continue past the first step.
                        if (data == null || data.getData() == null || data.getData().getInfoStep() < 2) {
                            // enter the first step
                            CountryEntity countryEntity = getIntent().getParcelableExtra("country");

                            // Same country fallback as startKycV2.
                            String country = countryEntity == null ? UserUtil.getInstance().getUserInfo().getCountry() : countryEntity.getNumberCode();
                            KycStep1Activity.start(RegistCompleteActivity.this, country);
                        } else {
                            // Load the configuration needed for steps 2/3/4.
                            loadKycConfig(data.getData());
                        }
                    }
                });
    }

    /**
     * Loads the country's KYC configuration and opens the form step that matches the saved progress.
     */
    private void loadKycConfig(KycStepEntity kycStepEntity) {
        CountryEntity countryEntity = getIntent().getParcelableExtra("country");
        // The country resolved here selects the configuration that the step pages receive together
        // with the prefilled form.
        String country = countryEntity == null ?
                UserUtil.getInstance().getUserInfo().getCountry() : countryEntity.getNumberCode();
        KycConfigApi api = new KycConfigApi();
        api.setCountryId(country);
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<KycConfigByCountryEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<KycConfigByCountryEntity> data) {
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        // Steps 2 and 3 open their own pages, steps 4 and 5 both open step 4,
                        // which also gets the step entity, and any other value opens nothing.
                        if (kycStepEntity.getInfoStep() == 2) {
                            KycStep2Activity.start(RegistCompleteActivity.this,
                                    data.getData(),
                                    getKycForm(data.getData(), kycStepEntity));
                        } else if (kycStepEntity.getInfoStep() == 3) {
                            KycStep3Activity.start(RegistCompleteActivity.this,
                                    data.getData(),
                                    getKycForm(data.getData(), kycStepEntity));
                        } else if (kycStepEntity.getInfoStep() == 4 || kycStepEntity.getInfoStep() == 5) {
                            KycStep4Activity.start(RegistCompleteActivity.this,
                                    data.getData(),
                                    getKycForm(data.getData(), kycStepEntity),
                                    kycStepEntity);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    // Builds a KycForm prefilled with the data saved in the completed steps.
    private KycForm getKycForm(KycConfigByCountryEntity kycConfigByCountryEntity, KycStepEntity kycStepEntity) {
        KycForm kycForm = new KycForm();
        // Each block requires infoStep to be past the step it restores: above 0 copies personal
        // data from first, above 1 copies address data from second, and above 2 copies the
        // document data. For example, infoStep 2 fills the first two blocks and leaves the
        // document fields empty.
        if (kycStepEntity.getInfoStep() > 0 && kycStepEntity.getSaveKyc() != null && kycStepEntity.getSaveKyc().getFirst() != null) {
            kycForm.setFirstName(kycStepEntity.getSaveKyc().getFirst().getFirstName());
            kycForm.setLastName(kycStepEntity.getSaveKyc().getFirst().getLastName());
            kycForm.setMiddleName(kycStepEntity.getSaveKyc().getFirst().getMiddleName());
            kycForm.setSex(kycStepEntity.getSaveKyc().getFirst().getSex());
            kycForm.setBirthday(kycStepEntity.getSaveKyc().getFirst().getBirthday());
            kycForm.setNumberCode(kycStepEntity.getSaveKyc().getFirst().getCountry());
            kycForm.setFullName(kycStepEntity.getSaveKyc().getFirst().getFullName());
            kycForm.setCellZd(kycStepEntity.getSaveKyc().getFirst().getCellZd());
            kycForm.setCell(kycStepEntity.getSaveKyc().getFirst().getPhone());
            kycForm.setTitle(kycStepEntity.getSaveKyc().getFirst().getTitle());
            kycForm.setSureUSA(kycStepEntity.getSaveKyc().getFirst().getSureUSA());
            kycForm.setSurePolitics(kycStepEntity.getSaveKyc().getFirst().getSurePolitics());
        }

        if (kycStepEntity.getInfoStep() > 1 && kycStepEntity.getSaveKyc() != null && kycStepEntity.getSaveKyc().getSecond() != null) {
            kycForm.setCountryResidence(kycStepEntity.getSaveKyc().getSecond().getCountryResidence());
            kycForm.setProvince(kycStepEntity.getSaveKyc().getSecond().getProvince());
            kycForm.setCity(kycStepEntity.getSaveKyc().getSecond().getCity());
            kycForm.setArea(kycStepEntity.getSaveKyc().getSecond().getArea());
            kycForm.setStreetName(kycStepEntity.getSaveKyc().getSecond().getStreetName());
            kycForm.setHouseName(kycStepEntity.getSaveKyc().getSecond().getHouseName());
            kycForm.setAddress(kycStepEntity.getSaveKyc().getSecond().getAddress());
            kycForm.setZipcode(kycStepEntity.getSaveKyc().getSecond().getZipcode());
            kycForm.setApartmentNumber(kycStepEntity.getSaveKyc().getSecond().getApartmentNumber());
        }

        if (kycStepEntity.getInfoStep() > 2 && kycStepEntity.getSaveDocument() != null) {
            kycForm.setUserCertificateType(kycStepEntity.getSaveDocument().getCurrentType());

            if (kycStepEntity.getSaveDocument().getCertificateList() != null && kycStepEntity.getSaveDocument().getCertificateList().size() > 0) {
                KycStepEntity.SaveDocument.CertificateList certificateList = null;
                KycStepEntity.SaveDocument.CertificateList addressCertificate = null;
                // One pass finds both the certificate of the chosen type and the one of type 5;
                // when several match, the last one in the list wins.
                for (KycStepEntity.SaveDocument.CertificateList certificate : kycStepEntity.getSaveDocument().getCertificateList()) {
                    if (certificate.getUserCertificateType() == kycForm.getUserCertificateType()) {
                        certificateList = certificate;
                    }
                    if (certificate.getUserCertificateType() == 5) {
                        addressCertificate = certificate;
                    }
                }

                // The number and the three images of the chosen certificate fill the main document
                // fields.
                if (certificateList != null) {
                    kycForm.setUserCertificateNo(certificateList.getNumber());
                    kycForm.setUserIdImgZ(certificateList.getFront());
                    kycForm.setUserIdImgF(certificateList.getBack());
                    kycForm.setUserIdImgHand(certificateList.getHand());
                }

                // Type 5 fills the separate address image fields; if the chosen type is also 5,
                // both sets come from the same entry.
                if (addressCertificate != null) {
                    kycForm.setAddressUserIdImgZ(addressCertificate.getFront());
                    kycForm.setAddressUserIdImgF(addressCertificate.getBack());
                    kycForm.setAddressUserIdImgHand(addressCertificate.getHand());
                }
            }

        }

        return kycForm;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original Throwable is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
