/*
 * Keeps one process-wide list of copy-trade accounts behind a lazily created singleton.
 * setAccounts replaces the list as a whole, and findAccountIdByLogin searches it by login. The
 * lookup, the emptiness check and the replacement all lock on the cache object, so they run one at
 * a time.
 */
package com.obvitec.cpt.ui.copytrade;

import com.obvitec.cpt.entity.CopyTradeAccountBean;

import java.util.ArrayList;
import java.util.List;

/** Thread-safe cache of copy-trade accounts, looked up by {@code login -> accountId}. */
public final class CopyTradeAccountCache {

    /**
     * volatile, so the unlocked first check in getInstance sees a fully built instance that
     * another thread published.
     */
    public static volatile CopyTradeAccountCache sInstance;

    public final List<CopyTradeAccountBean> accounts = new ArrayList<>();

    private CopyTradeAccountCache() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check under the class lock stops two racing first callers from each creating one.
     */
    public static CopyTradeAccountCache getInstance() {
        if (sInstance == null) {
            synchronized (CopyTradeAccountCache.class) {
                if (sInstance == null) {
                    sInstance = new CopyTradeAccountCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the accountId of the first non-null account whose login matches. It returns 0 when
     * login is zero or negative or when nothing matches, so 0 also means "not found" to callers.
     */
    public synchronized long findAccountIdByLogin(long login) {
        if (login <= 0L) return 0L;
        for (CopyTradeAccountBean account : accounts) {
            if (account != null && account.getLogin() == login) {
                return account.getAccountId();
            }
        }
        return 0L;
    }

    public synchronized boolean hasNoAccounts() {
        return accounts.isEmpty();
    }

    /**
     * Copies the elements of items into the owned list, so later changes to the caller's list do
     * not reach the cache; null just empties it.
     */
    public synchronized void setAccounts(List<CopyTradeAccountBean> items) {
        accounts.clear();
        if (items != null) {
            accounts.addAll(items);
        }
    }
}
