/*
 * Gathers fixed string constants for the 3DS data layer, such as JSON field names like customerIP
 * and timestamp. The class does nothing but hold them, and its private constructor leaves INSTANCE
 * as the only object.
 */
package co.evvalio.android_sdk.data.three_ds;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 1
)
public final class Constants {
   /**
    * INSTANCE is the single object of the class; the constants themselves are static and need no
    * instance to be read.
    */
   @NotNull
   public static final Constants INSTANCE = new Constants();
   @NotNull
   public static final String THREED_CHANNEL = "threed_channel";
   @NotNull
   public static final String APP_BUNDLE_ID = "app_bundle_id";
   @NotNull
   public static final String LICENSE_ANDROID = "license_android";
   public static final int $stable = 0;
   @NotNull
   public static final String AUTHENTICATION_FLOW = "authentication_flow";
   @NotNull
   public static final String CA = "CA";
   @NotNull
   public static final String CA_G_2 = "CA_G2";
   /**
    * JSON keys are case-sensitive and this one is all lower case, so a field spelled transactionId
    * would not match it, while others such as MD and KID are upper case.
    */
   @NotNull
   public static final String TRANSACTION_ID_JSON_KEY = "transactionid";
   @NotNull
   public static final String IP_ADDRESS_JSON_KEY = "customerIP";
   @NotNull
   public static final String TIMESTAMP_JSON_KEY = "timestamp";
   @NotNull
   public static final String SECURITY_JSON_KEY = "security";
   @NotNull
   public static final String CALLBACK_URL_SDK = "callbackUrlSDK";
   @NotNull
   public static final String MD = "MD";
   @NotNull
   public static final String PROTOCOL_VERSION = "ProtocolVersion";
   @NotNull
   public static final String AUTH_REQUEST = "AuthRequest";
   @NotNull
   public static final String RID = "RID";
   /**
    * SDK_TRANSACTION_ID_KEY and SDK_TRANS_ID below both hold sdkTransID; they are separate fields,
    * so changing one leaves the other unchanged.
    */
   @NotNull
   public static final String SDK_TRANSACTION_ID_KEY = "sdkTransID";
   @NotNull
   public static final String SDK_REFERENCE_NUMBER = "sdkReferenceNumber";
   @NotNull
   public static final String SDK_APP_ID = "sdkAppID";
   @NotNull
   public static final String THREE_DS_SERVER_TRANS_ID = "threeDSServerTransID";
   @NotNull
   public static final String ACS_OPERATOR_ID = "ACSOperatorId";
   @NotNull
   public static final String SDK_TRANS_ID = "sdkTransID";
   @NotNull
   public static final String ACS_REFERENCE_NUMBER = "ACSReferenceNumber";
   @NotNull
   public static final String ACS_CHALLENGE_MANDATED_INDICATOR = "ACSChallengeMandatedIndicator";
   @NotNull
   public static final String ECI = "eci";
   @NotNull
   public static final String CAVV = "cavv";
   /**
    * AUTHENTICATION_STATUS further down holds the same authentication_status text as this key;
    * each must be edited on its own.
    */
   @NotNull
   public static final String AUTHENTICATION_STATUS_KEY = "authentication_status";
   @NotNull
   public static final String TRANSACTION_STATUS_REASON_KEY = "transactionStatusReason";
   @NotNull
   public static final String CARDHOLDER_INFORMATION = "cardholderInformation";
   @NotNull
   public static final String TRANSACTION_STATUS_REASON_MESSAGE_KEY = "transactionStatusReasonMessage";
   @NotNull
   public static final String AUTHENTICATION_STATUS = "authentication_status";
   @NotNull
   public static final String DS_TRANSACTION_ID = "DSTransactionId";
   @NotNull
   public static final String ACS_TRANSACTION_ID = "ACSTransactionId";
   @NotNull
   public static final String PUBLIC_KEY = "publicKey";
   @NotNull
   public static final String KID = "KID";

   private Constants() {
   }
}
