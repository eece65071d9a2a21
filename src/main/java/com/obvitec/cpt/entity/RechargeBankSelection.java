/*
 * Groups a user's saved bank accounts by bank code and tracks one selected account for the
 * recharge flow. setBanks rebuilds the groups from a fresh list, drops unusable entries, accounts
 * in other currencies and duplicates, then restores or picks a selection. selectBankGroup and
 * selectAccount move the selection between groups and within a group. After setBanks, an account
 * is selected exactly when at least one group exists, and every group holds at least one account.
 */
package com.obvitec.cpt.entity;

import com.obvitec.cpt.http.cptapi.UserWithdrawBankApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：充值流程中的银行选择过程
 */
public final class RechargeBankSelection {
    public static final String CURRENCY = "THB";
    public static final int PSP_CONFIG_ID = 270;

    private UserWithdrawBankApi.Bean selectedAccount;
    // key: bank code, value: bank list
    private final Map<String, List<UserWithdrawBankApi.Bean>> banks = new LinkedHashMap<>();

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // 得到当前选中账户所在分组的银行列表
    public List<UserWithdrawBankApi.Bean> getSelectedAccountBanks() {
        if (selectedAccount == null) {
            return new ArrayList<>();
        } else {
            // 返回副本
            return new ArrayList<>(banks.get(selectedAccount.getBankCode()));
        }
    }

    // 得到每个分组中排在首位的银行
    public List<UserWithdrawBankApi.Bean> getFirstBanks() {
        List<UserWithdrawBankApi.Bean> first = new ArrayList<>();
        for (List<UserWithdrawBankApi.Bean> list : banks.values()) {
            // Index 0 exists because a group is created only together with its first account.
            first.add(list.get(0));
        }
        return first;
    }

    public UserWithdrawBankApi.Bean getSelectedAccount() {
        return selectedAccount;
    }

    public boolean isEmpty() {
        return banks.isEmpty();
    }

    public void selectAccount(String bankAccount) {
        // Searches only the current group. An unknown number, or no selection at all, leaves the
        // selection unchanged.
        for (UserWithdrawBankApi.Bean item : getSelectedAccountBanks()) {
            if (item.getBankNo().equals(bankAccount)) {
                selectedAccount = item;
                break;
            }
        }
    }

    public void selectBankGroup(String bankCode) {
        List<UserWithdrawBankApi.Bean> list = banks.get(bankCode);
        if (list == null || list.isEmpty()) {
            return;
        }
        if (selectedAccount != null && selectedAccount.getBankCode().equals(bankCode)) {
            return;
        }
        // Falls back to the first account when none is flagged as default. For example, [A,
        // B(default)] selects B and [A, B] selects A.
        selectedAccount = list.get(0);
        for (UserWithdrawBankApi.Bean item : list) {
            if (item.isDefaulted()) {
                selectedAccount = item;
                return;
            }
        }
    }

    public void setBanks(List<UserWithdrawBankApi.Bean> list) {
        UserWithdrawBankApi.Bean lastAccount = selectedAccount;
        banks.clear();
        selectedAccount = null;

        if (list != null) {
            for (UserWithdrawBankApi.Bean item : list) {
                if (item == null) {
                    continue;
                }
                if (isBlank(item.getBankCode()) || isBlank(item.getBankNo())) {
                    continue;
                }
                if (!isBlank(item.getCurrency()) && !CURRENCY.equalsIgnoreCase(item.getCurrency())) {
                    continue;
                }

                List<UserWithdrawBankApi.Bean> group = banks.get(item.getBankCode());
                if (group == null) {
                    group = new ArrayList<>();
                    banks.put(item.getBankCode(), group);
                }
                boolean exist = false;
                for (UserWithdrawBankApi.Bean existItem : group) {
                    if (existItem.getBankNo().equals(item.getBankNo())) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    group.add(item);
                }

                // Only the first copy of a duplicate number can match. The previous choice then
                // moves to the new object with the same code and number.
                if (!exist && lastAccount != null) {
                    if (lastAccount.getBankCode().equals(item.getBankCode()) && lastAccount.getBankNo().equals(item.getBankNo())) {
                        selectedAccount = item;
                    }
                }
            }
        }

        // If the old account is gone but its bank code remains, the selection stays in that group.
        // Otherwise the first group is used. For example, old X/1 with a new list of X/2 and Y/3
        // selects X/2.
        if (selectedAccount == null && !banks.isEmpty()) {
            String bankCode;
            if (lastAccount != null && banks.containsKey(lastAccount.getBankCode())) {
                bankCode = lastAccount.getBankCode();
            } else {
                bankCode = banks.keySet().iterator().next();
            }
            selectBankGroup(bankCode);
        }
    }
}
