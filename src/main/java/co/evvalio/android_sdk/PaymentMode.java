/*
 * Lists the two payment modes, hosted page and card only, with getEntries() returning an
 * EnumEntries list built once from values().
 */
package co.evvalio.android_sdk;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PaymentMode {
   HOSTED_PAGE,
   CARD_ONLY;

   @NotNull
   private static final EnumEntries $ENTRIES;

   @NotNull
   public static EnumEntries<PaymentMode> getEntries() {
      return $ENTRIES;
   }

   static {
      $ENTRIES = EnumEntriesKt.enumEntries(values());
   }
}
