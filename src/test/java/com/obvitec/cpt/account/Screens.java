package com.obvitec.cpt.account;

import host.Phone;

/** Closes what a test left open, so its activities leave the app's static buses before the next test. */
final class Screens {

    private Screens() {
    }

    static void close(Phone phone) {
        for (int i = 0; phone != null && phone.top() != null && i < 30; i++) {
            phone.top().finish();
            phone.settle(50);
        }
    }
}
