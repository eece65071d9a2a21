package host;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's fingerprint sensor (enrolled, as Robolectric's biometric shadows have it): a shown
 * biometric prompt is answered by the finger laid on the sensor, `finger match` or `finger nomatch`,
 * or dismissed with `finger cancel`.
 */
public final class Finger {

    private Finger() {
    }

    /** The `finger` command. */
    public static String run(String what) {
        if (shown() == null) {
            return "no biometric prompt is shown";
        }
        switch (what) {
            case "match":
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
                return "the finger matches";
            case "nomatch":
                ShadowBiometricPrompt.failCurrentSessionOnce();
                return "the finger does not match";
            case "cancel":
                ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                        BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
                return "the prompt is dismissed";
            default:
                return "finger match|nomatch|cancel";
        }
    }

    /** The shown biometric prompt's line of the screen listing, if one is shown. */
    static String screen() {
        BiometricPrompt prompt = shown();
        return prompt == null ? "" : "biometric prompt: \"" + prompt.getTitle() + "\" (finger match|nomatch|cancel)\n";
    }

    /** The prompt that waits for a finger: the current session's, unless the app cancelled it. */
    private static BiometricPrompt shown() {
        Object session = ReflectionHelpers.getStaticField(ShadowBiometricPrompt.class, "currentAuthenticateSession");
        return session == null || ReflectionHelpers.<CancellationSignal>getField(session, "cancel").isCanceled()
                ? null : ShadowBiometricPrompt.getCurrentPrompt();
    }
}
