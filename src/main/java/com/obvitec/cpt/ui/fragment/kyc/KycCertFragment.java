/*
 * Runs the certificate step of the KYC flow, reading the draft and the country config from the
 * host activity on each use. initData offers the certificate types that are both enabled in the
 * config and present in the draft, picks the current type, restores fields and images, then
 * applies the config's visibility rules. Every edit, pick, upload or clear re-runs checkComplete
 * to enable Next. onNext copies the fields into the draft, raises the saved step to 2 and shows a
 * confirmation popup; confirming saves the draft, then the activity moves on. A photo is stored
 * only after two requests in turn, an upload and then a preview-address request.
 */
package com.obvitec.cpt.ui.fragment.kyc;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.databinding.CptFragmentKycCertBinding;
import com.obvitec.cpt.databinding.CptItemKycCertypeBinding;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.KycConfigByCountryEntity;
import com.obvitec.cpt.entity.KycCustomerV2;
import com.obvitec.cpt.http.cptapi.ImagePreviewUrlApi;
import com.obvitec.cpt.http.cptapi.UploadImageApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.KycV2Activity;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.DatePickerBottomPopup;
import com.obvitec.cpt.ui.popup.KycCertConfirmBottomPopup;
import com.obvitec.cpt.widget.ChoosePicView;
import com.obvitec.cpt.widget.KycUploadCardView;
import com.obvitec.cpt.widget.PasswordClearEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * KYC 第 1 步：证件。选择证件类型，上传证件与地址证明照片，填写证件号和姓名等身份字段；
 * 各字段按 KycConfigByCountryEntity 的开关显示，确认后写入草稿并进入下一步。
 */
public final class KycCertFragment extends AppFragment<KycV2Activity> {

    /**
     * Side keys name the image fields inside a certificate JSON entry. The same three serve both
     * the identity certificate and the address proof entry.
     */
    private static final String SIDE_FRONT = "front";
    private static final String SIDE_BACK = "back";
    private static final String SIDE_HAND = "hand";

    private CptFragmentKycCertBinding mBinding;
    private CertTypeAdapter mTypeAdapter;
    /**
     * Selects the certificate entry certItem(false) reads and the config rule applied. initData
     * replaces this default.
     */
    private int mCertType = KycCustomerV2.TYPE_ID_CARD;
    /** 1 male, 2 female; null until chosen. */
    private Integer mSex;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_kyc_cert;
    }

    @Override
    public void initView() {
        mBinding = CptFragmentKycCertBinding.bind(getView());
        mTypeAdapter = new CertTypeAdapter(getContext());
        // Each cell's item is a certificate JSON entry from the draft; tapping one switches the
        // type.
        mTypeAdapter.setOnItemClickListener((recyclerView, itemView, position) ->
                selectCertType(mTypeAdapter.getItem(position)));
        mBinding.kycCertypeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.kycCertypeRecycler.setAdapter(mTypeAdapter);

        // Each card is tied to an address-proof flag and a side. The pair picks the draft entry
        // and the image field its upload is written to.
        bindUpload(mBinding.kycCerFrontValue, false, SIDE_FRONT);
        bindUpload(mBinding.kycCerBackValue, false, SIDE_BACK);
        bindUpload(mBinding.kycCerHandValue, false, SIDE_HAND);
        bindUpload(mBinding.kycAddressProofFrontValue, true, SIDE_FRONT);
        bindUpload(mBinding.kycAddressProofBackValue, true, SIDE_BACK);
        bindUpload(mBinding.kycAddressProofHandValue, true, SIDE_HAND);

        // One watcher serves all five text fields; any edit re-checks whether Next may be enabled.
        SimpleWatcher watcher = new SimpleWatcher();
        mBinding.kycCerNumValue.setTextWatcher(watcher);
        mBinding.kycFirstnameValue.setTextWatcher(watcher);
        mBinding.kycMiddlenameValue.setTextWatcher(watcher);
        mBinding.kycLastnameValue.setTextWatcher(watcher);
        mBinding.kycFullnameValue.setTextWatcher(watcher);

        mBinding.kycTitleValue.setOnClickListener(v -> showTitlePicker());
        mBinding.kycSexValue.setOnClickListener(v -> showSexPicker());
        mBinding.kycBirthdayValue.setOnClickListener(v -> showBirthdayPicker());
        mBinding.btnKycNext.setOnClickListener(v -> onNext());

        // OCR and the fields it fills are not part of manual entry.
        mBinding.kycOcrSection.setVisibility(View.GONE);
        mBinding.kycOcrWarning.setVisibility(View.GONE);
        mBinding.kycOcrManualNotice.setVisibility(View.GONE);
        mBinding.kycNationalityLayout.setVisibility(View.GONE);
        mBinding.kycValidUntilLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        KycCustomerV2 kyc = draft();
        // Without a draft or a config nothing is restored, and the visibility rules and Next state
        // are left as laid out.
        if (kyc == null || config() == null) {
            return;
        }
        List<JsonObject> types = new ArrayList<>();
        // Walks every type from ID card through voter card. A type is offered only when the config
        // has an enabled rule for it and the draft has an entry of that type.
        for (int type = KycCustomerV2.TYPE_ID_CARD; type <= KycCustomerV2.TYPE_VOTER_CARD; type++) {
            KycConfigByCountryEntity.IdentityDTO.IdCardDTO rule = idCardOf(type);
            JsonObject item = kyc.findCertificateByType(type);
            if (rule != null && rule.isEnabled() && item != null) {
                types.add(item);
            }
        }
        mTypeAdapter.setData(types);
        // With zero or one offered type there is nothing to choose, so the grid is hidden.
        mBinding.kycCertypeRecycler.setVisibility(types.size() > 1 ? View.VISIBLE : View.GONE);
        // The draft's type is kept when it is offered; otherwise the first offered type is used.
        mCertType = types.isEmpty() ? kyc.getCurrentType() : typeOf(types.get(0));
        for (JsonObject item : types) {
            if (typeOf(item) == kyc.getCurrentType()) {
                mCertType = kyc.getCurrentType();
            }
        }
        // Restoring comes before refreshUIByConfig, whose final completeness check then sees the
        // restored values.
        restoreFromDraft();
        refreshUIByConfig();
    }

    /**
     * Read from the host on each call, so this and draft() work only while the fragment is
     * attached.
     */
    private KycConfigByCountryEntity config() {
        return getAttachActivity().getKycConfig();
    }

    private KycCustomerV2 draft() {
        return getAttachActivity().getDraft();
    }

    /**
     * A null result hides every basic field and requires none of them.
     */
    private KycConfigByCountryEntity.BasicDTO basic() {
        return config() == null ? null : config().getBasic();
    }

    @Nullable
    private KycConfigByCountryEntity.IdentityDTO.AddressProofDTO addressProof() {
        KycConfigByCountryEntity.IdentityDTO identity = config() == null ? null : config().getIdentity();
        return identity == null ? null : identity.getAddressProof();
    }

    /**
     * Types 1 to 4 map to ID card, passport, driver licence and voter card; any other type has no
     * rule.
     */
    @Nullable
    private KycConfigByCountryEntity.IdentityDTO.IdCardDTO idCardOf(int certType) {
        KycConfigByCountryEntity.IdentityDTO identity = config() == null ? null : config().getIdentity();
        if (identity == null) {
            return null;
        }
        switch (certType) {
            case KycCustomerV2.TYPE_ID_CARD:
                return identity.getIdCard();
            case KycCustomerV2.TYPE_PASSPORT:
                return identity.getPassport();
            case KycCustomerV2.TYPE_DRIVER_LICENSE:
                return identity.getDriverLicense();
            case KycCustomerV2.TYPE_VOTER_CARD:
                return identity.getVoterCard();
            default:
                return null;
        }
    }

    /**
     * Expects every entry to carry a numeric userCertificateType member.
     */
    private static int typeOf(JsonObject item) {
        return item.get("userCertificateType").getAsInt();
    }

    private JsonObject certItem(boolean addressProof) {
        // The address proof lives in its own entry type. Otherwise the entry of the selected
        // certificate type is used.
        return draft().findCertificateByType(addressProof ? KycCustomerV2.TYPE_ADDRESS_PROOF : mCertType);
    }

    private void selectCertType(JsonObject item) {
        int type = typeOf(item);
        // Tapping the selected type again does nothing, so a typed number is not replaced.
        if (type == mCertType) {
            return;
        }
        mCertType = type;
        // The draft's current type is updated at once, not only on Next.
        draft().setCurrentType(type);
        restoreCertImages(false);
        String number = KycCustomerV2.certString(item, "number");
        // Unlike restoreFromDraft, this replaces the number even with an empty value, so the
        // previous type's number does not carry over. Address proof images stay, since they do not
        // depend on the type.
        mBinding.kycCerNumValue.setText(number);
        refreshUIByConfig();
    }

    /**
     * Fills the fields from the draft; empty values leave a field as it is.
     */
    private void restoreFromDraft() {
        KycCustomerV2 kyc = draft();
        String number = KycCustomerV2.certString(certItem(false), "number");
        // The entry's own number comes first; the draft-level userCertificateNo is the fallback.
        setEditText(mBinding.kycCerNumValue, TextUtils.isEmpty(number) ? kyc.getStringValue("userCertificateNo") : number);
        setEditText(mBinding.kycFirstnameValue, kyc.getStringValue("firstName"));
        setEditText(mBinding.kycMiddlenameValue, kyc.getStringValue("middleName"));
        setEditText(mBinding.kycLastnameValue, kyc.getStringValue("lastName"));
        setEditText(mBinding.kycFullnameValue, kyc.getStringValue("fullName"));
        mBinding.kycTitleValue.setValue(kyc.getStringValue("title"));
        mBinding.kycBirthdayValue.setValue(kyc.getStringValue("birthday"));
        // A stored 1 shows the male label; any other non-null value shows the female label.
        mSex = kyc.getIntegerValue("sex");
        if (mSex != null) {
            mBinding.kycSexValue.setValue(getString(mSex == 1 ? R.string.kyc_gender_male : R.string.kyc_gender_female));
        }
        restoreCertImages(false);
        restoreCertImages(true);
    }

    private void setEditText(PasswordClearEditText view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    private void restoreCertImages(boolean addressProof) {
        JsonObject item = certItem(addressProof);
        restoreImage(addressProof ? mBinding.kycAddressProofFrontValue : mBinding.kycCerFrontValue, item, SIDE_FRONT);
        restoreImage(addressProof ? mBinding.kycAddressProofBackValue : mBinding.kycCerBackValue, item, SIDE_BACK);
        restoreImage(addressProof ? mBinding.kycAddressProofHandValue : mBinding.kycCerHandValue, item, SIDE_HAND);
    }

    private void restoreImage(KycUploadCardView view, JsonObject item, String side) {
        // Resetting first stops a card from keeping the previous type's image when the new entry
        // has none.
        view.reset();
        ImagePreviewUrlApi.Bean preview = draft().getPreviewImage(item, side);
        String name = KycCustomerV2.certString(item, side);
        // An image is shown only when the entry stores a name and the draft has its preview. The
        // stored previewUrl is preferred, with url as the fallback.
        if (preview != null && !TextUtils.isEmpty(name)) {
            view.bindImage(name, TextUtils.isEmpty(preview.getPreviewUrl()) ? preview.getUrl() : preview.getPreviewUrl(), null);
        }
    }

    private void refreshUIByConfig() {
        KycConfigByCountryEntity.IdentityDTO.IdCardDTO rule = idCardOf(mCertType);
        // A missing rule for the type hides the number and all three certificate image rows.
        boolean number = rule != null && rule.isUserCertificateNo();
        mBinding.kycCerNumLayout.setVisibility(number ? View.VISIBLE : View.GONE);
        mBinding.kycCerFrontLayout.setVisibility(rule != null && rule.isUserIdImgZ() ? View.VISIBLE : View.GONE);
        mBinding.kycCerBackLayout.setVisibility(rule != null && rule.isUserIdImgF() ? View.VISIBLE : View.GONE);
        mBinding.kycCerHandLayout.setVisibility(rule != null && rule.isUserIdImgHand() ? View.VISIBLE : View.GONE);

        KycConfigByCountryEntity.IdentityDTO.AddressProofDTO proof = addressProof();
        // Each proof side is shown only when the proof is enabled and its side flag is set.
        boolean proofShown = proof != null && proof.isEnabled();
        mBinding.kycAddressProofFrontLayout.setVisibility(proofShown && proof.isUserIdImgZ() ? View.VISIBLE : View.GONE);
        mBinding.kycAddressProofBackLayout.setVisibility(proofShown && proof.isUserIdImgF() ? View.VISIBLE : View.GONE);
        mBinding.kycAddressProofHandLayout.setVisibility(proofShown && proof.isUserIdImgHand() ? View.VISIBLE : View.GONE);

        KycConfigByCountryEntity.BasicDTO b = basic();
        mBinding.kycTitleLayout.setVisibility(b != null && b.isTitle() ? View.VISIBLE : View.GONE);
        mBinding.kycFirstnameLayout.setVisibility(b != null && b.isFirstName() ? View.VISIBLE : View.GONE);
        mBinding.kycMiddlenameLayout.setVisibility(b != null && b.isMiddleName() ? View.VISIBLE : View.GONE);
        mBinding.kycLastnameLayout.setVisibility(b != null && b.isLastName() ? View.VISIBLE : View.GONE);
        mBinding.kycFullnameLayout.setVisibility(b != null && b.isFullName() ? View.VISIBLE : View.GONE);
        mBinding.kycSexLayout.setVisibility(b != null && b.isSex() ? View.VISIBLE : View.GONE);
        mBinding.kycBirthdayLayout.setVisibility(b != null && b.isBirthday() ? View.VISIBLE : View.GONE);
        // Cells are re-bound so the selected mark follows mCertType.
        mTypeAdapter.notifyDataSetChanged();
        refreshNextEnable();
    }

    private void refreshNextEnable() {
        mBinding.btnKycNext.setEnabled(checkComplete());
    }

    /**
     * The same required fields the agreement page checks before submitting.
     */
    private boolean checkComplete() {
        // No config or draft keeps Next disabled.
        if (config() == null || draft() == null) {
            return false;
        }
        KycConfigByCountryEntity.IdentityDTO.IdCardDTO rule = idCardOf(mCertType);
        // With no rule for the type, no certificate field is required.
        if (rule != null) {
            if (rule.isUserCertificateNo() && isEmpty(mBinding.kycCerNumValue)) return false;
            if (rule.isUserIdImgZ() && !hasImage(false, SIDE_FRONT)) return false;
            if (rule.isUserIdImgF() && !hasImage(false, SIDE_BACK)) return false;
            if (rule.isUserIdImgHand() && !hasImage(false, SIDE_HAND)) return false;
        }
        KycConfigByCountryEntity.IdentityDTO.AddressProofDTO proof = addressProof();
        // Proof images are required only when the proof is both enabled and required. An enabled
        // but optional proof is shown and never checked.
        if (proof != null && proof.isEnabled() && proof.isRequired()) {
            if (proof.isUserIdImgZ() && !hasImage(true, SIDE_FRONT)) return false;
            if (proof.isUserIdImgF() && !hasImage(true, SIDE_BACK)) return false;
            if (proof.isUserIdImgHand() && !hasImage(true, SIDE_HAND)) return false;
        }
        KycConfigByCountryEntity.BasicDTO b = basic();
        if (b != null) {
            if (b.isTitle() && TextUtils.isEmpty(mBinding.kycTitleValue.getValue())) return false;
            if (b.isFirstName() && isEmpty(mBinding.kycFirstnameValue)) return false;
            if (b.isMiddleName() && isEmpty(mBinding.kycMiddlenameValue)) return false;
            if (b.isLastName() && isEmpty(mBinding.kycLastnameValue)) return false;
            if (b.isFullName() && isEmpty(mBinding.kycFullnameValue)) return false;
            if (b.isSex() && mSex == null) return false;
            if (b.isBirthday() && TextUtils.isEmpty(mBinding.kycBirthdayValue.getValue())) return false;
        }
        return true;
    }

    private boolean hasImage(boolean addressProof, String side) {
        // Reads the stored key from the draft entry, not from the card. An upload counts only
        // after its preview request has written the key.
        return !TextUtils.isEmpty(KycCustomerV2.certString(certItem(addressProof), side));
    }

    private static boolean isEmpty(PasswordClearEditText view) {
        return TextUtils.isEmpty(text(view));
    }

    private static String text(PasswordClearEditText view) {
        // Text is trimmed, so whitespace-only input counts as empty; a null text gives "".
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    /**
     * Writes the page into the draft, has the user confirm names and number, then saves the draft
     * and moves on.
     */
    private void onNext() {
        // Repeats the completeness check so that nothing is written to the draft from an
        // incomplete page.
        if (!checkComplete()) {
            return;
        }
        KycCustomerV2 kyc = draft();
        KycConfigByCountryEntity.BasicDTO b = basic();
        KycConfigByCountryEntity.IdentityDTO.IdCardDTO rule = idCardOf(mCertType);
        boolean showNumber = rule != null && rule.isUserCertificateNo();
        kyc.setCurrentType(mCertType);
        String number = text(mBinding.kycCerNumValue);
        if (showNumber) {
            // The number goes into the current certificate entry when it exists, and also into the
            // draft-level field that restoreFromDraft falls back to.
            JsonObject item = certItem(false);
            if (item != null) {
                item.addProperty("number", number);
            }
            kyc.setStringValue("userCertificateNo", number);
        }
        List<KycCertConfirmBottomPopup.NameField> names = new ArrayList<>();
        // The popup is told that names are split parts unless full name is on. With no basic
        // config, it gets split mode and an empty name list.
        boolean splitName = b == null || !b.isFullName();
        if (b != null) {
            // Only fields the config turns on are written; fields turned off keep their draft
            // values.
            if (b.isTitle()) kyc.setStringValue("title", mBinding.kycTitleValue.getValue());
            if (b.isFullName()) {
                kyc.setStringValue("fullName", text(mBinding.kycFullnameValue));
                names.add(new KycCertConfirmBottomPopup.NameField(getString(R.string.kyc_name), text(mBinding.kycFullnameValue)));
            }
            if (b.isFirstName()) {
                kyc.setStringValue("firstName", text(mBinding.kycFirstnameValue));
                names.add(new KycCertConfirmBottomPopup.NameField(getString(R.string.kyc_first_name), text(mBinding.kycFirstnameValue)));
            }
            if (b.isMiddleName()) {
                kyc.setStringValue("middleName", text(mBinding.kycMiddlenameValue));
                if (!isEmpty(mBinding.kycMiddlenameValue)) {
                    names.add(new KycCertConfirmBottomPopup.NameField(getString(R.string.kyc_middle_name), text(mBinding.kycMiddlenameValue)));
                }
            }
            if (b.isLastName()) {
                kyc.setStringValue("lastName", text(mBinding.kycLastnameValue));
                names.add(new KycCertConfirmBottomPopup.NameField(getString(R.string.kyc_last_name), text(mBinding.kycLastnameValue)));
            }
            if (b.isSex()) kyc.setIntegerValue("sex", mSex);
            if (b.isBirthday()) kyc.setStringValue("birthday", mBinding.kycBirthdayValue.getValue());
        }
        // The saved step only moves forward.
        if (kyc.getCurrentStep() < 2) {
            kyc.setCurrentStep(2);
        }
        // The draft has already been changed in memory at this point. The popup's confirm action
        // saves it, and only the save callback advances the activity.
        KycCertConfirmBottomPopup popup = new KycCertConfirmBottomPopup(getContext(), names, splitName,
                number, showNumber, mCertType, () -> getAttachActivity().saveDraft(() -> getAttachActivity().goNext()));
        new XPopup.Builder(getContext()).asCustom(popup).show();
    }

    /**
     * A picked file is uploaded, its preview address fetched, and both are written into the
     * certificate entry of the draft.
     */
    private void bindUpload(KycUploadCardView view, boolean addressProof, String side) {
        view.setCallbacks(getAttachActivity(), new ChoosePicView.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected(String url) {
                // The picked path is wrapped as a File and uploaded right away.
                uploadImage(view, addressProof, side, new File(url));
            }

            @Override
            public void onCancel() {
            }
        });
        view.setOnClearListener(() -> {
            // Clearing stores an empty key and no preview, so hasImage fails and Next is disabled
            // again.
            draft().setImageField(certItem(addressProof), side, "", null);
            refreshNextEnable();
        });
    }

    private void uploadImage(KycUploadCardView view, boolean addressProof, String side, File file) {
        // The card stays in its uploading state until the upload fails, returns no key, or the
        // preview request finishes.
        view.setUploading(true, false);
        UploadImageApi api = new UploadImageApi();
        api.setObject(file);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<UploadImageApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UploadImageApi.Bean> result) {
                        // A response without data or key ends the upload with nothing stored in
                        // the draft.
                        if (result.getData() == null || TextUtils.isEmpty(result.getData().getKey())) {
                            view.setUploading(false, false);
                            return;
                        }
                        // The returned key is passed on to fetch its preview address before
                        // anything is stored.
                        requestPreview(view, addressProof, side, file, result.getData().getKey());
                    }

                    @Override
                    public void onFail(Exception e) {
                        view.setUploading(false, false);
                        super.onFail(e);
                    }
                });
    }

    private void requestPreview(KycUploadCardView view, boolean addressProof, String side, File file, String key) {
        EasyHttp.get(this)
                .api(new ImagePreviewUrlApi().setName(key))
                .request(new HttpCallback<HttpData<ImagePreviewUrlApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ImagePreviewUrlApi.Bean> data) {
                        ImagePreviewUrlApi.Bean bean = data.getData();
                        // Uploading ends before the result is checked, so an empty preview leaves
                        // the card idle with the draft unchanged.
                        view.setUploading(false, false);
                        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
                            return;
                        }
                        // The query string is dropped from the preview address.
                        String url = bean.getUrl().split("\\?")[0];
                        bean.setPreviewUrl(url);
                        view.bindImage(key, url, file);
                        // The key and the preview go into the entry for this card's flag and side,
                        // then Next is re-checked.
                        draft().setImageField(certItem(addressProof), side, key, bean);
                        refreshNextEnable();
                    }

                    @Override
                    public void onFail(Exception e) {
                        view.setUploading(false, false);
                        super.onFail(e);
                    }
                });
    }

    private void showTitlePicker() {
        List<CommonBottomSheetItemEntity> list = new ArrayList<>();
        String current = mBinding.kycTitleValue.getValue();
        // Only the title text is stored; the current choice is marked by comparing text, so the 1
        // and 0 values are not used for it.
        list.add(new CommonBottomSheetItemEntity<>(getString(R.string.kyc_mr), getString(R.string.kyc_mr).equals(current), 1));
        list.add(new CommonBottomSheetItemEntity<>(getString(R.string.kyc_mrs), getString(R.string.kyc_mrs).equals(current), 0));
        new CommonBottomSheetDialog.Builder(getAttachActivity())
                .setItems(list)
                .setOnListener((dialog, position, item) -> {
                    mBinding.kycTitleValue.setValue(item.getName());
                    refreshNextEnable();
                })
                .show();
    }

    private void showSexPicker() {
        List<CommonBottomSheetItemEntity> list = new ArrayList<>();
        list.add(new CommonBottomSheetItemEntity<>(getString(R.string.kyc_gender_male), mSex != null && mSex == 1, 1));
        list.add(new CommonBottomSheetItemEntity<>(getString(R.string.kyc_gender_female), mSex != null && mSex == 2, 2));
        new CommonBottomSheetDialog.Builder(getAttachActivity())
                .setItems(list)
                .setOnListener((dialog, position, item) -> {
                    // Values 1 and 2 match the male and female items built above.
                    mSex = (Integer) item.getValue();
                    mBinding.kycSexValue.setValue(item.getName());
                    refreshNextEnable();
                })
                .show();
    }

    /**
     * Adults only: the latest selectable year is 18 years back. Stored as yyyy-MM-dd.
     */
    private void showBirthdayPicker() {
        // Years run from 1900 to the current year minus 18. The current value, if any, is the
        // initial selection. A pick of 1990, 5, 3 is stored as "1990-05-03".
        DatePickerBottomPopup popup = new DatePickerBottomPopup(getAttachActivity(), 1900,
                Calendar.getInstance().get(Calendar.YEAR) - 18,
                TextUtils.isEmpty(mBinding.kycBirthdayValue.getValue()) ? null : mBinding.kycBirthdayValue.getValue(),
                (year, month, day) -> {
                    mBinding.kycBirthdayValue.setValue(String.format(Locale.US, "%d-%02d-%02d", year, month, day));
                    refreshNextEnable();
                });
        new XPopup.Builder(getAttachActivity()).asCustom(popup).show();
    }

    /**
     * Only afterTextChanged acts: it re-evaluates whether Next may be enabled.
     */
    public final class SimpleWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextEnable();
        }
    }

    /**
     * Certificate types offered by the config; the selected one is marked.
     */
    public final class CertTypeAdapter extends AppAdapter<JsonObject> {

        public CertTypeAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(CptItemKycCertypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final CptItemKycCertypeBinding binding;

            public ViewHolder(CptItemKycCertypeBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            @Override
            public void onBindView(int position) {
                // The cell shows the entry's "name". Its selected state, set on both the root and
                // the icon, marks the type equal to mCertType.
                JsonObject item = getItem(position);
                binding.itemTypeName.setText(KycCustomerV2.certString(item, "name"));
                boolean selected = typeOf(item) == mCertType;
                binding.getRoot().setSelected(selected);
                binding.itemTypeIcon.setSelected(selected);
            }
        }
    }
}
