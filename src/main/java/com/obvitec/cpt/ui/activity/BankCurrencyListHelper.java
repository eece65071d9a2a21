/*
 * Wraps the three values in a BankCurrencyListApi.Bean and appends it to the caller's raw list.
 */
package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.http.cptapi.BankCurrencyListApi;

import java.util.List;

public final class BankCurrencyListHelper {
    public static void addBankCurrency(String code, String label, boolean enabled, List list) {
        list.add(new BankCurrencyListApi.Bean(code, label, enabled));
    }
}
