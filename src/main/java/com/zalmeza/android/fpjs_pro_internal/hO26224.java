/*
 * Declares a conversion from a byte array and lI23295 parameters to a result of vD14832N6715 or
 * Throwable. vD14832N6715 pairs those parameters with a setOnContextClickListenerE32038 and keeps
 * a static cache of device uptime.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;

public interface hO26224 {
    @NotNull
    N14263A23323<vD14832N6715, Throwable> a(@NotNull byte[] data, @NotNull lI23295 params);

    final class vD14832N6715 {
        public static int c;
        public static int d;
        @NotNull
        public final lI23295 a;
        @NotNull
        public final setOnContextClickListenerE32038 b;

        public vD14832N6715(@NotNull lI23295 a, @NotNull setOnContextClickListenerE32038 b) {
            this.a = a;
            this.b = b;
        }

        // Returns a cached uptime that is refreshed once every 9658659 calls.
        public static int component9() {
            // c starts at 0, so the first call reads SystemClock.uptimeMillis(); the int cast
            // wraps negative once uptime passes about 24.8 days.
            int calls = c;
            int remainder = calls % 9658659;
            c = calls + 1;
            if (remainder != 0) {
                return d;
            }
            return d = (int) SystemClock.uptimeMillis();
        }
    }
}
