/*
 * Drives the phone input of the phone-number step from PhoneState values emitted by a
 * PhoneNumberViewModel. When the fragment's view is created, the screen collects the view model's
 * state, and each emission enables or locks the phone field, sets its error, rebinds the keyboard
 * Done action and shows or hides the keyboard. A PhoneKit for the field is built once a state
 * carries a country and is dropped when the view is destroyed. The Done action calls the onSubmit
 * function passed in by the owning fragment.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.BaseBindingFragment;
import com.ixrevan.sns.core.presentation.base.KPropertyFactory;
import com.ixrevan.sns.core.widget.PhoneKit;
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSTextInputEditText;
import com.ixrevan.sns.core.widget.SNSTextInputLayout;
import com.ixrevan.sns.core.widget.autocompletePhone.PhoneKitProviderKt;
import com.ixrevan.sns.internal.core.common.KeyboardHelper;
import com.ixrevan.sns.internal.core.presentation.common.LifecycleComponent;
import com.ixrevan.sns.internal.core.presentation.common.ViewIdProperty;
import com.ixrevan.sns.internal.features.domain.CountryState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class PhoneNumberScreen extends LifecycleComponent {

    /**
     * Entries are indexed 0 for snsPhone, 1 for snsPhoneId and 2 for snsPrimaryButton, and each
     * ViewIdProperty getValue call passes the matching entry.
     */
    public static final KProperty[] properties;

    public final Function0 onSubmit;
    public final String screenName;

    public final ViewIdProperty snsPhoneLayout;
    public final ViewIdProperty snsPhoneIdDelegate;
    public final ViewIdProperty snsPrimaryButtonDelegate;
    /**
     * Calls the supplied view model function on first use, which is onCreateViewHook, and keeps
     * the result.
     */
    public final Lazy viewModelLazy;

    /**
     * Null until a state with a country arrives. It is set back to null when the view is
     * destroyed, so a recreated view gets a new kit.
     */
    public PhoneKit phoneKit;
    /**
     * Set to true the first time the keyboard is shown automatically, so that happens at most once
     * per screen object. onDestroyViewHook does not reset it.
     */
    public boolean focusCleared;

    @Override
    public final String getLogPrefix() {
        return this.screenName;
    }

    static {
        properties = new KProperty[]{KPropertyFactory.createProperty(PhoneNumberScreen.class, "snsPhone", "getSnsPhone()Lcom/ixrevan/sns/core/widget/SNSFlaggedInputLayout;", 0), KPropertyFactory.createProperty(PhoneNumberScreen.class, "snsPhoneId", "getSnsPhoneId()Lcom/ixrevan/sns/core/widget/SNSTextInputEditText;", 0), KPropertyFactory.createProperty(PhoneNumberScreen.class, "snsPrimaryButton", "getSnsPrimaryButton()Lcom/ixrevan/sns/core/widget/SNSPrimaryButton;", 0)};
    }

    public static final PhoneNumberViewModel resolveViewModel(Function0 function0) {
        return (PhoneNumberViewModel) function0.invoke();
    }

    public static final Unit applyState(PhoneNumberScreen phoneNumberScreen, PhoneState phoneState) {
        // Each view lookup may return null, for example when the view is not present, and every
        // step checks for that before touching the view.
        SNSFlaggedInputLayout phoneLayout = (SNSFlaggedInputLayout) phoneNumberScreen.snsPhoneLayout.getValue(phoneNumberScreen, properties[0]);
        if (phoneLayout != null) {
            phoneLayout.setEnabled(!phoneState.locked);
        }
        // The same phone layout is looked up again, this time as an SNSTextInputLayout, to set the
        // error from the state.
        SNSTextInputLayout errorLayout = (SNSFlaggedInputLayout) phoneNumberScreen.snsPhoneLayout.getValue(phoneNumberScreen, properties[0]);
        if (errorLayout != null) {
            errorLayout.setError(phoneState.error);
        }
        SNSTextInputEditText phoneField = (SNSTextInputEditText) phoneNumberScreen.snsPhoneIdDelegate.getValue(phoneNumberScreen, properties[1]);
        if (phoneField != null) {
            // The listener is replaced on every emission and captures that emission's phoneState,
            // so the Done action checks the latest submitEnabled.
            phoneField.setOnEditorActionListener((textView, actionId, keyEvent) ->
                    onEditorAction(phoneState, phoneNumberScreen, textView, actionId, keyEvent));
        }
        if (!phoneState.locked) {
            SNSTextInputEditText phoneInput = (SNSTextInputEditText) phoneNumberScreen.snsPhoneIdDelegate.getValue(phoneNumberScreen, properties[1]);
            Editable text = phoneInput != null ? phoneInput.getText() : null;
            // The keyboard opens automatically only when the field is unlocked, its text is null
            // or blank, and it has not been opened this way before.
            if ((text == null || StringsKt.isBlank(text)) && !phoneNumberScreen.focusCleared) {
                SNSTextInputEditText focusTarget = (SNSTextInputEditText) phoneNumberScreen.snsPhoneIdDelegate.getValue(phoneNumberScreen, properties[1]);
                if (focusTarget != null) {
                    KeyboardHelper.showKeyboard(focusTarget);
                }
                phoneNumberScreen.focusCleared = true;
            }
        }
        // A locked field always hides the soft keyboard through the input method service, whatever
        // focusCleared holds.
        if (phoneState.locked) {
            TextView textView = (SNSTextInputEditText) phoneNumberScreen.snsPhoneIdDelegate.getValue(phoneNumberScreen, properties[1]);
            if (textView != null) {
                ((InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(textView.getWindowToken(), 0);
            }
        }
        // The kit is created from the first state that has a non-null country, using that
        // country's code and dial code and the state's phone. Later states do not rebuild it.
        if (phoneNumberScreen.phoneKit == null) {
            CountryState country = phoneState.country;
            if (country != null) {
                phoneNumberScreen.phoneKit = PhoneKitProviderKt.getPhoneKit((SNSFlaggedInputLayout) phoneNumberScreen.snsPhoneLayout.getValue(phoneNumberScreen, properties[0]), country.countryCode, country.dialCode, new PhoneKitListener(phoneNumberScreen), phoneState.phone);
            }
        }
        return Unit.INSTANCE;
    }

    public static final boolean onEditorAction(PhoneState phoneState, PhoneNumberScreen phoneNumberScreen, TextView textView, int actionId, KeyEvent keyEvent) {
        // Only IME_ACTION_DONE with submitEnabled true submits. Any other action returns false so
        // default editor handling proceeds.
        if (actionId == EditorInfo.IME_ACTION_DONE && phoneState.submitEnabled) {
            SNSPrimaryButton primaryButton = (SNSPrimaryButton) phoneNumberScreen.snsPrimaryButtonDelegate.getValue(phoneNumberScreen, properties[2]);
            if (primaryButton != null) {
                // The button is disabled before onSubmit runs, so the button cannot also submit
                // the same input.
                primaryButton.setEnabled(false);
            }
            phoneNumberScreen.onSubmit.invoke();
            SNSTextInputEditText phoneField = (SNSTextInputEditText) phoneNumberScreen.snsPhoneIdDelegate.getValue(phoneNumberScreen, properties[1]);
            if (phoneField != null) {
                KeyboardHelper.hideKeyboard(phoneField);
            }
            // Returning true marks the Done action as consumed.
            return true;
        }
        return false;
    }

    public PhoneNumberScreen(BaseBindingFragment baseBindingFragment, Function0 viewModelProvider, Function0 onSubmit) {
        super(baseBindingFragment, null);
        this.onSubmit = onSubmit;
        this.screenName = "PhoneNumber";
        this.snsPhoneLayout = createStateHolder(R.id.sns_phone);
        this.snsPhoneIdDelegate = createStateHolder(R.id.sns_phone_id);
        this.snsPrimaryButtonDelegate = createStateHolder(R.id.sns_primary_button);
        // The view model is looked up on first access, not when the constructor runs.
        this.viewModelLazy = LazyKt.lazy(() -> resolveViewModel(viewModelProvider));
    }

    @Override
    public final void onCreateViewHook() {
        // Each PhoneState emitted by the view model is passed to applyState.
        collectState((PhoneNumberViewModel) this.viewModelLazy.getValue(),
                (Function1) phoneState -> applyState(this, (PhoneState) phoneState));
    }

    @Override
    public final void onDestroyViewHook() {
        // Only the kit is released; the view properties and focusCleared are left as they are.
        this.phoneKit = null;
    }
}
