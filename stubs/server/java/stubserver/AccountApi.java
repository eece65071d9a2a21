/*
 * Backend stand-in: the logged-in user's trading accounts with their funds, and the key that
 * opens the account push socket.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

/** Account list, single account and push key endpoints. */
final class AccountApi {

    private AccountApi() {
    }

    static void register(Router r, State state) {
        r.auth("finance/account/all/v3", c -> {
            int env = c.integer("accountEnv", 0);
            int type = c.integer("accountType", 0);
            List<Object> list = new ArrayList<>();
            for (State.Account a : state.accountsOf(c.user)) {
                if ((env == 0 || a.accountEnv == env) && (type == 0 || a.accountType == type)) {
                    list.add(state.accountView(a));
                }
            }
            return list;
        });
        r.auth("finance/account/trade", c -> {
            State.Account a = state.accountOf(c.user, c.need("accountId"));
            if (a == null) {
                throw new Router.ApiError(404, "Account not found");
            }
            return state.accountView(a);
        });
        r.auth("finance/account/v2/demo", c -> {
            for (State.Account a : state.accountsOf(c.user)) {
                if (a.accountEnv == 2) {
                    return state.accountView(a);
                }
            }
            return null;
        });
        // The user's live accounts as a transfer list's account filter names them.
        r.auth("finance/account/current/all", c -> {
            List<Object> list = new ArrayList<>();
            for (State.Account a : state.accountsOf(c.user)) {
                if (a.accountEnv == 1) {
                    list.add(Router.map("id", a.login, "login", a.login, "platform", a.platform, "accountType", a.accountType,
                            "accountTypeName", a.accountType == 2 ? "Commission account" : "Trading account", "agentLevel", 0));
                }
            }
            return list;
        });
        r.auth("push/auth/key", c -> state.newPushKey(c.user));
    }
}
