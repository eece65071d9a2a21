package com.zalmeza.android.fpjs_pro;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The identification client. getVisitorId collects this device's signals, sends them to the
 * configured endpoint and calls exactly one of the listeners, on a background thread.
 */
public interface ZalmeZa {

    void getVisitorId(Function1<? super ZalmeZaProResponse, Unit> listener, Function1<? super Error, Unit> errorListener);

    /**
     * Static helpers shared by the internal dispatchers.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Dispatch noise; fixed at 0 like the other noise arguments of the internal dispatchers.
         */
        public static int component9() {
            return 0;
        }
    }
}
