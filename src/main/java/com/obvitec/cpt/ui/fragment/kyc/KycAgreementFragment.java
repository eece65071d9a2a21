/*
 * Runs the agreement-signing step of a multi-step KYC flow hosted by KycV2Activity. It fetches the
 * templates the user must sign, lists them, collects a drawn signature and, on submit, signs the
 * templates and then posts the whole draft form. Each template load refills mTemplates and
 * mAgreements, shows or hides the signing widgets, and sets mPreviewReady. refreshSubmitEnable
 * combines mPreviewReady with the agree-all box and the signature to enable the next button.
 * Submit validates the draft, then either skips signing when no template is returned or calls the
 * sign API, whose signId and signed files are carried into the form request. A resign error code
 * from either request drops the signature and sign state and reloads the templates.
 */
package com.obvitec.cpt.ui.fragment.kyc;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.KycAgreementItem;
import com.obvitec.cpt.entity.KycAgreementPreviewEntity;
import com.obvitec.cpt.entity.KycAgreementSignResultEntity;
import com.obvitec.cpt.entity.KycAgreementSignedFileEntity;
import com.obvitec.cpt.entity.KycConfigByCountryEntity;
import com.obvitec.cpt.entity.KycCustomerV2;
import com.obvitec.cpt.entity.KycSignedAgreementEntity;
import com.obvitec.cpt.event.KycSubmitEvent;
import com.obvitec.cpt.http.cptapi.KycAgreementPreviewApi;
import com.obvitec.cpt.http.cptapi.KycAgreementSignV2Api;
import com.obvitec.cpt.http.cptapi.KycFormV2Api;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.KycSubmittedActivity;
import com.obvitec.cpt.ui.activity.KycV2Activity;
import com.obvitec.cpt.ui.activity.PDFActivity;
import com.obvitec.cpt.ui.adapter.KycAgreementAdapter;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 步骤 4：协议签署
 */
public final class KycAgreementFragment extends AppFragment<KycV2Activity> {

    /** 以下错误码需重新拉取模板并重新签署 */
    private static final int CODE_RESIGN = 699;
    /**
     * isResignError compares both codes with the HttpData code carried inside a ResultException;
     * any other code leaves the signature in place.
     */
    private static final int CODE_SIGN_EXPIRED = 703;

    /**
     * These views are bound in initView, and methods that can run before that, such as
     * applyPreview, clearSignature and applySignature, null-check them.
     */
    private RecyclerView mRecyclerView;
    private ShapeCheckBox mAgreeAllCheckBox;
    private View mSignBox;
    private ImageView mSignView;
    private TextView mKycAgreementDesc;
    private View mSignEmpty;
    private View mClearView;
    private View mNextView;
    private View mPrevView;
    private TextView mAgreeText;
    private TextView mSignDescView;
    private View mAgreeRow;
    private View mSignHeader;

    private KycAgreementAdapter mAdapter;
    /**
     * The adapter receives this exact list, so it is cleared and refilled in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private final List<KycAgreementItem> mAgreements = new ArrayList<>();
    /**
     * Raw template entities, kept as received and passed unchanged to the sign API. The button
     * gate and submit branch on whether this list is empty.
     */
    private final List<KycAgreementPreviewEntity> mTemplates = new ArrayList<>();

    /** 最近一次模板列表指纹，用于检测云端模板是否变更 */
    private String mListFingerprint;

    /** 最近一次拉取模板是否成功（失败时禁止提交） */
    private boolean mPreviewReady;

    /** 预览接口序号，丢弃乱序响应 */
    private int mPreviewSeq;

    /** 签名 Base64 */
    private String mBase64Image;

    /** 提交 V2 时携带 */
    private String mSignId;
    /**
     * Filled from the sign response and copied into the form request. It is cleared when templates
     * change, when no signing is needed, and on a resign error.
     */
    private final List<KycSignedAgreementEntity> mSignedAgreements = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_kyc_agreement;
    }

    @Override
    public void initView() {
        mRecyclerView = findViewById(R.id.kyc_agreement_recycler);
        mAgreeAllCheckBox = findViewById(R.id.kyc_agreement_agree_all);
        mAgreeText = findViewById(R.id.kyc_agreement_agree_text);
        mAgreeRow = findViewById(R.id.kyc_agreement_agree_row);
        mSignDescView = findViewById(R.id.kyc_sign_desc);
        mKycAgreementDesc = findViewById(R.id.kyc_agreement_desc);
        mSignHeader = findViewById(R.id.kyc_sign_header);
        mSignBox = findViewById(R.id.kyc_sign_box);
        mSignView = findViewById(R.id.kyc_sign_value);
        mSignEmpty = findViewById(R.id.kyc_sign_empty);
        mClearView = findViewById(R.id.kyc_sign_clear);
        mNextView = findViewById(R.id.btn_kyc_next);
        mPrevView = findViewById(R.id.btn_kyc_pre);

        // The adapter must be attached before any preview response arrives, or applyPreview's
        // notify would be skipped.
        setupRecycler();

        mAgreeAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> refreshSubmitEnable());
        mSignBox.setOnClickListener(v -> openSignature());
        mClearView.setOnClickListener(v -> clearSignature());
        mPrevView.setOnClickListener(v -> getAttachActivity().goPrev());
        mNextView.setOnClickListener(v -> onSubmit());

        // mPreviewReady is still false at this point, so this call starts the next button disabled
        // until a template load succeeds.
        refreshSubmitEnable();

        KycV2Activity activity = getAttachActivity();
        // The activity may still hold a pending signature file path. It is applied here because
        // applySignature does nothing while mSignView is unbound, so a path delivered earlier
        // would otherwise never be shown or encoded.
        if (activity != null && !TextUtils.isEmpty(activity.peekPendingSignaturePath())) {
            applySignature(activity.peekPendingSignaturePath());
        }
    }

    @Override
    public void initData() {
        // Both this first load and the reload in onHiddenChanged go through the same sequence
        // counter, so only the latest request's response is applied.
        loadPreview();
    }

    /** 每次进入协议步骤都重新拉取模板列表 */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isAdded guards against a reload while the fragment is not attached to its activity.
        if (!hidden && isAdded()) {
            loadPreview();
        }
    }

    private void setupRecycler() {
        // Tapping an item opens its PDF only when the item has a non-empty file URL; other taps
        // are ignored.
        mAdapter = new KycAgreementAdapter(mAgreements, item -> {
            if (!TextUtils.isEmpty(item.getFileUrl())) {
                PDFActivity.start(getAttachActivity(), item.getFileUrl());
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    private KycConfigByCountryEntity config() {
        return getAttachActivity().getKycConfig();
    }

    private KycCustomerV2 draft() {
        return getAttachActivity().getDraft();
    }

    /**
     * 拉取须签署的模板列表；失败时禁止提交
     */
    private void loadPreview() {
        // An early return here leaves mPreviewReady and the button exactly as they were.
        if (getAttachActivity() == null || draft() == null) {
            return;
        }
        // Each call bumps the counter and captures its value. Example: request 1 is sent, then
        // request 2 sets mPreviewSeq to 2; when response 1 arrives, 1 != 2, so it is dropped.
        final int seq = ++mPreviewSeq;
        // Readiness is cleared before the request so the button stays disabled until this
        // particular request succeeds.
        mPreviewReady = false;
        refreshSubmitEnable();

        EasyHttp.post(this)
                .api(new KycAgreementPreviewApi()
                        .setBirthday(draft().getStringValue("birthday")))
                .request(new HttpCallback<HttpData<List<KycAgreementPreviewEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<KycAgreementPreviewEntity>> data) {
                        if (seq != mPreviewSeq) {
                            return;
                        }
                        List<KycAgreementPreviewEntity> list = data.getData();
                        // A null data list is treated as empty, which hides the signing widgets
                        // and lets the step submit without signing.
                        applyPreview(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (seq != mPreviewSeq) {
                            return;
                        }
                        // The button is disabled before the base callback's own failure handling
                        // runs.
                        mPreviewReady = false;
                        refreshSubmitEnable();
                        super.onFail(e);
                    }
                });
    }

    private void applyPreview(List<KycAgreementPreviewEntity> list) {
        String fingerprint = fingerprint(list);
        // mListFingerprint is null on the first load, so that load never counts as a change.
        // Example: a later load whose only difference is a newer templateModifyTime gives a
        // different string, which sets templateChanged.
        boolean templateChanged = mListFingerprint != null && !mListFingerprint.equals(fingerprint);
        mListFingerprint = fingerprint;

        mTemplates.clear();
        mTemplates.addAll(list);
        mAgreements.clear();
        // One display item per template, in the same order as the response.
        for (KycAgreementPreviewEntity preview : mTemplates) {
            mAgreements.add(new KycAgreementItem(
                    titleOf(preview),
                    descOf(preview),
                    preview.getFileUrl()));
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        int count = mTemplates.size();
        // With zero templates every signing widget is hidden. refreshSubmitEnable then enables the
        // button without checking the agreement or signature.
        boolean hasAgreements = count > 0;
        if (mAgreeRow != null) {
            mAgreeRow.setVisibility(hasAgreements ? View.VISIBLE : View.GONE);
        }
        if (mSignHeader != null) {
            mSignHeader.setVisibility(hasAgreements ? View.VISIBLE : View.GONE);
        }
        if (mSignDescView != null) {
            mSignDescView.setVisibility(hasAgreements ? View.VISIBLE : View.GONE);
            if (hasAgreements) {
                // The template count is formatted into the sign description and the agree-all
                // label.
                mSignDescView.setText(getString(R.string.kyc_sign_desc_count, count));
            }
        }
        if (mKycAgreementDesc != null) {
            mKycAgreementDesc.setVisibility(hasAgreements ? View.VISIBLE : View.GONE);
        }
        if (mSignBox != null) {
            mSignBox.setVisibility(hasAgreements ? View.VISIBLE : View.GONE);
        }
        if (mAgreeText != null && hasAgreements) {
            mAgreeText.setText(getString(R.string.kyc_agreement_agree_count, count));
        }

        // When the template list has changed, the agreement tick, signature, signId and signed
        // files from the old list are dropped before the user can submit again.
        if (templateChanged) {
            if (mAgreeAllCheckBox != null) {
                mAgreeAllCheckBox.setChecked(false);
            }
            clearSignature();
            mSignId = null;
            mSignedAgreements.clear();
        }

        // Readiness is set only after the lists and widgets are updated, so the gate never opens
        // against stale data.
        mPreviewReady = true;
        refreshSubmitEnable();
    }

    /**
     * Concatenates type, agreement info id, template modify time and file URL for each entry, in
     * list order. Example: two entries give "a|b|c|d;e|f|g|h;". Reordering the same templates, or
     * any null field (appended as "null") becoming non-null, changes the result.
     */
    private String fingerprint(List<KycAgreementPreviewEntity> list) {
        StringBuilder sb = new StringBuilder();
        for (KycAgreementPreviewEntity e : list) {
            sb.append(e.getAgreementType()).append('|')
                    .append(e.getAgreementInfoId()).append('|')
                    .append(e.getTemplateModifyTime()).append('|')
                    .append(e.getFileUrl()).append(';');
        }
        return sb.toString();
    }

    /**
     * Prefers the server-provided name. Otherwise it uses a local title for types 10 and 2, and an
     * empty string for any other or null type.
     */
    private String titleOf(KycAgreementPreviewEntity preview) {
        if (!TextUtils.isEmpty(preview.getName())) {
            return preview.getName();
        }
        Integer type = preview.getAgreementType();
        if (type != null && type == 10) {
            return getString(R.string.kyc_agreement_risk_title);
        }
        if (type != null && type == 2) {
            return getString(R.string.kyc_agreement_item1_title);
        }
        return "";
    }

    /**
     * The description never uses server text. Only types 2 and 10 get a local string; all others
     * get an empty one.
     */
    private String descOf(KycAgreementPreviewEntity preview) {
        Integer type = preview.getAgreementType();
        if (type != null && type == 2) {
            return getString(R.string.kyc_agreement_item1_desc);
        }
        if (type != null && type == 10) {
            return getString(R.string.kyc_agreement_risk_desc);
        }
        return "";
    }

    /**
     * Returns false when detached, so the address getters then fall back to the root draft fields.
     */
    private boolean isChinaSelected() {
        return getAttachActivity() != null && getAttachActivity().isChinaRegion();
    }

    private void openSignature() {
        KycV2Activity activity = getAttachActivity();
        if (activity != null) {
            activity.openSignature();
        }
    }

    /**
     * Reads the image file at path, stores its bytes as Base64 in mBase64Image and shows the
     * bitmap. An empty path, unbound views or an unreadable file leave the current signature
     * untouched.
     */
    public void applySignature(String path) {
        if (TextUtils.isEmpty(path) || mSignView == null) {
            return;
        }
        Bitmap bitmap = ImageUtils.getBitmap(path);
        if (bitmap == null) {
            return;
        }
        mBase64Image = EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(bitmap));
        showSignatureBitmap(bitmap);
        refreshSubmitEnable();
    }

    /** 恢复签名 Base64 与预览图 */
    public void restoreSignaturePreview(@Nullable String base64) {
        // The Base64 is stored and the button refreshed before the view check, so the value is
        // kept even when the views are not bound yet. The preview is updated only if decoding
        // yields a bitmap, because showSignatureBitmap ignores null.
        mBase64Image = base64;
        refreshSubmitEnable();
        if (TextUtils.isEmpty(base64) || mSignView == null) {
            return;
        }
        Bitmap bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(mBase64Image));
        showSignatureBitmap(bitmap);
    }

    @Nullable
    public String getmBase64Image() {
        return mBase64Image;
    }

    /**
     * Unlike restoreSignaturePreview, this setter neither refreshes the next button nor updates
     * the preview.
     */
    public void setmBase64Image(String base64Image) {
        mBase64Image = base64Image;
    }

    private void showSignatureBitmap(@Nullable Bitmap bitmap) {
        // Both the image view and the empty placeholder must be bound, since they are swapped
        // together.
        if (bitmap == null || mSignView == null || mSignEmpty == null) {
            return;
        }
        mSignEmpty.setVisibility(View.GONE);
        mSignView.setVisibility(View.VISIBLE);
        mSignView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mSignView.setImageBitmap(bitmap);
    }

    private void clearSignature() {
        mBase64Image = null;
        if (getAttachActivity() != null) {
            // The activity's pending path is cleared too, so initView will not re-apply a
            // signature the user removed when the views are bound again.
            getAttachActivity().clearPendingSignature();
        }
        if (mSignView != null) {
            mSignView.setImageDrawable(null);
            mSignView.setVisibility(View.GONE);
        }
        if (mSignEmpty != null) {
            mSignEmpty.setVisibility(View.VISIBLE);
        }
        refreshSubmitEnable();
    }

    private void refreshSubmitEnable() {
        if (mNextView == null) {
            return;
        }
        // Example: with the preview ready and two templates, a ticked box but no signature
        // disables the button. With the preview ready and zero templates, the button is enabled
        // whatever the box and signature hold.
        boolean agreed = mAgreeAllCheckBox != null
                && mAgreeAllCheckBox.isChecked()
                && !TextUtils.isEmpty(mBase64Image);
        mNextView.setEnabled(mPreviewReady && (mTemplates.isEmpty() || agreed));
    }

    private void onSubmit() {
        // Mirrors the button gate before validating the draft fields.
        if (!mPreviewReady) {
            return;
        }
        if (!validateKycComplete()) {
            return;
        }
        // When no templates are required, any earlier sign result is dropped so no stale signId is
        // sent. The step is advanced and the draft saved, and the form is posted in the save
        // callback.
        if (mTemplates.isEmpty()) {
            mSignId = null;
            mSignedAgreements.clear();
            markAgreementStepDone();
            getAttachActivity().saveDraft(this::doKyc);
            return;
        }
        // These checks repeat the button gate but give a specific toast for whichever of the two
        // items is missing.
        if (!mAgreeAllCheckBox.isChecked()) {
            Toaster.show(R.string.read_agreement_first);
            return;
        }
        if (TextUtils.isEmpty(mBase64Image)) {
            Toaster.show(R.string.sign_agreement);
            return;
        }
        signAgreement();
    }

    private void markAgreementStepDone() {
        if (draft() == null) {
            return;
        }
        // Only raises the step and never lowers it. Example: step 2 becomes 4, while step 5 stays
        // 5.
        if (draft().getCurrentStep() < 4) {
            draft().setCurrentStep(4);
        }
    }

    /**
     * 签署协议，成功后写入 signId 并提交资料
     */
    private void signAgreement() {
        // Sends the name fields, phone and its prefix, the Base64 signature and the full template
        // list in one request.
        KycCustomerV2 customer = draft();
        EasyHttp.post(this)
                .api(new KycAgreementSignV2Api()
                        .setBirthday(customer.getStringValue("birthday"))
                        .setFullName(customer.getStringValue("fullName"))
                        .setFirstName(customer.getStringValue("firstName"))
                        .setMiddleName(customer.getStringValue("middleName"))
                        .setLastName(customer.getStringValue("lastName"))
                        .setCell(customer.getRootString("phone"))
                        .setCellZd(customer.getRootString("cellZd"))
                        .setSignContent(mBase64Image)
                        .setTemplates(mTemplates))
                .request(new HttpCallback<HttpData<KycAgreementSignResultEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<KycAgreementSignResultEntity> data) {
                        KycAgreementSignResultEntity result = data.getData();
                        // A null result leaves signId null and the signed list empty, and the flow
                        // still proceeds to save and post.
                        mSignId = result == null ? null : result.getSignId();
                        mSignedAgreements.clear();
                        if (result != null && result.getAgreements() != null) {
                            for (KycAgreementSignedFileEntity file : result.getAgreements()) {
                                mSignedAgreements.add(KycSignedAgreementEntity.fromSignedFile(file));
                            }
                        }
                        markAgreementStepDone();
                        // doKyc runs only after the activity reports the draft as saved, so the
                        // form is built from the saved draft state.
                        getAttachActivity().saveDraft(KycAgreementFragment.this::doKyc);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The default failure handling runs first. Only the two resign codes also
                        // reset the signing state and reload templates.
                        super.onFail(e);
                        if (isResignError(e)) {
                            resetAfterResign();
                        }
                    }
                });
    }

    private boolean isResignError(Exception e) {
        // Only a ResultException whose data is an HttpData qualifies, so network or parsing
        // failures keep the current signature. Example: code 703 returns true, while code 500
        // returns false.
        if (!(e instanceof ResultException)) {
            return false;
        }
        Object data = ((ResultException) e).getData();
        if (!(data instanceof HttpData)) {
            return false;
        }
        int code = ((HttpData<?>) data).getCode();
        return code == CODE_RESIGN || code == CODE_SIGN_EXPIRED;
    }

    private void resetAfterResign() {
        if (mAgreeAllCheckBox != null) {
            mAgreeAllCheckBox.setChecked(false);
        }
        clearSignature();
        mSignId = null;
        mSignedAgreements.clear();
        // The fingerprint is nulled so the following applyPreview treats its list as a first load.
        // Its templateChanged reset is then skipped, since this method has already cleared the
        // same state.
        mListFingerprint = null;
        loadPreview();
    }

    private String certTypeName(int certType) {
        // Only 2, 3 and 4 get their own label; 1 and every other value fall to the ID card label.
        // The result is used only for the analytics event.
        switch (certType) {
            case 2:
                return getString(R.string.passport);
            case 3:
                return getString(R.string.drivecard);
            case 4:
                return getString(R.string.votercard);
            default:
                return getString(R.string.idcard);
        }
    }

    private void doKyc() {
        KycCustomerV2 customer = draft();
        // The identity certificate is looked up by the draft's current type, and the address proof
        // is the certificate stored under type 5.
        int certType = customer.getCurrentType();
        JsonObject idCert = customer.findCertificateByType(certType);
        JsonObject addrCert = customer.findCertificateByType(5);

        String country = customer.getRootString("country");
        // The country falls back to the activity's numeric code, and the residence country falls
        // back to the logged-in user's value, or null without one.
        if (TextUtils.isEmpty(country)) {
            country = getAttachActivity().getCountryNumberCode();
        }

        String countryResidence = customer.getRootString("countryResidence");
        if (TextUtils.isEmpty(countryResidence)) {
            countryResidence = UserUtil.getInstance().getUserInfo() != null
                    ? UserUtil.getInstance().getUserInfo().getCountryResidence() : null;
        }

        // The certificate number prefers the draft's root userCertificateNo over the certificate's
        // own number, matching the validation rule. surePolitics and sureUSA are sent as null when
        // unanswered, not false. The signed agreements are passed as a copy.
        KycFormV2Api api = new KycFormV2Api()
                .setNumberCode(country)
                .setFullName(customer.getStringValue("fullName"))
                .setFirstName(customer.getStringValue("firstName"))
                .setMiddleName(customer.getStringValue("middleName"))
                .setLastName(customer.getStringValue("lastName"))
                .setBirthday(customer.getStringValue("birthday"))
                .setSex(customer.getIntegerValue("sex"))
                .setUserCertificateNo(TextUtils.isEmpty(customer.getStringValue("userCertificateNo"))
                        ? KycCustomerV2.certString(idCert, "number")
                        : customer.getStringValue("userCertificateNo"))
                .setUserCertificateType(certType)
                .setUserIdImgZ(KycCustomerV2.certString(idCert, "front"))
                .setUserIdImgF(KycCustomerV2.certString(idCert, "back"))
                .setUserIdImgHand(KycCustomerV2.certString(idCert, "hand"))
                .setAddress(customer.getRootString("address"))
                .setProvince(getProvince())
                .setCity(getCity())
                .setArea(getArea())
                .setCountryResidence(countryResidence)
                .setZipcode(customer.getRootString("zipcode"))
                .setAddressUserIdImgZ(KycCustomerV2.certString(addrCert, "front"))
                .setAddressUserIdImgF(KycCustomerV2.certString(addrCert, "back"))
                .setAddressUserIdImgHand(KycCustomerV2.certString(addrCert, "hand"))
                .setSurePolitics(customer.hasValue("surePolitics")
                        ? customer.getBooleanValue("surePolitics") : null)
                .setSureUSA(customer.hasValue("sureUSA")
                        ? customer.getBooleanValue("sureUSA") : null)
                .setCell(customer.getRootString("phone"))
                .setCellZd(customer.getRootString("cellZd"))
                .setApartmentNumber(customer.getRootString("apartmentNumber"))
                .setHouseName(customer.getRootString("houseName"))
                .setStreetName(customer.getRootString("streetName"))
                .setTitle(customer.getStringValue("title"))
                .setUserConfig(config())
                .setSignedAgreements(new ArrayList<>(mSignedAgreements));
        // A signId is attached only when signing produced a non-empty one, which does not happen
        // on the no-template path.
        if (!TextUtils.isEmpty(mSignId)) {
            api.setSignId(mSignId);
        }

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Long>>(this) {
                    @Override
                    public void onSucceed(HttpData<Long> data) {
                        // On success it broadcasts KycSubmitEvent, logs the analytics event with
                        // the certificate label, opens the submitted screen and finishes the host
                        // activity.
                        EventBus.getDefault().post(new KycSubmitEvent());
                        AppsFlyerUtils.kycSubmitEvent(certTypeName(certType));
                        KycSubmittedActivity.start(getAttachActivity());
                        getAttachActivity().finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A resign code here also clears the signature and reloads templates, so
                        // the user must sign again before the form can be posted.
                        if (isResignError(e)) {
                            resetAfterResign();
                        }
                    }
                });
    }

    private String getProvince() {
        // For the China region the province comes from address list index 0, city from index 1 and
        // area from index 2, each cut at its first comma. Example: "A,B" yields "A". A shorter
        // list falls back to the root draft field.
        if (isChinaSelected()) {
            List<String> addr = draft().getAllAddress();
            if (addr.size() > 0) {
                return addr.get(0).split(",")[0];
            }
        }
        return draft().getRootString("province");
    }

    private String getArea() {
        if (isChinaSelected()) {
            List<String> addr = draft().getAllAddress();
            if (addr.size() > 2) {
                return addr.get(2).split(",")[0];
            }
        }
        return draft().getRootString("area");
    }

    private String getCity() {
        if (isChinaSelected()) {
            List<String> addr = draft().getAllAddress();
            if (addr.size() > 1) {
                return addr.get(1).split(",")[0];
            }
        }
        return draft().getRootString("city");
    }

    /**
     * 提交前的必填项校验
     */
    private boolean validateKycComplete() {
        // Passes when the draft or config is missing. Otherwise it checks identity, basic fields,
        // address proof and then contact and address fields, stopping at the first gap with a
        // toast.
        KycCustomerV2 customer = draft();
        KycConfigByCountryEntity cfg = config();
        if (customer == null || cfg == null) {
            return true;
        }
        KycConfigByCountryEntity.BasicDTO basic = basic();
        int certType = customer.getCurrentType();
        JsonObject idCert = customer.findCertificateByType(certType);
        // idCardOf returns null for certificate types outside 1 to 4, which skips the identity
        // checks entirely.
        KycConfigByCountryEntity.IdentityDTO.IdCardDTO idRule = idCardOf(certType);
        if (idRule != null) {
            // The number rule is met by either the certificate's number or the root
            // userCertificateNo, the same pair doKyc chooses between.
            if (idRule.isUserCertificateNo()
                    && TextUtils.isEmpty(KycCustomerV2.certString(idCert, "number"))
                    && TextUtils.isEmpty(customer.getStringValue("userCertificateNo"))) {
                return toastMissing(R.string.kyc_cer_num, false);
            }
            if (idRule.isUserIdImgZ()
                    && TextUtils.isEmpty(KycCustomerV2.certString(idCert, "front"))) {
                return toastMissing(R.string.kyc_cer_front, false);
            }
            if (idRule.isUserIdImgF()
                    && TextUtils.isEmpty(KycCustomerV2.certString(idCert, "back"))) {
                return toastMissing(R.string.kyc_cer_back, false);
            }
            if (idRule.isUserIdImgHand()
                    && TextUtils.isEmpty(KycCustomerV2.certString(idCert, "hand"))) {
                return toastMissing(R.string.kyc_cer_hand, false);
            }
        }
        if (basic != null) {
            if (basic.isFullName()
                    && TextUtils.isEmpty(customer.getStringValue("fullName"))) {
                return toastMissing(R.string.kyc_name, false);
            }
            if (basic.isFirstName()
                    && TextUtils.isEmpty(customer.getStringValue("firstName"))) {
                return toastMissing(R.string.kyc_first_name, false);
            }
            if (basic.isMiddleName()
                    && TextUtils.isEmpty(customer.getStringValue("middleName"))) {
                return toastMissing(R.string.kyc_middle_name, false);
            }
            if (basic.isLastName()
                    && TextUtils.isEmpty(customer.getStringValue("lastName"))) {
                return toastMissing(R.string.kyc_last_name, false);
            }
            if (basic.isTitle()
                    && TextUtils.isEmpty(customer.getStringValue("title"))) {
                return toastMissing(R.string.kyc_appellation, true);
            }
            if (basic.isSex() && customer.getIntegerValue("sex") == null) {
                return toastMissing(R.string.kyc_gender, true);
            }
            if (basic.isBirthday()
                    && TextUtils.isEmpty(customer.getStringValue("birthday"))) {
                return toastMissing(R.string.kyc_birthday, true);
            }
        }
        KycConfigByCountryEntity.IdentityDTO identity = cfg.getIdentity();
        KycConfigByCountryEntity.IdentityDTO.AddressProofDTO addrRule =
                identity == null ? null : identity.getAddressProof();
        // Address-proof images are checked only when that rule is both enabled and required.
        if (addrRule != null && addrRule.isEnabled() && addrRule.isRequired()) {
            JsonObject addrCert = customer.findCertificateByType(5);
            if (addrRule.isUserIdImgZ()
                    && TextUtils.isEmpty(KycCustomerV2.certString(addrCert, "front"))) {
                return toastMissing(R.string.address_proof_front, false);
            }
            if (addrRule.isUserIdImgF()
                    && TextUtils.isEmpty(KycCustomerV2.certString(addrCert, "back"))) {
                return toastMissing(R.string.address_proof_back, false);
            }
            if (addrRule.isUserIdImgHand()
                    && TextUtils.isEmpty(KycCustomerV2.certString(addrCert, "hand"))) {
                return toastMissing(R.string.address_proof_hand, false);
            }
        }
        if (basic != null) {
            boolean chinaAddr = isChinaSelected();
            // A phone is demanded only when the user's cellStatus is not 1.
            boolean cellVerified = UserUtil.getInstance().getUserInfo() != null
                    && UserUtil.getInstance().getUserInfo().getCellStatus() == 1;
            if (basic.isCell() && !cellVerified
                    && TextUtils.isEmpty(customer.getRootString("phone"))) {
                return toastMissing(R.string.kyc_mobile, false);
            }
            // These answers are checked by presence, so a stored false counts as answered.
            if (basic.isSureUSA() && !customer.hasValue("sureUSA")) {
                return toastMissing(R.string.kyc_american, true);
            }
            if (basic.isSurePolitics() && !customer.hasValue("surePolitics")) {
                return toastMissing(R.string.kyc_politics, true);
            }
            if (basic.isCountryResidence()
                    && TextUtils.isEmpty(customer.getRootString("countryResidence"))) {
                return toastMissing(R.string.kyc_country_area, true);
            }
            // In the China region province, city and area come from the address list and use the
            // select prompt. Elsewhere they come from the root fields and use the input prompt.
            List<String> addr = customer.getAllAddress();
            if (basic.isProvince() && isAddressLevelMissing(chinaAddr, addr, 0,
                    customer.getRootString("province"))) {
                return toastMissing(R.string.kyc_province, chinaAddr);
            }
            if (basic.isCity() && isAddressLevelMissing(chinaAddr, addr, 1,
                    customer.getRootString("city"))) {
                return toastMissing(R.string.kyc_city, chinaAddr);
            }
            if (basic.isArea() && isAddressLevelMissing(chinaAddr, addr, 2,
                    customer.getRootString("area"))) {
                return toastMissing(R.string.kyc_district, chinaAddr);
            }
            if (basic.isAddress()
                    && TextUtils.isEmpty(customer.getRootString("address"))) {
                return toastMissing(R.string.kyc_address, false);
            }
            if (basic.isHouseName()
                    && TextUtils.isEmpty(customer.getRootString("houseName"))) {
                return toastMissing(R.string.kyc_room, false);
            }
            if (basic.isStreetName()
                    && TextUtils.isEmpty(customer.getRootString("streetName"))) {
                return toastMissing(R.string.kyc_street, false);
            }
            if (basic.isApartmentNumber()
                    && TextUtils.isEmpty(customer.getRootString("apartmentNumber"))) {
                return toastMissing(R.string.kyc_department, false);
            }
            if (basic.isZipcode()
                    && TextUtils.isEmpty(customer.getRootString("zipcode"))) {
                return toastMissing(R.string.kyc_postcode, false);
            }
        }
        return true;
    }

    @Nullable
    private KycConfigByCountryEntity.BasicDTO basic() {
        // Returns null when there is no config, which makes the validator skip every basic-field
        // rule.
        return config() == null ? null : config().getBasic();
    }

    @Nullable
    private KycConfigByCountryEntity.IdentityDTO.IdCardDTO idCardOf(int certType) {
        KycConfigByCountryEntity.IdentityDTO identity =
                config() == null ? null : config().getIdentity();
        if (identity == null) {
            return null;
        }
        if (certType == 1) {
            return identity.getIdCard();
        }
        if (certType == 2) {
            return identity.getPassport();
        }
        if (certType == 3) {
            return identity.getDriverLicense();
        }
        if (certType == 4) {
            return identity.getVoterCard();
        }
        return null;
    }

    private boolean isAddressLevelMissing(boolean chinaAddr,
                                          List<String> addr,
                                          int index,
                                          String rootValue) {
        // Example: in the China region with a two-entry list, index 2 counts as missing. Outside
        // China only rootValue is checked and the list is ignored.
        return chinaAddr
                ? addr.size() <= index || TextUtils.isEmpty(addr.get(index))
                : TextUtils.isEmpty(rootValue);
    }

    private boolean toastMissing(int labelRes, boolean selectStyle) {
        // Builds the toast from the trimmed select or input prompt, a space and the field label.
        // It always returns false so callers can return it directly as a validation failure.
        String hint = getString(selectStyle ? R.string.select_tips : R.string.please_input).trim();
        Toaster.show(hint + " " + getString(labelRes));
        return false;
    }
}
