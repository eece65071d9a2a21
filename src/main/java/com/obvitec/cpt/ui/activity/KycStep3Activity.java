/*
 * Collects the identity document and optional proof of address on the third screen of the KYC
 * flow, starting from the country config and the partly filled form passed in as Intent extras.
 * Each picture picker uploads the chosen file, then fetches a preview URL for the returned key,
 * and fills both the picture view and a preview-bean field chosen by a short tag. initData picks a
 * default certificate type, lays out the fields that type needs, and asks the server for the saved
 * step state; the reply replaces the form and refills the fields. The commit button stays enabled
 * only while checkNextBtnEnable finds every required field filled. Commit copies the inputs into
 * the form, stores it as JSON, may run an OCR check, posts the whole step entity and then opens
 * step 4.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.SPUtils;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.hjq.base.BaseDialog;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.WaitDialog;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.KycConfigByCountryEntity;
import com.obvitec.cpt.entity.KycForm;
import com.obvitec.cpt.entity.KycStepEntity;
import com.obvitec.cpt.http.cptapi.ImagePreviewUrlApi;
import com.obvitec.cpt.http.cptapi.KycOcrApi;
import com.obvitec.cpt.http.cptapi.KycStepApi;
import com.obvitec.cpt.http.cptapi.UploadImageApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChoosePicView;
import com.obvitec.cpt.widget.PasswordClearEditText;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * Kyc-step 3
 */
public final class KycStep3Activity extends AppActivity
        {

    /**
     * Extra keys written by start and read back in initView; the two values must match on both
     * sides.
     */
    public static final String INTENT_KEY_KYC_CONFIG = "kyc_config";
    public static final String INTENT_KEY_KYC_FORM = "kyc_form";

    /**
     * Drives every decision on this screen: which certificate types may be chosen, which of
     * number, front, back and hand-held picture each type shows and requires, and whether address
     * proof is shown and required. initData ends the screen when it or its identity section is
     * null.
     */
    private KycConfigByCountryEntity mKycConfig;
    /**
     * Form carried between the steps. resetKycParams replaces it with one rebuilt from the
     * server's saved state, and commit writes this screen's inputs into it before it is stored and
     * sent on.
     */
    private KycForm mKycForm;
    /**
     * Saved step state from the server. It stays null until getKycStepInfo succeeds, and
     * saveKycStep creates an empty one if it is still null at commit time.
     */
    private KycStepEntity mKycStepEntity;

    /**
     * Created in onStart of the OCR request and dismissed in onEnd, so it exists only while that
     * request runs.
     */
    private BaseDialog mOcrLoadingDialog;

    private AppCompatButton mCommitView;
    private AppCompatButton mPreviousView;

    /**
     * Chooser whose selected item marks the checked row when the type sheet opens. Its shown value
     * is compared by name to skip reselecting the current type.
     */
    private ChooseCommonItemView mCerTypeView;
    /**
     * Certificate picture views for front, back and hand-held. checkNextBtnEnable reads their
     * image URLs, and commit reads their local paths into the form.
     */
    private ChoosePicView mCerZPicView;
    private ChoosePicView mCerFPicView;
    private ChoosePicView mCerHandPicView;
    /**
     * Certificate number input. Its text is the only field whose edits re-enable the commit button
     * through a text watcher.
     */
    private PasswordClearEditText mCerNumView;

    /**
     * Preview beans from the last successful preview request for each picture. They are sent in
     * the save payload and are cleared together with the pictures when the type changes.
     */
    private ImagePreviewUrlApi.Bean mCerZShow;
    private ImagePreviewUrlApi.Bean mCerFShow;
    private ImagePreviewUrlApi.Bean mCerHShow;

    /**
     * Address-proof picture views, filled under the tags az, af and ah and checked only when the
     * config both enables and requires address proof.
     */
    private ChoosePicView mAddressProofZPicView;
    private ChoosePicView mAddressProofFPicView;
    private ChoosePicView mAddressProofHandPicView;

    /**
     * Filled in getImageUrl for the address-proof tags and sent in the address-proof entry of the
     * save payload.
     */
    private ImagePreviewUrlApi.Bean mAddressProofZShow;
    private ImagePreviewUrlApi.Bean mAddressProofFShow;
    private ImagePreviewUrlApi.Bean mAddressProofHShow;

    /**
     * Selected certificate type: 0 means none, and 1 to 4 are ID card, passport, driver licence
     * and voter card. These are the same values stored in the sheet items and the certificate
     * entries. The value 5 is used only for the address-proof entry.
     */
    private int mCerType = 0;

    /**
     * Wrapper layouts that refreshUIByCerType shows or hides, so hidden fields keep their views
     * but take no space.
     */
    private LinearLayout mCerZPicViewLayout;
    private LinearLayout mCerFPicViewLayout;
    private LinearLayout mCerHandPicViewLayout;
    private LinearLayout mCerNumViewLayout;
    private LinearLayout mAddressProofZPicViewLayout;
    private LinearLayout mAddressProofFPicViewLayout;
    private LinearLayout mAddressProofHandPicViewLayout;

    /**
     * Builds the Intent with config and form as Parcelable extras. The new-task flag is added only
     * when the context is not an Activity, because Android refuses to start an activity from a
     * plain Context without it.
     */
    public static void start(Context context, KycConfigByCountryEntity kycConfig, KycForm kycForm) {

        Intent intent = new Intent(context, KycStep3Activity.class);
        intent.putExtra(INTENT_KEY_KYC_CONFIG, kycConfig);
        intent.putExtra(INTENT_KEY_KYC_FORM, kycForm);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Layout that holds every view id looked up in initView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_kyc_step3;
    }

    @Override
    public void initView() {

        // getParcelableExtra returns null when an extra is missing. No check happens here;
        // initData checks both values before any config getter is used.
        mKycConfig = (KycConfigByCountryEntity) getIntent().getParcelableExtra(INTENT_KEY_KYC_CONFIG);
        mKycForm = (KycForm) getIntent().getParcelableExtra(INTENT_KEY_KYC_FORM);

        mCommitView = findViewById(R.id.btn_kyc_next);
        mPreviousView = findViewById(R.id.btn_kyc_pre);

        mCerZPicViewLayout = findViewById(R.id.kyc_cer_front_ll);
        mCerFPicViewLayout = findViewById(R.id.kyc_cer_back_ll);
        mCerHandPicViewLayout = findViewById(R.id.kyc_cer_hand_ll);

        mCerNumViewLayout = findViewById(R.id.kyc_cer_num_ll);

        mAddressProofZPicViewLayout = findViewById(R.id.kyc_address_proof_front_ll);
        mAddressProofFPicViewLayout = findViewById(R.id.kyc_address_proof_back_ll);
        mAddressProofHandPicViewLayout = findViewById(R.id.kyc_address_proof_hand_ll);

        mCerTypeView = findViewById(R.id.kyc_certype_value);
        mCerZPicView = findViewById(R.id.kyc_cer_front_value);
        mCerFPicView = findViewById(R.id.kyc_cer_back_value);
        mCerHandPicView = findViewById(R.id.kyc_cer_hand_value);
        mCerNumView = findViewById(R.id.kyc_cer_num_value);

        mAddressProofZPicView = findViewById(R.id.kyc_address_proof_front_value);
        mAddressProofFPicView = findViewById(R.id.kyc_address_proof_back_value);
        mAddressProofHandPicView = findViewById(R.id.kyc_address_proof_hand_value);

        // Each picker turns the chosen local path into a File and hands it to uploadImg with its
        // own view and tag. The tag decides which preview field receives the result. onCancel does
        // nothing, so the previous picture stays.
        mCerZPicView.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected(String localPath) {
                File mFile = new File(localPath);
                uploadImg(mFile, mCerZPicView, "z");
            }

            @Override
            public void onCancel() {

            }
        });

        mCerFPicView.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected(String localPath) {
                File mFile = new File(localPath);
                uploadImg(mFile, mCerFPicView, "f");
            }

            @Override
            public void onCancel() {

            }
        });

        mCerHandPicView.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected(String localPath) {
                File mFile = new File(localPath);
                uploadImg(mFile, mCerHandPicView,  "h");
            }

            @Override
            public void onCancel() {

            }
        });

        mAddressProofZPicView.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected(String localPath) {
                File mFile = new File(localPath);
                uploadImg(mFile, mAddressProofZPicView, "az");
            }

            @Override
            public void onCancel() {

            }
        });

        mAddressProofFPicView.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected(String localPath) {
                File mFile = new File(localPath);
                uploadImg(mFile, mAddressProofFPicView, "af");
            }

            @Override
            public void onCancel() {

            }
        });

        mAddressProofHandPicView.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected(String localPath) {
                File mFile = new File(localPath);
                uploadImg(mFile, mAddressProofHandPicView, "ah");
            }

            @Override
            public void onCancel() {

            }
        });

        // Only the type chooser and the two buttons go through onClick; the picture views handle
        // their own clicks through the listeners set above.
        setOnClickListener(this, mCerTypeView, mCommitView, mPreviousView);

        // mCerType is still 0 here, so checkNextBtnEnable returns false at its first check without
        // reading mKycConfig, which is not yet validated at this point.
        mCommitView.setEnabled(checkNextBtnEnable());
    }

    @Override
    public void initData() {

        // Ends the screen before any config getter runs if the config, its identity section or the
        // form is missing.
        if (mKycConfig == null || mKycConfig.getIdentity() == null || mKycForm == null) {
            Toaster.show(R.string.no_data);
            finish();
            return;
        }

        // The default type is the first enabled one, in the order ID card, passport, driver
        // licence, voter card. For example, with ID card disabled and passport enabled, mCerType
        // becomes 2. If none is enabled, mCerType stays 0, every certificate field is hidden and
        // commit stays disabled.
        if (mKycConfig.getIdentity().getIdCard().isEnabled()) {
            mCerType = 1;
            mCerTypeView.setValue(getString(R.string.idcard));
            mCerTypeView.setSelectedItem(new CommonBottomSheetItemEntity<>(getString(R.string.idcard), true, 1));
        } else if (mKycConfig.getIdentity().getPassport().isEnabled()) {
            mCerType = 2;
            mCerTypeView.setValue(getString(R.string.passport));
            mCerTypeView.setSelectedItem(new CommonBottomSheetItemEntity<>(getString(R.string.passport), true, 2));
        } else if (mKycConfig.getIdentity().getDriverLicense().isEnabled()) {
            mCerType = 3;
            mCerTypeView.setValue(getString(R.string.drivecard));
            mCerTypeView.setSelectedItem(new CommonBottomSheetItemEntity<>(getString(R.string.drivecard), true, 3));
        } else if (mKycConfig.getIdentity().getVoterCard().isEnabled()) {
            mCerType = 4;
            mCerTypeView.setValue(getString(R.string.votercard));
            mCerTypeView.setSelectedItem(new CommonBottomSheetItemEntity<>(getString(R.string.votercard), true, 4));
        }

        // Runs before the server request so the layout matches the default type.
        // refreshUIByCerType also clears the inputs, which is why the server values are restored
        // after it, in resetKycParams.
        refreshUIByCerType();

        // The reply arrives later and may switch the type and refill the fields chosen above.
        getKycStepInfo();
    }

    /**
     * Returns true only when the selected type's config exists and every item it flags is filled:
     * the number text, then the front, back and hand-held image URLs. Example: a passport config
     * that flags number and front, with a number typed but no front picture, fails at the front
     * check and returns false.
     */
    private boolean checkNextBtnEnable() {
        if (mCerType == 0) return false;
        KycConfigByCountryEntity.IdentityDTO.IdCardDTO config = null;
        switch (mCerType) {
            case 1: config = mKycConfig.getIdentity().getIdCard();
                break;
            case 2: config = mKycConfig.getIdentity().getPassport();
                break;
            case 3: config = mKycConfig.getIdentity().getDriverLicense();
                break;
            case 4: config = mKycConfig.getIdentity().getVoterCard();
                break;
            default:break;
        }
        // A type outside 1 to 4 leaves config null and keeps commit disabled.
        if (config == null) return false;

        if (config.isUserCertificateNo() && TextUtils.isEmpty(mCerNumView.getText())) {
            return false;
        }

        if (config.isUserIdImgZ() && TextUtils.isEmpty(mCerZPicView.getImageUrl())) {
            return false;
        }

        if (config.isUserIdImgF() && TextUtils.isEmpty(mCerFPicView.getImageUrl())) {
            return false;
        }

        if (config.isUserIdImgHand() && TextUtils.isEmpty(mCerHandPicView.getImageUrl())) {
            return false;
        }

        // Address-proof pictures block commit only when address proof is both enabled and
        // required. If it is enabled but optional, an empty address proof never disables the
        // button.
        if (mKycConfig.getIdentity().getAddressProof().isEnabled()) {
            if (mKycConfig.getIdentity().getAddressProof().isRequired()) {

                if (mKycConfig.getIdentity().getAddressProof().isUserIdImgZ() && TextUtils.isEmpty(mAddressProofZPicView.getImageUrl())) {
                    return false;
                }

                if (mKycConfig.getIdentity().getAddressProof().isUserIdImgF() && TextUtils.isEmpty(mAddressProofFPicView.getImageUrl())) {
                    return false;
                }

                if (mKycConfig.getIdentity().getAddressProof().isUserIdImgHand() && TextUtils.isEmpty(mAddressProofHandPicView.getImageUrl())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Shows each certificate layout only when the selected type's config flags that item; type 0
     * or any unknown value hides all four. The method then clears every input and preview bean and
     * recomputes the button, so it must run before any values are restored.
     */
    private void refreshUIByCerType() {
        switch (mCerType) {
            case 1:
                mCerNumViewLayout.setVisibility(mKycConfig.getIdentity().getIdCard().isUserCertificateNo() ? View.VISIBLE : View.GONE);
                mCerZPicViewLayout.setVisibility(mKycConfig.getIdentity().getIdCard().isUserIdImgZ() ? View.VISIBLE : View.GONE);
                mCerFPicViewLayout.setVisibility(mKycConfig.getIdentity().getIdCard().isUserIdImgF() ? View.VISIBLE : View.GONE);
                mCerHandPicViewLayout.setVisibility(mKycConfig.getIdentity().getIdCard().isUserIdImgHand() ? View.VISIBLE : View.GONE);
                break;
            case 2:
                mCerNumViewLayout.setVisibility(mKycConfig.getIdentity().getPassport().isUserCertificateNo() ? View.VISIBLE : View.GONE);
                mCerZPicViewLayout.setVisibility(mKycConfig.getIdentity().getPassport().isUserIdImgZ() ? View.VISIBLE : View.GONE);
                mCerFPicViewLayout.setVisibility(mKycConfig.getIdentity().getPassport().isUserIdImgF() ? View.VISIBLE : View.GONE);
                mCerHandPicViewLayout.setVisibility(mKycConfig.getIdentity().getPassport().isUserIdImgHand() ? View.VISIBLE : View.GONE);
                break;
            case 3:
                mCerNumViewLayout.setVisibility(mKycConfig.getIdentity().getDriverLicense().isUserCertificateNo() ? View.VISIBLE : View.GONE);
                mCerZPicViewLayout.setVisibility(mKycConfig.getIdentity().getDriverLicense().isUserIdImgZ() ? View.VISIBLE : View.GONE);
                mCerFPicViewLayout.setVisibility(mKycConfig.getIdentity().getDriverLicense().isUserIdImgF() ? View.VISIBLE : View.GONE);
                mCerHandPicViewLayout.setVisibility(mKycConfig.getIdentity().getDriverLicense().isUserIdImgHand() ? View.VISIBLE : View.GONE);
                break;
            case 4:
                mCerNumViewLayout.setVisibility(mKycConfig.getIdentity().getVoterCard().isUserCertificateNo() ? View.VISIBLE : View.GONE);
                mCerZPicViewLayout.setVisibility(mKycConfig.getIdentity().getVoterCard().isUserIdImgZ() ? View.VISIBLE : View.GONE);
                mCerFPicViewLayout.setVisibility(mKycConfig.getIdentity().getVoterCard().isUserIdImgF() ? View.VISIBLE : View.GONE);
                mCerHandPicViewLayout.setVisibility(mKycConfig.getIdentity().getVoterCard().isUserIdImgHand() ? View.VISIBLE : View.GONE);
                break;
            default:
                mCerNumViewLayout.setVisibility(View.GONE);
                mCerZPicViewLayout.setVisibility(View.GONE);
                mCerFPicViewLayout.setVisibility(View.GONE);
                mCerHandPicViewLayout.setVisibility(View.GONE);
                break;
        }

        // The watcher is attached only while the number field is visible. It re-evaluates the
        // button after each edit, because typing is not otherwise noticed by checkNextBtnEnable
        // callers.
        if (mCerNumViewLayout.getVisibility() == View.VISIBLE) {
            mCerNumView.setTextWatcher(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    mCommitView.setEnabled(checkNextBtnEnable());
                }
            });
        }
        // Address-proof visibility depends only on the address-proof config, not on the selected
        // certificate type.
        mAddressProofZPicViewLayout.setVisibility(
                mKycConfig.getIdentity().getAddressProof().isEnabled() && mKycConfig.getIdentity().getAddressProof().isUserIdImgZ() ?
                        View.VISIBLE : View.GONE);
        mAddressProofFPicViewLayout.setVisibility(
                mKycConfig.getIdentity().getAddressProof().isEnabled() && mKycConfig.getIdentity().getAddressProof().isUserIdImgF() ?
                        View.VISIBLE : View.GONE);
        mAddressProofHandPicViewLayout.setVisibility(
                mKycConfig.getIdentity().getAddressProof().isEnabled() && mKycConfig.getIdentity().getAddressProof().isUserIdImgHand() ?
                        View.VISIBLE : View.GONE);

        // Clears all pictures, including the address-proof ones that do not depend on the type.
        // Any type switch therefore drops every upload and forces the user to pick the pictures
        // again.
        mCerNumView.setText(null);
        mCerZPicView.clear();
        mCerFPicView.clear();
        mCerHandPicView.clear();

        mAddressProofZPicView.clear();
        mAddressProofFPicView.clear();
        mAddressProofHandPicView.clear();

        // Preview beans are dropped together with the pictures, so the save payload never carries
        // beans for pictures that are no longer shown.
        mCerZShow = null;
        mCerFShow = null;
        mCerHShow = null;
        mAddressProofZShow = null;
        mAddressProofFShow = null;
        mAddressProofHShow = null;

        // Usually disables commit after the clear, unless the selected config requires nothing at
        // all.
        mCommitView.setEnabled(checkNextBtnEnable());
    }

    /**
     * Right-side click handler of this screen; it only opens the help center.
     */
    @Override
    public void onRightClick(View v) {
        openHelpCenter();
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    @SingleClick
    @Override
    public void onClick(View v) {

        if (v == mCerTypeView) {
            // The sheet lists only enabled types. A row is checked when its value equals the value
            // of the chooser's currently selected item. A null selected item leaves every row
            // unchecked.
            ArrayList<CommonBottomSheetItemEntity> list = new ArrayList<>();
            CommonBottomSheetItemEntity tag = (CommonBottomSheetItemEntity) mCerTypeView.getSelectedItem();
            if (mKycConfig.getIdentity().getIdCard().isEnabled()) {
                list.add(new CommonBottomSheetItemEntity(getString(R.string.idcard), tag != null && (int) tag.getValue() == 1 , 1));
            }
            if (mKycConfig.getIdentity().getPassport().isEnabled()) {
                list.add(new CommonBottomSheetItemEntity(getString(R.string.passport), tag != null && (int) tag.getValue() == 2, 2));
            }
            if (mKycConfig.getIdentity().getDriverLicense().isEnabled()) {
                list.add(new CommonBottomSheetItemEntity(getString(R.string.drivecard), tag != null && (int) tag.getValue() == 3, 3));
            }
            if (mKycConfig.getIdentity().getVoterCard().isEnabled()) {
                list.add(new CommonBottomSheetItemEntity(getString(R.string.votercard), tag != null && (int) tag.getValue() == 4, 4));
            }

            CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
            builder.adapter.setData(list);
            builder.listener = new CommonBottomSheetDialog.OnListener() {
                @Override
                public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity item) {
                    // Picking the name already shown returns early, so reselecting the current
                    // type does not clear the uploaded pictures.
                    if (mCerTypeView.getValue() != null && item.getName().equals(mCerTypeView.getValue().toString())) {
                        return;
                    }
                    mCerTypeView.setSelectedItem(item);
                    mCerTypeView.setValue(item.getName());
                    // The cast relies on the item value being the Integer stored when the list was
                    // built above.
                    mCerType = (int) item.getValue();
                    refreshUIByCerType();
                }
            };
            builder.create().show();

        } else if (v == mPreviousView) {
            // Returns to step 2 with the current config and form. The inputs on this screen are
            // not copied into the form on this path, so they are not carried back.
            KycStep2Activity.start(getContext(), this.mKycConfig, this.mKycForm);
            finish();
        } else if (v == mCommitView) {
            // Copies the inputs into the form. The picture fields take each view's local path, and
            // saveKycStep later places these values in the front, back and hand fields of the
            // entries it sends.
            mKycForm.setUserCertificateType(mCerType);
            mKycForm.setUserCertificateNo(mCerNumView.getText().toString());
            mKycForm.setUserIdImgZ(mCerZPicView.getLocalPath());
            mKycForm.setUserIdImgF(mCerFPicView.getLocalPath());
            mKycForm.setUserIdImgHand(mCerHandPicView.getLocalPath());

            mKycForm.setAddressUserIdImgZ(mAddressProofZPicView.getLocalPath());
            mKycForm.setAddressUserIdImgF(mAddressProofFPicView.getLocalPath());
            mKycForm.setAddressUserIdImgHand(mAddressProofHandPicView.getLocalPath());

            // Stores the form as JSON under the key "kyc_form_step2" in the "user_kyc"
            // preferences. The false argument makes SPUtils write with apply rather than commit.
            SPUtils.getInstance("user_kyc").put("kyc_form_step2", GsonFactory.getSingletonGson().toJson(this.mKycForm),false);
            // When the form's number code equals "156", the OCR check runs first and only its
            // success leads to saving; any other or null code saves directly.
            if (mKycForm.getNumberCode() != null && mKycForm.getNumberCode().equals("156")) {
                checkOrcResult();
            } else {
                saveKycStep(this.mKycForm);
            }

        }
    }

    /**
     * Returns on a null file. Otherwise it posts the file and, on success, hands the returned key
     * to getImageUrl with the same view and tag. The picture view changes only after the preview
     * lookup succeeds, not when the upload finishes.
     */
    private void uploadImg(File mFile, ChoosePicView imgView, String cerType) {

        if(mFile == null){
            return ;
        }

        UploadImageApi api = new UploadImageApi();
        api.setObject(mFile);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<UploadImageApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UploadImageApi.Bean> result) {
                        getImageUrl(result.getData().getKey(), imgView, cerType);
                    }
                });
    }

    /** 获取图片预览地址 */
    private void getImageUrl(String name, ChoosePicView imgView, String cerType) {
        // An empty key returns before any request, so the picture, its preview bean and the button
        // stay as they were. uploadImg and resetKycParams both route through here, so fresh
        // uploads and restored server images are shown the same way.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        ImagePreviewUrlApi api = new ImagePreviewUrlApi();
        api.setName(name);
        EasyHttp.get(this).api(api)
                .request(new HttpCallback<HttpData<ImagePreviewUrlApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ImagePreviewUrlApi.Bean> data) {
                        String url = data.getData().getUrl();
                        // Drops everything after the first '?'. For example, "a/b.jpg?x=1" becomes
                        // "a/b.jpg", and a URL with no '?' is kept whole as urls[0]. The stripped
                        // form is what the view shows and what the preview bean carries.
                        String[] urls = url.split("\\?");
                        url = urls[0];
                        // The view is filled before the button is recomputed, because
                        // checkNextBtnEnable reads the views' image URLs.
                        imgView.setImage(data.getData().getObject(), url);
                        mCommitView.setEnabled(checkNextBtnEnable());
                        // z/f/h: certificate front/back/hand-held; az/af/ah: the same for the address proof
                        if ("z".equals(cerType)) {
                            // The stored bean is the response object itself. setName writes back
                            // its own name, and its preview URL is replaced by the stripped form.
                            mCerZShow = data.getData();
                            mCerZShow.setName(data.getData().getName());
                            mCerZShow.setPreviewUrl(url);
                        } else if ("f".equals(cerType)) {
                            mCerFShow = data.getData();
                            mCerFShow.setName(data.getData().getName());
                            mCerFShow.setPreviewUrl(url);
                        } else if ("h".equals(cerType)) {
                            mCerHShow = data.getData();
                            mCerHShow.setName(data.getData().getName());
                            mCerHShow.setPreviewUrl(url);
                        } else if ("az".equals(cerType)) {
                            mAddressProofZShow = data.getData();
                            mAddressProofZShow.setName(data.getData().getName());
                            mAddressProofZShow.setPreviewUrl(url);
                        } else if ("af".equals(cerType)) {
                            mAddressProofFShow = data.getData();
                            mAddressProofFShow.setName(data.getData().getName());
                            mAddressProofFShow.setPreviewUrl(url);
                        } else if ("ah".equals(cerType)) {
                            mAddressProofHShow = data.getData();
                            mAddressProofHShow.setName(data.getData().getName());
                            mAddressProofHShow.setPreviewUrl(url);
                        }
                    }
                });
    }

    /**
     * A null reply or null data leaves the fields as initData set them. On success the saved state
     * is kept in mKycStepEntity and applied by resetKycParams.
     */
    private void getKycStepInfo() {
        EasyHttp.get(this)
                .api(new KycStepApi())
                .request(new HttpCallback<HttpData<KycStepEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<KycStepEntity> data) {
                        if (data == null || data.getData() == null) return;
                        mKycStepEntity = data.getData();
                        resetKycParams();
                    }
                });
    }

    /**
     * Rebuilds the form from the server state when there is one, replacing the form that came
     * through the Intent. It then restores the type, re-lays out the fields, and refills the
     * number and pictures. Refresh comes before the refill because it clears every input; the
     * pictures then arrive asynchronously through getImageUrl.
     */
    private void resetKycParams() {
        if (this.mKycStepEntity != null) {
            this.mKycForm = getKycForm(this.mKycStepEntity);
        }
        if (this.mKycForm != null) {
            // A null or 0 saved type keeps the default type from initData, and in that case the
            // layout is not refreshed again.
            if (this.mKycForm.getUserCertificateType() != null && this.mKycForm.getUserCertificateType() != 0) {
                this.mCerType = this.mKycForm.getUserCertificateType();
                switch (mCerType) {
                    case 1:
                        mCerTypeView.setValue(getString(R.string.idcard));
                        mCerTypeView.setSelectedItem(new CommonBottomSheetItemEntity<>(getString(R.string.idcard), true, 1));
                        break;
                    case 2:
                        mCerTypeView.setValue(getString(R.string.passport));
                        mCerTypeView.setSelectedItem(new CommonBottomSheetItemEntity<>(getString(R.string.passport), true, 2));
                        break;
                    case 3:
                        mCerTypeView.setValue(getString(R.string.drivecard));
                        mCerTypeView.setSelectedItem(new CommonBottomSheetItemEntity<>(getString(R.string.drivecard), true, 3));
                        break;
                    case 4:
                        mCerTypeView.setValue(getString(R.string.votercard));
                        mCerTypeView.setSelectedItem(new CommonBottomSheetItemEntity<>(getString(R.string.votercard), true, 4));
                        break;
                    default:break;
                }
                refreshUIByCerType();
            }
            // Restores the saved number. The number watcher, if attached, re-evaluates the button
            // after the text changes.
            if (!TextUtils.isEmpty(this.mKycForm.getUserCertificateNo())) {
                mCerNumView.setText(this.mKycForm.getUserCertificateNo());
            }
            // Saved image values are used as keys for preview lookups. Each successful lookup
            // refills its view and preview bean and recomputes the button.
            if (!TextUtils.isEmpty(this.mKycForm.getUserIdImgZ())) {
                getImageUrl(this.mKycForm.getUserIdImgZ(), mCerZPicView, "z");
            }
            if (!TextUtils.isEmpty(this.mKycForm.getUserIdImgF())) {
                getImageUrl(this.mKycForm.getUserIdImgF(), mCerFPicView, "f");
            }
            if (!TextUtils.isEmpty(this.mKycForm.getUserIdImgHand())) {
                getImageUrl(this.mKycForm.getUserIdImgHand(), mCerHandPicView, "h");
            }
            if (!TextUtils.isEmpty(this.mKycForm.getAddressUserIdImgZ())) {
                getImageUrl(this.mKycForm.getAddressUserIdImgZ(), mAddressProofZPicView, "az");
            }
            if (!TextUtils.isEmpty(this.mKycForm.getAddressUserIdImgF())) {
                getImageUrl(this.mKycForm.getAddressUserIdImgF(), mAddressProofFPicView, "af");
            }
            if (!TextUtils.isEmpty(this.mKycForm.getAddressUserIdImgHand())) {
                getImageUrl(this.mKycForm.getAddressUserIdImgHand(), mAddressProofHandPicView, "ah");
            }
        }

        // Recomputed here too, because the picture lookups may all be skipped when nothing was
        // saved.
        mCommitView.setEnabled(checkNextBtnEnable());
    }

    /**
     * Copies only the sections the saved step count covers: above 0 the personal fields, above 1
     * the address fields, above 2 the document fields. For example, an info step of 2 fills
     * personal and address fields but leaves the certificate type null, so resetKycParams keeps
     * the default type.
     */
    private KycForm getKycForm(KycStepEntity step) {
        KycForm kycForm = new KycForm();
        if (step.getInfoStep() > 0) {
            if (step.getSaveKyc() != null && step.getSaveKyc().getFirst() != null) {
                kycForm.setNumberCode(step.getSaveKyc().getFirst().getCountry());
                kycForm.setFullName(step.getSaveKyc().getFirst().getFullName());
                kycForm.setFirstName(step.getSaveKyc().getFirst().getFirstName());
                kycForm.setMiddleName(step.getSaveKyc().getFirst().getMiddleName());
                kycForm.setLastName(step.getSaveKyc().getFirst().getLastName());
                kycForm.setSureUSA(step.getSaveKyc().getFirst().getSureUSA());
                kycForm.setSurePolitics(step.getSaveKyc().getFirst().getSurePolitics());
                kycForm.setCell(step.getSaveKyc().getFirst().getPhone());
                kycForm.setCellZd(step.getSaveKyc().getFirst().getCellZd());
                kycForm.setTitle(step.getSaveKyc().getFirst().getTitle());
                kycForm.setSex(step.getSaveKyc().getFirst().getSex());
                kycForm.setBirthday(step.getSaveKyc().getFirst().getBirthday());
            }
        }
        if (step.getInfoStep() > 1) {
            if (step.getSaveKyc() != null && step.getSaveKyc().getSecond() != null) {
                kycForm.setZipcode(step.getSaveKyc().getSecond().getZipcode());
                kycForm.setProvince(step.getSaveKyc().getSecond().getProvince());
                kycForm.setCity(step.getSaveKyc().getSecond().getCity());
                kycForm.setArea(step.getSaveKyc().getSecond().getArea());
                kycForm.setHouseName(step.getSaveKyc().getSecond().getHouseName());
                kycForm.setCountryResidence(step.getSaveKyc().getSecond().getCountryResidence());
                kycForm.setAddress(step.getSaveKyc().getSecond().getAddress());
                kycForm.setStreetName(step.getSaveKyc().getSecond().getStreetName());
                kycForm.setApartmentNumber(step.getSaveKyc().getSecond().getApartmentNumber());
            }
        }
        if (step.getInfoStep() > 2) {
            if (step.getSaveDocument() != null) {
                kycForm.setUserCertificateType(step.getSaveDocument().getCurrentType());
                if (step.getSaveDocument().getCertificateList() != null && step.getSaveDocument().getCertificateList().size() > 0) {
                    KycStepEntity.SaveDocument.CertificateList addressProof = null;
                    KycStepEntity.SaveDocument.CertificateList idCert = null;
                    for (KycStepEntity.SaveDocument.CertificateList item : step.getSaveDocument().getCertificateList()) {
                        // An entry whose type equals the saved current type supplies the number
                        // and pictures, and an entry of type 5 supplies the address-proof
                        // pictures. If several entries match, the last one wins.
                        if (item.getUserCertificateType() == kycForm.getUserCertificateType()) {
                            idCert = item;
                        }
                        if (item.getUserCertificateType() == 5) {
                            addressProof = item;
                        }
                    }
                    if (idCert != null) {
                        kycForm.setUserCertificateNo(idCert.getNumber());
                        kycForm.setUserIdImgZ(idCert.getFront());
                        kycForm.setUserIdImgF(idCert.getBack());
                        kycForm.setUserIdImgHand(idCert.getHand());
                    }

                    if (addressProof != null) {
                        kycForm.setAddressUserIdImgZ(addressProof.getFront());
                        kycForm.setAddressUserIdImgF(addressProof.getBack());
                        kycForm.setAddressUserIdImgHand(addressProof.getHand());
                    }
                }
            }
        }
        return kycForm;
    }

    /** 下一步调用 */
    private void saveKycStep(KycForm kycForm) {
        // Raises the step count to at least 4 and creates any missing section. It then builds five
        // entries in fixed order: ID card (1), passport (2), driver licence (3), voter card (4)
        // and address proof (5). Each entry carries its config flags and the same number; pictures
        // and preview beans go only to the selected type and to address proof. The entity is then
        // posted as JSON, and success opens step 4.
        if (mKycStepEntity == null) {
            mKycStepEntity = new KycStepEntity();
        }
        // For example, a saved step of 2 becomes 4, while a step of 5 stays 5.
        if (mKycStepEntity.getInfoStep() < 4) {
            mKycStepEntity.setInfoStep(4);
        }

        if (mKycStepEntity.getSaveKyc() == null) {
            KycStepEntity.SaveKyc saveKyc = new KycStepEntity.SaveKyc();
            mKycStepEntity.setSaveKyc(saveKyc);
        }

        if (mKycStepEntity.getSaveDocument() == null) {
            KycStepEntity.SaveDocument saveDocument = new KycStepEntity.SaveDocument();
            mKycStepEntity.setSaveDocument(saveDocument);
        }

        // The list is built new on every save, so it replaces any saved list instead of merging
        // with it.
        ArrayList<KycStepEntity.SaveDocument.CertificateList> certificateLists = new ArrayList<>();
        KycStepEntity.SaveDocument.CertificateList idCard = new KycStepEntity.SaveDocument.CertificateList();
        idCard.setName(getString(R.string.idcard));
        idCard.setType("idCard");
        idCard.setUserCertificateType(1);
        idCard.setNumber(kycForm.getUserCertificateNo());
        idCard.setId(mKycConfig.getIdentity().getIdCard().isEnabled());
        idCard.setFlagZ(mKycConfig.getIdentity().getIdCard().isUserIdImgZ());
        idCard.setFlagF(mKycConfig.getIdentity().getIdCard().isUserIdImgF());
        idCard.setFlagH(mKycConfig.getIdentity().getIdCard().isUserIdImgHand());
        idCard.setShow(mKycConfig.getIdentity().getIdCard().isEnabled());
        // Only the entry whose type equals the form's type gets pictures and preview beans; the
        // others are sent with their config flags and number only.
        if (this.mKycForm.getUserCertificateType() == 1) {
            idCard.setFront(this.mKycForm.getUserIdImgZ());
            idCard.setBack(this.mKycForm.getUserIdImgF());
            idCard.setHand(this.mKycForm.getUserIdImgHand());
            ArrayList<ImagePreviewUrlApi.Bean> showFront = new ArrayList<>();
            if (mCerZShow != null) {
                showFront.add(mCerZShow);
            }
            idCard.setShowfront(showFront);
            ArrayList<ImagePreviewUrlApi.Bean> showBack = new ArrayList<>();
            if (mCerFShow != null) {
                showBack.add(mCerFShow);
            }
            idCard.setShowback(showBack);
            ArrayList<ImagePreviewUrlApi.Bean> showHand = new ArrayList<>();
            if (mCerHShow != null) {
                showHand.add(mCerHShow);
            }
            idCard.setShowhand(showHand);
        }
        certificateLists.add(idCard);
        KycStepEntity.SaveDocument.CertificateList passport = new KycStepEntity.SaveDocument.CertificateList();
        passport.setName(getString(R.string.passport));
        passport.setType("passport");
        passport.setUserCertificateType(2);
        passport.setNumber(kycForm.getUserCertificateNo());
        passport.setId(mKycConfig.getIdentity().getPassport().isEnabled());
        passport.setFlagZ(mKycConfig.getIdentity().getPassport().isUserIdImgZ());
        passport.setFlagF(mKycConfig.getIdentity().getPassport().isUserIdImgF());
        passport.setFlagH(mKycConfig.getIdentity().getPassport().isUserIdImgHand());
        passport.setShow(mKycConfig.getIdentity().getPassport().isEnabled());
        if (this.mKycForm.getUserCertificateType() == 2) {
            passport.setFront(this.mKycForm.getUserIdImgZ());
            passport.setBack(this.mKycForm.getUserIdImgF());
            passport.setHand(this.mKycForm.getUserIdImgHand());
            ArrayList<ImagePreviewUrlApi.Bean> showFront = new ArrayList<>();
            if (mCerZShow != null) {
                showFront.add(mCerZShow);
            }
            passport.setShowfront(showFront);
            ArrayList<ImagePreviewUrlApi.Bean> showBack = new ArrayList<>();
            if (mCerFShow != null) {
                showBack.add(mCerFShow);
            }
            passport.setShowback(showBack);
            ArrayList<ImagePreviewUrlApi.Bean> showHand = new ArrayList<>();
            if (mCerHShow != null) {
                showHand.add(mCerHShow);
            }
            passport.setShowhand(showHand);
        }
        certificateLists.add(passport);
        KycStepEntity.SaveDocument.CertificateList driverLicense = new KycStepEntity.SaveDocument.CertificateList();
        driverLicense.setName(getString(R.string.drivecard));
        driverLicense.setType("driverLicense");
        driverLicense.setUserCertificateType(3);
        driverLicense.setNumber(kycForm.getUserCertificateNo());
        driverLicense.setId(mKycConfig.getIdentity().getDriverLicense().isEnabled());
        driverLicense.setFlagZ(mKycConfig.getIdentity().getDriverLicense().isUserIdImgZ());
        driverLicense.setFlagF(mKycConfig.getIdentity().getDriverLicense().isUserIdImgF());
        driverLicense.setFlagH(mKycConfig.getIdentity().getDriverLicense().isUserIdImgHand());
        driverLicense.setShow(mKycConfig.getIdentity().getDriverLicense().isEnabled());
        if (this.mKycForm.getUserCertificateType() == 3) {
            driverLicense.setFront(this.mKycForm.getUserIdImgZ());
            driverLicense.setBack(this.mKycForm.getUserIdImgF());
            driverLicense.setHand(this.mKycForm.getUserIdImgHand());
            ArrayList<ImagePreviewUrlApi.Bean> showFront = new ArrayList<>();
            if (mCerZShow != null) {
                showFront.add(mCerZShow);
            }
            driverLicense.setShowfront(showFront);
            ArrayList<ImagePreviewUrlApi.Bean> showBack = new ArrayList<>();
            if (mCerFShow != null) {
                showBack.add(mCerFShow);
            }
            driverLicense.setShowback(showBack);
            ArrayList<ImagePreviewUrlApi.Bean> showHand = new ArrayList<>();
            if (mCerHShow != null) {
                showHand.add(mCerHShow);
            }
            driverLicense.setShowhand(showHand);
        }
        certificateLists.add(driverLicense);
        KycStepEntity.SaveDocument.CertificateList voteCard = new KycStepEntity.SaveDocument.CertificateList();
        voteCard.setName(getString(R.string.votercard));
        voteCard.setType("voterCard");
        voteCard.setUserCertificateType(4);
        voteCard.setNumber(kycForm.getUserCertificateNo());
        voteCard.setId(mKycConfig.getIdentity().getVoterCard().isEnabled());
        voteCard.setFlagZ(mKycConfig.getIdentity().getVoterCard().isUserIdImgZ());
        voteCard.setFlagF(mKycConfig.getIdentity().getVoterCard().isUserIdImgF());
        voteCard.setFlagH(mKycConfig.getIdentity().getVoterCard().isUserIdImgHand());
        voteCard.setShow(mKycConfig.getIdentity().getVoterCard().isEnabled());
        if (this.mKycForm.getUserCertificateType() == 4) {
            voteCard.setFront(this.mKycForm.getUserIdImgZ());
            voteCard.setBack(this.mKycForm.getUserIdImgF());
            voteCard.setHand(this.mKycForm.getUserIdImgHand());
            ArrayList<ImagePreviewUrlApi.Bean> showFront = new ArrayList<>();
            if (mCerZShow != null) {
                showFront.add(mCerZShow);
            }
            voteCard.setShowfront(showFront);
            ArrayList<ImagePreviewUrlApi.Bean> showBack = new ArrayList<>();
            if (mCerFShow != null) {
                showBack.add(mCerFShow);
            }
            voteCard.setShowback(showBack);
            ArrayList<ImagePreviewUrlApi.Bean> showHand = new ArrayList<>();
            if (mCerHShow != null) {
                showHand.add(mCerHShow);
            }
            voteCard.setShowhand(showHand);
        }
        certificateLists.add(voteCard);
        KycStepEntity.SaveDocument.CertificateList addressProof = new KycStepEntity.SaveDocument.CertificateList();
        addressProof.setName(getString(R.string.address_proof));
        addressProof.setType("addressProof");
        addressProof.setUserCertificateType(5);
        addressProof.setNumber(kycForm.getUserCertificateNo());
        addressProof.setId(mKycConfig.getIdentity().getAddressProof().isEnabled());
        addressProof.setFlagZ(mKycConfig.getIdentity().getAddressProof().isUserIdImgZ());
        addressProof.setFlagF(mKycConfig.getIdentity().getAddressProof().isUserIdImgF());
        addressProof.setFlagH(mKycConfig.getIdentity().getAddressProof().isUserIdImgHand());
        addressProof.setShow(mKycConfig.getIdentity().getAddressProof().isEnabled());
        // Address-proof pictures are sent when the form's type is 5 or when address proof is
        // enabled; otherwise the entry carries only its flags.
        if (this.mKycForm.getUserCertificateType() == 5 || mKycConfig.getIdentity().getAddressProof().isEnabled()) {
            addressProof.setFront(this.mKycForm.getAddressUserIdImgZ());
            addressProof.setBack(this.mKycForm.getAddressUserIdImgF());
            addressProof.setHand(this.mKycForm.getAddressUserIdImgHand());
            ArrayList<ImagePreviewUrlApi.Bean> showFront = new ArrayList<>();
            if (mAddressProofZShow != null) {
                showFront.add(mAddressProofZShow);
            }
            addressProof.setShowfront(showFront);
            ArrayList<ImagePreviewUrlApi.Bean> showBack = new ArrayList<>();
            if (mAddressProofFShow != null) {
                showBack.add(mAddressProofFShow);
            }
            addressProof.setShowback(showBack);
            ArrayList<ImagePreviewUrlApi.Bean> showHand = new ArrayList<>();
            if (mAddressProofHShow != null) {
                showHand.add(mAddressProofHShow);
            }
            addressProof.setShowhand(showHand);
        }
        certificateLists.add(addressProof);

        // Sets the current type from mCerType, which matches the type written into the form on
        // commit, so the server sees the same type in both places.
        mKycStepEntity.getSaveDocument().setCertificateList(certificateLists);
        mKycStepEntity.getSaveDocument().setCurrentType(mCerType);

        // The request is bound to ApplicationLifecycle rather than to this activity, and its
        // callback gets a null listener argument.
        EasyHttp.post(new ApplicationLifecycle()).api(new KycStepApi())
                .json(GsonFactory.getSingletonGson().toJson(this.mKycStepEntity))
                .request(new HttpCallback<HttpData<Void>>(null) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // On success it opens step 4 with the config, form and updated step
                        // entity, then finishes this screen.
                        KycStep4Activity.start(KycStep3Activity.this, mKycConfig, mKycForm, mKycStepEntity);
                        finish();
                    }
                });

        // This tracking call runs right after the request is issued, not in its callback, so the
        // event is recorded whether or not the save succeeds.
        SensorsDataUtils.trackKYCSubmitEvent( "KYC LV02",true,true,true, false,false);
    }

    /** OCR校验 */
    private void checkOrcResult() {
        // Sends the names, birthday, certificate number and front-picture value from the form to
        // the OCR endpoint; success continues to saveKycStep. The loading dialog is created in
        // onStart and dismissed in onEnd, so onEnd depends on onStart having run first.
        KycOcrApi api = new KycOcrApi();
        api.setFirstName(mKycForm.getFirstName());
        api.setLastName(mKycForm.getLastName());
        api.setMiddleName(mKycForm.getMiddleName());
        api.setFullName(mKycForm.getFullName());
        api.setBirthday(mKycForm.getBirthday());
        api.setUserCertificateNo(mKycForm.getUserCertificateNo());
        api.setUserIdImgZ(mKycForm.getUserIdImgZ());

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        saveKycStep(mKycForm);
                    }

                    @Override
                    public void onEnd(Call call) {
                        mOcrLoadingDialog.dismiss();
                    }

                    @Override
                    public void onStart(Call call) {
                        WaitDialog.Builder builder = new WaitDialog.Builder(KycStep3Activity.this);
                        builder.setMessage(R.string.ocr_loading);
                        mOcrLoadingDialog = builder.create();
                        mOcrLoadingDialog.show();
                    }
                });
    }

}
