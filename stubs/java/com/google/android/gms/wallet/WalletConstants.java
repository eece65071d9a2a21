/** Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served by any registry here): Google Pay is ready only when the host names the phone's card (property cpt.googlepay.card, see PaymentsClient). */
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
