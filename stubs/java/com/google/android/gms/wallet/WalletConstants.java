/** Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served by any registry here): this machine has no Google Play services, so Google Pay is never ready and no payment data is loaded. */
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
