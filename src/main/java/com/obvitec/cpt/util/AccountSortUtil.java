/*
 * Reorders type-1 accounts in place while leaving other account types in their original slots; the
 * type-1 entries are sorted as a copy and written back slot by slot.
 */
package com.obvitec.cpt.util;

import com.obvitec.cpt.entity.AccountEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 账户排序工具类。
 *
 * 提供按净值排序交易账户的逻辑，并保证当前激活账户优先展示。
 */
public final class AccountSortUtil {

    private AccountSortUtil() {
    }

    /**
     * 按净值对交易账户进行降序排序，并把当前账户置于最前。
     *
     * 只对 accountType == 1 的账户进行重排，其余账户保持原位：
     * 把相关账户抽出来单独排序后，再按原位置回填。
     *
     * @param list 待排序的账户列表
     * @param activeAccount 当前激活账户，可为空
     */
    public static void sortTradeAccounts(@NotNull List<AccountEntity> list, @Nullable AccountEntity activeAccount) {
        // 仅抽取交易账户参与排序，其他类型维持原有位置
        ArrayList<AccountEntity> tradeAccounts = new ArrayList<>();
        for (AccountEntity account : list) {
            if (account.getAccountType() == 1) {
                tradeAccounts.add(account);
            }
        }
        // A null active account or an empty id turns off pinning, so type-1 accounts are ordered
        // by equity alone.
        final String activeAccountId = activeAccount != null ? activeAccount.getId() : null;
        // 当前账户置顶，其余按净值降序；净值无法解析时视为相等
        Collections.sort(tradeAccounts, (lhs, rhs) -> {
            boolean isLhsActive = activeAccountId != null && !activeAccountId.isEmpty() && activeAccountId.equals(lhs.getId());
            boolean isRhsActive = activeAccountId != null && !activeAccountId.isEmpty() && activeAccountId.equals(rhs.getId());
            if (isLhsActive != isRhsActive) {
                return isLhsActive ? -1 : 1;
            }
            try {
                // Comparing rhs to lhs sorts descending: lhs "50" against rhs "200" returns 1,
                // moving the 200 account ahead; null or unparsable equity counts as equal.
                return new BigDecimal(rhs.getEquity()).compareTo(new BigDecimal(lhs.getEquity()));
            } catch (Exception ex) {
                return 0;
            }
        });
        // Both passes test the same type, so j reaches exactly tradeAccounts.size(); list must
        // accept set.
        for (int i = 0, j = 0; i < list.size(); i++) {
            if (list.get(i).getAccountType() == 1) {
                list.set(i, tradeAccounts.get(j));
                j++;
            }
        }
    }
}
