/*
 * Names the two environments, sandbox and production, and exposes them to Kotlin through
 * getEntries(), an EnumEntries list built once from values().
 */
package co.evvalio.android_sdk;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PBLEnvironment {
   SANDBOX,
   PRODUCTION;

   @NotNull
   private static final EnumEntries $ENTRIES;

   @NotNull
   public static EnumEntries<PBLEnvironment> getEntries() {
      return $ENTRIES;
   }

   static {
      $ENTRIES = EnumEntriesKt.enumEntries(values());
   }
}
