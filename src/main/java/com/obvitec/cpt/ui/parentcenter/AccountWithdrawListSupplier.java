package com.obvitec.cpt.ui.parentcenter;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin Function0 returning a new adapter, as AccountWithdrawListFragment makes it, on each
 * call.
 */
public final class AccountWithdrawListSupplier implements Function0 {

    public AccountWithdrawListSupplier() {
    }

    public AccountWithdrawListSupplier(int i) {
    }

    @Override
    public Object invoke() {
        return new BillWithdrawSummaryAdapter();
    }
}
