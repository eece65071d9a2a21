/*
 * Returns the trade server of the active account held by the UserUtil singleton.
 */
package com.obvitec.cpt.http.cptapi;

import com.obvitec.cpt.util.UserUtil;

public final class UserTextReader {
    public static String read() {
        return UserUtil.getInstance().getActiveAccount().getTradeServer();
    }
}
