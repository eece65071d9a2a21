/*
 * Shows the signed-in user's email and UID with two status rows, one for the first verification
 * check and one for video review, and restyles both each time the screen resumes. State is read
 * from the UserUtil singleton on every refresh, and the screen closes whenever no user info is
 * available. Taps go three ways: the first row opens RegistCompleteActivity, the simulation button
 * closes the screen once an account exists, and the video row runs FaceVerifyLauncher, whose
 * callback refreshes the rows. Two request chains also live here. One loads the saved KYC step and
 * per-country config and opens the matching step screen with a prefilled form. The other finds or
 * opens a demo account and restarts the app in simulate mode.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.entity.KycConfigByCountryEntity;
import com.obvitec.cpt.entity.KycForm;
import com.obvitec.cpt.entity.KycStepEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.http.cptapi.AccountDemoApi;
import com.obvitec.cpt.http.cptapi.DemoAccountOpenApi;
import com.obvitec.cpt.http.cptapi.KycConfigApi;
import com.obvitec.cpt.http.cptapi.KycStepApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FaceVerifyLauncher;
import com.obvitec.cpt.util.UserUtil;

/**
 * Screen built on AppActivity. Layout binding, data loading, click routing and the right-side
 * title action go through the base class hooks overridden below.
 */
public final class VerificationInfoActivity extends AppActivity {

    private TextView mUserNameView;
    private TextView mUserIdView;
    private ShapeLinearLayout mOpenSimulationAccountView;
    private ShapeLinearLayout mCommitView;
    private TextView mKycStateView;
    private ImageView mKycStateIcon;
    private ShapeLinearLayout mKyc3NextView;
    private TextView mKyc3StateView;
    private ImageView mKyc3StateIcon;
    /**
     * Container for the video review row. refreshUI shows it only when the user info reports
     * isVideoReview.
     */
    private LinearLayout mKycVideoVerifyLayout;

    /**
     * One launcher per screen instance, so that onDestroy can cancel the polling it started for
     * this activity.
     */
    private final FaceVerifyLauncher mFaceVerifyLauncher = new FaceVerifyLauncher();

    public static final String INTENT_KEY_REGIST_NEXTPAGE = "regist_next_page";
    public static final int REGIST_NEXTPAGE_KYC = 0x01;
    public static final int REGIST_NEXTPAGE_SIMULATE_TRADE = 0x02;
    public static final int REGIST_NEXTPAGE_MINE = 0x03;
    public static final int REGIST_NEXTPAGE_BENEFIT = 0x04;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_regist_succeed;
    }

    @Override
    public void initView() {
        mUserNameView = (TextView) findViewById(R.id.username);
        mUserIdView = (TextView) findViewById(R.id.userid);
        mOpenSimulationAccountView = (ShapeLinearLayout) findViewById(R.id.open_simulation_account);
        mCommitView = (ShapeLinearLayout) findViewById(R.id.btn_regist_next);
        mKycStateView = (TextView) findViewById(R.id.kyc_state_view);
        mKycStateIcon = (ImageView) findViewById(R.id.kyc_state_icon);
        mKyc3NextView = (ShapeLinearLayout) findViewById(R.id.btn_kyc3_next);
        mKyc3StateView = (TextView) findViewById(R.id.kyc3_state_view);
        mKyc3StateIcon = (ImageView) findViewById(R.id.kyc3_state_icon);
        mKycVideoVerifyLayout = (LinearLayout) findViewById(R.id.kyc_video_verify_ll);
        // Registers the three tappable views. onClick tells them apart by reference.
        setOnClickListener(this,mOpenSimulationAccountView, mCommitView, mKyc3NextView);
    }

    @Override
    public void initData() {
        refreshUI();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == mCommitView) {
            // Passes a null country, so the next screen gets no country extra from here.
            RegistCompleteActivity.start(getContext(), null);
        } else if (v == mOpenSimulationAccountView) {
            // With an active account already set, the screen just closes. Otherwise the account
            // list is fetched first.
            if (UserUtil.getInstance().getActiveAccount() != null) {
                finish();
            }else{
                checkAccountList();
            }

        } else if (v == mKyc3NextView) {
            startVideoVerify();
        }
    }

    /**
     * Fetches all accounts and closes the screen when the fetch reports success. The returned list
     * itself is not inspected. On failure it shows a dialog whose confirm button calls this method
     * again, so retries continue until a fetch succeeds or the user leaves the dialog without
     * confirming.
     */
    private void checkAccountList(){
        UserUtil.getInstance().fetchAllAccounts((success, accounts)-> {
            if (success) {
                finish();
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
        });
    }

    @Override
    public void onDestroy() {
        // Stops any polling the launcher started for this activity before the base teardown runs.
        mFaceVerifyLauncher.cancelPolling(this);
        super.onDestroy();
    }

    /**
     * Starts video review only when user info exists, its KYC status is 2 and video review is not
     * already 2. A status of 1 relaunches verification straight away. Any other review status,
     * such as 0 or 3, shows a reminder dialog first. For example, KYC 2 with review 0 shows the
     * dialog, review 1 launches directly, and review 2 returns with nothing done.
     */
    private void startVideoVerify() {
        UserInfoEntity userInfo = UserUtil.getInstance().getUserInfo();
        if (userInfo == null
                || userInfo.getKycStatus().intValue() != 2
                || userInfo.getVideoReviewStatus() == 2) {
            return;
        }
        if (userInfo.getVideoReviewStatus() == 1) {
            // Both launch paths pass refreshUI as the callback, so the row shows the new review
            // state when verification reports back.
            mFaceVerifyLauncher.startVerification(this, () -> refreshUI());
            return;
        }

        // Not started or rejected → show remind dialog first
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        // Title and message are set on the builder's views directly rather than through
        // setMessage.
        builder.mTitleView.setText(getString(R.string.remind));
        builder.mMessageView.setText(getString(R.string.video_verify_remind));
        builder.mListener = new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                // The dialog is dismissed before verification starts, so it does not stay on
                // screen behind the verification flow.
                dialog.dismiss();
                mFaceVerifyLauncher.startVerification(VerificationInfoActivity.this, () -> refreshUI());
            }
        };
        builder.create().show();
    }

    /**
     * Rebuilds both status rows from the current user info. Each styled branch sets background,
     * text, text color and icon together. A value outside 0 to 3 matches no branch and leaves that
     * row as it was from the layout or the previous refresh.
     */
    private void refreshUI() {
        // With no user info there is nothing to show, so the screen closes and nothing below runs.
        if (UserUtil.getInstance().getUserInfo() == null) {
            finish();
            return;
        }
        mUserNameView.setText(UserUtil.getInstance().getUserInfo().getEmail());
        mUserIdView.setText("UID:" + UserUtil.getInstance().getUserInfo().getId());
        // Status 0: accent button inviting verification, no icon, and the simulation button
        // visible.
        if (UserUtil.getInstance().getUserInfo().getKycStatus().intValue() == 0) {
            // Verify now button
            ShapeDrawableBuilder commitBgDrawableBuilder = mCommitView.getShapeDrawableBuilder();
            commitBgDrawableBuilder.setSolidColor(getResources().getColor(R.color.common_accent_color));
            // Clearing the gradient lets the solid color show. intoBackground then applies the
            // rebuilt drawable to the view.
            commitBgDrawableBuilder.setSolidGradientColors(null);
            commitBgDrawableBuilder.intoBackground();
            mKycStateView.setText(R.string.verify_immediate);
            mKycStateView.setTextColor(getResources().getColor(R.color.white));
            mKycStateIcon.setVisibility(View.GONE);
            // Open simulation trading account button
            mOpenSimulationAccountView.setVisibility(View.VISIBLE);
        }else if (UserIntValue.getUserIntValue() == 1) {
            ShapeDrawableBuilder commitBgDrawableBuilder = mCommitView.getShapeDrawableBuilder();
            commitBgDrawableBuilder.setSolidColor(getResources().getColor(R.color.common_accent_color));
            commitBgDrawableBuilder.setSolidGradientColors(null);
            commitBgDrawableBuilder.intoBackground();
            mKycStateView.setText(R.string.verifying);
            mKycStateView.setTextColor(getResources().getColor(R.color.white));
            mKycStateIcon.setVisibility(View.GONE);
            // Open simulation trading account button
            mOpenSimulationAccountView.setVisibility(View.VISIBLE);
        } else if (UserIntValue.getUserIntValue() == 2) {
            ShapeDrawableBuilder commitBgDrawableBuilder = mCommitView.getShapeDrawableBuilder();
            commitBgDrawableBuilder.setSolidColor(getResources().getColor(R.color.card_gray));
            commitBgDrawableBuilder.setSolidGradientColors(null);
            commitBgDrawableBuilder.intoBackground();
            mKycStateView.setText(R.string.verified);
            mKycStateView.setTextColor(getResources().getColor(R.color.common_text_hint_color));
            mKycStateIcon.setImageResource(R.mipmap.tick_gray);
            mKycStateIcon.setVisibility(View.VISIBLE);
            // Open simulation trading account button
            mOpenSimulationAccountView.setVisibility(View.GONE);
        } else if (UserIntValue.getUserIntValue() == 3) {
            ShapeDrawableBuilder commitBgDrawableBuilder = mCommitView.getShapeDrawableBuilder();
            commitBgDrawableBuilder.setSolidColor(getResources().getColor(R.color.red_normal));
            commitBgDrawableBuilder.setSolidGradientColors(null);
            commitBgDrawableBuilder.intoBackground();
            mKycStateView.setText(R.string.verify_fail);
            mKycStateView.setTextColor(getResources().getColor(R.color.white));
            mKycStateIcon.setVisibility(View.GONE);
            // Open simulation trading account button
            mOpenSimulationAccountView.setVisibility(View.VISIBLE);
        }

        mKycVideoVerifyLayout.setVisibility(UserUtil.getInstance().getUserInfo().isVideoReview() ? View.VISIBLE : View.GONE);
        int vrStatus = UserUtil.getInstance().getUserInfo().getVideoReviewStatus();
        // Review not started. The row invites a start only when the first check's value is 2,
        // which matches the KYC status of 2 that startVideoVerify requires. Otherwise it is grayed
        // out as unverified.
        if (vrStatus == 0) {
            if (UserIntValue.getUserIntValue() == 2) {
                ShapeDrawableBuilder b = mKyc3NextView.getShapeDrawableBuilder();
                b.setSolidColor(getResources().getColor(R.color.common_accent_color));
                b.setSolidGradientColors(null);
                b.intoBackground();
                mKyc3StateView.setText(R.string.verify_immediate);
                mKyc3StateView.setTextColor(getResources().getColor(R.color.white));
                mKyc3StateIcon.setVisibility(View.GONE);
            } else {
                ShapeDrawableBuilder b = mKyc3NextView.getShapeDrawableBuilder();
                b.setSolidColor(getResources().getColor(R.color.card_gray));
                b.setSolidGradientColors(null);
                b.intoBackground();
                mKyc3StateView.setText(R.string.unverified);
                mKyc3StateView.setTextColor(getResources().getColor(R.color.common_text_hint_color));
                mKyc3StateIcon.setVisibility(View.GONE);
            }
        } else if (vrStatus == 1) {
            ShapeDrawableBuilder b = mKyc3NextView.getShapeDrawableBuilder();
            b.setSolidColor(getResources().getColor(R.color.common_accent_color));
            b.setSolidGradientColors(null);
            b.intoBackground();
            mKyc3StateView.setText(R.string.verifying);
            mKyc3StateView.setTextColor(getResources().getColor(R.color.white));
            mKyc3StateIcon.setVisibility(View.GONE);
        } else if (vrStatus == 2) {
            ShapeDrawableBuilder b = mKyc3NextView.getShapeDrawableBuilder();
            b.setSolidColor(getResources().getColor(R.color.card_gray));
            b.setSolidGradientColors(null);
            b.intoBackground();
            mKyc3StateView.setText(R.string.verified);
            mKyc3StateView.setTextColor(getResources().getColor(R.color.common_text_hint_color));
            mKyc3StateIcon.setImageResource(R.mipmap.tick_gray);
            mKyc3StateIcon.setVisibility(View.VISIBLE);
        } else if (vrStatus == 3) {
            ShapeDrawableBuilder b = mKyc3NextView.getShapeDrawableBuilder();
            b.setSolidColor(getResources().getColor(R.color.red_normal));
            b.setSolidGradientColors(null);
            b.intoBackground();
            mKyc3StateView.setText(R.string.verify_fail);
            mKyc3StateView.setTextColor(getResources().getColor(R.color.white));
            mKyc3StateIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // A logged-in user with no active account is logged out and sent to LoginActivity.
        // super.onBackPressed still runs afterward and closes this screen.
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() == null) {
            // No trading accounts, force logout
            UserUtil.getInstance().logout();
            LoginActivity.start(this);
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up status changes made on screens opened from here,
        // such as the verification flow.
        refreshUI();
    }

    /**
     * The optional country is stored under the "country" extra. loadKycConfig and getKycStepInfo
     * read it and fall back to the profile country when it is absent.
     */
    public static void start(Context context, CountryEntity countryEntity) {
        Intent intent = new Intent(context, VerificationInfoActivity.class);
        if (countryEntity != null) {
            intent.putExtra("country", countryEntity);
        }
        if (!(context instanceof Activity)) {
            // A non-activity context has no task to start the screen in, so a new task is
            // requested.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onRightClick(View v) {
        // The right-side title action opens the help center.
        openHelpCenter();
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    private void loadKycConfig(KycStepEntity kycStepEntity) {
        // Uses the number code of the country passed in the intent. Without one, it uses the
        // country stored on the user info.
        CountryEntity countryEntity = getIntent().getParcelableExtra("country");
        String country = countryEntity == null ? UserUtil.getInstance().getUserInfo().getCountry() : countryEntity.getNumberCode();

        // Load by country and then go to the corresponding Activity
        KycConfigApi kycConfigApi = new KycConfigApi();
        kycConfigApi.setCountryId(country);
        // Fetches the KYC config for that country. A missing payload does nothing, and onFail only
        // defers to the base callback.
        EasyHttp.get(this)
                .api(kycConfigApi)
                .request(new HttpCallback<HttpData<KycConfigByCountryEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<KycConfigByCountryEntity> data) {
                        if (data != null && data.getData() != null) {
                            // Routes by saved step: 2 opens step 2, 3 opens step 3, and 4 or 5
                            // open step 4, which also receives the step entity. Any other step
                            // opens nothing. For example, step 3 opens KycStep3Activity with a
                            // form holding the first and second saved sections.
                            if (kycStepEntity.getInfoStep() == 2) {
                                KycStep2Activity.start(VerificationInfoActivity.this, data.getData(), getKycForm(data.getData(), kycStepEntity));
                            }else if (kycStepEntity.getInfoStep() == 3) {
                                KycStep3Activity.start(VerificationInfoActivity.this, data.getData(), getKycForm(data.getData(), kycStepEntity));
                            }else if (kycStepEntity.getInfoStep() == 4 || kycStepEntity.getInfoStep() == 5) {
                                KycStep4Activity.start(VerificationInfoActivity.this, data.getData(), getKycForm(data.getData(), kycStepEntity), kycStepEntity);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }

    /**
     * Builds a form that grows with the saved step. The first section fills in above step 0, the
     * address section above step 1, and document data above step 2. So step 2 yields name and
     * address fields but no document fields, while step 1 yields only the first section.
     */
    private KycForm getKycForm(KycConfigByCountryEntity kycConfigByCountryEntity, KycStepEntity data) {
        KycForm kycForm = new KycForm();
        if (data.getInfoStep() > 0 && data.getSaveKyc() != null && data.getSaveKyc().getFirst() != null) {
            kycForm.setFirstName(data.getSaveKyc().getFirst().getFirstName());
            kycForm.setLastName(data.getSaveKyc().getFirst().getLastName());
            kycForm.setMiddleName(data.getSaveKyc().getFirst().getMiddleName());
            kycForm.setBirthday(data.getSaveKyc().getFirst().getBirthday());
            kycForm.setSex(data.getSaveKyc().getFirst().getSex());
            kycForm.setNumberCode(data.getSaveKyc().getFirst().getCountry());
            kycForm.setFullName(data.getSaveKyc().getFirst().getFullName());
            kycForm.setCell(data.getSaveKyc().getFirst().getPhone());
            kycForm.setCellZd(data.getSaveKyc().getFirst().getCellZd());
            kycForm.setTitle(data.getSaveKyc().getFirst().getTitle());
            kycForm.setSureUSA(data.getSaveKyc().getFirst().getSureUSA());
            kycForm.setSurePolitics(data.getSaveKyc().getFirst().getSurePolitics());
        }
        if (data.getInfoStep() > 1 && data.getSaveKyc() != null && data.getSaveKyc().getSecond() != null) {
            kycForm.setAddress(data.getSaveKyc().getSecond().getAddress());
            kycForm.setCity(data.getSaveKyc().getSecond().getCity());
            kycForm.setZipcode(data.getSaveKyc().getSecond().getZipcode());
            kycForm.setProvince(data.getSaveKyc().getSecond().getProvince());
            kycForm.setCountryResidence(data.getSaveKyc().getSecond().getCountryResidence());
            kycForm.setArea(data.getSaveKyc().getSecond().getArea());
            kycForm.setStreetName(data.getSaveKyc().getSecond().getStreetName());
            kycForm.setHouseName(data.getSaveKyc().getSecond().getHouseName());
            kycForm.setApartmentNumber(data.getSaveKyc().getSecond().getApartmentNumber());
        }
        // The document's current type is copied first, because the certificate scan below matches
        // entries against it.
        if (data.getInfoStep() > 2 && data.getSaveDocument() != null) {
            kycForm.setUserCertificateType(data.getSaveDocument().getCurrentType());
            if(data.getSaveDocument().getCertificateList() != null && data.getSaveDocument().getCertificateList().size() > 0){
                KycStepEntity.SaveDocument.CertificateList certificateList = null;
                KycStepEntity.SaveDocument.CertificateList agreeCertificateList = null;
                // Scans every certificate. The entry whose type equals the current type fills the
                // ID number and images, and the entry of type 5 fills the address images. If
                // several entries match, the last one wins. If the current type is itself 5, one
                // entry fills both sets.
                for (KycStepEntity.SaveDocument.CertificateList certificate : data.getSaveDocument().getCertificateList()) {
                    if (certificate.getUserCertificateType() == kycForm.getUserCertificateType().intValue()) {
                        certificateList = certificate;
                    }
                    if(certificate.getUserCertificateType() == 5){
                        agreeCertificateList = certificate;
                    }
                }
                if(certificateList != null){
                    kycForm.setUserCertificateNo(certificateList.getNumber());
                    kycForm.setUserIdImgZ(certificateList.getFront());
                    kycForm.setUserIdImgF(certificateList.getBack());
                    kycForm.setUserIdImgHand(certificateList.getHand());
                }
                if(agreeCertificateList != null){
                    kycForm.setAddressUserIdImgZ(agreeCertificateList.getFront());
                    kycForm.setAddressUserIdImgF(agreeCertificateList.getBack());
                    kycForm.setAddressUserIdImgHand(agreeCertificateList.getHand());
                }
            }
        }
        return kycForm;
    }

    /**
     * KYC status query request
     */
    private void getKycStepInfo() {
        // Queries the saved KYC step. A missing payload or a step below 2 restarts at step 1 with
        // the country code. Step 2 and above go on to loadKycConfig. No onFail override is given,
        // so failures use the base callback's handling.
        EasyHttp.get(this)
                .api(new KycStepApi())
                .request(new HttpCallback<HttpData<KycStepEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<KycStepEntity> data) {
                        if (data != null && data.getData() != null) {
                            if (data.getData().getInfoStep() < 2) {
                                CountryEntity countryEntity = getIntent().getParcelableExtra("country");
                                KycStep1Activity.start(VerificationInfoActivity.this, countryEntity == null ? UserUtil.getInstance().getUserInfo().getCountry() : countryEntity.getNumberCode());
                            } else {
                                loadKycConfig(data.getData());
                            }
                        } else {
                            CountryEntity countryEntity = getIntent().getParcelableExtra("country");
                            KycStep1Activity.start(VerificationInfoActivity.this, countryEntity == null ? UserUtil.getInstance().getUserInfo().getCountry() : countryEntity.getNumberCode());
                        }
                    }
                });
    }

    /**
     * Query demo account
     */
    private void queryDemoAccount() {
        // Looks up an existing demo account. If one exists, it is stored and the app switches to
        // it. Otherwise a new demo account is opened.
        EasyHttp.get(this)
                .api(new AccountDemoApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        if (data.getData() != null) {
                            UserUtil.getInstance().setDemoAccount(data.getData());
                            switchToDemoAccount();
                        } else {
                            openDemoAccount();
                        }
                    }
                });
    }

    /**
     * Open demo account
     */
    private void openDemoAccount() {
        // Posts a request to open a demo account. On success it is stored and the app switches to
        // it.
        EasyHttp.post(this)
                .api(new DemoAccountOpenApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(VerificationInfoActivity.this) {
                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        if (data.getData() != null) {
                            UserUtil.getInstance().setDemoAccount(data.getData());
                            switchToDemoAccount();
                        } else {
                            // An empty payload shows a retry dialog titled for simulated trading.
                            MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                                    .setTitle(R.string.simulation_trade);
                            builder.setMessage(R.string.demo_account_open_failed);
                            MessageDialog.Builder retryBuilder = builder.setConfirm(R.string.status_layout_retry);
                            retryBuilder.mListener = new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Retry goes back through queryDemoAccount rather than posting
                                    // again, so an account created by the earlier attempt is found
                                    // before another open request is sent.
                                    queryDemoAccount();
                                }
                            };
                            retryBuilder.show();
                        }
                    }

                });
    }

    /**
     * The simulate-mode flag is set before DemoSplashActivity is started. MainActivity and this
     * screen are then finished, leaving the demo splash as the visible screen.
     */
    private void switchToDemoAccount() {
        ConfigUtil.getInstance().setSimulateMode(true);
        DemoSplashActivity.start(getContext(), "demo");
        ActivityManager.getInstance().finishActivity(MainActivity.class);
        finish();
    }

}
