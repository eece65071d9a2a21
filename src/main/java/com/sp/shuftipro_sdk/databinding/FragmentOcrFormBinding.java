/*
 * Declares the typed binding for the OCR result form: the field EditTexts, their N/A LabeledSwitch
 * toggles, the card number row and the next button, plus many Boolean variables. Colours go
 * through an abstract setter for the concrete subclass. The other setters are concrete, and those
 * that change views do so at once rather than on a rebind. Visibility rests on one helper, shown,
 * which maps only TRUE to VISIBLE. Several setters drive the same view, so the last call wins and
 * the order in which a screen applies them decides what is on screen.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

/** Binding for R.layout.fragment_ocr_form: the fields read from the proof, for the user to check and correct. The variables show and hide the fields as they are set. */
public abstract class FragmentOcrFormBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etGender;
    @NonNull
    public final android.widget.EditText etNationality;
    @NonNull
    public final android.widget.EditText etDob;
    @NonNull
    public final android.widget.EditText etIssueDate;
    @NonNull
    public final android.widget.EditText etExpiryDate;
    @NonNull
    public final android.widget.EditText etBusinessIncorporationDate;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final com.github.angads25.toggle.widget.LabeledSwitch switchFullName;
    @NonNull
    public final android.widget.EditText etNameFullField;
    @NonNull
    public final com.github.angads25.toggle.widget.LabeledSwitch switchNameFirst;
    @NonNull
    public final android.widget.EditText etNameFirstField;
    @NonNull
    public final com.github.angads25.toggle.widget.LabeledSwitch switchNameMiddle;
    @NonNull
    public final android.widget.EditText etNameMiddleField;
    @NonNull
    public final com.github.angads25.toggle.widget.LabeledSwitch switchNameLast;
    @NonNull
    public final android.widget.EditText etNameLastField;
    @NonNull
    public final com.github.angads25.toggle.widget.LabeledSwitch switchDocNum;
    @NonNull
    public final android.widget.EditText etDocNumField;
    @NonNull
    public final com.github.angads25.toggle.widget.LabeledSwitch switchDob;
    @NonNull
    public final com.github.angads25.toggle.widget.LabeledSwitch switchIssueDate;
    @NonNull
    public final com.github.angads25.toggle.widget.LabeledSwitch switchExpiryDate;
    @NonNull
    public final com.github.angads25.toggle.widget.LabeledSwitch switchGender;
    @NonNull
    public final com.github.angads25.toggle.widget.LabeledSwitch switchNationality;
    @NonNull
    public final com.github.angads25.toggle.widget.LabeledSwitch switchAddress;
    @NonNull
    public final android.widget.EditText etAddress;
    @NonNull
    public final android.widget.TextView tvNationalityHead;
    @NonNull
    public final android.widget.TextView tvDataMask;
    @NonNull
    public final android.widget.EditText etCredNumField1;
    @NonNull
    public final android.widget.EditText etCredNumField3;
    @NonNull
    public final android.widget.LinearLayout llCreditDebit;
    @NonNull
    public final android.widget.EditText etSlash;
    @NonNull
    public final android.widget.EditText etBusinessName;
    @NonNull
    public final com.github.angads25.toggle.widget.LabeledSwitch switchBusinessName;
    @NonNull
    public final com.github.angads25.toggle.widget.LabeledSwitch incorporationDataSwitch;
    /**
     * Read back through getColors. How colours reach the views is left to the subclass's
     * setColors.
     */
    public com.sp.shuftipro_sdk.models.AppColors mColors;

    /**
     * Fields are assigned in parameter order, so a caller must pass the views in exactly this
     * order.
     */
    public FragmentOcrFormBinding(Object _bindingComponent, View _root, android.widget.EditText etGender, android.widget.EditText etNationality, android.widget.EditText etDob, android.widget.EditText etIssueDate, android.widget.EditText etExpiryDate, android.widget.EditText etBusinessIncorporationDate, android.widget.Button btnNext, com.github.angads25.toggle.widget.LabeledSwitch switchFullName, android.widget.EditText etNameFullField, com.github.angads25.toggle.widget.LabeledSwitch switchNameFirst, android.widget.EditText etNameFirstField, com.github.angads25.toggle.widget.LabeledSwitch switchNameMiddle, android.widget.EditText etNameMiddleField, com.github.angads25.toggle.widget.LabeledSwitch switchNameLast, android.widget.EditText etNameLastField, com.github.angads25.toggle.widget.LabeledSwitch switchDocNum, android.widget.EditText etDocNumField, com.github.angads25.toggle.widget.LabeledSwitch switchDob, com.github.angads25.toggle.widget.LabeledSwitch switchIssueDate, com.github.angads25.toggle.widget.LabeledSwitch switchExpiryDate, com.github.angads25.toggle.widget.LabeledSwitch switchGender, com.github.angads25.toggle.widget.LabeledSwitch switchNationality, com.github.angads25.toggle.widget.LabeledSwitch switchAddress, android.widget.EditText etAddress, android.widget.TextView tvNationalityHead, android.widget.TextView tvDataMask, android.widget.EditText etCredNumField1, android.widget.EditText etCredNumField3, android.widget.LinearLayout llCreditDebit, android.widget.EditText etSlash, android.widget.EditText etBusinessName, com.github.angads25.toggle.widget.LabeledSwitch switchBusinessName, com.github.angads25.toggle.widget.LabeledSwitch incorporationDataSwitch) {
        // No observable fields are tracked, so only setters change views.
        super(_bindingComponent, _root, 0);
        this.etGender = etGender;
        this.etNationality = etNationality;
        this.etDob = etDob;
        this.etIssueDate = etIssueDate;
        this.etExpiryDate = etExpiryDate;
        this.etBusinessIncorporationDate = etBusinessIncorporationDate;
        this.btnNext = btnNext;
        this.switchFullName = switchFullName;
        this.etNameFullField = etNameFullField;
        this.switchNameFirst = switchNameFirst;
        this.etNameFirstField = etNameFirstField;
        this.switchNameMiddle = switchNameMiddle;
        this.etNameMiddleField = etNameMiddleField;
        this.switchNameLast = switchNameLast;
        this.etNameLastField = etNameLastField;
        this.switchDocNum = switchDocNum;
        this.etDocNumField = etDocNumField;
        this.switchDob = switchDob;
        this.switchIssueDate = switchIssueDate;
        this.switchExpiryDate = switchExpiryDate;
        this.switchGender = switchGender;
        this.switchNationality = switchNationality;
        this.switchAddress = switchAddress;
        this.etAddress = etAddress;
        this.tvNationalityHead = tvNationalityHead;
        this.tvDataMask = tvDataMask;
        this.etCredNumField1 = etCredNumField1;
        this.etCredNumField3 = etCredNumField3;
        this.llCreditDebit = llCreditDebit;
        this.etSlash = etSlash;
        this.etBusinessName = etBusinessName;
        this.switchBusinessName = switchBusinessName;
        this.incorporationDataSwitch = incorporationDataSwitch;
    }

    public com.sp.shuftipro_sdk.models.AppColors getColors() {
        return mColors;
    }

    public abstract void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors colors);

    // Variables of the form. Each *Field shows or hides its field (and the field's N/A switch);
    // each *SwitchState says whether that field offers an N/A switch at all.
    public com.sp.shuftipro_sdk.viewModels.MainViewModel mMainViewModel;
    /**
     * These are plain public fields, null until set. The setters below that touch views must run
     * on the main thread, as all Android view calls must.
     */
    public Boolean mLoaderVisibility, mIsLoading, mIsBusinessVisible, mIsCardNaDisabled, mIsCreditCardSelected;
    public Boolean mIsDataMaskedEnabled, mIsSinglePassport, mIsTwoLinePassport;
    /**
     * Each *Field setter changes only its own EditText, plus one companion view for first name and
     * for nationality. The N/A switches are left alone.
     */
    public Boolean mFullNameField, mFirstNameField, mLastNameField, mDobField, mIssueDateField, mExpiryDateField;
    public Boolean mGenderField, mAddressField, mNationalityField, mBusinessNameField, mDocNumberField, mIncorporationDateField;
    /**
     * These switch states have getters but no setters of their own; setIdToggleSwitchState writes
     * nine of them at once.
     */
    public Boolean mFullNameSwitchState, mFirstNameSwitchState, mMiddleNameSwitchState, mLastNameSwitchState;
    public Boolean mExpiryDateSwitchState, mIssueDateSwitchState, mDocNumSwitchState, mIdToggleSwitchState;
    public Boolean mAddressSwitchState, mDobSwitchState;

    /**
     * Only Boolean.TRUE shows a view, while FALSE and null both give GONE, so an unset flag hides
     * its view. For example, shown(null) is GONE and shown(true) is VISIBLE.
     */
    private static int shown(Boolean value) {
        return Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE;
    }

    public com.sp.shuftipro_sdk.viewModels.MainViewModel getMainViewModel() { return mMainViewModel; }
    /**
     * The view model is only stored, and no view reads it in this class.
     */
    public void setMainViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel) { mMainViewModel = viewModel; }

    public Boolean getLoaderVisibility() { return mLoaderVisibility; }
    /**
     * Loader visibility is only stored and changes no view here.
     */
    public void setLoaderVisibility(@Nullable Boolean visible) { mLoaderVisibility = visible; }
    /** While loading the next button can't be pressed. */
    public Boolean getIsLoading() { return mIsLoading; }
    public void setIsLoading(@Nullable Boolean loading) {
        mIsLoading = loading;
        // Null or FALSE leaves the button enabled; only TRUE disables it.
        btnNext.setEnabled(!Boolean.TRUE.equals(loading));
    }

    public Boolean getIsBusinessVisible() { return mIsBusinessVisible; }
    public void setIsBusinessVisible(@Nullable Boolean visible) {
        mIsBusinessVisible = visible;
        // All four business views follow the one flag. setBusinessNameField and
        // setIncorporationDateField also set etBusinessName and etBusinessIncorporationDate, so
        // whichever setter runs last decides those two views.
        etBusinessName.setVisibility(shown(visible));
        switchBusinessName.setVisibility(shown(visible));
        etBusinessIncorporationDate.setVisibility(shown(visible));
        incorporationDataSwitch.setVisibility(shown(visible));
    }
    /** A card's number can't be marked N/A when the request says so. */
    public Boolean getIsCardNaDisabled() { return mIsCardNaDisabled; }
    public void setIsCardNaDisabled(@Nullable Boolean disabled) {
        mIsCardNaDisabled = disabled;
        // Only TRUE acts, while FALSE or null leaves switchDocNum as it was, so this setter never
        // brings the switch back. setIdToggleSwitchState also sets this switch, so calling it
        // afterwards can show the switch again. Call this setter after it for the hide to stick.
        if (Boolean.TRUE.equals(disabled)) switchDocNum.setVisibility(View.GONE);
    }
    /** A card shows its number in the card fields instead of the document number field. */
    public Boolean getIsCreditCardSelected() { return mIsCreditCardSelected; }
    public void setIsCreditCardSelected(@Nullable Boolean selected) {
        mIsCreditCardSelected = selected;
        // The card row and the document number field are opposites. TRUE shows the row and hides
        // etDocNumField, while FALSE or null does the reverse.
        llCreditDebit.setVisibility(shown(selected));
        // This uses the opposite test from shown: only TRUE hides the field, so null keeps it
        // visible. setDocNumberField also sets this field, and the later call wins.
        etDocNumField.setVisibility(Boolean.TRUE.equals(selected) ? View.GONE : View.VISIBLE);
    }
    public Boolean getIsDataMaskedEnabled() { return mIsDataMaskedEnabled; }
    /**
     * These three flags are only stored, and no view changes when they are set.
     */
    public void setIsDataMaskedEnabled(@Nullable Boolean enabled) { mIsDataMaskedEnabled = enabled; }
    public Boolean getIsSinglePassport() { return mIsSinglePassport; }
    public void setIsSinglePassport(@Nullable Boolean value) { mIsSinglePassport = value; }
    public Boolean getIsTwoLinePassport() { return mIsTwoLinePassport; }
    public void setIsTwoLinePassport(@Nullable Boolean value) { mIsTwoLinePassport = value; }

    public Boolean getFullNameField() { return mFullNameField; }
    public void setFullNameField(@Nullable Boolean v) { mFullNameField = v; etNameFullField.setVisibility(shown(v)); }
    public Boolean getFirstNameField() { return mFirstNameField; }
    /**
     * The first name flag also shows or hides the middle name field; there is no separate middle
     * name field flag.
     */
    public void setFirstNameField(@Nullable Boolean v) { mFirstNameField = v; etNameFirstField.setVisibility(shown(v)); etNameMiddleField.setVisibility(shown(v)); }
    public Boolean getLastNameField() { return mLastNameField; }
    public void setLastNameField(@Nullable Boolean v) { mLastNameField = v; etNameLastField.setVisibility(shown(v)); }
    public Boolean getDobField() { return mDobField; }
    /**
     * Dates, gender and address each map to one EditText, and their N/A switches are not changed
     * here.
     */
    public void setDobField(@Nullable Boolean v) { mDobField = v; etDob.setVisibility(shown(v)); }
    public Boolean getIssueDateField() { return mIssueDateField; }
    public void setIssueDateField(@Nullable Boolean v) { mIssueDateField = v; etIssueDate.setVisibility(shown(v)); }
    public Boolean getExpiryDateField() { return mExpiryDateField; }
    public void setExpiryDateField(@Nullable Boolean v) { mExpiryDateField = v; etExpiryDate.setVisibility(shown(v)); }
    public Boolean getGenderField() { return mGenderField; }
    public void setGenderField(@Nullable Boolean v) { mGenderField = v; etGender.setVisibility(shown(v)); }
    public Boolean getAddressField() { return mAddressField; }
    public void setAddressField(@Nullable Boolean v) { mAddressField = v; etAddress.setVisibility(shown(v)); }
    public Boolean getNationalityField() { return mNationalityField; }
    /**
     * The nationality heading follows its field, so the label and the input appear and disappear
     * together.
     */
    public void setNationalityField(@Nullable Boolean v) { mNationalityField = v; etNationality.setVisibility(shown(v)); tvNationalityHead.setVisibility(shown(v)); }
    public Boolean getBusinessNameField() { return mBusinessNameField; }
    public void setBusinessNameField(@Nullable Boolean v) { mBusinessNameField = v; etBusinessName.setVisibility(shown(v)); }
    public Boolean getDocNumberField() { return mDocNumberField; }
    /**
     * Shares etDocNumField with setIsCreditCardSelected, so the later call decides its visibility.
     */
    public void setDocNumberField(@Nullable Boolean v) { mDocNumberField = v; etDocNumField.setVisibility(shown(v)); }
    public Boolean getIncorporationDateField() { return mIncorporationDateField; }
    /**
     * Shares etBusinessIncorporationDate with setIsBusinessVisible, which also sets it.
     */
    public void setIncorporationDateField(@Nullable Boolean v) { mIncorporationDateField = v; etBusinessIncorporationDate.setVisibility(shown(v)); }

    public Boolean getFullNameSwitchState() { return mFullNameSwitchState; }
    public Boolean getFirstNameSwitchState() { return mFirstNameSwitchState; }
    public Boolean getMiddleNameSwitchState() { return mMiddleNameSwitchState; }
    public Boolean getLastNameSwitchState() { return mLastNameSwitchState; }
    public Boolean getExpiryDateSwitchState() { return mExpiryDateSwitchState; }
    public Boolean getIssueDateSwitchState() { return mIssueDateSwitchState; }
    public Boolean getDocNumSwitchState() { return mDocNumSwitchState; }
    public Boolean getAddressSwitchState() { return mAddressSwitchState; }
    public Boolean getDobSwitchState() { return mDobSwitchState; }
    public Boolean getIdToggleSwitchState() { return mIdToggleSwitchState; }
    /** The request allows N/A answers: every field's N/A switch shows. */
    public void setIdToggleSwitchState(@Nullable Boolean allowed) {
        // The top-level flag and the nine per-field states all take the same value. After this
        // call, each switch-state getter returns that value, null included.
        mIdToggleSwitchState = allowed;
        mFullNameSwitchState = mFirstNameSwitchState = mMiddleNameSwitchState = mLastNameSwitchState = allowed;
        mExpiryDateSwitchState = mIssueDateSwitchState = mDocNumSwitchState = mAddressSwitchState = mDobSwitchState = allowed;
        int visibility = shown(allowed);
        // Eleven switches follow the flag, including gender and nationality, which have no state
        // fields. switchBusinessName and incorporationDataSwitch are not in the list and keep the
        // visibility setIsBusinessVisible gave them. For example, passing null hides all eleven.
        for (View view : new View[] {switchFullName, switchNameFirst, switchNameMiddle, switchNameLast, switchDocNum,
                switchDob, switchIssueDate, switchExpiryDate, switchGender, switchNationality, switchAddress}) {
            view.setVisibility(visibility);
        }
    }

    // Names the screen's date and gender pickers use for these fields.
    public android.widget.EditText getExpiryDateEditText() { return etExpiryDate; }
    /**
     * These return the same EditText objects as etExpiryDate and etGender, so a change made
     * through either name applies to one view.
     */
    public android.widget.EditText getGenderEditText() { return etGender; }

    @NonNull
    public static FragmentOcrFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Built through DataBindingUtil's default component, so the subclass registered for this
        // layout is returned, typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ocr_form, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOcrFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, nothing is attached and layout params are not taken from a
        // container.
        return inflate(inflater, null, false);
    }

    public static FragmentOcrFormBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_ocr_form layout.
        return ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ocr_form);
    }
}
