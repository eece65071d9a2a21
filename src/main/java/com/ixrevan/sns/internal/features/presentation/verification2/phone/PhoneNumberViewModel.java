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

/**
 * Holds the entered phone number and derives the PhoneState for the phone input screen.
 */
public final class PhoneNumberViewModel extends BaseStateViewModel<PhoneState> {

    public final PhoneInteractor phoneInteractor;

    /**
     * Null while no usable number has been entered.
     */
    public final MutableStateFlow<PhoneAttempt> pendingPhone;

    public final String screenName;

    @Override
    public final String getScreenName() {
        return this.screenName;
    }

    /**
     * Stores the number with a leading plus, so "4915123" becomes "+4915123". Null or blank input
     * clears the pending attempt instead.
     */
    public final void setPhone(String phone, boolean resend) {
        String str2;
        if (phone != null && !StringsKt.isBlank(phone)) {
            str2 = "+" + phone;
        } else {
            str2 = null;
        }
        this.pendingPhone.setValue(str2 != null ? new PhoneAttempt(str2, resend) : null);
    }

    public final void updateInputState(PhoneInputType phoneInputType, CountryState countryState, CharSequence charSequence) {
        String str;
        boolean z2;
        // A locked resolution shows the resolved phone exactly as resolved and ignores anything
        // typed.
        PhoneResolution phoneResolutionResolve = PhoneInteractor.resolve(phoneInputType, countryState);
        if (phoneResolutionResolve.locked) {
            str = phoneResolutionResolve.phone;
        } else {
            // When unlocked, a pending entry takes priority over the resolved phone. The plus
            // added by setPhone is stripped for display, so "+4915" shows as "4915".
            PhoneAttempt phoneAttempt2 = (PhoneAttempt) this.pendingPhone.getValue();
            String pending;
            if (phoneAttempt2 != null) {
                pending = phoneAttempt2.phone;
            } else {
                pending = phoneResolutionResolve.phone;
            }
            if (pending != null) {
                str = StringsKt.removePrefix(pending, "+");
            } else {
                str = null;
            }
        }
        boolean locked = phoneResolutionResolve.locked;
        // The resend flag follows the pending attempt and is false when there is none.
        PhoneAttempt phoneAttempt3 = (PhoneAttempt) this.pendingPhone.getValue();
        if (phoneAttempt3 != null) {
            z2 = phoneAttempt3.resend;
        } else {
            z2 = false;
        }
        this.stateFlow.setValue(new PhoneState(str, charSequence, locked, countryState, z2));
    }

    public PhoneNumberViewModel(BaseViewModel2 baseViewModel2, SavedStateHandle savedStateHandle, DataTypeModel dataTypeModel, String str, PhoneInteractor phoneInteractor) {
        super(baseViewModel2, savedStateHandle, str, dataTypeModel);
        this.phoneInteractor = phoneInteractor;
        this.pendingPhone = StateFlowKt.MutableStateFlow(null);
        this.screenName = "PhoneNumber";
    }
}
