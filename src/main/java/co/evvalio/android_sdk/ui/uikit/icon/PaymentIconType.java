/*
 * Maps each card brand shown, plus the CVC hint image, to the drawable resource used for it, read
 * through getImageResId.
 */
package co.evvalio.android_sdk.ui.uikit.icon;

import androidx.annotation.DrawableRes;

import co.evvalio.android_sdk.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PaymentIconType {
   VISA(R.drawable.icon_visa),
   MASTERCARD(R.drawable.icon_mastercard),
   AMEX(R.drawable.icon_amex),
   CVC(R.drawable.image_cvc);

   private final int imageResId;
   /**
    * Built once from values(), so getEntries() returns the same list each time instead of the new
    * array that values() makes on every call.
    */
   @NotNull
   private static final EnumEntries<PaymentIconType> ENTRIES = EnumEntriesKt.enumEntries(values());

   private PaymentIconType(@DrawableRes int imageResId) {
      this.imageResId = imageResId;
   }

   public final int getImageResId() {
      return this.imageResId;
   }

   @NotNull
   public static EnumEntries<PaymentIconType> getEntries() {
      return ENTRIES;
   }
}
