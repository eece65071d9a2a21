/*
 * Holds the phone number the user is entering and publishes a PhoneState for the phone screen.
 * setPhone stores a non-blank number with a leading "+" in pendingPhone, or clears it to null.
 * updateInputState combines a PhoneResolution from PhoneInteractor with the pending attempt and
 * the given error to emit the next state.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import androidx.lifecycle.SavedStateHandle;

import com.ixrevan.sns.core.presentation.base.BaseStateViewModel;
import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel;
import com.ixrevan.sns.internal.features.data.model.common.PhoneInputType;
import com.ixrevan.sns.internal.features.domain.CountryState;
import com.ixrevan.sns.internal.features.domain.PhoneInteractor;
import com.ixrevan.sns.internal.features.domain.PhoneResolution;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PhoneNumberViewModel extends BaseStateViewModel<PhoneState> {

    public final PhoneInteractor phoneInteractor;

    /**
     * Null means no number is pending. The click handlers read this field and submit only when it
     * is non-null.
     */
    public final MutableStateFlow<PhoneAttempt> pendingPhone;

    public final String screenName;

    @Override
    public final String getScreenName() {
        return this.screenName;
    }

    public final void setPhone(String phone, boolean resend) {
        String prefixedPhone;
        if (phone != null && !StringsKt.isBlank(phone)) {
            // A blank or null phone clears the pending attempt. For example, setPhone("123", true)
            // stores PhoneAttempt("+123", true), while setPhone("  ", true) stores null.
            prefixedPhone = "+" + phone;
        } else {
            prefixedPhone = null;
        }
        this.pendingPhone.setValue(prefixedPhone != null ? new PhoneAttempt(prefixedPhone, resend) : null);
    }

    public final void updateInputState(PhoneInputType phoneInputType, CountryState countryState, CharSequence error) {
        String shownPhone;
        boolean resend;
        // A locked resolution shows its own phone exactly as resolved, with no "+" stripping. When
        // unlocked, a pending attempt takes priority over the resolved phone.
        PhoneResolution resolution = PhoneInteractor.resolve(phoneInputType, countryState);
        if (resolution.locked) {
            shownPhone = resolution.phone;
        } else {
            PhoneAttempt pendingAttempt = this.pendingPhone.getValue();
            String pending;
            if (pendingAttempt != null) {
                pending = pendingAttempt.phone;
            } else {
                pending = resolution.phone;
            }
            if (pending != null) {
                // Only the single leading "+" added by setPhone is dropped, so a pending "+123" is
                // shown as "123".
                shownPhone = StringsKt.removePrefix(pending, "+");
            } else {
                shownPhone = null;
            }
        }
        boolean locked = resolution.locked;
        // The resend flag comes from the pending attempt whether or not the number is locked, and
        // is false when nothing is pending.
        PhoneAttempt pendingAttempt = this.pendingPhone.getValue();
        if (pendingAttempt != null) {
            resend = pendingAttempt.resend;
        } else {
            resend = false;
        }
        // Replaces the whole state on every call, so the error passed in overwrites any earlier
        // one, including with null.
        this.stateFlow.setValue(new PhoneState(shownPhone, error, locked, countryState, resend));
    }

    public PhoneNumberViewModel(BaseViewModel2 baseViewModel2, SavedStateHandle savedStateHandle, DataTypeModel dataTypeModel, String str, PhoneInteractor phoneInteractor) {
        super(baseViewModel2, savedStateHandle, str, dataTypeModel);
        this.phoneInteractor = phoneInteractor;
        this.pendingPhone = StateFlowKt.MutableStateFlow(null);
        this.screenName = "PhoneNumber";
    }
}
